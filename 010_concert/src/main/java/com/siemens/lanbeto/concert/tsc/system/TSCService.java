/*
 * Lazily created singleton that manages the TSC server's lifecycle through initialize, startup and
 * shutdown. initialize copies the TscServer.properties resource located via the ControlDriver
 * class and reloads it as dynamic properties. startup reads those properties for the config file,
 * logging flags and log count, then initializes TSCServer with a "tsc" folder under the
 * application log directory. shutdown delegates to TSCServer.shutdown.
 */
package com.siemens.lanbeto.concert.tsc.system;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.ResourceCopy;
import com.siemens.lanbeto.concert.tsc.controldriver.ControlDriver;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the service instance.
 */
public final class TSCService {
	/** The static logger instance for the class. */
	private static final Logger LOG = LoggerFactory.getLogger(TSCService.class);

	/** The class instance. */
	private static TSCService instance = null;

	/**
	 * Constructor to create an instance.
	 */
	private TSCService() {
	}

	/**
	 * Get singleton instance of the class.
	 * 
	 * @return the class instance
	 */
	public static TSCService getInstance() {
		if (instance == null) {
			instance = new TSCService();
		}
		return instance;
	}

	/**
	 * Initialize the instance.
	 */
	public void initialize() {
		LOG.debug("initialize");
		ResourceCopy.copyPropertiesResource(ControlDriver.class, "TscServer.properties",
				new ResourceCopy.Option[0]);
		DynamicProperties.reloadDynamicProperties("TscServer.properties");
	}

	/**
	 * Start execution of the instance.
	 */
	public void startup() {
		LOG.debug("startup");
		DynamicProperties properties = DynamicProperties.getDynamicProperties("TscServer.properties");
		File cfg = Application.getCfgDir(Application.Root.APP);
		File defaultConfigFile = new File(cfg, "TSCServer.ini");
		// Falls back to TSCServer.ini in the application config directory when the property is
		// absent.
		String configFilename =
				properties.getProperty("TscServer.configFile", defaultConfigFile.getPath());
		// Defaults when unset: logging off, internal logging off and 100 for the log count.
		boolean loggingEnabled = properties.getPropertyAsBoolean("TscServer.loggingEnabled", false);
		boolean logInternal = properties.getPropertyAsBoolean("TscServer.logInternal", false);
		int logMaxCount = properties.getPropertyAsInteger("TscServer.logMaxCount", 100);
		File log = Application.getLogDir(Application.Root.APP);
		File tsc = new File(log, "tsc");
		// Log files go to the "tsc" subfolder of the application log directory, for example
		// <logDir>/tsc.
		TSCServer.initialize(configFilename, loggingEnabled, logInternal, tsc.getPath(), logMaxCount);
	}

	/**
	 * Stop execution.
	 */
	public void shutdown() {
		LOG.debug("shutdown");
		TSCServer.shutdown();
	}
}
