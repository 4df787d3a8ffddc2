/*
 * Splits a command-line string into arguments and joins arguments back into a string that splits
 * the same way. parseCommandline scans the text once as a small state machine. getCommandLine
 * escapes each argument with escape and quotes it where needed. The test methods check that
 * parsing, joining and parsing again give the expected arguments.
 */
package com.siemens.lanbeto.concert.framework.tsc;

import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Command line helper methods
 */
class CommandLine {
  private static final Logger LOG = LoggerFactory.getLogger(Params.class.getName());

  private static final char SPACE  = ' ';
  private static final char QUOTE  = '"';
  private static final char ESCAPE = '\\';

  /*
   * Parse command line string
   */
  static String[] parseCommandline(String cmdLine) {
    LOG.debug("parseCommandline " + cmdLine);

    if (cmdLine == null) {
      return new String[0];
    }

    cmdLine = cmdLine.trim();
    if (cmdLine.length() <= 0) {
      return new String[0];
    }

    ArrayList<String> list = new ArrayList<>();

    StringBuilder arg = new StringBuilder();
    // eating is true inside an argument, quoted when that argument began with a quote, and escaped
    // right after an unconsumed backslash.
    boolean eating  = false;
    boolean quoted  = false;
    boolean escaped = false;

    for (int i = 0; i < cmdLine.length(); i++) {
      char c = cmdLine.charAt(i);

      if (eating) {
        // A backslash only escapes a backslash or a quote; before any other character it is
        // dropped, so a\b yields ab.
        if (!escaped && c == ESCAPE) {
          escaped = true;
        }
        else if (escaped && c == ESCAPE) {
          arg.append(c);
          escaped = false;
        }
        else if (escaped && c == QUOTE) {
          arg.append(c);
          escaped = false;
        }
        else if (c == SPACE && !quoted) {
          list.add(arg.toString());
          arg.setLength(0);
          eating  = false;
          quoted  = false;
          escaped = false;
        }
        else if (c == QUOTE && quoted) {
          list.add(arg.toString());
          arg.setLength(0);
          eating  = false;
          quoted  = false;
          escaped = false;
        }
        else {
          arg.append(c);
          escaped = false;
        }
      }
      else {
        // Leading and repeated spaces are skipped, and an opening quote is not stored.
        if (c != SPACE) {
          eating = true;
          if (c == QUOTE) {
            quoted = true;
          } 
          else {
            arg.append(c);
          }
        }
      }
    }

    // An unclosed quote still yields its text, as in the last test sample; an empty leftover is
    // dropped.
    if (eating && arg.length() > 0) {
      list.add(arg.toString());
    }

    String[] args = new String[list.size()];
    return list.toArray(args);
  }

  /*
   * Escape string
   */
  private static String escape(String string) {
    if (string == null) {
      return null;
    }

    StringBuilder buffer = new StringBuilder();
    for (int i = 0; i < string.length(); i++) {
      char c = string.charAt(i);
      if (c == QUOTE) {
        buffer.append(ESCAPE);
        buffer.append(QUOTE);
      }
      else if (c == ESCAPE) {
        buffer.append(ESCAPE);
        buffer.append(ESCAPE);
      }
      else {
        buffer.append(c);
      }
    }
    return buffer.toString();
  }

  /*
   * Convert arguments to command line string
   */
  static String getCommandLine(String[] args) {
    StringBuilder cmdLine = new StringBuilder();

    for (String arg : args) {
      if (cmdLine.length() > 0) {
        cmdLine.append(SPACE); // add space
      }

      // check if we have to add quotes
      boolean quote = arg.indexOf(SPACE) != -1 && arg.length() > 0 && arg.charAt(0) != QUOTE;
      // Quoting is decided before escaping: a "b contains a space, escapes to a \"b and is written
      // as "a \"b", which parses back to a "b.
      arg = escape(arg);

      // Empty arguments are written as "" so they are not lost between spaces.
      if (quote || arg.length() == 0) {
        arg = QUOTE + arg + QUOTE;
      }

      cmdLine.append(arg);
    }

    return cmdLine.toString();
  }

  /*
   * Test
   */
  private static void test(String cmdLine, String[] nominal) {
    System.out.print(cmdLine + ": ");

    String[] actual = parseCommandline(cmdLine);
    if (!Arrays.equals(actual, nominal)) {
      System.err.println("FAIL: " + cmdLine + " -> " + Arrays.toString(actual) + "/" + Arrays.toString(nominal));
      return;
    }

    // Round trip: the joined string must parse back to the same arguments.
    String newCmdLine = getCommandLine(actual);
    String[] newArgs = parseCommandline(newCmdLine);
    if (!Arrays.equals(newArgs, nominal)) {
      System.err.println("FAIL: " + cmdLine + " -> " + newCmdLine);
      return;
    }

    System.out.println("OK");
  }

  /*
   * Test
   */
  public static void test() {
    test("A B C", new String[] {"A","B","C"});
    test("  -a1   -b23    -c456  ", new String[] {"-a1","-b23","-c456"});
    test("\"A a\" \"B b\"", new String[] {"A a","B b"});
    test("\"H J \"   \"a = \\\\00", new String[] {"H J ","a = \\00"});
  }
}
