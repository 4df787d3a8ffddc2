/*
 * Indexes a history by id: every value goes into one global history and into a per-id sub-history.
 * Range, ordering and size queries read only the global history. Per-id queries and the id set
 * read the map of sub-histories, which add, remove, retainAll and clear keep in step with the
 * global one. Each sub-history wraps a new instance of the prototype's class in a
 * SynchronizedHistory; the prototype object itself only supplies that class.
 */
package com.siemens.lanbeto.deltabuffer.engine.hashing;

import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;
import com.siemens.lanbeto.deltabuffer.engine.sync.SynchronizedHistory;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AbstractHashHistory implements History {
	
	private final History globalHistory;
	/**
	 * Only its runtime class is used, and that class needs a no-argument constructor reachable by
	 * newInstance; otherwise creating a sub-history throws a RuntimeException wrapping the cause.
	 */
	private final History subHistoryPrototype;
	private final Map<String, History> subhistories;
	
	public AbstractHashHistory(History _globalHistory, History _subHistoryPrototype) {
		globalHistory = _globalHistory;
		subHistoryPrototype = _subHistoryPrototype;
		subhistories = new HashMap<String, History>();
	}
	
	@Override
	public Value firstByDate() {
		return globalHistory.firstByDate();
	}
	
	@Override
	public Value historyTo(History history, long toPosition) {
		return globalHistory.historyTo(history, toPosition);
	}
	
	@Override
	public Value historyTill(History history, long tillDate) {
		return globalHistory.historyTill(history, tillDate);
	}
	
	@Override
	public Value lastByDate() {
		return globalHistory.lastByDate();
	}
	
	@Override
	public Value historyFromTo(History history, long fromPosition,
			long toPosition) {
		return globalHistory.historyFromTo(history, fromPosition, toPosition);
	}
	
	@Override
	public Value historyPastTill(History history, long pastDate, long tillDate) {
		return globalHistory.historyPastTill(history, pastDate, tillDate);
	}
	
	@Override
	public Value historyPast(History history, long pastDate) {
		return globalHistory.historyPast(history, pastDate);
	}
	
	@Override
	public Value historyFrom(History history, long fromPosition) {
		return globalHistory.historyFrom(history, fromPosition);
	}
	
	@Override
	public History historyOf(String id) {
		// Returns null for an id with no sub-history. Otherwise it returns a fresh, unwrapped
		// instance of the prototype class holding a copy of the values, so changes to that copy do
		// not reach this history.
		History subHistory = subhistories.get(id);
		History history = null;
		if (subHistory != null) {
			try {
				history = subHistoryPrototype.getClass().newInstance();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			history.addAll(subHistory);
		}
		return history;
	}
	
	@Override
	public Value lastByDate(String id) {
		// Reads the id's sub-history directly; an unknown id gives null.
		History subHistory = subhistories.get(id);
		if (subHistory != null)
			return subHistory.lastByDate();
		return null;
	}
	
	@Override
	public int size() {
		return globalHistory.size();
	}

	@Override
	public void clear() {
		globalHistory.clear();
		subhistories.clear();
	}

	@Override
	public boolean isEmpty() {
		return globalHistory.isEmpty();
	}

	@Override
	public Object[] toArray() {
		return globalHistory.toArray();
	}

	@Override
	public boolean add(Value value) {
		// A sub-history is created for the first value of an id; the return value reflects only
		// the global add.
		History subHistory = subhistories.get(value.getId());
		if (subHistory == null) {
			try {
				subHistory = new SynchronizedHistory(subHistoryPrototype.getClass().newInstance());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			subhistories.put(value.getId(), subHistory);
		}
		subHistory.add(value);
		return globalHistory.add(value);
	}

	@Override
	public boolean contains(Object o) {
		return globalHistory.contains(o);
	}

	@Override
	public boolean remove(Object o) {
		if (o instanceof Value) {
			Value value = (Value)o;
			History subHistory = subhistories.get(value.getId());
			if (subHistory != null) {
				subHistory.remove(value);
				// Dropping an emptied sub-history keeps getAllIds limited to ids that still have
				// values and makes historyOf return null for the others.
				if (subHistory.isEmpty())
					subhistories.remove(value.getId());
			}
		}
		return globalHistory.remove(o);
	}

	@Override
	public boolean addAll(Collection<? extends Value> c) {
		boolean retValue = false;
		for (Value value : c) {
			retValue |= add(value);
		}
		return retValue;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return globalHistory.containsAll(c);
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		boolean retValue = false;
		for (Object o : c) {
			retValue |= remove(o);
		}
		return retValue;
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		// Empty ids are collected and removed after the loop, because removing from the map while
		// iterating its entry set would throw ConcurrentModificationException.
		Collection<String> emptySubHistories = new HashSet<String>();
		for (Map.Entry<String, History> entry : subhistories.entrySet()) {
			History subHistory = entry.getValue();
			subHistory.retainAll(c);
			if (subHistory.isEmpty())
				emptySubHistories.add(entry.getKey());
		}
		for (String id : emptySubHistories) {
			subhistories.remove(id);
		}
		return globalHistory.retainAll(c);
	}

	@Override
	public Iterator<Value> iterator() {
		return globalHistory.iterator();
	}

	@Override
	public Object[] toArray(Object[] a) {
		return globalHistory.toArray(a);
	}

	@Override
	public Set<String> getAllIds() {
		// Returns a copy, so callers can change the returned set without touching the map.
		return new HashSet<String>(subhistories.keySet());
	}

	@Override
	public Value firstByPosition() {
		return globalHistory.firstByPosition();
	}

	@Override
	public Value lastByPosition() {
		return globalHistory.lastByPosition();
	}
	
}
