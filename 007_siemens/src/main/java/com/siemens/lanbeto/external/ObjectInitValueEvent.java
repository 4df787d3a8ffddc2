/*
 * Value event for an object the buffer has no last value for and no remembered deletion of.
 */
package com.siemens.lanbeto.external;

/**
 * Value event: the first value of an object present when the reading started.
 * 
 * @param <T> type of the objects' data
 */
public class ObjectInitValueEvent<T> extends ObjectValueEvent<T> {

	public ObjectInitValueEvent(ObjectIdentifier identifier, T data, long timestamp, long position) {
		super(identifier, data, timestamp, position);
	}
}
