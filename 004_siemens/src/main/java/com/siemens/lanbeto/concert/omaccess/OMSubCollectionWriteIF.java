/*
 * Defines how a part of a datapoint copy is changed: values are set from text or by type, and
 * sub-collections are opened, cleared, or grown as arrays and maps. Nothing reaches the object
 * model before OMUnitIF.setWriteCollection.
 */
package com.siemens.lanbeto.concert.omaccess;

/**
 * Write access to a part of a copy of a datapoint (OMCollectionWriteIF); OMUnitIF.setWriteCollection
 * writes the copy to the object model.
 */
public interface OMSubCollectionWriteIF extends OMSubCollectionReadIF {

	/** @return the sub-collection of the role, added empty if the role has none */
	OMSubCollectionWriteIF getWriteSubCollection(String role) throws OMAccessException;

	/** sets the value from text, in the type of the value the role has (text for a new role) */
	void setValue(String role, String text) throws OMAccessException;

	/**
	 * Typed setters store their own type whatever the role held before; setValue instead keeps the
	 * old type.
	 */
	void setValueString(String role, String value) throws OMAccessException;

	void setValueInt(String role, int value) throws OMAccessException;

	void setValueLong(String role, long value) throws OMAccessException;

	void setValueShort(String role, short value) throws OMAccessException;

	/**
	 * In OMCollection, a value below a sub-collection role fails instead of replacing that
	 * collection.
	 */
	void setValueDouble(String role, double value) throws OMAccessException;

	/** @param bits the bits as text of '0' and '1' */
	void setValueBitField(String role, String bits) throws OMAccessException;

	/** removes the roles (items) of the role's sub-collection */
	void clear(String role) throws OMAccessException;

	/** @return a new empty item appended to the role's sub-collection, an array */
	OMSubCollectionWriteIF addItemArray(String role) throws OMAccessException;

	/** @return a new empty item under the key in the role's sub-collection, a map */
	OMSubCollectionWriteIF addItemMap(String role, String key) throws OMAccessException;
}
