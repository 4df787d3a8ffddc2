/*
 * Keeps values in a TreeSet ordered by PositionOrder, so range queries by position use the set's
 * tail, sub and head views instead of a scan. Each range method builds a probe Value at
 * position+1, copies the matching view into the caller's History and returns the view's last
 * element, or null if the view is empty.
 */
package com.siemens.lanbeto.deltabuffer.engine.hashing;

import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.PositionOrder;
import com.siemens.lanbeto.deltabuffer.engine.Value;

import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Special History which implements collection and value position collection
 * sorted by value position in one.
 * 
 * <br>
 * <br>
 * So all access methods especially for history position parts aren't linear in
 * time complexity but log(n).
 * 
 * 
 */
public class PosSortedHistory extends AbstractSimpleHistory {

	public PosSortedHistory() {
		super(new TreeSet<Value>(PositionOrder.inst()));
	}
	
	@Override
	public Value historyFrom(History history, long fromPosition) {
		// Guards the +1 below: Long.MAX_VALUE+1 wraps to Long.MIN_VALUE, which would make the tail
		// view span the whole set.
		if (fromPosition == Long.MAX_VALUE) {
			return null;
		}

		SortedSet<Value> subHistory = ((SortedSet)collection).tailSet(new Value(fromPosition+1, Long.MIN_VALUE));
		
		if(subHistory.isEmpty()) {
			return null;
		}
		
		history.addAll(subHistory);
		
		return subHistory.last();
	}
	
	@Override
	public Value historyFromTo(History history, long fromPosition,
			long toPosition) {
		
		// A toPosition of Integer.MIN_VALUE copies every value and answers with lastByPosition,
		// skipping the range probes.
		if (toPosition == Integer.MIN_VALUE) {
			history.addAll(this);
			return lastByPosition();
		}

		if (fromPosition == Integer.MAX_VALUE) {
			return null;
		}
		
		// Per SortedSet.subSet the lower probe is included and the upper probe excluded.
		SortedSet<Value> subHistory = ((SortedSet)collection).subSet(new Value(fromPosition+1, Long.MIN_VALUE), new Value(toPosition+1, Long.MIN_VALUE));
		
		if(subHistory.isEmpty()) {
			return null;
		}
		
		history.addAll(subHistory);
		
		return subHistory.last();
	}
	
	@Override
	public Value historyTo(History history, long toPosition) {
		if (toPosition == Integer.MIN_VALUE) {
			history.addAll(this);
			return lastByPosition();
		}
		
		SortedSet<Value> subHistory = ((SortedSet)collection).headSet(new Value(toPosition+1, Long.MIN_VALUE));
		
		if(subHistory.isEmpty()) {
			return null;
		}
		
		history.addAll(subHistory);
		
		return subHistory.last();
	}

	@Override
	public Value firstByPosition() {
		// Checked first because TreeSet.first throws NoSuchElementException on an empty set.
		if (!collection.isEmpty()) {
			return ((SortedSet<Value>)collection).first();
		} else {
			return null;
		}
	}

	@Override
	public Value lastByPosition() {
		if (!collection.isEmpty()) {
			return ((SortedSet<Value>)collection).last();
		} else {
			return null;
		}
	}

}
