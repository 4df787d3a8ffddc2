/*
 * Carries the name of one changed datapoint along with the unit of the event.
 */
package com.siemens.lanbeto.concert.omaccess;

import com.siemens.lanbeto.concert.md.server.data.MDUnit;

/**
 * A datapoint of a unit was added, changed or removed (OMAccessIF.addDatapointChangeListener).
 */
public class OMDatapointEvent extends OMEvent {

	private final String dpName;

	OMDatapointEvent(OMEventType type, MDUnit unit, String dpName) {
		super(type, unit);
		this.dpName = dpName;
	}

	public String getDpName() {
		return dpName;
	}

	/** @return the datapoint as it is now, null if it was removed */
	public OMCollectionReadIF getCollection(OMAccessSource source) {
		// Reads the datapoint from the unit the event carries; if that unit lacks it, the
		// exception is swallowed and null is returned.
		try {
			return getUnit(source).getReadCollection(dpName);
		} catch (OMAccessException e) {
			return null;
		}
	}
}
