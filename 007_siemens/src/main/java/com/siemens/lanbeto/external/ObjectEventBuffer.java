/*
 * Stores the last value and the latest event of each object for pollers, and notifies listeners.
 * Writes and deletes lock the buffer, number the event with the next position, replace the
 * object's previous history entry and prune expired entries. Listeners are called only after the
 * lock is released. The four maps change only under that lock and must stay in step with each
 * other.
 */
package com.siemens.lanbeto.external;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Buffer of the objects of one object type, filled as the output of an {@link ObjectReader}.
 * <ul>
 * <li>It keeps the last value event of each present object ({@link #getLastObjectValueEvents()}).</li>
 * <li>It keeps a history with the latest event of each object, value or delete, ordered by a
 * position that rises with each event ({@link #getEventHistoryFrom(long)}), so a reader that
 * remembers the highest position it got reads each changed object once.</li>
 * <li>A value event stays in the history keepTimeMillis, a delete event deleteTimeMillis (or
 * keepTimeMillis if that is not positive); a time that is not positive keeps the events.</li>
 * <li>With compareObjectValue set, a value equal to the object's last value ({@link #sameValue}) is not an event.</li>
 * <li>Listeners hear of each object that got an event.</li>
 * </ul>
 * 
 * @param <T> type of the objects' data
 */
public class ObjectEventBuffer<T> implements ObjectOutput<T> {

	/**
	 * Listener of the objects that get an event.
	 */
	public interface BufferChangedListener {
		void objectChanged(ObjectIdentifier objectIdentifier);
	}

	private final long keepTimeMillis;
	private final long deleteTimeMillis;
	private final boolean compareObjectValue;

	/**
	 * latestEvents links each object to its single history entry, and deleted marks deleted
	 * objects until their delete event expires, which tells a re-creation apart from a first
	 * value.
	 */
	private final Map<ObjectIdentifier, ObjectValueEvent<T>> lastValues = new HashMap<ObjectIdentifier, ObjectValueEvent<T>>();
	private final Map<ObjectIdentifier, ObjectEvent<T>> latestEvents = new HashMap<ObjectIdentifier, ObjectEvent<T>>();
	private final TreeMap<ObjectEvent<T>, ObjectIdentifier> history = new TreeMap<ObjectEvent<T>, ObjectIdentifier>();
	private final Set<ObjectIdentifier> deleted = new HashSet<ObjectIdentifier>();
	private final List<BufferChangedListener> listeners = new CopyOnWriteArrayList<BufferChangedListener>();
	/**
	 * Pre-incremented, so the first event gets position 1 and a reader starting from 0 sees every
	 * event.
	 */
	private long position = 0;

	public ObjectEventBuffer(long keepTimeMillis, long deleteTimeMillis, boolean compareObjectValue) {
		this.keepTimeMillis = keepTimeMillis;
		// For example, (60000, 0, …) keeps delete events for 60000 ms as well.
		this.deleteTimeMillis = deleteTimeMillis > 0 ? deleteTimeMillis : keepTimeMillis;
		this.compareObjectValue = compareObjectValue;
	}

	@Override
	public void writeObject(ObjectIdentifier objectIdentifier, T data, boolean creatingAllowed) {
		synchronized (this) {
			ObjectValueEvent<T> last = lastValues.get(objectIdentifier);
			// An unchanged value makes no event, uses no position and calls no listener.
			if (last != null && compareObjectValue && sameValue(data, last.getData())) {
				return;
			}
			long now = System.currentTimeMillis();
			ObjectValueEvent<T> event;
			// A known object gives a change event; otherwise remove() both tests and clears the
			// deleted mark for a create event, and a new object, or one whose delete event
			// expired, gets an init event.
			if (last != null) {
				event = new ObjectChangeValueEvent<T>(objectIdentifier, data, now, ++position);
			} else if (deleted.remove(objectIdentifier)) {
				event = new ObjectCreateValueEvent<T>(objectIdentifier, data, now, ++position);
			} else {
				event = new ObjectInitValueEvent<T>(objectIdentifier, data, now, ++position);
			}
			lastValues.put(objectIdentifier, event);
			addToHistory(objectIdentifier, event);
		}
		// Called outside the lock, so listeners may call back into the buffer.
		fireObjectChanged(objectIdentifier);
	}

	/**
	 * @return whether both values are equal: by their equals, times by their instant, arrays element by
	 *         element (a missing array is an empty one), and beans of the interface binding, which have no equals
	 *         of their own, property by property
	 */
	static boolean sameValue(Object a, Object b) {
		if (a == b) {
			return true;
		}
		if (a == null || b == null) {
			// When only one is null, they are equal only if the other is an empty array, e.g. null
			// and new String[0].
			Object other = a == null ? b : a;
			return other.getClass().isArray() && Array.getLength(other) == 0;
		}
		if (a instanceof Calendar && b instanceof Calendar) {
			// Checked before the class test, so calendars of different subclasses or time zones
			// that hold the same instant are equal.
			return ((Calendar) a).getTimeInMillis() == ((Calendar) b).getTimeInMillis();
		}
		if (a.getClass() != b.getClass()) {
			return false;
		}
		if (a.getClass().isArray()) {
			int length = Array.getLength(a);
			// Arrays of different lengths skip the loop and fail at the return, e.g. {1,2} against
			// {1,2,3}; elements compare recursively.
			for (int i = 0; i < length && length == Array.getLength(b); i++) {
				if (!sameValue(Array.get(a, i), Array.get(b, i))) {
					return false;
				}
			}
			return length == Array.getLength(b);
		}
		try {
			// An equals declared below Object decides, e.g. for String or Integer.
			if (a.getClass().getMethod("equals", Object.class).getDeclaringClass() != Object.class) {
				return a.equals(b);
			}
			PropertyDescriptor[] properties = Introspector.getBeanInfo(a.getClass(), Object.class).getPropertyDescriptors();
			for (PropertyDescriptor property : properties) {
				Method read = property.getReadMethod();
				if (read != null && !sameValue(read.invoke(a), read.invoke(b))) {
					return false;
				}
			}
			// Without properties, two distinct instances are never equal.
			return properties.length > 0;
		} catch (ReflectiveOperationException | IntrospectionException e) {
			// Reflection failures count as different values.
			return false;
		}
	}

	@Override
	public void deleteObject(ObjectIdentifier objectIdentifier) {
		synchronized (this) {
			// An object without a last value gives no event, no deleted mark and no listener call.
			if (lastValues.remove(objectIdentifier) == null) {
				return;
			}
			deleted.add(objectIdentifier);
			addToHistory(objectIdentifier, new ObjectDeleteEvent<T>(objectIdentifier, System.currentTimeMillis(), ++position));
		}
		fireObjectChanged(objectIdentifier);
	}

	/**
	 * The buffer holds nothing outside itself, and its events stay readable after the close.
	 */
	@Override
	public void close() {
	}

	/**
	 * Keeps one entry per object: the previous event, found through latestEvents, is removed from
	 * the position-keyed history.
	 */
	private void addToHistory(ObjectIdentifier objectIdentifier, ObjectEvent<T> event) {
		ObjectEvent<T> previous = latestEvents.put(objectIdentifier, event);
		if (previous != null) {
			history.remove(previous);
		}
		history.put(event, objectIdentifier);
		removeOutdated(event.getTimestamp());
	}

	private void removeOutdated(long now) {
		Iterator<Map.Entry<ObjectEvent<T>, ObjectIdentifier>> it = history.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<ObjectEvent<T>, ObjectIdentifier> entry = it.next();
			ObjectEvent<T> event = entry.getKey();
			long keep = event instanceof ObjectDeleteEvent ? deleteTimeMillis : keepTimeMillis;
			// E.g. with a keep of 60000, an event at t=1000 expires once now reaches 61001; a keep
			// of 0 or less never expires.
			if (keep > 0 && now - event.getTimestamp() > keep) {
				it.remove();
				// lastValues keeps the value, so getLastObjectValueEvents still returns an object
				// whose event has expired.
				latestEvents.remove(entry.getValue());
				if (event instanceof ObjectDeleteEvent) {
					// The deletion is forgotten, so a later write gives an init event.
					deleted.remove(entry.getValue());
				}
			}
		}
	}

	/**
	 * @return the last value event of each present object
	 */
	public synchronized Map<ObjectIdentifier, ObjectValueEvent<T>> getLastObjectValueEvents() {
		return new HashMap<ObjectIdentifier, ObjectValueEvent<T>>(lastValues);
	}

	/**
	 * @return the latest event of each object whose event came after the given position, by
	 *         position
	 */
	public synchronized SortedMap<ObjectEvent<T>, ObjectIdentifier> getEventHistoryFrom(long fromPosition) {
		// Prunes first, so no expired event is returned.
		removeOutdated(System.currentTimeMillis());
		SortedMap<ObjectEvent<T>, ObjectIdentifier> result = new TreeMap<ObjectEvent<T>, ObjectIdentifier>();
		for (Map.Entry<ObjectEvent<T>, ObjectIdentifier> entry : history.entrySet()) {
			// Strictly after: a reader passing 5 gets positions 6 onward, and an object changed
			// twice since then appears once.
			if (entry.getKey().getPosition() > fromPosition) {
				result.put(entry.getKey(), entry.getValue());
			}
		}
		return result;
	}

	public void addChangeListener(BufferChangedListener listener) {
		listeners.add(listener);
	}

	public void removeChangeListener(BufferChangedListener listener) {
		listeners.remove(listener);
	}

	private void fireObjectChanged(ObjectIdentifier objectIdentifier) {
		for (BufferChangedListener listener : new ArrayList<BufferChangedListener>(listeners)) {
			listener.objectChanged(objectIdentifier);
		}
	}
}
