/*
 * Defines the unit view callers use: name, type and datapoint names, a short name, and datapoints
 * that are read as copies or changed as copies and written back one at a time.
 */
package com.siemens.lanbeto.concert.omaccess;

import java.util.Set;

/**
 * A unit of the object model as OMAccessIF gives it: its datapoints are read as collections and written
 * as changed copies of them.
 */
public interface OMUnitIF {

	/**
	 * OMAccessIF finds units by name and groups them by type and subtype.
	 */
	String getName();

	String getType();

	String getSubtype();

	/**
	 * In OMUnit, these names come from the wrapped MDUnit.
	 */
	Set<String> getDatapointNames();

	/**
	 * @param nameIfNone true to get the unit name when the unit has no short name
	 * @return the role ShortName of the datapoint DescriptionDP
	 */
	String getShortName(boolean nameIfNone) throws OMAccessException;

	/**
	 * Checks existence without building a copy, as getShortName does before reading.
	 */
	boolean isDatapointExisting(String dpName);

	/** @return a copy of the datapoint to read; throws if the unit has no such datapoint */
	OMCollectionReadIF getReadCollection(String dpName) throws OMAccessException;

	/** @return a copy of the datapoint to change, empty if the unit has no such datapoint yet */
	OMCollectionWriteIF getWriteCollection(String dpName) throws OMAccessException;

	/**
	 * @param structName the structure type of a remote object model; this one takes any roles
	 * @param persistenceType the persistence of a remote object model
	 * @param archiveType the archive partition type of the new datapoint, null or empty if not archived
	 * @param initValues whether a remote object model fills the structure's values
	 * @return an empty datapoint to fill and add with setWriteCollection
	 */
	OMCollectionWriteIF getEmptyWriteCollection(String dpName, String structName, String persistenceType,
			String archiveType, boolean initValues) throws OMAccessException;

	/** writes the datapoint (adds a new one); the observers of the unit and of the datapoint are told */
	void setWriteCollection(OMCollectionWriteIF collection) throws OMAccessException;
}
