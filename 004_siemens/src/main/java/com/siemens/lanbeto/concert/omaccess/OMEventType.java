/*
 * Lists the kinds of change, at unit level and at datapoint level, that an OMEvent or OMUnitEvent
 * reports.
 */
package com.siemens.lanbeto.concert.omaccess;

/**
 * What changed in the object model: a unit was added, changed or removed, or a datapoint of a changed
 * unit was added, changed or removed (OMUnitEvent.getChangedTypes).
 */
public enum OMEventType {
	UNIT_ADDED, UNIT_CHANGED, UNIT_REMOVED, DP_ADDED, DP_CHANGED, DP_REMOVED
}
