/*
 * Value event the buffer creates when an object that already has a last value gets another one.
 */
package com.siemens.lanbeto.external;

/**
 * Value event: a new value of a known object.
 * 
 * @param <T> type of the objects' data
 */
public class ObjectChangeValueEvent<T> extends ObjectValueEvent<T> {

	public ObjectChangeValueEvent(ObjectIdentifier identifier, T data, long timestamp, long position) {
		super(identifier, data, timestamp, position);
	}
}
