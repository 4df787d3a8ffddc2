package com.siemens.lanbeto.csc.gen.jini.starters;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.PumpStreamHandler;

import java.io.FileOutputStream;

import org.apache.log4j.Logger;

/**
 * Lookup Browser for JINI
 */
public class LookupBrowserStarter
    extends OneStepAppstarterComponent {

  private static final Logger log = Logger.getLogger("AppStarterMsg");

  private static final String PARAM_TIME_TO_WAIT = "TIME_TO_WAIT";
  private static final String PARAM_LOOKUP_BROWSER_TOOL = "START_TOOL";
  private static final String PARAM_LOOKUP_BROWSER_JAR = "LOOKUP_BROWSER_JAR";
  private static final String PARAM_LOOKUP_BROWSER_DOWNLOAD_JAR =
      "LOOKUP_BROWSER_DOWNLOAD_JAR";
  private static final String PARAM_LOOKUP_BROWSER_CLASS =
      "LOOKUP_BROWSER_CLASS";
  private static final String PARAM_LOOKUP_BROWSER_POLICY =
      "LOOKUP_BROWSER_POLICY";

  private int m_TimeToWait = -1;

  private String m_ApplRoot = null;
  private String m_ToolName = null;
  private String m_JarFileName = null;
  private String m_DownloadJar = null;
  private String m_Class = null;
  private String m_Policy = null;
  private String m_CodeBase = null;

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

      // A missing TIME_TO_WAIT gives -1, which skips the wait; a non-numeric value is reported by
      // the catch below.
      m_TimeToWait = Integer.parseInt(cfg.getParam(this.PARAM_TIME_TO_WAIT, "-1"));
      this.m_ApplRoot = System.getProperty("application.rootpath", "n:/csc");

      m_ToolName = System.getProperty(PARAM_LOOKUP_BROWSER_TOOL, null);
      m_JarFileName = cfg.getParam(PARAM_LOOKUP_BROWSER_JAR, null);
      m_DownloadJar = cfg.getParam(PARAM_LOOKUP_BROWSER_DOWNLOAD_JAR,null);
      m_Class = cfg.getParam(PARAM_LOOKUP_BROWSER_CLASS, null);
      m_Policy = cfg.getParam(PARAM_LOOKUP_BROWSER_POLICY, null);
      String host = System.getProperty("HOST_NAME","localhost");
      String port = System.getProperty("JINI_WEBSERVER_PORT","8081");
      m_CodeBase = new String("http://"+host+":"+port+"/"+this.m_DownloadJar);

      if ( (m_ToolName == null) || (m_JarFileName == null) ||
          (m_Class == null) || (m_Policy == null) || (m_CodeBase ==
          null)) {
        throw new AppStarterComponentException(
            "One of the parameters for starting Jini Lookup Browser was not initialized: " +
            "JiniWebServerStarter (ToolName=" + this.m_ToolName + ", JarFileName=" +
            this.m_JarFileName + ", ClassName=" + this.m_Class + ", Policy File=" +
            this.m_Policy + ", CodeBase=" + this.m_CodeBase + ")");
      }

      // Logs go to the reggie subfolder, which must exist, or FileOutputStream throws. Existing
      // logs are truncated.
      String errorLog = m_ApplRoot + "/log/reggie/LookupBrowserErrorLog.txt";
      String outputLog = m_ApplRoot + "/log/reggie/LookupBrowserLog.txt";

      // create a PumpHandler with a new error log stream and a new output log stream
      m_Pump = new PumpStreamHandler(new FileOutputStream(outputLog),
                                     new FileOutputStream(errorLog));

    }
    catch (Exception ex) {
      log.error("Invalid or inconsistent parameter ", ex);
      throw new AppStarterComponentException("Invalid or inconsistent parameter " +
                                             ex.getMessage());
    }

  }


  /**
   * Method start JINI Lookup Browser as separate process and create separate
   * threads for reading the respective streams.
   * The method is overriden from the super class.
   *
   * @throws AppStarterComponentException
   */
  protected void onStartup() throws AppStarterComponentException {

    // buffer for the command string (e.g. "java -jar ...")
    StringBuffer buffer = new StringBuffer();

    // The -D options must come before -jar, because arguments after the jar name go to the
    // program, not to the JVM.
    buffer.append(this.m_ToolName);
    buffer.append(" -Djava.security.policy=");
    buffer.append(this.m_ApplRoot);
    buffer.append("/");
    buffer.append(this.m_Policy);
    buffer.append(" -Djava.rmi.server.codebase=");
    buffer.append(this.m_CodeBase);
    // Lets the JVM find URL handlers for Jini schemes in the net.jini.url packages.
    buffer.append(" -Djava.protocol.handler.pkgs=net.jini.url");
    buffer.append(" -jar ");
    buffer.append(this.m_ApplRoot);
    buffer.append("/");
    buffer.append(this.m_JarFileName);

    log.info("Starting Jini Lookup Browser with: " + buffer.toString());

    try {
      Runtime runtime = Runtime.getRuntime();
      // start JINI Lookup Browser as separate process with given command line
      this.m_Process = runtime.exec(buffer.toString());
      // set streams from process to stream handler
      this.m_Pump.setProcessOutputStream(this.m_Process.getInputStream());
      // Streams are attached before start, so the pump reads the browser's output from the
      // beginning.
      this.m_Pump.setProcessErrorStream(this.m_Process.getErrorStream());
      this.m_Pump.start();
      // wait the configured time after starting the process
      if (m_TimeToWait > 0) {
        Thread.sleep(m_TimeToWait);
      }
    }
    catch (Exception ex) {
      // If the failure comes after exec, m_Process stays set and onShutdown still destroys it.
      log.error("Failed to start Jini Lookup Browser!");
      throw new AppStarterComponentException("Failed to start Jini Lookup Browser!");
    }

    if (this.m_Process != null) {
      log.info("Jini Lookup Browser successfully started !!");
    }
    else {
      log.error("Failed to start Jini Lookup Browser!");
      throw new AppStarterComponentException("Failed to start Jini Lookup Browser!");
    }

  }


  /**
   * Method shut down the JINI Lookup Browser.
   *
   * @throws AppStarterComponentException
   */
  protected void onShutdown() throws AppStarterComponentException {
    // Nothing happens if no process was started; destroy does not wait for the process to exit.
    if (this.m_Process != null) {
      try {
        this.m_Process.destroy();
      }
      catch (IllegalThreadStateException ex) {
        log.error("Failed to shutdown Jini Lookup Browser!");
        throw new AppStarterComponentException(
            "Failed to shutdown Jini Lookup Browser!");
      }
    }
  }
}
