/*
 * Keeps one static concurrent map from source name to its error flag and logs each change of a
 * source's state. initialize empties the map, so every source is unknown again until it is next
 * reported.
 */
package com.siemens.lanbeto.external.om;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Error state of the sources (subsystems) whose objects come in through an external interface:
 * a source is in error while the client that delivers it is not heard of in time.
 */
public final class SubsystemErrorstateServer {

	private static final Logger LOG = LoggerFactory.getLogger(SubsystemErrorstateServer.class);

	private static final Map<String, Boolean> ERROR_STATES = new ConcurrentHashMap<String, Boolean>();

	private SubsystemErrorstateServer() {
	}

	/**
	 * Starts with every source free of error.
	 */
	public static void initialize() {
		ERROR_STATES.clear();
	}

	public static void setErrorstate(String source, boolean error) {
		Boolean old = ERROR_STATES.put(source, error);
		// A source's first report and every change are logged, and repeats stay silent; a null
		// source makes ConcurrentHashMap throw NullPointerException.
		if (old == null || old != error) {
			if (error) {
				LOG.warn("Source " + source + " in error: its client is not heard of in time");
			} else {
				LOG.info("Source " + source + " free of error");
			}
		}
	}
}
