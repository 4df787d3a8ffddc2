/*
 * Keeps a unit's datapoints by name in insertion order. Each is a copy bound to this unit, so it
 * can report its changes back. Readers get copies of the name set or the datapoint set.
 * getClonedUnit gives a detached copy that UnitFactory.setUnit later merges back through update.
 * update adds, removes and rewrites datapoints, then sends a single CHANGED event that lists them.
 */
package com.siemens.lanbeto.concert.md.server.data;

import com.siemens.lanbeto.csc.module.ombridge.OMObservable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A unit of the object model (e.g. a detector) with its datapoints by name. Its observers are told when
 * datapoints are added, changed or removed.
 */
public class MDUnit extends OMObservable {

	/** how a datapoint of a changed unit changed */
	public enum ChangeTypeEnum {
		DpAdded, DpChanged, DpRemoved
	}

	private String name;

	private final String type;

	private final String subtype;

	/**
	 * Guarded by this unit's lock; every datapoint in it has this unit as its owner.
	 */
	private final Map<String, MDDatapoint> datapoints;

	/** the unit keeps copies of the datapoints */
	public MDUnit(String name, String type, String subtype, Map<String, MDDatapoint> datapoints) {
		this.name = name;
		this.type = type;
		this.subtype = subtype;
		this.datapoints = new LinkedHashMap<>();
		for (Map.Entry<String, MDDatapoint> entry : datapoints.entrySet()) {
			// Each datapoint is copied with this unit as its owner, so the caller's datapoints are
			// neither shared nor rebound.
			this.datapoints.put(entry.getKey(), new MDDatapoint(entry.getKey(), this, entry.getValue()));
		}
	}

	public String getName() {
		return name;
	}

	/** names a unit that UnitFactory.addUnit adds without a name */
	void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public String getSubtype() {
		return subtype;
	}

	public synchronized Set<String> getDatapointNames() {
		return Collections.unmodifiableSet(new LinkedHashSet<>(datapoints.keySet()));
	}

	public synchronized Set<MDDatapoint> getDatapoints() {
		return Collections.unmodifiableSet(new LinkedHashSet<>(datapoints.values()));
	}

	/** @return the datapoint, null if the unit has none of that name */
	public synchronized MDDatapoint getDatapoint(String dpName) {
		return datapoints.get(dpName);
	}

	/** @return a copy of the unit with copies of its datapoints, to change and save with UnitFactory.setUnit */
	public synchronized MDUnit getClonedUnit() {
		// The constructor copies each datapoint, so changing the clone does not touch this unit.
		return new MDUnit(name, type, subtype, datapoints);
	}

	/**
	 * Takes the datapoints of the other unit: changed values are written, missing datapoints added and
	 * datapoints the other unit has not removed; the observers are told once.
	 */
	void update(MDUnit other) {
		Map<String, ChangeTypeEnum> changes = new LinkedHashMap<>();
		Map<MDDatapoint, MDDatapoint> writes = new LinkedHashMap<>();
		synchronized (this) {
			// Datapoints of the other unit that are missing here are copied in and recorded as
			// added; matching ones are queued and written after the lock is released.
			for (MDDatapoint dp : other.getDatapoints()) {
				MDDatapoint own = datapoints.get(dp.getName());
				if (own == null) {
					datapoints.put(dp.getName(), new MDDatapoint(dp.getName(), this, dp));
					changes.put(dp.getName(), ChangeTypeEnum.DpAdded);
				} else {
					writes.put(own, dp);
				}
			}
			// Loops over a copy of the names because the loop removes entries from the map.
			for (String dpName : new LinkedHashSet<>(datapoints.keySet())) {
				if (other.getDatapoint(dpName) == null) {
					datapoints.remove(dpName);
					changes.put(dpName, ChangeTypeEnum.DpRemoved);
				}
			}
		}
		for (Map.Entry<MDDatapoint, MDDatapoint> write : writes.entrySet()) {
			// Uses tellUnit false so no datapoint raises its own unit event, and records only
			// those whose text changed. For example, if this unit has A and B and the other has A
			// (changed) and C, the result is C added, B removed, A changed.
			if (write.getKey().write(write.getValue().getValues(), false)) {
				changes.put(write.getKey().getName(), ChangeTypeEnum.DpChanged);
			}
		}
		datapointsChanged(changes);
	}

	void datapointsChanged(Map<String, ChangeTypeEnum> changes) {
		// No event is sent when nothing changed.
		if (!changes.isEmpty()) {
			notifyObservers(new UnitEvent(this, UnitEvent.Kind.CHANGED, changes));
		}
	}

	/**
	 * Lets UnitFactory.removeUnit tell the unit's own observers that the unit was removed.
	 */
	void notifyUnitEvent(UnitEvent event) {
		notifyObservers(event);
	}

	@Override
	public String toString() {
		return name + " " + type + "/" + subtype;
	}
}
