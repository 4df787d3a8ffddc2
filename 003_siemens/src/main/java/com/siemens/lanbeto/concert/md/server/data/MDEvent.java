/*
 * Base change event carrying the name of the affected unit. The name is null for a datapoint
 * without a unit; UnitEvent extends this class.
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * A change of the object model: a datapoint changed (this class) or a unit was added, changed or removed
 * (UnitEvent).
 */
public class MDEvent {

	private final String unitName;

	public MDEvent(String unitName) {
		this.unitName = unitName;
	}

	public String getUnitName() {
		return unitName;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + unitName + "]";
	}
}
