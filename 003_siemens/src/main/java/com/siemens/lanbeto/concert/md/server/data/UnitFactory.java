/*
 * Holds the single, process-wide registry of units by name and notifies its observers when units
 * are added or removed. Units enter through addUnit, which can invent a name, or through setUnit.
 * setUnit either adds a new unit or merges a clone into the registered one through MDUnit.update,
 * so the existing unit's observers keep receiving events. createLocalUnit builds an unregistered
 * unit from one of the same type and subtype, with its values reset to initial values.
 */
package com.siemens.lanbeto.concert.md.server.data;

import com.siemens.lanbeto.concert.md.server.mdtypes.MDTypeException;
import com.siemens.lanbeto.csc.module.ombridge.OMObservable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The units of the object model in this VM, by name. Its observers are told when a unit is added or
 * removed; a unit's own observers when it changes.
 */
public final class UnitFactory extends OMObservable {

	private static final UnitFactory INSTANCE = new UnitFactory();

	/**
	 * A concurrent map for reads without the lock; writes that must check and insert together also
	 * hold this factory's lock.
	 */
	private final Map<String, MDUnit> units = new ConcurrentHashMap<>();

	/**
	 * Only ever incremented, so each generated suffix is tried at most once.
	 */
	private final AtomicLong nameCounter = new AtomicLong();

	private UnitFactory() {
	}

	public static UnitFactory getInstance() {
		return INSTANCE;
	}

	/** @return the unit names, sorted */
	public Set<String> getUnitList() {
		// A sorted copy, so later additions or removals do not change the returned set.
		return new TreeSet<>(units.keySet());
	}

	/** @return the unit, null if there is none of that name */
	public MDUnit getUnit(String unitName) {
		// A null name is answered with null here, because ConcurrentHashMap rejects null keys.
		return unitName == null ? null : units.get(unitName);
	}

	/**
	 * Saves the unit: a unit of a new name is added; the unit of that name takes the datapoints and
	 * values of the given one (its observers stay).
	 */
	public void setUnit(MDUnit unit) {
		MDUnit existing;
		synchronized (this) {
			// The lock keeps this insert atomic with addUnit's containsKey and put.
			existing = units.putIfAbsent(unit.getName(), unit);
		}
		if (existing == null) {
			notifyObservers(new UnitEvent(unit, UnitEvent.Kind.ADDED, Collections.emptyMap()));
		} else if (existing != unit) {
			// The unit is merged rather than replaced, so the registered object and its observers
			// stay.
			existing.update(unit);
		}
	}

	/**
	 * Adds a new unit.
	 * 
	 * @param createName a unit without a name gets one of its type and a number
	 * @param timeoutMillis how long a remote object model may take; the model in this VM answers at once
	 * @return the unit's name, null if it has none or a unit of that name is there
	 */
	public String addUnit(MDUnit unit, boolean createName, int timeoutMillis) {
		synchronized (this) {
			// For example, an unnamed unit of type Det gets Det_1, or Det_2 if Det_1 is taken; the
			// loop skips names already in use.
			if (unit.getName() == null && createName) {
				String name;
				do {
					name = unit.getType() + "_" + nameCounter.incrementAndGet();
				} while (units.containsKey(name));
				unit.setName(name);
			}
			// A null name with createName false, or a name already taken, adds nothing and sends
			// no event.
			if (unit.getName() == null || units.containsKey(unit.getName())) {
				return null;
			}
			units.put(unit.getName(), unit);
		}
		// Observers are told after the lock is released.
		notifyObservers(new UnitEvent(unit, UnitEvent.Kind.ADDED, Collections.emptyMap()));
		return unit.getName();
	}

	/** @return false if there is no unit of that name */
	public boolean removeUnit(String unitName) {
		// A null name returns false rather than reaching ConcurrentHashMap.remove, which rejects
		// null.
		MDUnit unit = unitName == null ? null : units.remove(unitName);
		if (unit == null) {
			return false;
		}
		UnitEvent event = new UnitEvent(unit, UnitEvent.Kind.REMOVED, Collections.emptyMap());
		// Factory observers are told first; the unit's own observers then get the same event.
		notifyObservers(event);
		unit.notifyUnitEvent(event);
		return true;
	}

	/**
	 * A new unit, not yet added, with the datapoints of the units of that type and subtype, each value
	 * at its type's initial value (empty text, 0, false); structured values are left out.
	 * 
	 * @throws MDTypeException the object model has no unit of that type and subtype
	 */
	public MDUnit createLocalUnit(String unitName, String type, String subtype) throws MDTypeException {
		// The template is whichever matching unit the map yields first; only the types of its
		// values are used, not the values themselves.
		for (MDUnit template : units.values()) {
			if (template.getType().equals(type) && template.getSubtype().equals(subtype)) {
				Map<String, MDDatapoint> datapoints = new LinkedHashMap<>();
				for (MDDatapoint dp : template.getDatapoints()) {
					LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<>();
					for (Map.Entry<String, MDDataValue> value : dp.getValues().entrySet()) {
						// For example, a role holding MDIntValue 12 becomes MDIntValue 0 and a
						// string becomes empty text; roles with no initial value are dropped.
						MDDataValue initial = DataWriteImpl.initial(value.getValue());
						if (initial != null) {
							values.put(value.getKey(), initial);
						}
					}
					// Both timestamps stay null until the datapoint is first written.
					datapoints.put(dp.getName(), new MDDatapoint(values, dp.getArchivePartitionType(), null, null));
				}
				// MDUnit copies these datapoints again and binds them to the new unit, which is
				// not added to the registry.
				return new MDUnit(unitName, type, subtype, datapoints);
			}
		}
		throw new MDTypeException("No unit type " + type + "/" + subtype);
	}

	/** @return true: the object model is in this VM */
	public boolean isConnectionOK() {
		return true;
	}
}
