package com.siemens.lanbeto.concert.md.server.data;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The units of the object model in this VM, by name.
 */
public final class UnitFactory {

	private static final UnitFactory INSTANCE = new UnitFactory();

	private final Map<String, MDUnit> units = new ConcurrentHashMap<>();

	private UnitFactory() {
	}

	public static UnitFactory getInstance() {
		return INSTANCE;
	}

	/** @return the unit names, sorted */
	public Set<String> getUnitList() {
		return new TreeSet<>(units.keySet());
	}

	/** @return the unit, null if there is none of that name */
	public MDUnit getUnit(String unitName) {
		return units.get(unitName);
	}

	/** saves the unit, replacing a unit of the same name */
	public void setUnit(MDUnit unit) {
		units.put(unit.getName(), unit);
	}
}
