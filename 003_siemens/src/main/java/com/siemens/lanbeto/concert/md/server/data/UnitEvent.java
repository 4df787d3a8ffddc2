/*
 * Event for a unit that was added, removed or changed, carrying the unit, the kind and a read-only
 * view of the changes per datapoint. UnitFactory sends added and removed events with an empty map;
 * MDUnit fills the map only for CHANGED events.
 */
package com.siemens.lanbeto.concert.md.server.data;

import java.util.Collections;
import java.util.Map;

/**
 * A unit was added to the unit factory, removed from it, or changed (with the datapoints that were added,
 * changed or removed).
 */
public class UnitEvent extends MDEvent {

	public enum Kind {
		ADDED, CHANGED, REMOVED
	}

	private final MDUnit unit;

	private final Kind kind;

	private final Map<String, MDUnit.ChangeTypeEnum> changedDpTypes;

	public UnitEvent(MDUnit unit, Kind kind, Map<String, MDUnit.ChangeTypeEnum> changedDpTypes) {
		// The unit must not be null; its name at this moment becomes the event's unit name.
		super(unit.getName());
		this.unit = unit;
		this.kind = kind;
		// A read-only view of the caller's map, not a copy, so later changes by the caller would
		// show through it.
		this.changedDpTypes = Collections.unmodifiableMap(changedDpTypes);
	}

	public MDUnit getUnit() {
		return unit;
	}

	public boolean isUnitAdded() {
		return kind == Kind.ADDED;
	}

	public boolean isUnitRemoved() {
		return kind == Kind.REMOVED;
	}

	public boolean isChanged() {
		return kind == Kind.CHANGED;
	}

	/** @return the changed datapoints by name, empty unless the unit changed */
	public Map<String, MDUnit.ChangeTypeEnum> getChangedDpTypes() {
		return changedDpTypes;
	}

	@Override
	public String toString() {
		return "UnitEvent[" + getUnitName() + " " + kind + " " + changedDpTypes + "]";
	}
}
