package com.siemens.lanbeto.csc.gen.appstarter.rmiregistry;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.apache.log4j.Logger;

/**
 * AppStarter component controling RMI registry availability. It could start
 * an RMI registry at demand
 * 
 */
public class RmiRegistryComponent extends OneStepAppstarterComponent {

	private static final Logger log = Logger.getLogger("AppStarterMsg");

	// Parameter names definitions
	/** Parameter to control the RMI registry existence */
	private static final String PARAM_RMI_STARTNEW = "RMI_STARTNEW";
	/** Parameter to set optional host name other then local host */
	private static final String PARAM_RMI_HOST = "RMI_HOST";
	/** Parameter to set optional port number other then default (1099) */
	private static final String PARAM_RMI_PORT = "RMI_PORT";

	/** Value of the RMI_HOST */
	private String m_host;
	/** Value of the RMI_PORT */
	private int m_port;
	/** Value of the RMI_STARTNEW parameter */
	private boolean m_startNew;

	/**
	 * Only parses the parameters. The registry itself is started in onStartup.
	 */
	@Override
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
		// Every failure here, including the exceptions thrown below and a non-numeric RMI_PORT, is
		// rewrapped with an "Invalid or inconsistent parameter" prefix.
		try {
			m_host = cfg.getParam(PARAM_RMI_HOST, "localhost"); // Default
																// host is
																// localhost
			m_port = Integer.parseInt(cfg.getParam(PARAM_RMI_PORT, "1099")); // Default
																				// port
																				// is
																				// 1099
			String startNew = cfg.getParam(PARAM_RMI_STARTNEW, "no"); // Default
																		// parameter
																		// value
																		// is no
			if (startNew.toLowerCase().equals("yes")) {
				// Matching is case-insensitive, so "YES" and "No" are accepted. Any other value
				// aborts init.
				m_startNew = true;
			} else if (startNew.toLowerCase().equals("no")) {
				m_startNew = false;
			} else {
				m_startNew = false;
				throw new AppStarterComponentException("Parameter RMI_STARTNEW must be set to yes or no");
			}
			if (m_startNew && !(m_host.toLowerCase().equals("localhost") || m_host.equals("127.0.0.1"))) {
				throw new AppStarterComponentException("Starting registry on foreign machine not supported.");
			}
		} catch (Exception ex) {
			throw new AppStarterComponentException("Invalid or inconsistent parameter " + ex.getMessage());
		}
	}

	@Override
	protected void onStartup() throws AppStarterComponentException {
		try {
			if (m_startNew) {
				Registry reg = null;
				reg = LocateRegistry.createRegistry(m_port);
				if (reg == null) {
					log.error("Failed to start RMI registry on port " + m_port);
					throw new AppStarterComponentException("Failed to start RMI registry on port " + m_port);
				}
				log.info("New RMI registry started on host:port " + m_host + ":" + m_port);
			} // End of if (m_startNew)
			// Set whether or not a registry was started here, so later components find host and
			// port. Only reached after a successful start.
			System.setProperty(PARAM_RMI_HOST, m_host);
			System.setProperty(PARAM_RMI_PORT, String.valueOf(m_port));
		} catch (AppStarterComponentException ex) {
			throw ex;
		} catch (Exception ex) {
			log.error("Failed to startup RMI registry component on host:port " + m_host + ":" + m_port);
			log.error(ex.toString());
			throw new AppStarterComponentException("Failed to startup RMI registry component on host:port " + m_host + ":" + m_port);
		}
	}
}
