/*
 * Event without data that the buffer records when a present object is deleted; it expires after
 * deleteTimeMillis.
 */
package com.siemens.lanbeto.external;

/**
 * Event of the deletion of an object.
 * 
 * @param <T> type of the objects' data
 */
public class ObjectDeleteEvent<T> extends ObjectEvent<T> {

	public ObjectDeleteEvent(ObjectIdentifier identifier, long timestamp, long position) {
		super(identifier, timestamp, position);
	}
}
