/*
 * Logs startup diagnostics and shows the startup window for the app starter. onInit logs the host
 * name, directory system properties, environment variables (values of names in MASKED are hidden),
 * JVM arguments, disk space per root, registry values read by running "reg query", and the
 * classpath. If the data drive check reports an absolute threshold warning, it schedules a process
 * exit after 15 seconds and throws. Unless the RuntimeEnvironment property is "Service", onStartup
 * creates a MsgDialog whose location and size come from a properties file under the application
 * root's cfg folder, and onShutdown writes the current geometry back. onStartup relies on appCfg,
 * which onInit sets.
 */
package com.siemens.lanbeto.concert.framework.appstartergui;

import com.siemens.lanbeto.concert.framework.util.CheckDataDriveUsage;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.FileStore;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * App starter component that shows a Dialog with status messages.
 * 
 */
public final class AppStarterDialog extends OneStepAppstarterComponent
{

  /**
   * Properties file name
   */
  private static final String PROPERTIES_FILE = "AppStarterGui.properties";

  /**
   * Environment variable names whose values onInit logs with every character replaced by an
   * asterisk, so the length stays visible but the content does not.
   */
  private static final Set<String> MASKED = new HashSet<String>(Arrays.asList("SEMDB_PASSWORD"));

  /**
   * Properties file
   */
  private String propertyFileName;

  /**
   * The constant key name of the window position attribute for x
   */
  private static final String POS_X = "windows.position.x";

  /**
   * The constant key name of the window position attribute for y
   */
  private static final String POS_Y = "windows.position.y";

  /**
   * The constant key name of the window size attribute for x
   */
  private static final String SIZE_X = "windows.size.x";

  /**
   * The constant key name of the window size attribute for y
   */
  private static final String SIZE_Y = "windows.size.y";

  /** Keep a reference to the configuration */
  private AppStarterComponentCfg appCfg = null;

  /** The default logger */
  private static final Logger log = LoggerFactory.getLogger("AppStarterMsg");

  /**
   * The timertask which performs a System.exit
   * 
   * 
   */
  private class ExitTimer extends TimerTask
  {
    /**
     * @see java.lang.Runnable#run()
     */
    public void run()
    {
      // Runs on the Timer thread scheduled in onInit and ends the JVM with status -1, whatever the
      // caller does with the thrown exception.
      System.exit(-1);
    }
  }

  protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
  {
    // Log some information about the concert framework
    try
    {
      // getLocalHost throws UnknownHostException when the local name cannot be resolved; startup
      // then continues with a placeholder log line.
      log.info("Starting ConcertServer on host " + InetAddress.getLocalHost().getHostName());
    }
    catch (UnknownHostException e)
    {
      log.info("Unknown hostname");
    }
    log.info("Starting server from directory " + System.getProperty("application.rootpath"));
    log.info("...using data directory " + System.getProperty("data.rootpath"));
    log.info("...using log directory " + System.getProperty("log.rootpath"));
    log.info("...using tmp directory " + System.getProperty("tmp.rootpath"));
    log.info("Current environment:");
    Map<String, String> environment = System.getenv();
    for (Map.Entry<String, String> entry : environment.entrySet())
    {
      if (MASKED.contains(entry.getKey()))
      {
        // The regex "." matches any character except line terminators, so a value "abc" is logged
        // as "***".
        log.info("Variable " + entry.getKey() + " = " + entry.getValue().replaceAll(".", "*"));
      }
      else
      {
        log.info("Variable " + entry.getKey() + " = " + entry.getValue());
      }
    }
    log.info("Java commandline: "
        + ManagementFactory.getRuntimeMXBean().getInputArguments().toString());
    CheckDataDriveUsage check = new CheckDataDriveUsage(1);
    // The timer is created with a non-daemon thread and fires 15000 ms later, so the process ends
    // even if the caller catches the exception below and keeps running.
    if (check.isAbsoluteThresholdWarning())
    {
      Timer timer = new Timer("ExitTimer");
      ExitTimer exitTimer = new ExitTimer();
      timer.schedule(exitTimer, 15000);
      throw new AppStarterComponentException(
          "Shutting down because of disc size problem on data partition!!!!!");
    }

    NumberFormat nf = NumberFormat.getNumberInstance();
    // Logs usable and total bytes per root with locale grouping, e.g. 1234567 becomes "1,234,567"
    // in an English locale; roots whose store cannot be read are skipped.
    for (Path root : FileSystems.getDefault().getRootDirectories())
    {
      System.out.print(root + ": ");
      try
      {
        FileStore store = Files.getFileStore(root);
        log.info("Available on " + root + " = " + nf.format(store.getUsableSpace()) + ", total = "
            + nf.format(store.getTotalSpace()));
      }
      catch (FileSystemException exc)
      {
        // ignore
      }
      catch (IOException e)
      {
        // ignore
      }
    }

    // getRegistryKey returns "" when the query fails, so a missing entry shows as an empty value
    // after its label.
    log.info("Concert-Version: "
        + getRegistryKey("\"HKLM\\SOFTWARE\\Siemens AG\\ConcertNT\\SetupParameter\"",
            "ActualVersion"));
    log.info("TMSKernel-Version: "
        + getRegistryKey("\"HKLM\\SOFTWARE\\Siemens AG\\ConcertNT\\SetupParameter\"",
            "ActualVersionTMSKernel"));
    log.info("Used GIS system: "
        + getRegistryKey("\"HKLM\\SOFTWARE\\Siemens AG\\ConcertNT\\SetupParameter\"", "GIS"));
    log.info("Used server role: "
        + getRegistryKey("\"HKLM\\SOFTWARE\\Siemens AG\\ConcertNT\\SetupParameter\"", "ServerRole"));
    log.info("Used topology file: "
        + getRegistryKey("\"HKLM\\SOFTWARE\\Siemens AG\\ConcertNT\\SetupParameter\"", "TopologyFile"));
    // Logs the install entries of each listed component in this fixed order.
    log.info("UtcVersionInfo");
    writeUtcVersionInfo("Concert");
    writeUtcVersionInfo("TMSKernel");
    writeUtcVersionInfo("UserMngt");
    writeUtcVersionInfo("Visu");
    writeUtcVersionInfo("ServiceController");
    writeUtcVersionInfo("Contracts");
    writeUtcVersionInfo("BaseCentralApp");
    writeUtcVersionInfo("BaseC");
    writeUtcVersionInfo("BaseN");
    writeUtcVersionInfo("BaseT");
    writeUtcVersionInfo("BaseV");

    // Assigned only after the disk check passes; onStartup reads application.rootpath from it.
    this.appCfg = cfg;
    // Entries are split on ";", the classpath separator on Windows, and logged one per line.
    String[] cp = System.getProperty("java.class.path").split(";");
    log.info("Current classpath:");
    for (int x = 0; x < cp.length; x++)
    {
      log.info(cp[x]);
    }
  }

  /**
   * Created only in onStartup for non-service runs; onShutdown saves geometry only when it is
   * non-null.
   */
  MsgDialog dlg;

  protected void onStartup() throws AppStarterComponentException
  {
    // Read runtime environment. If it was set to "Service", no window is shown
    String runtimeEnv = System.getProperty("RuntimeEnvironment");
    // equalsIgnoreCase returns false for null, so the window is shown when the property is unset.
    if ("Service".equalsIgnoreCase(runtimeEnv))
    {
      return;
    }

    String ar = appCfg.getParam("application.rootpath");
    propertyFileName = ar + "/cfg/" + PROPERTIES_FILE;
    dlg = new MsgDialog();
    Properties properties = new Properties();
    // Default size, kept when the file is missing or a value does not parse.
    dlg.setSize(800, 600);
    try
    {
      // Location is applied before the size keys are parsed, so if both position keys parse but a
      // size key is missing, the saved location is used with the 800x600 default size.
      properties.load(new FileInputStream(propertyFileName));
      int x = Integer.parseInt(properties.getProperty(POS_X));
      int y = Integer.parseInt(properties.getProperty(POS_Y));
      dlg.setLocation(x, y);

      x = Integer.parseInt(properties.getProperty(SIZE_X));
      y = Integer.parseInt(properties.getProperty(SIZE_Y));
      dlg.setSize(x, y);
    }
    catch (FileNotFoundException e)
    {
      // If the file is missing, we simply don't load any window position
      // information
    }
    catch (IOException | NumberFormatException e)
    {
      // ignore
    }
    dlg.setVisible(true);
  }

