package com.siemens.lanbeto.external;

/**
 * Access that takes new values of the objects of its type.
 * 
 * @param <T> type of the objects' data
 */
public interface ObjectWrite<T> extends ObjectAccess<T> {

	/**
	 * @param creatingAllowed whether an object not known yet may be created
	 */
	void writeObject(ObjectIdentifier objectIdentifier, T data, boolean creatingAllowed) throws Exception;
}
