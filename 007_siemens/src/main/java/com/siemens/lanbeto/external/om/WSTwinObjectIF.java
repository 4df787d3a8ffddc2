package com.siemens.lanbeto.external.om;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;

/**
 * Object of the object model that an external interface shows in a second data format besides
 * the one of the web services (T1): the data type of that interface (T2).
 */
public interface WSTwinObjectIF<T1, T2> extends WSObjectIF<T1> {

	/**
	 * @return the object's data in the interface's format
	 */
	T2 getSecondWSData();

	/**
	 * Takes data in the interface's format from a source.
	 * 
	 * @return false if the data cannot be taken
	 */
	boolean putSecondWSData(String source, T2 data);
}
