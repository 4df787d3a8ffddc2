/*
 * Contract UnitContainer relies on. Four sets of datapoint names choose what is read when the
 * object is built, what is written on save, what is read again on a change, and what is written
 * when its unit is created. The two collection methods move values between the object and one
 * datapoint.
 */
package com.siemens.lanbeto.concert.omaccess.container;

import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;

import java.util.Set;

/**
 * An object of a container kept in a unit of the object model (UnitContainer): it reads itself from
 * the unit's datapoints and writes itself into them.
 */
public interface UnitObjectIF {

	/** @return the datapoints the object is read from */
	Set<String> getReadDpNames();

	/** @return the datapoints the object is written to */
	Set<String> getWriteDpNames();

	/** @return the datapoints whose changes are read into the object again */
	Set<String> getListenDpNames();

	/** @return the datapoints written when the object's unit is created */
	Set<String> getCreateDpNames();

	/**
	 * @param initialize true at the first read of the object
	 * @return false if the datapoint is none of the object's
	 */
	boolean readFromCollection(String dpName, boolean initialize, OMCollectionReadIF collection)
			throws OMAccessException;

	/** @return false if nothing is to be written to the datapoint */
	boolean writeToCollection(String dpName, OMCollectionWriteIF collection) throws OMAccessException;

	/** @return the unit of the object, null for an object not saved yet */
	OMUnitIF getUnitAccess();

	/**
	 * UnitContainer sets it before the first read and again on each copy.
	 */
	void setUnitAccess(OMUnitIF unit);
}
