/*
 * Pairs an event type with the MDUnit it concerns; the unit is read by wrapping it as an OMUnit.
 */
package com.siemens.lanbeto.concert.omaccess;

import com.siemens.lanbeto.concert.md.server.data.MDUnit;

/**
 * A unit of the object model was added, changed or removed (unit-type listeners get the added and
 * removed units).
 */
public class OMEvent {

	private final OMEventType type;

	/**
	 * The unit as the event carries it; getUnitName and toString need it to be non-null.
	 */
	private final MDUnit unit;

	OMEvent(OMEventType type, MDUnit unit) {
		this.type = type;
		this.unit = unit;
	}

	public OMEventType getType() {
		return type;
	}

	public String getUnitName() {
		return unit.getName();
	}

	/** @return the unit; a removed unit as it was */
	public OMUnitIF getUnit(OMAccessSource source) {
		// Each call builds a new OMUnit over the carried unit, so reads see that unit's datapoints
		// and not later ones.
		return new OMUnit(unit);
	}

	MDUnit getMDUnit() {
		return unit;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + type + " " + unit.getName() + "]";
	}
}
