package com.siemens.lanbeto.concert.omaccess;

import java.util.Set;

/**
 * Access to the object model of this VM: its units, their datapoints as collections, and listeners
 * to their changes; handed to the containers that keep object-model data
 * (ContainerRegistry.genericInitialize).
 */
public interface OMAccessIF {

	/**
	 * @return the unit, null if the object model has none of that name
	 */
	OMUnitIF getUnit(String unitName) throws OMAccessException;

	/**
	 * @param withLocal whether a remote object model also names units known only to this VM; all units
	 *            of this one are here
	 * @return the names of the units of that type and subtype, sorted
	 */
	Set<String> getUnits(String type, String subtype, boolean withLocal);

	/**
	 * @return a new unit, not added yet, with the datapoints of the units of that type and subtype (none
	 *         if there is no such unit yet)
	 */
	OMUnitIF createLocalUnit(String unitName, String type, String subtype) throws OMAccessException;

	/** adds a unit of createLocalUnit; throws if a unit of that name is there */
	void addUnit(OMUnitIF unit) throws OMAccessException;

	/** @return false if there is no unit of that name */
	boolean removeUnit(String unitName) throws OMAccessException;

	/** waits until the units added and written have reached the object model; this one has them at once */
	void sync();

	/** tells the listener of the changes and the removal of the unit */
	void addUnitListener(String unitName, EventIF<OMUnitEvent> listener) throws OMAccessException;

	/** tells the listener of each unit of that type and subtype that is added or removed */
	void addUnitTypeListener(String type, String subtype, EventIF<OMEvent> listener) throws OMAccessException;

	/** the listener is told of no unit type any more */
	void removeUnitTypeListener(EventIF<OMEvent> listener);

	/** tells the listener of each change of the datapoint of the unit */
	void addDatapointChangeListener(String unitName, String dpName, EventIF<OMDatapointEvent> listener)
			throws OMAccessException;

	/** tells the listener now whether the object model can be reached */
	void adviseConnectionStateIF(ConnectionStateIF listener);
}
