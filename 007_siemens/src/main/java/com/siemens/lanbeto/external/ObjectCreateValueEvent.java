/*
 * Value event the buffer creates for an object whose deletion is still remembered in its deleted
 * set.
 */
package com.siemens.lanbeto.external;

/**
 * Value event: the first value of an object that was deleted before.
 * 
 * @param <T> type of the objects' data
 */
public class ObjectCreateValueEvent<T> extends ObjectValueEvent<T> {

	public ObjectCreateValueEvent(ObjectIdentifier identifier, T data, long timestamp, long position) {
		super(identifier, data, timestamp, position);
	}
}
