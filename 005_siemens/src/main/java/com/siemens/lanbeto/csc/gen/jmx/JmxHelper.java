/*
 * Static helpers that append HTML table fragments, dates and compressed number lists to
 * StringBuilders, for text returned by MBean operations. A table is built by calling
 * appendTableHeader, then one appendTitles row, any number of appendItems rows and finally
 * appendTableEnd. Values are inserted as given, so any markup in them is rendered.
 */
package com.siemens.lanbeto.csc.gen.jmx;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class JmxHelper {

  public static void appendTableHeader(StringBuilder html, String name) {
    // Opens a paragraph and table that only appendTableEnd closes, so the two calls must be
    // paired.
    html.append("<p><B>").append(name).append("</B>")
            .append("<table border=\"1\">\n");
  }

  public static void appendTableEnd(StringBuilder html) {
    html.append("</table></p>\n");
  }

  public static void appendTitles(StringBuilder html, String... titles) {
    html.append("\t<tr>\n");
    for (String title : titles) {
      html.append("\t\t<th>").append(title).append("</th>\n");
    }
    html.append("\t</tr>\n");
  }

  public static void appendTitles(StringBuilder html, List<String> titles) {

    html.append("\t<tr>\n");
    for (String title : titles) {
      html.append("\t\t<th>").append(title).append("</th>\n");
    }
    html.append("\t</tr>\n");
  }

  public static void appendTitles(String bgcolor, StringBuilder html, List<String> titles) {
    // A null colour adds no attribute; otherwise every header cell gets the same bgcolor.
    String bgcolor2 = bgcolor != null ? " bgcolor=\"" + bgcolor + "\"" : "";
    html.append("\t<tr>\n");
    for (String title : titles) {
      html.append("\t\t<th").append(bgcolor2).append(">").append(title).append("</th>\n");
    }
    html.append("\t</tr>\n");
  }

  public static void appendItems(StringBuilder html, String... items) {
    appendItems(null, null, html, items);
  }

  public static void appendItems(String id, StringBuilder html, String... items) {
    appendItems(id, null, html, items);
  }

  public static void appendItems(String id, String bgcolor, StringBuilder html, String... items) {
    // A null id or bgcolor leaves that attribute off the row or the cells.
    String id2 = id != null ? " id=\"" + id + "\"" : "";
    String bgcolor2 = bgcolor != null ? " bgcolor=\"" + bgcolor + "\"" : "";
    html.append("\t<tr" + id2 + ">\n");
    for (String item : items) {
      String align = "";
      // Examples: "42", "-7" and "1.5" are right-aligned; "-" and "12a" are not, because their
      // last character is not a digit; " x" is right-aligned through its leading blank. Null or
      // empty cells keep the default alignment, and a null item prints as "null".
      if (item != null && item.length() > 0) {
        //right justify if numeric (first char digit or '-', last char digit) or starting with a blank
        char firstChar = item.charAt(0);
        char lastChar = item.charAt(item.length() - 1);
        if (((Character.isDigit(firstChar) || firstChar == '-')) && Character.isDigit(lastChar)) {
          align = " align=\"right\"";
        } else if (firstChar == ' ') {
          align = " align=\"right\"";
        }
      }
      html.append("\t\t<td" + align + bgcolor2 + ">").append(item).append("</td>\n");
    }
    html.append("\t</tr>\n");

  }


  public static void appendItems(String id, String bgcolor, StringBuilder html, List<String> items) {
    // Converts the list and delegates, so list rows are aligned exactly like varargs rows.
    appendItems(id, bgcolor, html, items.toArray(new String[items.size()]));
  }

  /**
   * Created lazily by formatDate and shared by every call.
   */
  static DateFormat ff;

  public static String formatDate(Date d) {
    if (d == null) {
      return "null";
    } else if (d.getTime() == Long.MAX_VALUE) {
      return "---";
    } else {
      if (ff == null) {
        ff = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss,SSS");
      }
      try {
        return ff.format(d);
      } catch (Exception e) {
        return "ParseError:" + String.valueOf(d.getTime());
      }
    }
  }


  /**
   * Sorts the caller's list in place, then writes each run of consecutive numbers as first-last
   * and each lone number on its own, with commas between them. Inner run elements are written as
   * 'm' and collapsed at the end. Example: [8,1,3,2,5,7] sorts to 1,2,3,5,7,8; 1 is written, 2
   * becomes m, 3 gives "3,", 5 gives "5,", 7 is written and the last element adds "-8", so
   * "1m3,5,7-8" becomes "1-3,5,7-8". An empty list gives "".
   */
  public static String compressedString(List<Integer> numbers) {

    StringBuilder sb = new StringBuilder();
    Collections.sort(numbers);
    for (int i = 0; i < numbers.size(); i++) {
      Integer nr = numbers.get(i);

      if (i < numbers.size() - 1) {
        Integer nrNext = numbers.get(i + 1);
        if (nr + 1 != nrNext) {
          // A dash is added here only when the run started at i-1; longer runs already carry 'm'
          // markers that turn into the dash.
          if (i >= 2) {
            Integer nrPrev = numbers.get(i - 1);
            if (nrPrev + 1 == nr) {
              if (numbers.get(i - 2) + 1 != nrPrev) {
                sb.append("-");
              }
            }
          } else if (i == 1 && numbers.get(0) + 1 == nr) {
            //special case for a range of only two numbers.
            sb.append("-");
          }
          sb.append(nr).append(",");
        } else {
          if (i == 0) {
            sb.append(nr);
          } else {
            //inner range elements are marked and collapsed to '-' at the end
            if (numbers.get(i - 1) + 1 == nr) {
              sb.append("m");
            } else {
              sb.append(nr);
            }
          }
        }
      } else {

        //special case for a range of only two numbers.
        if (i == 1 && numbers.get(0) + 1 == nr) {
          sb.append("-");
        } else if (i > 1) {
          Integer nrPrev = numbers.get(i - 1);
          if (nrPrev + 1 == nr) {
            if (numbers.get(i - 2) + 1 != nrPrev) {
              sb.append("-");
            }
          }
        }
        sb.append(nr);
        break;
      }
    }
    // Collapses each block of m markers into one dash, e.g. "1mm4" becomes "1-4".
    return sb.toString().replaceAll("mm*", "-");
  }


  public static String stackTraceAsString(Throwable e) {
    StringBuilder html = new StringBuilder();
    // Unlike stackTrace2Html in AStandardMBean, this separates frames with <br> rather than list
    // items.
    html.append("<br>caught exception:<br><b>" + e + "</b><br>");
    for (StackTraceElement ste : e.getStackTrace()) {
      html.append(ste.toString()).append("<br>");
    }
    return html.toString();
  }
}
