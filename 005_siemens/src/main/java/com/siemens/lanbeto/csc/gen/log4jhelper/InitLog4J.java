/*
 * An appstarter component for log4j setup. Its constructors only record the log directory and log
 * it. onInit reads the INITLOG4JCFG parameter solely to report that the parameter is ignored under
 * the log4j2 backend. The static initLog4J raises the root logger to DEBUG at runtime through
 * Configurator, independent of any component instance.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.constants.PathInfo;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

/*******************************************************************************
 * Classes to help setup log4j without xml files.
 */
public class InitLog4J extends OneStepAppstarterComponent {

	private static final String APPSTARTERPARAM_INITLOG4JCFG = "INITLOG4JCFG";

	private static final long ROLLOVER_LIMIT = (5 * 1024 * 1024) - 1;

	private static final String NL = System.getProperty("line.separator", "\n");
	private static final String SETUP = "******************************************* Setup Logger **************************************************";
	private final String logRootPath;
	/**
	 * Static, so it is created when the class loads, before any constructor logs through it.
	 */
	private static final Logger tempLog = LogManager.getLogger(InitLog4J.class.getName());

	public InitLog4J() {
		// Both constructors take the path from PathInfo.log; the String argument of the second
		// constructor only appears in the log line.
		logRootPath = PathInfo.log.getPath().toString();
		tempLog.info("InitLog4J() logRootPath=" + logRootPath);
	}

	public InitLog4J(final String sFile) {
		logRootPath = PathInfo.log.getPath().toString();
		tempLog.info("InitLog4J(" + sFile + ") logRootPath=" + logRootPath);
	}

	@Override
	protected void onInit(final AppStarterComponentCfg cfg) throws AppStarterComponentException {
		tempLog.info("onInit() AppStarterComponentCfg=" + cfg.getName());
		// A null result means the parameter is absent; in both cases initialization carries on
		// without throwing.
		final String paramFile = cfg.getParam(APPSTARTERPARAM_INITLOG4JCFG);
		if (paramFile != null) {
			tempLog.info("onInit(): log4j1 configuration ignored due to log4j2 backend: INITLOG4JCFG=" + paramFile);
		}
	}

		public static void initLog4J() {
			// Applies to the current logger context, so every logger that inherits the root level
			// starts passing DEBUG and more severe events.
			Configurator.setRootLevel(Level.DEBUG);
		}

}
