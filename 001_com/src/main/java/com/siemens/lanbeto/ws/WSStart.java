package com.siemens.lanbeto.ws;

import com.siemens.lanbeto.ws.helper.InstanceLogger;

/**
 * Starts and stops the WebService components.
 */
public class WSStart {
	/** The instance logger. */
	private static final InstanceLogger logWSStart = InstanceLogger.getLogger(WSStart.class.getName());

	/** Manager handling all subsystems. (implementation detail) */
	private WSManager m_WSManager = null;

	/** WebserviceGUI. (implementation detail) */
	private WSGui m_WSGui = null;

	/** ws. (implementation detail) */
	private ws m_WS = null;

	/**
	 * Main invocation. <br>
	 */
	public static void main(String[] args) {
		final WSStart myWSStart = new WSStart();
		myWSStart.start();
	}

	/**
	 * initLog4J.
	 */
	static void initLog4J() {
		/**
		 * log4j2 configuration by log4j1 property file not supported; log4j2 has to be configured by its own
		 * configuration file.
		 */
		final String strLog4FFile = System.getProperty("INITLOG4JCFG");
		// The property is only reported; it is never applied to the logging configuration.
		if (strLog4FFile != null) {
			logWSStart.warn("initLog4J(): log4j2 configuration by log4j1 property file " + strLog4FFile
					+ " not supported! Provide a log4j2 configuration file.");
		}
	}

	/**
	 * Constructor, checks the logging configuration.
	 */
	public WSStart() {
		initLog4J();
	}

	/**
	 * stop.
	 */
	public void stop() {
		// Shuts down in the reverse order of start. An exception in one shutdown skips the ones
		// after it.
		try {
			if (m_WSGui != null) {
				m_WSGui.onShutdown();
			}
			if (m_WSManager != null) {
				m_WSManager.onShutdown();
			}
			if (m_WS != null) {
				m_WS.onShutdown();
			}
		} catch (final Exception ex) {
			System.out.println("WSStart.stop() Exception:" + ex);
			ex.printStackTrace();
		}
	}

	/**
	 * start.
	 */
	public void start() {
		// All three components are initialised before any of them is started. An exception at any
		// step skips every later step; the components are then shut down and the failure is rethrown.
		try {
			m_WS = new ws();
			m_WS.onInit(null);

			m_WSManager = new WSManager();
			m_WSManager.onInit(null);

			m_WSGui = new WSGui();
			m_WSGui.onInit(null);

			m_WS.onStartup();
			m_WSManager.onStartup();
			m_WSGui.onStartup();
		} catch (final Exception ex) {
			System.out.println("WSStart().start() Exception:" + ex);
			ex.printStackTrace();
			stop();
			throw new IllegalStateException("WSStart.start() failed", ex);
		}
	}

}
