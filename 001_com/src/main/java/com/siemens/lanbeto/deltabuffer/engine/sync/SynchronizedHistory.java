/*
 * Decorates another History so that every History and Collection method runs while holding this
 * wrapper's monitor, one call at a time. The wrapper adds no logic of its own: each method
 * forwards its arguments and result unchanged. Results that are live views or objects of the
 * wrapped History leave the lock when returned.
 */
package com.siemens.lanbeto.deltabuffer.engine.sync;

import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Synchronized History which is synchronizing all access to a decorated
 * History.<br>
 * In contrast to the synchronized collections from
 * {@link java.util.Collections} this History also synchronizes the History
 * specific methods.
 * 
 */
public class SynchronizedHistory implements History {

	/**
	 * Sole state; only the forwarding methods below touch it.
	 */
	private final History internal;

	/**
	 * Locks are taken on the wrapper, not on internal, so code that keeps a direct reference to
	 * internal is not serialized with these calls.
	 */
	public SynchronizedHistory(History internal) {
		this.internal = internal;
	}

	@Override
	public synchronized Value firstByDate() {
		return internal.firstByDate();
	}

	@Override
	public synchronized Value historyTo(History history, long toPosition) {
		return internal.historyTo(history, toPosition);
	}

	@Override
	public synchronized Value historyTill(History history, long tillDate) {
		// The caller's history is filled while this monitor is held, so the copy sees no change
		// made through this wrapper midway; RunTimeGarbager.run calls this on its per-id
		// histories.
		return internal.historyTill(history, tillDate);
	}

	@Override
	public synchronized Value lastByDate() {
		return internal.lastByDate();
	}

	@Override
	public synchronized Value historyFromTo(History history, long fromPosition,
			long toPosition) {
		return internal.historyFromTo(history, fromPosition, toPosition);
	}

	@Override
	public synchronized Value historyPastTill(History history, long pastDate,
			long tillDate) {
		return internal.historyPastTill(history, pastDate, tillDate);
	}

	@Override
	public synchronized Value historyPast(History history, long pastDate) {
		return internal.historyPast(history, pastDate);
	}

	@Override
	public synchronized Value historyFrom(History history, long fromPosition) {
		return internal.historyFrom(history, fromPosition);
	}

	/**
	 * The returned History is the wrapped one's own result, not wrapped here, so later calls on it
	 * are outside this lock.
	 */
	@Override
	public synchronized History historyOf(String id) {
		return internal.historyOf(id);
	}

	@Override
	public synchronized Set<String> getAllIds() {
		return internal.getAllIds();
	}

	@Override
	public synchronized int size() {
		return internal.size();
	}

	@Override
	public synchronized void clear() {
		internal.clear();
	}

	@Override
	public synchronized boolean isEmpty() {
		return internal.isEmpty();
	}

	@Override
	public synchronized Object[] toArray() {
		return internal.toArray();
	}

	@Override
	public synchronized boolean add(Value value) {
		return internal.add(value);
	}

	@Override
	public synchronized boolean contains(Object o) {
		return internal.contains(o);
	}

	@Override
	public synchronized boolean remove(Object o) {
		return internal.remove(o);
	}

	@Override
	public synchronized boolean addAll(Collection<? extends Value> c) {
		return internal.addAll(c);
	}

	@Override
	public synchronized boolean containsAll(Collection<?> c) {
		return internal.containsAll(c);
	}

	@Override
	public synchronized boolean removeAll(Collection<?> c) {
		return internal.removeAll(c);
	}

	@Override
	public synchronized boolean retainAll(Collection<?> c) {
		return internal.retainAll(c);
	}

	@Override
	public synchronized Iterator<Value> iterator() {
		// Iteration happens after the lock is released; a caller that needs a consistent pass must
		// hold this wrapper's monitor around the whole loop.
		return internal.iterator();
	}

	@Override
	public synchronized <T> T[] toArray(T[] a) {
		return internal.toArray(a);
	}

	@Override
	public synchronized Value firstByPosition() {
		return internal.firstByPosition();
	}

	@Override
	public synchronized Value lastByPosition() {
		return internal.lastByPosition();
	}

	@Override
	public synchronized Value lastByDate(String id) {
		return internal.lastByDate(id);
	}

}
