/*
 * Implements History over a plain collection supplied by a subclass and answers every query with a
 * linear scan. Range methods copy each matching value into the caller's history and return the
 * greatest match, or null when nothing matches. They use position order for position bounds and
 * date order for date bounds. Lower bounds are exclusive and upper bounds inclusive. Collection
 * operations are delegated directly, so duplicates and iteration order follow the supplied
 * collection.
 */
package com.siemens.lanbeto.deltabuffer.engine.hashing;

import com.siemens.lanbeto.deltabuffer.engine.DateOrder;
import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.PositionOrder;
import com.siemens.lanbeto.deltabuffer.engine.Value;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSimpleHistory implements History {
	
	/**
	 * Shared with subclasses, which may cast it to the concrete type they passed in.
	 */
	protected final Collection<Value> collection;

	public AbstractSimpleHistory(Collection<Value> _collection) {
		collection = _collection;
	}

	@Override
	public Value firstByDate() {
		return findFirst(collection, DateOrder.inst());
	}
	
	@Override
	public Value historyTo(History history, long toPosition) {
		Value retValue = null;
		for (Iterator<Value> it=collection.iterator(); it.hasNext(); ) {
			Value value = it.next();
			if (value.getPosition() > toPosition) continue;
			history.add(value);
			// PositionOrder breaks ties on date, then id, so the returned value does not depend on
			// the order in which the collection is iterated.
			if (retValue == null || PositionOrder.inst().compare(value, retValue) > 0)
				retValue = value;
		}
		return retValue;
	}

	@Override
	public Value historyTill(History history, long tillDate) {
		Value retValue = null;
		for (Iterator<Value> it=collection.iterator(); it.hasNext(); ) {
			Value value = it.next();
			// tillDate is inclusive: a value dated exactly tillDate is added.
			if (value.getDate() > tillDate) continue;
			history.add(value);
			if (retValue == null || DateOrder.inst().compare(value, retValue) > 0)
				retValue = value;
		}
		return retValue;
	}

	@Override
	public Value lastByDate() {
		return findLast(collection, DateOrder.inst());
	}
	
	@Override
	public Value historyFromTo(History history, long fromPosition, long toPosition) {
		Value retValue = null;
		for (Iterator<Value> it=collection.iterator(); it.hasNext(); ) {
			Value value = it.next();
			// Example: with positions 3, 5 and 7, fromPosition 3 and toPosition 6 keep only 5 and
			// return it, since 3 is excluded and 7 is above the bound.
			if (value.getPosition() > toPosition || value.getPosition() <= fromPosition ) continue;
			history.add(value);
			if (retValue == null || PositionOrder.inst().compare(value, retValue) > 0)
				retValue = value;
		}
		return retValue;
	}
	
	@Override
	public Value historyPastTill(History history, long pastDate, long tillDate) {
		Value retValue = null;
		for (Iterator<Value> it=collection.iterator(); it.hasNext(); ) {
			Value value = it.next();
			if (value.getDate() > tillDate || value.getDate() <= pastDate ) continue;
			history.add(value);
			if (retValue == null || DateOrder.inst().compare(value, retValue) > 0)
				retValue = value;
		}
		return retValue;
	}
	
	@Override
	public Value historyPast(History history, long pastDate) {
		Value retValue = null;
		for (Iterator<Value> it=collection.iterator(); it.hasNext(); ) {
			Value value = it.next();
			// Keeps only values strictly after pastDate; a value dated exactly pastDate is
			// skipped.
			if (value.getDate() <= pastDate) continue;
			history.add(value);
			if (retValue == null || DateOrder.inst().compare(value, retValue) > 0)
				retValue = value;
		}
		return retValue;
	}

	@Override
	public Value historyFrom(History history, long fromPosition) {
		Value retValue = null;
		for (Iterator<Value> it=collection.iterator(); it.hasNext(); ) {
			Value value = it.next();
			if (value.getPosition() <= fromPosition) continue;
			history.add(value);
			if (retValue == null || PositionOrder.inst().compare(value, retValue) > 0)
				retValue = value;
		}
		return retValue;
	}
	
	@Override
	public History historyOf(String id) {
		History history = null;
		try {
			// Creates an empty instance of the runtime subclass, which needs a no-argument
			// constructor; an unknown id yields that empty history, not null.
			history = this.getClass().newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		for(Iterator<Value> it=collection.iterator(); it.hasNext(); ) {
			Value value = it.next();
			if (value.getId().equals(id))
				history.add(value);
		}
		return history;
	}
	
	@Override
	public Value lastByDate(String id) {
		// Builds the whole per-id history first, so this costs a full scan plus the subclass's own
		// lastByDate.
		History history = historyOf(id);
		if (history != null)
			return history.lastByDate();
		return null;
	}
	
	@Override
	public int size() {
		return collection.size();
	}

	@Override
	public void clear() {
		collection.clear();
	}

	@Override
	public boolean isEmpty() {
		return collection.isEmpty();
	}

	@Override
	public Object[] toArray() {
		return collection.toArray();
	}

	@Override
	public boolean add(Value value) {
		return collection.add(value);
	}

	@Override
	public boolean contains(Object o) {
		return collection.contains(o);
	}

	@Override
	public boolean remove(Object o) {
		return collection.remove(o);
	}

	@Override
	public boolean addAll(Collection<? extends Value> c) {
		// Bypasses add, so a subclass that overrides add is not called for bulk inserts.
		return collection.addAll(c);
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return collection.containsAll(c);
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		return collection.removeAll(c);
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		return collection.retainAll(c);
	}

	@Override
	public Iterator<Value> iterator() {
		return collection.iterator();
	}

	@Override
	public Object[] toArray(Object[] a) {
		return collection.toArray(a);
	}
	
	@Override
	public Set<String> getAllIds() {
		// Distinct ids only; an empty collection gives an empty set.
		Set<String> allIds = new HashSet<String>();
		for (Value value : collection) {
			allIds.add(value.getId());
		}
		return allIds;
	}
	
	@Override
	public Value firstByPosition() {
		return findFirst(collection, PositionOrder.inst());
	}
	
	@Override
	public Value lastByPosition() {
		return findLast(collection, PositionOrder.inst());
	}
	
	/**
	 * Seeds the result with the first element and replaces it only on a strictly smaller one; ties
	 * arise only between values equal in id, date and position. Returns null for an empty
	 * collection.
	 */
	private Value findFirst(Collection<Value> coll, Comparator<Value> comp) {
		Value retValue = null;
		if (coll.size()>0) {
			for(Iterator<Value> it=coll.iterator(); it.hasNext(); ) {
				Value value = it.next();
				if (retValue == null) {
					retValue = value;
					continue;
				}
				if (comp.compare(value, retValue) < 0)
					retValue = value;
			}
		}
		return retValue;
	}
	
	private Value findLast(Collection<Value> coll, Comparator<Value> comp) {
		Value retValue = null;
		if (coll.size()>0) {
			for(Iterator<Value> it=coll.iterator(); it.hasNext(); ) {
				Value value = it.next();
				if (retValue == null) {
					retValue = value;
					continue;
				}
				// Mirrors findFirst with a strictly greater test.
				if (comp.compare(value, retValue) > 0)
					retValue = value;
			}
		}
		return retValue;
	}

}
