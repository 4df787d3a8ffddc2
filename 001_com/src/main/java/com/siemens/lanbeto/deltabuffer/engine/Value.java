/*
 * Holds one history entry: an id, an attribute, a value, a position, a timestamp and a state, all
 * final, plus a mutable wsrbId. The factory methods stamp the current time, and the two that take
 * a previous entry carry its id and attribute forward. The public two-argument constructor builds
 * bare position and date probes for range lookups. Equality and hashing use id, date and position,
 * the same three fields both orderings compare, so two entries compare as zero under either
 * ordering exactly when they are equal.
 */
package com.siemens.lanbeto.deltabuffer.engine;

import java.util.Date;

public class Value implements Comparable<Value> {
	/**
	 * Fixed set of four shared states, compared by identity, since the private constructor stops
	 * callers from making others.
	 */
	public static class State {
		
		private final String description;

		private State(String description) {
			this.description = description;
		}

		@Override
		public String toString() {
			return this.description;
		}
		
		public static final State NEW = new State("new");
		public static final State MODIFIED = new State("modified");
		public static final State DELETED = new State("deleted");
		public static final State NONE = new State("");
	}

	public static Value createNewValue(
			String id,
			Object attribute,
			long position,
			Object value,
			long wsrbId) {
		return new Value(id, attribute, position, System.currentTimeMillis(), State.NEW, value, wsrbId);
	}

	public static Value createModifiedValue(
			Value previousValue,
			long position,
			Object value,
			long wsrbId) {
		return new Value(previousValue.id, previousValue.attribute, position, System.currentTimeMillis(), State.MODIFIED, value, wsrbId);
	}

	public static Value createDeletedValue(
			Value previousValue,
			long position,
			long wsrbId) {
		return new Value(previousValue.id, previousValue.attribute, position, System.currentTimeMillis(), State.DELETED, null, wsrbId);
	}
	
	/**
	 * Builds a lookup probe with only position and date set; state and attribute are null and
	 * wsrbId is -1.
	 */
	public Value(long position, long date) {
		this("", null, position, date, null, null, -1);
	}
	
	private Value(
			String id,
			Object attribute,
			long position,
			long date,
			State state,
			Object value,
			long wsrbId) {
		this.id = id;
		this.attribute = attribute;
		this.position = position;
		this.date = date;
		this.state = state;
		this.value = value;
		this.wsrbId = wsrbId;
	}
	
	public long getDate() {
		return date;
	}
	
	public String getId() {
		return id;
	}
	
	public long getPosition() {
		return position;
	}
	
	public State getState() {
		return state;
	}
	
	public long getWsrbId() {
		return wsrbId;
	}
	
	public long getWsrbIdSave() {
		return wsrbIdSave;
	}
	
	/**
	 * Moves the current wsrbId into wsrbIdSave and sets wsrbId to -2. Neither field takes part in
	 * equals, hashCode or ordering, so an entry stored in a hash or tree set stays findable after
	 * this call.
	 */
	public void deactivateWSRBAcknowledge() {
		wsrbIdSave = wsrbId;
		wsrbId = -2;
	}
	
	public Object getValue() {
		return value;
	}
	
	public Object getAttribute() {
		return attribute;
	}
	
	@Deprecated
	public String getAttribute(int index) {
		// Assumes attribute is a String[]; any other type throws ClassCastException, and an index
		// outside the array throws ArrayIndexOutOfBoundsException.
		return ((String[])attribute)[index];
	}
	
	@Deprecated
	public int getAttributeLength() {
		return attribute != null ? ((String[])attribute).length : 0;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == this) return true;
		if (!(object instanceof Value)) return false;

		Value another = (Value)object;

		return  id.equals(another.id) &&
				date == another.date &&
				position == another.position;
	}
	
	@Override
	public int hashCode() {
		int result = 17;
		result = 37*result + id.hashCode();
		result = 37*result + (int)(date^(date>>>32));
		result = 37*result + (int)(position^(position>>>32));
		return result;
	}
	
	/**
	 * Example: positions 5 and 5 tie, so dates 100 and 200 decide and the result is -1; only equal
	 * position and date fall through to the id.
	 */
	public int compareByPositionTo(Value another) {
		if (position < another.position) return -1;
		if (position > another.position) return 1;
		if (date < another.date) return -1;
		if (date > another.date) return 1;
		return id.compareTo(another.id);
	}
	
	public int compareByDateTo(Value another) {
		if (date < another.date) return -1;
		if (date > another.date) return 1;
		if (position < another.position) return -1;
		if (position > another.position) return 1;
		return id.compareTo(another.id);
	}
	
	@Override
	public int compareTo(Value another) {
		return compareByDateTo(another);
	}
	
	@Override
	public String toString()
	{
		return
				";id = " + id +
				"; position = " + position +
				"; date = " + new Date(date) +
				"; state = " + state +
				"; value = " + value;
	}

	private final String id;
	private final State state;
	private final long position;
	private final long date;
	private final Object value;
	private final Object attribute;
	private long wsrbId;
	private long wsrbIdSave = -1;
	
}
