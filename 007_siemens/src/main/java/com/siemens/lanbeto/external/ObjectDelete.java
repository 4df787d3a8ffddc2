/*
 * Adds deletion by identifier to an object access, and failures surface as checked exceptions.
 */
package com.siemens.lanbeto.external;

/**
 * Access that deletes objects of its type.
 * 
 * @param <T> type of the objects' data
 */
public interface ObjectDelete<T> extends ObjectAccess<T> {

	void deleteObject(ObjectIdentifier objectIdentifier) throws Exception;
}
