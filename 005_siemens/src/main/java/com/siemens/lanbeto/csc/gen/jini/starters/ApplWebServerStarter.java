/*
 * Launches a web server in a separate operating-system process as one appstarter step, and
 * destroys it on shutdown. onInit reads the wait time, jar and dir from the component
 * configuration and the tool and port from system properties, fails if any is missing, and opens
 * the two log files for the stream pump. onStartup builds a command line from those fields, runs
 * it, hands the child's streams to the pump and optionally sleeps; onShutdown destroys the
 * process. onInit must run before onStartup, which relies on the fields and the pump it sets.
 */
package com.siemens.lanbeto.csc.gen.jini.starters;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.appstarter.PumpStreamHandler;

import java.io.FileOutputStream;

import org.apache.log4j.Logger;

/** Appl-Webserver-starter module.
 * <P> starts the Appl-Webserver on separate process
 * by starting an java tool (java or javaw) to run Appl-Webserver-jar given by path and "-verbose" option.</P>
 * <P> Appl-Webserver-jar, -dir and time to wait after startup are taken from given configuration,
 * tool and port from system properties</P>
 * <P> the parameters are:
 * <UL>
 *    <LI>APPL_WEBSERVER_JAR - jar directory and filename (configuration); </LI>
 *    <LI>APPL_WEBSERVER_PORT - server port (system property); </LI>
 *    <LI>APPL_WEBSERVER_DIR - server document root dir (configuration); </LI>
 *    <LI>START_TOOL - tool path which is used to starting the server (system property). </LI>
 * </UL>
 * </P> 
 */

public class ApplWebServerStarter extends OneStepAppstarterComponent
{
	/**
	 * Uses the shared "AppStarterMsg" logger rather than a per-class one, so this output goes
	 * wherever that category is configured.
	 */
	private static final Logger log               = Logger.getLogger("AppStarterMsg"); 

	private static final String PARAM_TIME_TO_WAIT = "TIME_TO_WAIT";
	private static final String PARAM_APPL_WEBSERVER_TOOL = "START_TOOL";
	private static final String PARAM_APPL_WEBSERVER_JAR = "APPL_WEBSERVER_JAR";
	private static final String PARAM_APPL_WEBSERVER_PORT = "APPL_WEBSERVER_PORT";
	private static final String PARAM_APPL_WEBSERVER_DIR = "APPL_WEBSERVER_DIR";

	/**
	 * Milliseconds to sleep after launch; the default -1, or any value up to 0, skips the wait.
	 */
	private int    m_TimeToWait      = -1;
	private String m_ApplRoot        = null; 
	private String m_ToolName        = null;
	private String m_JarFileName     = null;
	private String m_Port            = null;
	private String m_Dir             = null;
	private String m_Verbose         = null;

	private Process m_Process        = null;
	private PumpStreamHandler m_Pump   = null;

	/** constructor
	 */
	public ApplWebServerStarter()
	{
	}

    /**
     * performs the implementation-specific initialization of the class and will be called
     * only once when the {@link OneStepAppstarterComponent#init(AppStarterComponentCfg) init()}
     * method is called.
     * <p>
     * Classes that extend this class override this method for custom initialization
     * requirements.
     * </p>
     * @param componentCfg AppStarterComponent configuration
     * @throws AppStarterComponentException if failed to initialize component
     */
	protected void    onInit(AppStarterComponentCfg componentCfg) 
	throws AppStarterComponentException
	{
		try {
			// A non-numeric TIME_TO_WAIT throws NumberFormatException, which the catch below turns
			// into AppStarterComponentException.
			m_TimeToWait = Integer.parseInt(componentCfg.getParam(PARAM_TIME_TO_WAIT, "-1"));

			// application root path is taken from the system property application.rootpath
			m_ApplRoot = System.getProperty("application.rootpath","n:/csc");
			// Tool and port come from JVM system properties while jar and dir come from the
			// configuration, so both sources must be set for init to pass the null check.
			m_ToolName = System.getProperty(PARAM_APPL_WEBSERVER_TOOL, null);
			m_JarFileName = componentCfg.getParam(PARAM_APPL_WEBSERVER_JAR, null);
			m_Port = System.getProperty(PARAM_APPL_WEBSERVER_PORT, null);
			m_Dir = componentCfg.getParam(PARAM_APPL_WEBSERVER_DIR, null);
			// Fixed to "true", so the null check never fails on it and onStartup always appends
			// -verbose.
			m_Verbose = "true";

			if(m_ToolName == null || m_JarFileName == null || m_Port == null || m_Dir == null || m_Verbose == null)
			{
				throw new AppStarterComponentException(
				"One of the parameters for starting Application Web Server was not initialized: " +
				"JiniWebServerStarter (" +
				"ToolName="+m_ToolName+", " +
				"JarFileName="+m_JarFileName+", " +
				"Port="+m_Port+", " +
				"Dir="+m_Dir+", " +
				"Verbose="+m_Verbose+")");
			}
			
			String errorLog = m_ApplRoot + "/log/ApplWebServerErrorLog.txt";
			String outputLog = m_ApplRoot + "/log/ApplWebServerLog.txt";
			// Opening the streams here means a missing or unwritable log directory under the
			// application root fails init rather than startup. FileOutputStream is opened without
			// append, so both files are truncated on every start.
			m_Pump = new PumpStreamHandler(new FileOutputStream(outputLog), new FileOutputStream(errorLog));
		}
		catch (Exception ex)
		{
			log.error("Invalid or inconsistent parameter ", ex);
			// Only the message is carried over; the original stack trace appears only in the log
			// line above.
			throw new AppStarterComponentException("Invalid or inconsistent parameter "+ ex.getMessage());
		}
	}

