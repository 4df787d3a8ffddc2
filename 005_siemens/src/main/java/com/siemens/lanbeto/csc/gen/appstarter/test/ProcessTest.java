/*
 * Starts the application as an external process through its start script and asserts that it exits
 * with code 0. testProcess builds the command from the OS, the application.rootpath system
 * property and a configuration file name, then starts it in <root>/spt/start. The process output
 * and error streams go to the default pump handler or, if doPumpInFile returns true, to
 * <root>/log/<name>.out and .err. Subclasses change the command, working directory, environment or
 * logging by overriding the protected hooks.
 */
package com.siemens.lanbeto.csc.gen.appstarter.test;

import com.siemens.lanbeto.csc.gen.appstarter.PumpStreamHandler;
import com.siemens.lanbeto.csc.gen.junit.TestCase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.junit.Test;

/**
* test JavaProcess
*/
public class ProcessTest extends TestCase {
    private static final Logger log = Logger.getLogger("AppStarterMsg");
	private String m_appRoot=null;
    public ProcessTest() {
    	super ("ProcessTest");
    }
    
    @Test
	public void testProcess() {
		// Stays -1 if the wait is interrupted, so the return-code assertion then fails.
		int ret=-1;

		//Build CmdLine
		String cmdline=getCmdline();
		assertNotNull("need cmdline",cmdline);
		
		String approot=getAppRoot();
		assertNotNull("application.rootpath not set", approot);
		
		PumpStreamHandler Pump;
		if(doPumpInFile())
			try {
				Pump = new PumpStreamHandler(
							new FileOutputStream(
								approot+"/log/"+getName()+".out"),
							new FileOutputStream(
								approot+"/log/"+getName()+".err"));
			}
			catch (FileNotFoundException e) {
				log.error("testProcess(): ", e);
				fail("cannot open log files: " + e); return; }
		else
			Pump =
				new PumpStreamHandler();

		Runtime runtime = Runtime.getRuntime();
		// A null environment makes exec inherit the current process environment.
		List env = AddEnv(new ArrayList());

		// Working Directory must exist
		File wd=getWorkingDir();
		assertTrue("Working Directory doesn't exist:"+wd.getName(), wd.isDirectory());
		// try to start app		
		Process process;
		try {
			// exec splits cmdline at whitespace into the program and its arguments.
			process = runtime.exec(cmdline,
								   (env == null)
								   ? null :
								   (String[]) env.toArray(new String[env.size()]),
								   wd);
		} catch (IOException e1) { log.error("testProcess(): ", e1);
			fail("cannot start process: " + e1); return; }
				
		Pump.setProcessOutputStream(process.getInputStream());
		Pump.setProcessErrorStream(process.getErrorStream());
		Pump.start();

		try {
			log.info("started Process:"+cmdline);
			ret = process.waitFor(); }
		catch(InterruptedException e) {
			log.info("Interrupted, destroying client", e);
			process.destroy(); }
		finally {
			// Stops pumping whether the process ended or the wait was interrupted.
			Pump.stop(); }

		assertEquals("Retcode", 0, ret);
		log.info("finished Process:"+cmdline);
	}

	/** default: no clientlogging
	 * override for doing clientlog
	 */
	protected boolean doPumpInFile() {
		return false;
	}

	protected boolean isWinOs() {
		String osn = System.getProperty("os.name"); assertNotNull(osn);
		// Matches os.name values starting with "Windows" or "windows".
		return osn.matches("(W|w)indows.*");
	}

	protected String getAppRoot() {
		// Read once and cached; while the property is unset this stays null and is read again on
		// the next call.
		if(m_appRoot ==null) { m_appRoot = System.getProperty("application.rootpath"); }
		return m_appRoot;
	}

	protected File getWorkingDir() {
		return new File(getAppRoot()+"/spt/start");
	}

	/**
	 * extra Env (=null)
	 * @param l
	 */
	protected List AddEnv(List l) {
		return null;
	}


	protected String getCmdline(){
		if(isWinOs()) {
			log.info("isWinOs()=true");
			return getWorkingDir().getAbsolutePath().replace('/','\\')+"\\startServer.cmd -ExitOnEnd -fg "+
				getAppStarterCfgFilename();
		}
		else {
			log.info("isWinOs()=false");
			return getWorkingDir().getAbsolutePath()+"/startServer.sh -fg "+getAppStarterCfgFilename();
		}
	}

	protected String getAppStarterCfgFilename() {
		return "XML/test/CacsClient.xml";
	}
	
}
