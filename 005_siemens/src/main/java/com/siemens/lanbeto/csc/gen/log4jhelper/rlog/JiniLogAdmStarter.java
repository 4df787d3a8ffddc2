/*
 * An appstarter component that runs the lifecycle of the JiniLogAdm service. onInit stores the
 * configuration and parses the timeout parameter. onStartup uses both values to create, initialize
 * and lookup-check a JiniLogAdmSvcWrapper, so it depends on onInit having run first. onShutdown
 * shuts the wrapper down. Each phase holds the instance lock while it touches the wrapper or
 * configuration.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Appstarter component to start the JiniLogAdm service.
 * <p/>
 * Paramaters: <ul>
 * <li>timeout: startup timeout in seconds. <b>Optional</b> default 10 sec.
 * </ul>
 * <p/>
 */
public class JiniLogAdmStarter extends OneStepAppstarterComponent {

	private static final Logger log = LogManager.getLogger(JiniLogAdmStarter.class);
	private static final Logger logStartup = LogManager.getLogger("AppStarterMsg");

	/**
	 * Startup timeout.
	 */
	public static final String TIMEOUT = "timeout";

	private AppStarterComponentCfg m_cfg;
	private int m_timeout;
	private JiniLogAdmSvcWrapper m_wrapper;

	@Override
	protected synchronized void onInit(final AppStarterComponentCfg cfg) throws AppStarterComponentException {
		m_cfg = cfg;

		// The timeout defaults to "10" when the parameter is absent; a non-numeric value such as
		// "ten" aborts initialization with an AppStarterComponentException.
		final String stimeout = cfg.getParam(TIMEOUT, "10");
		try {
			m_timeout = Integer.parseInt(stimeout);
		} catch (NumberFormatException e) {
			log.error("Timeout expected", e);
			throw new AppStarterComponentException("invalid timeout " + stimeout);
		}
	}

	/**
	 * Start the service and check that it can be looked up.
	 */
	@Override
	protected void onStartup() throws AppStarterComponentException {
		synchronized (this) {
			try {
				log.debug("start JiniLogAdm service...");
				m_wrapper = new JiniLogAdmSvcWrapper(m_cfg);
				log.debug("created JiniLogAdm service");
				m_wrapper.initialize();
				log.debug("initialized JiniLogAdm service");
				log.debug("JiniLogAdm Service startup check");
				// Converts seconds to milliseconds, so the default 10 becomes 10000. Any exception
				// from construction, initialize or this check is logged and rethrown as an
				// AppStarterComponentException.
				m_wrapper.lookupCheck(m_timeout * 1000);
			} catch (Exception e) {
				log.error("Failed to start JiniLogAdm service", e);
				throw new AppStarterComponentException("Failed to start JiniLogAdm service " + e);
			}
		}
	}

	/**
	 * Shut down the service.
	 */
	@Override
	protected void onShutdown() throws AppStarterComponentException {

		boolean ok = true;
		synchronized (this) {
			logStartup.info("JiniLogAdm");
			try {
				// The wrapper is null when startup never ran or failed in the constructor. Errors
				// from shutdown are logged, not propagated.
				if (m_wrapper != null) {
					m_wrapper.shutdown();
				}
			} catch (Exception e) {
				log.error("Failed to shutdown JiniLogAdmSvcWrapper", e);
			}
		}

		// The configuration reference is dropped after the wrapper is shut down, outside the lock.
		m_cfg = null;

		if (!ok) {
			throw new AppStarterComponentException("Failed to shutdown JiniLogAdm");
		}
	}

}
