package com.siemens.lanbeto.external.sem;

/**
 * Object of an external interface that operating messages (BEMA) name by an id of their own.
 */
public interface ObjectBemaIF {

	/**
	 * @return the id the operating messages use for this object
	 */
	String getBemaObjectId();
}
