/*
 * Base of the init, change and create events; data is the value as written, kept by reference.
 */
package com.siemens.lanbeto.external;

/**
 * Event that carries a value of an object.
 * 
 * @param <T> type of the objects' data
 */
public abstract class ObjectValueEvent<T> extends ObjectEvent<T> {

	private final T data;

	protected ObjectValueEvent(ObjectIdentifier identifier, T data, long timestamp, long position) {
		super(identifier, timestamp, position);
		this.data = data;
	}

	public T getData() {
		return data;
	}
}
