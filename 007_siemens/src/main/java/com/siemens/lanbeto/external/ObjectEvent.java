/*
 * Immutable base of the buffer's events; ordering uses position alone, which lets the buffer key
 * its TreeMap by the events themselves.
 */
package com.siemens.lanbeto.external;

/**
 * Event of an object in an {@link ObjectEventBuffer}: the object's identifier, the time of the
 * event and its position in the buffer. Events are ordered by their position.
 * 
 * @param <T> type of the objects' data
 */
public abstract class ObjectEvent<T> implements Comparable<ObjectEvent<T>> {

	private final ObjectIdentifier identifier;
	private final long timestamp;
	private final long position;

	protected ObjectEvent(ObjectIdentifier identifier, long timestamp, long position) {
		this.identifier = identifier;
		this.timestamp = timestamp;
		this.position = position;
	}

	public ObjectIdentifier getIdentifier() {
		return identifier;
	}

	/**
	 * @return time of the event in milliseconds since 1970
	 */
	public long getTimestamp() {
		// Set by the buffer from System.currentTimeMillis and used to decide when the event
		// expires.
		return timestamp;
	}

	/**
	 * @return position of the event in its buffer, rising with each event
	 */
	public long getPosition() {
		return position;
	}

	@Override
	public int compareTo(ObjectEvent<T> other) {
		// Equal positions compare as equal, so in a sorted map one event would replace the other;
		// the buffer gives each event a new position.
		return Long.compare(position, other.position);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [identifier=" + identifier + ", timestamp=" + timestamp + ", position="
				+ position + "]";
	}
}
