/*
 * Verifies that required TCP ports are free and aborts startup otherwise, rather than choosing a
 * port. Ports come from a comma-separated PortArray list and, when both MinPort and MaxPort are
 * given, from every port in that range; each is tested by briefly binding a server socket. The
 * PortParamName property name must be set but is used only in log messages.
 */
package com.siemens.lanbeto.csc.gen.appstarter.portalloc;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.net.BindException;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class PortChecker extends OneStepAppstarterComponent {

	public static final Logger logA = Logger.getLogger("AppStarterMsg");
	public static final Logger log = Logger.getLogger(PortChecker.class);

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
		// Logged before validation, so a missing name shows as null here.
		log.info("Initializing PortChecker for " + m_portParamName);
		if (m_portParamName == null || "".equals(m_portParamName)) {
			String err = "Name of system property for firstPort number must be set";
			log.error(err);
			logA.error(err);
			throw new AppStarterComponentException(err);
		}

		// Without PortArray the list check is skipped.
		String m_PortArray = cfg.getParam(PARAM_PORT_ARRAY);
		if (m_PortArray != null) {
			// Tokens are not trimmed, so "8080, 8081" fails on " 8081" as non-numeric; empty
			// entries as in "8080,,8081" are skipped by the tokenizer.
			StringTokenizer tokenizer = new StringTokenizer(m_PortArray, ",");

			while (tokenizer.hasMoreElements()) {
				String token = tokenizer.nextToken();
				int onePort;
				try {
					onePort = Integer.parseInt(token);
				} catch (NumberFormatException e) {
					String err = "Port value is not numeric. Value: " + token;
					log.error(err);
					logA.error(err);
					throw new AppStarterComponentException(err);
				}
				log.info("Checking port " + onePort + " ...");
				// The first blocked port throws, so later list entries and the range are not
				// checked.
				if (checkPort(onePort)) {
					log.info("... port " + onePort + " is free");
				} else {
					String err = "Port " + onePort + " is blocked. Please check system configuration";
					log.error(err);
					logA.error(err);
					throw new AppStarterComponentException(err);
				}
			}
		}

		// Both bounds must be present, so the "1024" and "30000" fallbacks below never take
		// effect.
		if ((cfg.getParam(PARAM_MIN_PORT) != null) && (cfg.getParam(PARAM_MAX_PORT) != null)) {
			int m_MinPort = 1024; // Minimum firstPort
			try {
				m_MinPort = Integer.parseInt(cfg.getParam(PARAM_MIN_PORT, "1024"));
			} catch (NumberFormatException e) {
				String err = "Invalid minimum firstPort number: " + cfg.getParam(PARAM_MIN_PORT, "1024");
				log.error(err);
				logA.error(err);
				throw new AppStarterComponentException(err);
			}
			int m_MaxPort = 30000; // Maximum firstPort
			try {
				m_MaxPort = Integer.parseInt(cfg.getParam(PARAM_MAX_PORT, "30000"));
			} catch (NumberFormatException e) {
				String err = "Invalid maximum firstPort number: " + cfg.getParam(PARAM_MAX_PORT, "30000");
				log.error(err);
				logA.error(err);
				throw new AppStarterComponentException(err);
			}
			// Equal bounds check a single port.
			if (m_MinPort > m_MaxPort) {
				String err = "Invalid minimum firstPort number must not be greater than maximum firstPort number";
				log.error(err);
				logA.error(err);
				throw new AppStarterComponentException(err);
			}
			String info = "Searching firstPort for " + m_portParamName + " between " + m_MinPort + " and " + m_MaxPort + "...";
			logA.info(info);
			// Unlike PortAllocator, every port must be free: with MinPort 8000 and MaxPort 8002 a
			// busy 8001 aborts, and 8002 is never tested.
			for (int port = m_MinPort; port <= m_MaxPort; port++) {
				if (checkPort(port) == false) {
					String err = "Port " + port + " is blocked. Please check system configuration";
					log.error(err);
					logA.error(err);
					throw new AppStarterComponentException(err);
				}
			}
		}
	}

	/**
	 * Returns true when a ServerSocket can bind the port and is closed again; BindException or
	 * SocketException mean false, and any other failure becomes AppStarterComponentException.
	 */
	private boolean checkPort(int port) throws AppStarterComponentException {
		try {
			ServerSocket ss = new ServerSocket(port);
			ss.close();
		} catch (BindException e) {
			log.debug("BindException: Checked reserved firstPort " + port);
			return false;
		} catch (SocketException e) {
			log.debug("SocketException: Checked reserved firstPort " + port);
			return false;
		} catch (Exception e) {
			log.error("Unexpected exception ", e);
			throw new AppStarterComponentException("Unexpected exception " + e.getMessage());
		}

		return true;
	}
}
