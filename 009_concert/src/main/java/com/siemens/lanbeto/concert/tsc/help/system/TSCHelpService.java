package com.siemens.lanbeto.concert.tsc.help.system;

import com.siemens.lanbeto.concert.framework.util.ResourceCopy;
import com.siemens.lanbeto.concert.framework.util.ServerRoleUtil;
import com.siemens.lanbeto.concert.tsc.help.controldriver.ControlDriver;
import com.siemens.lanbeto.concert.tsc.help.server.HelpFileSyncher;
import com.siemens.lanbeto.concert.tsc.help.server.TSCHelpServer;
import com.siemens.lanbeto.concert.tsc.server.TSCControlDriverIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TSC framework service class of the help module.
 * Provides initialize(), startup() and shutdown() for the service framework.
 */
public final class TSCHelpService {
	/**
	 * Created on first call; later calls return the same object.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(TSCHelpService.class);
	private static TSCHelpService instance = null;


	/** protect constructor for singleton */
	private TSCHelpService() {
	}

	/**
	 * Access to singleton instance.
	 * @return only one instance for the whole application
	 */
	public static TSCHelpService getInstance() {
		if (instance == null) {
			instance = new TSCHelpService();
		}
		return instance;
	}
	

	/**
	 * Invoked upon system startup.
	 */
	public void initialize() {
		LOG.debug("initialize");
	}

	/**
	 * Invoked upon system startup. 
	 * Registers the control driver with the TSCServer.
	 */
	public void startup() {
		LOG.debug("startup");
		//register as control driver with server
		TSCServer tscServer = TSCServer.getServer();
		if (tscServer != null) {
			// The descriptor and all language property files are copied from the resources beside
			// ControlDriver, and the results are passed on to registration.
			String tscd = ResourceCopy.copyTscdResource(ControlDriver.class, "TSCHelp.tscd.xml");
			String nls = ResourceCopy.copyAllNlsResources(ControlDriver.class, "tschelp_controldriver.properties");
			TSCControlDriverIF controlDriver = new ControlDriver();
			// The name "TSCHelp" must match the one shutdown() unregisters. A failed registration
			// is only logged, and startup still goes on to the help server check.
			if (!tscServer.registerControlDriver("TSCHelp", tscd, nls, controlDriver)) {
				LOG.error("startup registration to TSC server failed");
			}
		} else {
			LOG.error("startup can't access TSC server");
		}
		
		// start the central help server if flagged for this machine and no local help system
		if (!TSCHelpServer.getInstance().isLocalHelp() && ServerRoleUtil.getInstance().isHelpServer()) {
			HelpFileSyncher.initialize();
		} else {
			LOG.debug("onStartup ignored serverRole=" + ServerRoleUtil.getInstance().getServerRoleName()
					+" localHelp="+TSCHelpServer.getInstance().isLocalHelp());
		}
	}


	/**
	 * Invoked upon system shutdown. 
	 * Unregisters the control driver from the TSCServer.
	 */
	public void shutdown() {
		LOG.debug("shutdown");
		// Any exception while unregistering is logged and not passed on, so this method does not
		// throw.
		try {
			TSCServer tscServer = TSCServer.getServer();
			if (tscServer != null) {
				tscServer.unregisterControlDriver("TSCHelp");
			}
		} catch (Exception e) {
			LOG.error("shutdown failed to unregister TSCHelp", e);
		}
	}
}
