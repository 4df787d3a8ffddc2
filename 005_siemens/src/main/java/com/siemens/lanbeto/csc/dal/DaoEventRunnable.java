/*
 * Holds one event and one listener so that delivering the event can be handed to anything that
 * accepts a Runnable. Each run() logs at debug level and then calls the listener's notify once.
 */
package com.siemens.lanbeto.csc.dal;

import org.apache.log4j.Logger;

/**
 * An implementation of {@link Runnable} which executes {@link DaoListener#notify(DaoEvent)} .
 */

public class DaoEventRunnable implements Runnable {

	private static final Logger log = Logger.getLogger(DaoEventRunnable.class);

	public DaoEventRunnable(DaoEvent daoEvent, DaoListener listener) {

		m_listener = listener;
		m_event = daoEvent;
	}

	public void run() {
		if (log.isDebugEnabled()) {
			log.debug("run DaoEventRunnable event=" + m_event + " listener=" + m_listener);
		}
		m_listener.notify(m_event);
	}

	DaoListener m_listener;

	DaoEvent m_event;
}
