/*
 * Wraps another History and tells registered listeners of values added or removed through add,
 * remove and the bulk methods built on them. Every query, lookup and size call goes straight to
 * the wrapped history. The mutating methods notify only after the wrapped call has returned. The
 * listener set has its own lock, taken both when listeners register or unregister and while they
 * are being called, so registration cannot interleave with a notification.
 */
package com.siemens.lanbeto.deltabuffer.engine.advising;

import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AdvisingHistory implements History {
	
	private final History internal;
	
	/**
	 * Because this is a HashSet, advising the same listener twice registers it once, and the order
	 * in which listeners are notified is unspecified.
	 */
	private final Collection<HistoryListener> changingListeners =
		new HashSet<HistoryListener>();
	
	public AdvisingHistory(History _internal) {
		internal = _internal;
	}

	@Override
	public Value historyTo(History history, long toPosition) {
		return internal.historyTo(history, toPosition);
	}
	
	@Override
	public Value historyTill(History history, long tillDate) {
		return internal.historyTill(history, tillDate);
	}
	
	@Override
	public Value historyFromTo(History history, long fromPosition,
			long toPosition) {
		return internal.historyFromTo(history, fromPosition, toPosition);
	}
	
	@Override
	public Value historyPastTill(History history, long pastDate, long tillDate) {
		return internal.historyPastTill(history, pastDate, tillDate);
	}
	
	@Override
	public Value historyPast(History history, long pastDate) {
		return internal.historyPast(history, pastDate);
	}
	
	@Override
	public Value historyFrom(History history, long fromPosition) {
		return internal.historyFrom(history, fromPosition);
	}
	
	@Override
	public History historyOf(String id) {
		return internal.historyOf(id);
	}
	
	@Deprecated
	public boolean containsId(String id) {
		// Relies on the wrapped historyOf returning null for an unknown id, as the hashing history
		// does; a wrapped history that returns an empty collection instead makes this true for any
		// id.
		return historyOf(id) != null;
	}
	
	@Deprecated
	public void historyOf(History history, String id) {
		History idHistory = historyOf(id);
		if (idHistory != null)
			history.addAll(idHistory);
	}

	@Override
	public int size() {
		return internal.size();
	}

	@Override
	public void clear() {
		internal.clear();
	}

	@Override
	public boolean isEmpty() {
		return internal.isEmpty();
	}

	@Override
	public Object[] toArray() {
		return internal.toArray();
	}

	@Override
	public boolean add(Value value) {
		// Listeners are called whatever the wrapped add returns, including when it reports no
		// change.
		boolean retVal = internal.add(value);
		notifyValueAdded(value);
		return retVal;
	}

	@Override
	public boolean contains(Object o) {
		return internal.contains(o);
	}

	@Override
	public boolean remove(Object o) {
		boolean retVal = internal.remove(o);
		notifyValueRemoved((Value)o);
		return retVal;
	}

	@Override
	public boolean addAll(Collection<? extends Value> c) {
		boolean hasBeingChanged = false;
		for (Value value : c) {
			// Goes through add rather than the wrapped addAll, so each value produces its own
			// notification; the result is true if any single add changed the history.
			hasBeingChanged |= add(value);
		}
		return hasBeingChanged;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return internal.containsAll(c);
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		return removeAll(c, false);
	}

	/**
	 * With the flag set, each Value is deactivated before it is removed, so listeners receive it
	 * with wsrbId already -2 and its previous wsrbId in wsrbIdSave.
	 */
	public boolean removeAll(
			Collection<?> c,
			boolean deactivateWSRBAcknowledge) {
		boolean hasBeingChanged = false;
		for (Object o : c) {
			if (o instanceof Value) {
				Value value = (Value)o;
				if (deactivateWSRBAcknowledge) {
					value.deactivateWSRBAcknowledge();
				}
			}
			hasBeingChanged |= remove(o);
		}
		return hasBeingChanged;
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		// Snapshot of the contents before retaining; after retainAll, subtracting what is left
		// gives exactly the removed values to report.
		Collection<Value> removed = new HashSet<Value>(internal);
		boolean retVal = internal.retainAll(c);
		removed.removeAll(internal);
		for (Value value : removed) {
			notifyValueRemoved(value);
		}
		return retVal;
	}

	@Override
	public Iterator<Value> iterator() {
		return internal.iterator();
	}

	@Override
	public Object[] toArray(Object[] a) {
		return internal.toArray(a);
	}
	
	@Override
	public Set<String> getAllIds() {
		return internal.getAllIds();
	}
	
	public void advise(HistoryListener listener) {
		synchronized (changingListeners) {
			changingListeners.add(listener);
		}
	}
	
	public void unadvise(HistoryListener listener) {
		synchronized (changingListeners) {
			changingListeners.remove(listener);
		}
	}

	private void notifyValueAdded(Value value) {
		synchronized (changingListeners) {
			for (HistoryListener listener : changingListeners) {
				listener.added(value);
			}
		}
	}
	
	private void notifyValueRemoved(Value value) {
		synchronized (changingListeners) {
			for (HistoryListener listener : changingListeners) {
				listener.removed(value);
			}
		}
	}
	
	@Override
	public Value firstByDate() {
		return internal.firstByDate();
	}
	
	@Override
	public Value lastByDate() {
		return internal.lastByDate();
	}
	
	@Override
	public Value lastByDate(String id) {
		return internal.lastByDate(id);
	}
	
	@Override
	public Value firstByPosition() {
		return internal.firstByPosition();
	}
	
	@Override
	public Value lastByPosition() {
		return internal.lastByPosition();
	}
	
}