    /**
     * performs the implementation-specific component startup actions and will be called
     * only once when the {@link OneStepAppstarterComponent#execute() execute()}
     * method is called.
     * <p>
     * Classes that extend this class override this method for custom 
     * startup actions.
     * </p>
     * @throws AppStarterComponentException if one of these all startup steps fails
     */
	protected void onStartup() 
	throws AppStarterComponentException
	{
		// Example: tool java, root /app, jar ws.jar, port 8080, dir docs yields "java -jar
		// /app/ws.jar -port 8080 -dir /app/docs -verbose". Jar and dir are always resolved against
		// the application root.
		StringBuffer buffer = new StringBuffer();
		buffer.append(m_ToolName);
		buffer.append(" -jar ");
		buffer.append(m_ApplRoot);
		buffer.append("/");
		buffer.append(m_JarFileName);
		buffer.append(" -port ");
		buffer.append(m_Port);
		buffer.append(" -dir ");
		buffer.append(m_ApplRoot);
		buffer.append("/");
		buffer.append(m_Dir);
		if(m_Verbose.toLowerCase().equals("true"))
		{
			buffer.append(" -verbose");
		}

		log.info("Starting Application Web Server with: "+buffer.toString());

		// start Application Web Server on separate java process
		try
		{
			Runtime runtime = Runtime.getRuntime();
			// exec(String) splits the command at whitespace, so none of the assembled pieces may
			// contain spaces.
			m_Process = runtime.exec(buffer.toString());
			// The pump built in onInit copies the child's standard output and error into the two
			// log files; it is only started once both streams are attached.
			m_Pump.setProcessOutputStream(m_Process.getInputStream());
			m_Pump.setProcessErrorStream(m_Process.getErrorStream());
			m_Pump.start();

			// The sleep gives the server time to come up before the appstarter moves on.
			if (m_TimeToWait > 0)
			{
				Thread.sleep(m_TimeToWait);
			}
			
		} catch (Exception ex) {
			log.error("Failed to start Application Web Server!");
			throw new AppStarterComponentException("Failed to start Application Web Server!");
		}
		if(m_Process != null)
		{
			log.info("Jini Web Server successfully started on port " 
				+ m_Port
				+ " with document root dir "
				+ m_ApplRoot + "/" + m_Dir
				);
		}
		else
		{
			log.error("Failed to start Application Web Server!");
			throw new AppStarterComponentException("Failed to start Application Web Server!");
		}
	}

    /**
     * performs the implementation-specific component shutdown actions and will be called
     * only once when the {@link OneStepAppstarterComponent#execute() execute()}
     * method is called.
     * <p>
     * Classes that extend this class override this method for custom 
     * shutdown actions.
     * </p>
     * @throws AppStarterComponentException if one of these shutdown steps fails
     */
	protected void onShutdown() 
	throws AppStarterComponentException
	{
		// If no process was launched this is a no-op, so shutdown may follow a failed startup.
		if(m_Process != null)
		{
			try
			{
				m_Process.destroy();
			}
			catch (IllegalThreadStateException ex)
			{
				throw new AppStarterComponentException("Failed to shutdown Application Web Server!");
			}
		}
	}

}
