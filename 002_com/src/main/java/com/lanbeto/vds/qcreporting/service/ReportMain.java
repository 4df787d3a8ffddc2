/*
 * Command-line entry point that generates the requested reports. main first branches on the
 * argument count: one argument, or two with "-stop" second, are passed to AppStarter.main; other
 * two-argument calls start AppStarter from a config file. Any other count also goes through
 * AppStarter.main, then builds a ReportMain, parses the arguments with JSAP and runs each named
 * report. The constructor registers report names, log levels, languages and the JSAP parameter
 * set. parseParameters must succeed before runReports, because runReports reads the stored parse
 * result. runReports turns each report name into a ReportIF class by reflection and calls it with
 * the report directory, output and XML directories, languages and a timestamp.
 */
package com.lanbeto.vds.qcreporting.service;

import com.martiansoftware.jsap.FlaggedOption;
import com.martiansoftware.jsap.JSAP;
import com.martiansoftware.jsap.JSAPException;
import com.martiansoftware.jsap.JSAPResult;
import com.martiansoftware.jsap.Parameter;
import com.martiansoftware.jsap.QualifiedSwitch;
import com.martiansoftware.jsap.SimpleJSAP;
import com.martiansoftware.jsap.UnflaggedOption;
import com.martiansoftware.jsap.stringparsers.EnumeratedStringParser;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.lanbeto.vds.qcreporting.service.reports.ReportBerichtsblatt;
import com.lanbeto.vds.qcreporting.service.reports.ReportIF;
import com.lanbeto.vds.qcreporting.web.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ReportMain {

  private static final Logger log = Logger.getLogger(ReportMain.class);

  public static final String CLP_LOG = "log-level";
  public static final String CLP_XMLTREE = "xml-tree";
  public static final String CLP_REPORT = "report";
  public static final String CLP_DIR = "report-dir";
  public static final String CLP_OUT = "output-dir";
  public static final String CLP_NLS = "nls-language";
  public static final String CLP_AFL = "Appstarter File Location";
  public static final String CLP_DAY = "day to be generated day.month.year";

  public static final String DESCRIPTION = "ReportMain acts as wrapper around jasper and creates the requested reports.";

  /**
   * The list of reports, which are main()able. The key (String) is the name of
   * the report and the value is the CLASS NAME of the according ReportIF
   * implementation. Initialize once at ctor of this program.
   */
  private final HashMap<String, String> _CLA_ReportList = new HashMap<String, String>();

  /**
   * log4j log levels. Initialize once at ctor of this program.
   */

  private final HashMap<String, Level> _CLA_LogLevels = new HashMap<String, Level>();

  private final HashMap<String, String> _CLA_Languages = new HashMap<String, String>();

  private final SimpleJSAP _Jsap;
  /**
   * Holds the result of the last parseParameters call; runReports reads report names, day,
   * languages and report directory from it.
   */
  private JSAPResult _JsapConfig;

  /**
   * Sets some necessary information for JSAP.
   * 
   * @throws JSAPException
   */
  public ReportMain() throws JSAPException {
    // Report names accepted on the command line come from this map; the key is a localized text
    // looked up through Messages, and the value is the class instantiated by reflection in
    // runReports.
    _CLA_ReportList.put(Messages
            .getString("report.lowercase.systemreport"), ReportBerichtsblatt.class.getName());

    _CLA_LogLevels.put("debug", Level.DEBUG);
    _CLA_LogLevels.put("info", Level.INFO);
    _CLA_LogLevels.put("warn", Level.WARN);
    _CLA_LogLevels.put("error", Level.ERROR);

    // in general we can support any language, but if these languages are used
    // the necessary files have to be installed with the program!
    _CLA_Languages.put("de", "de");
    _CLA_Languages.put("en", "en");

    // Declares the accepted options: a leading unflagged AppStarter location, a repeatable -n
    // language option defaulting to "de", a required -r report directory, an optional -d day, and
    // a greedy trailing list of report names whose allowed values and default both come from the
    // report map keys.
    Parameter[] params = new Parameter[] {
        new UnflaggedOption(CLP_AFL), new QualifiedSwitch(
                CLP_LOG,
                EnumeratedStringParser
                        .getParser(keysToString(_CLA_LogLevels.keySet(), "; ")),
                "warn", false, 'l', "log-level",
                "Obsolete: Setting of log level is no longer supported!"),
        new FlaggedOption(CLP_NLS, JSAP.STRING_PARSER, "de", true, 'n',
                "nls-language",
                "A list of languages the reports should be generated in. 'de' is the default language, you can use others but then you have to make sure that the necessary language files are installed. ")
                .setAllowMultipleDeclarations(true),
        new QualifiedSwitch(
                CLP_XMLTREE,
                JSAP.STRING_PARSER,
                JSAP.NO_DEFAULT,
                false,
                'x',
                "xml-tree",
                "Obsolete! Directory for xml config files is always %webdocroot%/webapps/sysreport/xml."),
        new QualifiedSwitch("report-dir", JSAP.STRING_PARSER,
                JSAP.NO_DEFAULT, true, 'r', "report-dir",
                "The directory where to find the report files."),
        new QualifiedSwitch(
                CLP_OUT,
                JSAP.STRING_PARSER,
                JSAP.NO_DEFAULT,
                false,
                'o',
                "output-dir",
                "Obsolete! Directory for generated PDF reports is always %webdocroot%/webapps/sysreport/reports."),
        new QualifiedSwitch(ReportMain.CLP_DAY, JSAP.STRING_PARSER,
                JSAP.NO_DEFAULT, false, 'd',
                "day to be generated day.month.year",
                "The day to be generated in format day.month.year dd.mm.yyyy ."),
        new UnflaggedOption(
                CLP_REPORT,
                EnumeratedStringParser.getParser(
                        keysToString(_CLA_ReportList.keySet(), "; "), true),
                keysToString(_CLA_ReportList.keySet(), " "), false, true,
                "A list of reports to be generated, one or multiple of: "
                        + keysToString(_CLA_ReportList.keySet(), " ")) };

    _Jsap = new SimpleJSAP(ReportMain.class.getName(), DESCRIPTION, params);
  }

  /**
   * Joins the keys in the set's iteration order, which for a HashMap is not insertion order.
   */
  private String keysToString(Set<String> Keys, String Separator) {
    StringBuilder sb = new StringBuilder();
    Iterator<String> it = Keys.iterator();
    while (it.hasNext()) {
      sb.append(it.next() + Separator);
    }
    // Drops the trailing separator, e.g. keys {a, b} with "; " give "a; b; " and then "a; b".
    sb.setLength(sb.length() - Separator.length());
    return sb.toString();
  }

  private boolean parseParameters(String[] args) {
    _JsapConfig = _Jsap.parse(args);
    boolean msgFlag = _Jsap.messagePrinted();
    // SimpleJSAP prints its own message on errors and on --help; the full usage and help text is
    // added only when the message was not caused by help.
    if (msgFlag && !_JsapConfig.getBoolean("help")) {
      System.out.println("");
      System.out.println("Usage:");
      System.out.println("  " + ReportMain.class.getName() + " "
              + _Jsap.getUsage());
      System.out.println("");
      System.out.println(DESCRIPTION);
      System.out.println("");
      System.out.println(_Jsap.getHelp());
    }

    // Returns false whenever JSAP printed anything, including for --help, so main then exits with
    // -1.
    return !msgFlag;
  }

  /**
   * Default locale captured at the start of runReports and restored before each report.
   */
  private Locale _StartUpLocale = null;

  private void runReports() throws ParseException {
    String[] reportArray = _JsapConfig.getStringArray(CLP_REPORT);

    _StartUpLocale = Locale.getDefault();

    String day = _JsapConfig.getString(CLP_DAY);

    long dayLong = 0;
    if (day != null) {
      SimpleDateFormat parser = new SimpleDateFormat("dd.MM.yyyy");
      // Parses dd.MM.yyyy as midnight of that day in the default time zone, then adds 86,400,000 +
      // 14,400,000 ms, so "05.03.2010" yields 04:00 on the following day.
      dayLong = parser.parse(day).getTime();

      // move from midnight of the given day one day and four hours ahead
      dayLong += (24 * 60 * 60 * 1000) + 4 * 60 * 60 * 1000;
    }
    else { // day == null
      // Without -d the current time is passed on as the report timestamp.
      dayLong = System.currentTimeMillis();
    }

    for (int i = 0; i < reportArray.length; i++) {

      String clsName = null;
      try {
        // Restores the locale captured before the loop, so each report starts from the same
        // default locale.
        Locale.setDefault(_StartUpLocale);

        String[] langArray = _JsapConfig.getStringArray(CLP_NLS);
        if (log.isInfoEnabled()) {
          String str = "";
          for (int k = 0; k < langArray.length; k++) {
            str += langArray[k] + " ";
          }
          log.info("Running report generation for '" + reportArray[i]
                  + "', languages: " + str);
        }

        clsName = _CLA_ReportList.get(reportArray[i]);
        // Needs a public no-argument constructor on the registered class; reflection errors are
        // caught below per report.
        ReportIF report = (ReportIF) Class.forName(clsName).newInstance();
        // Output and XML directories are fixed under the web document root, whatever the obsolete
        // -o and -x switches hold.
        String targetDir = String.format("%s%swebapps%ssysreport%sreports",
                PathInfo.webdocroot.getPath().toString(), File.separator,
                File.separator, File.separator);
        String xmlDir = String.format("%s%swebapps%ssysreport%sxml",
                PathInfo.webdocroot.getPath().toString(), File.separator,
                File.separator, File.separator);
        report.runReport(_JsapConfig.getString(CLP_DIR), targetDir, langArray,
                xmlDir, dayLong);
      }
      catch (ExceptionInInitializerError e) {
        // ExceptionInInitializerError is a subclass of LinkageError, so its catch must come before
        // the LinkageError one or the code would not compile.
        String warn = "Initialization failed fo class " + clsName
                + " for report " + reportArray[i];
        log.warn(warn, e);
      }
      catch (LinkageError e) {
        String warn = "Linkage failed for class " + clsName + " for report "
                + reportArray[i];
        log.warn(warn, e);
      }
      catch (ClassNotFoundException e) {
        String warn = "Did not find class " + clsName + " for report "
                + reportArray[i];
        log.warn(warn, e);
      }
      catch (InstantiationException e) {
        String warn = "Couldn't instantiate class " + clsName + " for report "
                + reportArray[i];
        log.warn(warn, e);
      }
      catch (IllegalAccessException e) {
        String warn = "Failed to access class " + clsName + " for report "
                + reportArray[i];
        log.warn(warn, e);
      }
      catch (ReportGenerationException e) {
        // Each failure is only logged as a warning and the loop goes on with the next report;
        // unchecked exceptions are not caught here and reach main.
        String warn = "Failed to generate report " + reportArray[i];
        log.warn(warn, e);
      }
    }

  }

  /**
   * Main functionality of this module: If you want to add a new Report to this,
   * then change the static constants above and fill the HashMap above in the
   * constructor with the new name of the report and your ReportIF
   * (fullyQualified) classname.
   * 
   * @param args
   */
  public static void main(String[] args) {
    ReportMain rm = null;
    try {
      long start = System.currentTimeMillis();
      // Zero arguments, or three and more, fall into the default branch.
      switch (args.length) {
      case 1:
        AppStarter.main(args);
        return;
      case 2:
        if ("-stop".equals(args[1])) {
          AppStarter.main(args);
          return;
        }
        // With two arguments the first is a config file path and the second is passed to startup;
        // the method returns without generating reports.
        AppStarter.ensurePathExists(args[0]);
        AppStarter as = AppStarter.getInstance();
        as.startup(new FileInputStream(args[0]), false, args[1], null);
        return;
      default:
        AppStarter.main(args);

        rm = new ReportMain();
        // A printed parse message, whether an error or help, ends the process with exit code -1
        // before any report runs.
        if (!rm.parseParameters(args)) {
          System.exit(-1);
        }
        rm.runReports();

        long totalDuration = System.currentTimeMillis() - start;
        if (log.isInfoEnabled()) {
          log.info("main() total generation ms: " + totalDuration);
        }
        // Shuts AppStarter down only after all reports ran; it is not reached if an exception
        // propagates.
        AppStarter.getInstance().shutdown(false);
        break;
      }
    }
    catch (Exception e) {
      String error = "Command line parsing failed, program terminated!";
      log.error("Command line parsing failed, program terminated!", e);
      e.printStackTrace();
      // Any exception escaping the branches above ends the process with exit code -2.
      System.exit(-2);
    }
    // Reached after every branch that returns or breaks normally, so the process always ends here
    // with exit code 0.
    System.exit(0);
  }
}
