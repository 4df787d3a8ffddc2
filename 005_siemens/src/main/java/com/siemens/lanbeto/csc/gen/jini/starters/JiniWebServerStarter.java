package com.siemens.lanbeto.csc.gen.jini.starters;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.PumpStreamHandler;

import java.io.FileOutputStream;

import org.apache.log4j.Logger;

/**
 * HTTP Server for JINI
 */
public class JiniWebServerStarter
    extends OneStepAppstarterComponent {

  /**
   * Both starters log through the shared "AppStarterMsg" logger, not a per-class logger.
   */
  private static final Logger log = Logger.getLogger("AppStarterMsg");

  private static final String PARAM_START_LEVEL = "START_LEVEL";
  private static final String PARAM_SHUTDOWN_LEVEL = "SHUTDOWN_LEVEL";
  private static final String PARAM_TIME_TO_WAIT = "TIME_TO_WAIT";
  private static final String PARAM_JINI_WEBSERVER_STARTNEW =
      "JINI_WEBSERVER_STARTNEW";
  private static final String PARAM_JINI_WEBSERVER_TOOL = "START_TOOL";
  private static final String PARAM_JINI_WEBSERVER_JAR = "JINI_WEBSERVER_JAR";
  private static final String PARAM_JINI_WEBSERVER_PORT = "JINI_WEBSERVER_PORT";
  private static final String PARAM_JINI_WEBSERVER_DIR = "JINI_WEBSERVER_DIR";

  private int m_TimeToWait = -1;

  private boolean m_Restart = false;
  private String m_ApplRoot = null;
  private String m_ToolName = null;
  private String m_JarFileName = null;
  private String m_Port = null;
  private String m_Dir = null;
  private String m_Verbose = null;

  private Process m_Process = null;
  private PumpStreamHandler m_Pump = null;

  /**
   * Method initializes the private members of the component class with parameters defined
   * in the master configuration file.
   * The method is overridden from the super class.
   *
   * @param cfg properties read from the master configuraton file
   * @throws AppStarterComponentException
   */
  protected void onInit(AppStarterComponentCfg cfg) throws
      AppStarterComponentException {

    try {

      // A missing TIME_TO_WAIT gives -1, which skips the wait after startup. A non-numeric value
      // throws NumberFormatException, which the catch below reports as an invalid parameter.
      m_TimeToWait = Integer.parseInt(cfg.getParam(this.PARAM_TIME_TO_WAIT, "-1"));
      // The root prefixes the jar, the document directory and both log files.
      this.m_ApplRoot = System.getProperty("application.rootpath", "n:/csc");
      log.info("application.rootpath:"+this.m_ApplRoot);

      // The tool and the port come from JVM system properties; the jar and the directory come from
      // the component configuration.
      m_ToolName = System.getProperty(PARAM_JINI_WEBSERVER_TOOL, null);
      log.info("cfg.getParam(PARAM_JINI_WEBSERVER_TOOL, null):"+this.m_ToolName);
      m_JarFileName = cfg.getParam(PARAM_JINI_WEBSERVER_JAR, null);
      log.info("cfg.getParam(PARAM_JINI_WEBSERVER_JAR, null):"+m_JarFileName);
      // LookupBrowserStarter reads the same property to build its codebase URL, so both processes
      // agree on the port.
      m_Port = System.getProperty(PARAM_JINI_WEBSERVER_PORT, null);
      log.info("System.getProperty(PARAM_JINI_WEBSERVER_PORT, null):"+m_Port);
      m_Dir = cfg.getParam(PARAM_JINI_WEBSERVER_DIR, null);
      log.info("cfg.getParam(PARAM_JINI_WEBSERVER_DIR, null):"+m_Dir);
      // With this fixed value, -verbose is always appended in onStartup.
      m_Verbose = "true";

      // Any missing value stops init before the log files are opened.
      if ( (m_ToolName == null) || (m_JarFileName == null) ||
          (m_Port == null) || (m_Dir == null) || (m_Verbose == null)) {
        throw new AppStarterComponentException(
            "One of the parameters for starting Jini Web Server was not initialized: " +
            "JiniWebServerStarter (ToolName=" + this.m_ToolName + ", JarFileName=" +
            this.m_JarFileName + ", Port=" + this.m_Port + ", Dir=" + this.m_Dir +
            ", Verbose=" + this.m_Verbose + ")");
      }

      // FileOutputStream truncates an existing log on every init and throws if the log directory
      // does not exist.
      String errorLog = m_ApplRoot + "/log/JiniWebServerErrorLog.txt";
      String outputLog = m_ApplRoot + "/log/JiniWebServerLog.txt";

      // create a PumpHandler with a new error log stream and a new output log stream
      m_Pump = new PumpStreamHandler(new FileOutputStream(outputLog),
                                     new FileOutputStream(errorLog));

    }
    catch (Exception ex) {
      // This also catches the exception thrown above, so its text is prefixed and thrown again.
      log.error("Invalid or inconsistent parameter ", ex);
      throw new AppStarterComponentException("Invalid or inconsistent parameter " +
                                             ex.getMessage());
    }

  }


  /**
   * Method start JINI Web Server as separate process and create separate
   * threads for reading the respective streams.
   * The method is overriden from the super class.
   *
   * @throws AppStarterComponentException
   */
  protected void onStartup() throws AppStarterComponentException {

    // buffer for the command string (e.g. "java -jar ...")
    StringBuffer buffer = new StringBuffer();

    // Example: root n:/csc, tool java, jar ws.jar, port 8081, dir lib gives "java -jar
    // n:/csc/ws.jar -port 8081 -dir n:/csc/lib -verbose".
    buffer.append(this.m_ToolName);
    buffer.append(" -jar ");
    buffer.append(this.m_ApplRoot);
    buffer.append("/");
    buffer.append(this.m_JarFileName);
    buffer.append(" -port ");
    buffer.append(this.m_Port);
    buffer.append(" -dir ");
    buffer.append(this.m_ApplRoot);
    buffer.append("/");
    buffer.append(this.m_Dir);
    if (this.m_Verbose.toLowerCase().equals("true"))
      buffer.append(" -verbose");

    log.info("Starting Jini Web Server with: " + buffer.toString());

    try {

      // Runtime.exec(String) splits the command on whitespace, so no value may contain spaces.
      Runtime runtime = Runtime.getRuntime();

      // start JINI WebServer as separate process with given command line
      this.m_Process = runtime.exec(buffer.toString());
      // set streams from process to stream handler
      this.m_Pump.setProcessOutputStream(this.m_Process.getInputStream());
      // Both streams must be attached before start, so the pump drains them and the child does not
      // block on a full pipe.
      this.m_Pump.setProcessErrorStream(this.m_Process.getErrorStream());

      this.m_Pump.start();

      // wait the configured time after starting the process
      if (m_TimeToWait > 0)
        Thread.sleep(m_TimeToWait);
    }
    catch (Exception ex) {
      // If the failure comes after exec, m_Process stays set, so onShutdown can still destroy it.
      log.error("Failed to start JINI Web Server!");
      throw new AppStarterComponentException("Failed to start JINI Web Server!");
    }

    // This only shows that the process was created, not that the server is listening.
    if (this.m_Process != null)
      log.info("Jini Web Server successfully started on port " + m_Port +
               " with document root dir " + this.m_ApplRoot + "/" + this.m_Dir);
    else {
      log.error("Failed to start JINI Web Server!");
      throw new AppStarterComponentException("Failed to start JINI Web Server!");
    }

  }


  /**
   * Method shut down the JINI Web Server.
   *
   * @throws AppStarterComponentException
   */
  protected void onShutdown() throws AppStarterComponentException {
    // Nothing happens if startup never created a process; destroy does not wait for the process to
    // exit.
    if (this.m_Process != null)
      try {
        this.m_Process.destroy();
      }
      catch (IllegalThreadStateException ex) {
        log.error("Failed to shutdown JINI Web Server!");
        throw new AppStarterComponentException(
            "Failed to shutdown JINI Web Server!");
      }

  }
}
