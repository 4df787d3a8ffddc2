package com.siemens.lanbeto.concert.framework.toca.launch;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility for handling browser launch.
 *
 */
public final class Browser
{
  private static final Logger LOG = LoggerFactory.getLogger(Browser.class.getName());


  /** name of system variable containing the path to the browser */
  public static final String SYS_WEB_BROWSER = "WebBrowser";
  /** property file */
  private static final String PROPERTIES_FILE = "BrowserConfig.properties";
  /** system property name for application root path */
  private static final String APPLICATION_ROOTPATH = "application.rootpath";
  /** name of property containing the path to the browser */
  public static final String PROPERTY_BROWSER_NAME = "browser.file";


  /**
   * private constructor.
   *
   */
  private Browser()
  {
  }


  /**
   * starts the configured browser.
   *
   * @param args arguments of the browser
   */
  public static void main(String[] args)
  {
    LOG.debug("main " + Arrays.toString(args));

    if ((args == null) || (args.length == 0)) {
      LOG.error("main missing args");
      return;
    }

    // This runs before args is copied into arglist, so any replacement made in the array reaches
    // the browser command.
    TocaAccess.getInstance().replacePercentVariables(args);

    try {
      //get browser name
      String programPath = Browser.getBrowserFile();

      // No browser is configured yet, so the user picks one. The choice is stored, so the dialog
      // appears only while the property is missing.
      if (programPath == null) {
        JFileChooser fc = new JFileChooser();
        fc.setDialogTitle("Please select a HTML5 compatible browser:");
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // Create a filter for executables
        FileFilter filter = new FileNameExtensionFilter("Executable", "exe");
        fc.addChoosableFileFilter(filter);
        // Only .exe files can be chosen.
        fc.setAcceptAllFileFilterUsed(false);

        if (fc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
          programPath = fc.getSelectedFile().getAbsolutePath();

          Browser.setBrowserFile(programPath);
        }
      }

      ArrayList<String> arglist = new ArrayList<String>(Arrays.asList(args));

      for (int i = 0; i < arglist.size(); i++) {
        String string = arglist.get(i);
        int length = string.length();

        // The length check keeps a lone '"' from being stripped. Each argument ends up with
        // exactly one pair of quotes, e.g. "  page.html " and "\"page.html\"" both become
        // "\"page.html\"".
        if ((length >= 2) && (string.charAt(0) == '"') && (string.charAt(length - 1) == '"')) {
          // unquote
          string = string.substring(1, length - 1);
        }

        string = string.trim();

        // An empty or blank argument still gives the browser a page to open.
        if (string.isEmpty()) {
          string = "about:blank";
        }

        // quote
        string = '"' + string + '"';
        arglist.set(i, string);
      }

      // add browser program to first element
      arglist.add(0, programPath);


      // Element 0 is the browser program, as Runtime.exec expects, followed by the quoted
      // arguments.
      String[] cmdarray = arglist.toArray(new String[arglist.size()]);

      // true registers the browser so ProcessLauncher.destroyRunningProcesses can end it.
      ProcessLauncher.getInstance().start(cmdarray, true);
    } catch (Exception ex) {
      LOG.error("main exception, args=" + Arrays.toString(args), ex);
    }

    return;
  }


  /**
   * gets browser file from properties file.
   *
   * @return browser file name
   */
  public static String getBrowserFile()
  {
    String browserFile = null;

    // A missing or unreadable file yields null, which main treats as not configured.
    try (FileInputStream propFile = new FileInputStream(getPropertyFileName())) {
      Properties properties = new Properties();
      properties.load(propFile);
      browserFile = properties.getProperty(PROPERTY_BROWSER_NAME);
    } catch (NumberFormatException | FileNotFoundException ex) {
      // ignore
    } catch (IOException ex) {
      // ignore
    }

    return browserFile;
  }


  /**
   * set browser file name in properties file.
   *
   * @param browserFile browser file name.
   */
  public static void setBrowserFile(String browserFile)
  {
    FileInputStream propFile = null;
    Properties properties = new Properties();
    try {
      // Existing entries are loaded first so the rewrite keeps them. A missing file starts the
      // store empty.
      propFile = new FileInputStream(getPropertyFileName());
      properties.load(propFile);
      propFile.close();
    } catch (FileNotFoundException ex) {
      // file is new !
    } catch (IOException ex) {
      // cannot read, so ignore
    }
    // write new entries
    try {
      FileOutputStream outFile = new FileOutputStream(getPropertyFileName());
      properties.setProperty(PROPERTY_BROWSER_NAME, browserFile);
      properties.store(outFile, "Properties of Browser Config");
      outFile.close();
    } catch (IOException ex) {
      // cannot write, so ignore
    }
  }

  /**
   * get (absolute) property file name.
   *
   * @return property file name
   */
  private static String getPropertyFileName()
  {
    // Without application.rootpath, the file is relative to the working directory. With root
    // C:\app on Windows it is C:\app\cfg\BrowserConfig.properties.
    String appRoot = System.getProperty(APPLICATION_ROOTPATH);
    String propertyFile;

    if (appRoot == null) {
      propertyFile = PROPERTIES_FILE;
    } else {
      // property file is located in cfg directory
      propertyFile = appRoot + File.separator + "cfg" + File.separator + PROPERTIES_FILE;
    }
    return propertyFile;
  }
}
