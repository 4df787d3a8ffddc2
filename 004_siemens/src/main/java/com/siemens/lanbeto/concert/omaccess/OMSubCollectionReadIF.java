/*
 * Defines how a part of a datapoint is read: role names select values or nested collections, with
 * sizes, child names and typed reads on top. OMCollection implements it over a copy of the
 * datapoint.
 */
package com.siemens.lanbeto.concert.omaccess;

import java.util.Set;

/**
 * Read access to a part of a datapoint of the object model: its roles by name, each a value or a
 * sub-collection; the items of an array are named by their index ("0" up to getSize("") - 1). A role ""
 * names the collection itself, and a value role null or "" its first value.
 */
public interface OMSubCollectionReadIF {

	/** @return the role name of this collection in its parent, "" for a datapoint */
	String getRolename();

	/** @return the name of the datapoint the collection belongs to */
	String getDpName();

	/** @return the kind of the role; a missing role is a VALUE */
	OMAccessType getValueType(String role) throws OMAccessException;

	/** @return the number of roles (items) of the role's sub-collection; 0 for a missing one */
	int getSize(String role) throws OMAccessException;

	/** @return the role names (item indexes, map keys) of the role's sub-collection, in their order */
	Set<String> getChildNames(String role) throws OMAccessException;

	/**
	 * True if the role is a direct child of this collection, whether a value or a sub-collection.
	 */
	boolean isChildExisting(String role);

	/** @return the sub-collection; an empty one if the role has none yet */
	OMSubCollectionReadIF getReadSubCollection(String role) throws OMAccessException;

	/** @return the value as text, null if the role has no value */
	String getValue(String role) throws OMAccessException;

	/** @return the value as text, null if the role has no value */
	String getValueString(String role) throws OMAccessException;

	/**
	 * In OMCollection, the typed reads parse the value's text and fail with OMAccessException when
	 * the role has no value or the text is no number.
	 */
	int getValueInt(String role) throws OMAccessException;

	long getValueLong(String role) throws OMAccessException;

	short getValueShort(String role) throws OMAccessException;

	/**
	 * In OMCollection, a whole number is widened, so "3" gives 3.0.
	 */
	double getValueDouble(String role) throws OMAccessException;

	/** @return the bits as the text of '0' and '1' they were written as, null if the role has no value */
	String getValueBitField(String role) throws OMAccessException;
}