  protected void onShutdown() throws AppStarterComponentException
  {
    if (dlg != null)
    {
      Properties properties = new Properties();
      try
      {
        // The existing file is loaded first so that keys other than the four geometry keys survive
        // the rewrite.
        properties.load(new FileInputStream(propertyFileName));
      }
      catch (FileNotFoundException e)
      {
        // If the file is missing, we simply don't load any window position
        // information
      }
      catch (IOException e)
      {
        // nothing to do
      }

      // Stored as decimal strings so onStartup can read them back with parseInt.
      properties.setProperty(POS_X, new Integer(dlg.getX()).toString());
      properties.setProperty(POS_Y, new Integer(dlg.getY()).toString());
      properties.setProperty(SIZE_X, new Integer(dlg.getWidth()).toString());
      properties.setProperty(SIZE_Y, new Integer(dlg.getHeight()).toString());

      try
      {
        // A failed write is ignored; the next start then uses the older file or the default
        // geometry.
        properties.store(new FileOutputStream(propertyFileName), "Properties of AppStarterGui");
      }
      catch (FileNotFoundException e)
      {
        // ignore
      }
      catch (IOException e)
      {
        // nothing to do
      }
    }
  }

  /**
   * Runs "reg query <path> /v <key>" and scans its output. The delimiter matches four spaces, a
   * word (the value name), whitespace, a word (the type) and whitespace, so the first token is the
   * header before the value line and the second is the value data. Any Throwable, including a
   * process that cannot start or output with no second token, yields "".
   */
  private static String getRegistryKey(String regPath, String regKey)
  {
    ProcessBuilder builder = new ProcessBuilder("reg", "query", regPath, "/v", regKey);
    try
    {
      Process p = builder.start();
      Scanner scanner = new Scanner(p.getInputStream());
      // Split off the "    <name>    <type>    " part of the reg query output
      scanner.useDelimiter("    \\w+\\s+\\w+\\s+");
      // Discards the text before the value line.
      scanner.next();
      String tmp = scanner.next();
      scanner.close();
      // Removes double line breaks trailing the value; single line breaks stay.
      return tmp.replaceAll("\r\n\r\n", "");
    }
    catch (Throwable t)
    {

      // writeUtcVersionInfo depends on this empty string to skip optional entries.
      return "";
    }
  }

  /**
   * Logs the installation registry entries of one component; InstallDir1 and Role1 are logged only
   * when their query returns a non-empty string.
   */
  private void writeUtcVersionInfo(String root)
  {
    String path = "HKLM\\SOFTWARE\\Lanbeto\\LocalInstallation\\" + root;
    log.info("Version info for component " + root);
    log.info("InstallDir: " + getRegistryKey(path, "InstallDir"));
    String install1 = getRegistryKey(path, "InstallDir1");
    if (!install1.isEmpty())
    {
      log.info("InstallDir1: " + install1);
    }
    log.info("Role: " + getRegistryKey(path, "Role"));
    String role1 = getRegistryKey(path, "Role1");
    if (!role1.isEmpty())
    {
      log.info("Role1: " + role1);
    }
    log.info("Version: " + getRegistryKey(path, "Version"));
    // For Hotfix use InstallDir
    log.info("Hotfix: " + getRegistryKey(path, "InstallDir"));
  }

}
