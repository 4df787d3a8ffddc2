/*
 * Finds the first free TCP port in a configured range and publishes it as a system property whose
 * name is itself a parameter. The range defaults to 1024..30000; bad numbers, an inverted range or
 * a missing property name abort with AppStarterComponentException after logging to both loggers.
 */
package com.siemens.lanbeto.csc.gen.appstarter.portalloc;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.net.BindException;
import java.net.ServerSocket;
import java.net.SocketException;

import org.apache.log4j.Logger;

public class PortAllocator extends OneStepAppstarterComponent {

	/**
	 * logA writes to the shared AppStarterMsg category and log to this class's own category;
	 * errors go to both.
	 */
	public static final Logger logA = Logger.getLogger("AppStarterMsg");
	public static final Logger log = Logger.getLogger(PortAllocator.class);

	/** Parameter name of the port number parameter */
	public static final String PARAM_PORT_PARAM_NAME = "PortParamName";
	/** Parameter name of the minimum allowed port number */
	public static final String PARAM_MIN_PORT = "MinPort";
	/** Parameter name of the maximum allowed port number */
	public static final String PARAM_MAX_PORT = "MaxPort";
	/** Parameter name of the array of the first choice port numbers */
	public static final String PARAM_PORT_ARRAY = "PortArray";

	@Override
	protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
		String m_portParamName = cfg.getParam(PARAM_PORT_PARAM_NAME);
		if (m_portParamName == null || "".equals(m_portParamName)) {
			String err = "Name of system property for port number must be set";
			log.error(err);
			logA.error(err);
			throw new AppStarterComponentException(err);
		}
		log.info("Initializing PortAllocator for " + m_portParamName);
		// The parse always overwrites this value; the real default comes from the getParam
		// fallback.
		int m_MinPort = 1024; // Minimum port
		try {
			m_MinPort = Integer.parseInt(cfg.getParam(PARAM_MIN_PORT, "1024"));
		} catch (NumberFormatException e) {
			String err = "Invalid minimum port number: " + cfg.getParam(PARAM_MIN_PORT, "1024");
			log.error(err);
			logA.error(err);
			throw new AppStarterComponentException(err);
		}
		int m_MaxPort = 30000; // Maximum port
		try {
			m_MaxPort = Integer.parseInt(cfg.getParam(PARAM_MAX_PORT, "30000"));
		} catch (NumberFormatException e) {
			String err = "Invalid maximum port number: " + cfg.getParam(PARAM_MAX_PORT, "30000");
			log.error(err);
			logA.error(err);
			throw new AppStarterComponentException(err);
		}
		// Equal bounds are allowed and test a single port.
		if (m_MinPort > m_MaxPort) {
			String err = "Invalid minimum port number must not be greater than maximum port number";
			log.error(err);
			logA.error(err);
			throw new AppStarterComponentException(err);
		}
		String info = "Searching port for " + m_portParamName + " between " + m_MinPort + " and " + m_MaxPort + "...";
		logA.info(info);
		// If every port in the range is taken, the loop ends without setting the property and
		// without an exception.
		for (int port = m_MinPort; port <= m_MaxPort; port++) {
			try {
				// A port counts as free when a server socket can bind it; the socket is closed at
				// once so the starting application can bind it later.
				ServerSocket ss = new ServerSocket(port);
				ss.close();
				logA.info("Setting " + m_portParamName + " = " + port);
				System.setProperty(m_portParamName, String.valueOf(port));
				break;
			} catch (BindException e) {
				log.debug("BindException: Checked reserved port " + port);
			} catch (SocketException e) {
				log.debug("SocketException: Checked reserved port " + port);
			} catch (Exception e) {
				log.error("Unexpected exception ", e);
				throw new AppStarterComponentException("Unexpected exception " + e.getMessage());
			}
		}
	}
}
