/*
 * Adds to a unit event the datapoints that were added, changed or removed.
 */
package com.siemens.lanbeto.concert.omaccess;

import com.siemens.lanbeto.concert.md.server.data.MDUnit;

import java.util.Map;

/**
 * Datapoints of a unit were added, changed or removed (OMAccessIF.addUnitListener), or the unit was
 * removed.
 */
public class OMUnitEvent extends OMEvent {

	/**
	 * Datapoint name to DP_ADDED, DP_CHANGED or DP_REMOVED; the map is returned as it was given.
	 */
	private final Map<String, OMEventType> changedTypes;

	OMUnitEvent(OMEventType type, MDUnit unit, Map<String, OMEventType> changedTypes) {
		super(type, unit);
		this.changedTypes = changedTypes;
	}

	/** @return DP_ADDED, DP_CHANGED or DP_REMOVED by datapoint name */
	public Map<String, OMEventType> getChangedTypes() {
		return changedTypes;
	}

	/** @return the datapoint as it is now */
	public OMCollectionReadIF getCollection(OMAccessSource source, String dpName) throws OMAccessException {
		// Reads from the unit the event carries and throws if that unit lacks the datapoint.
		return getUnit(source).getReadCollection(dpName);
	}
}
