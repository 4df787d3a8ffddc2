package com.siemens.lanbeto.concert.tsc.system;

import com.siemens.lanbeto.concert.framework.rmi.RegistryProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the service instance for RMI access.
 */
public final class TSCRMIService {
	/** The static logger instance for the class. */
	private static final Logger LOG = LoggerFactory.getLogger(TSCRMIService.class);

	/** The class instance. */
	private static TSCRMIService instance = null;

	/** The RMI server instance. */
	private TSCServiceRmiImpl rmiServer = null;

	/**
	 * Constructor to create an instance.
	 */
	private TSCRMIService() {
	}

	/**
	 * Get singleton instance of the class.
	 * 
	 * @return the class instance
	 */
	public static TSCRMIService getInstance() {
		// Created on the first call, and every later call returns the same instance.
		if (instance == null) {
			instance = new TSCRMIService();
		}
		return instance;
	}

	/**
	 * Initialize the instance.
	 */
	public void initialize() {
		LOG.debug("initialize");
	}

	/**
	 * Start execution of the instance. If an RMI registry is available at start time an RMI server will
	 * be created and registered.
	 */
	public void startup() {
		LOG.debug("startup");

		try {
			// Without a registry no server is created, so shutdown has nothing to unregister.
			if (RegistryProvider.getInstance().getRegistry() != null) {
				rmiServer = new TSCServiceRmiImpl();
				// A failed registration is only logged. rmiServer stays set, so shutdown still
				// calls unregister.
				if (rmiServer.register()) {
					LOG.debug("startup initialized RMI TSCService");
				} else {
					LOG.error("startup failed to register RMI TSCService");
				}
			}
		} catch (Exception ex) {
			// Exceptions are logged here and not passed to the caller.
			LOG.error("startup exception", ex);
		}
	}

	/**
	 * Stop execution. If an RMI server is available it will be unregistered.
	 */
	public void shutdown() {
		LOG.debug("shutdown");

		try {
			if (rmiServer != null) {
				rmiServer.unregister();
			}
			// Cleared after unregistering so that a second shutdown does nothing.
			rmiServer = null;
		} catch (Exception ex) {
			LOG.error("shutdown exception", ex);
		}
	}
}
