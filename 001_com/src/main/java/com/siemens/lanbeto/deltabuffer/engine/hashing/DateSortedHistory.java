/*
 * Keeps values in a TreeSet ordered by date, so the date queries read the ends of the tree or a
 * range view of it instead of scanning. Position queries keep the base class's scans.
 */
package com.siemens.lanbeto.deltabuffer.engine.hashing;

import com.siemens.lanbeto.deltabuffer.engine.DateOrder;
import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.Value;

import java.util.SortedSet;
import java.util.TreeSet;

public class DateSortedHistory extends AbstractSimpleHistory {

	public DateSortedHistory() {
		super(new TreeSet<Value>(DateOrder.inst()));
	}
	
	@Override
	public Value firstByDate() {
		if (!collection.isEmpty())
			return ((SortedSet<Value>)collection).first();
		return null;
	}
	
	@Override
	public Value historyTill(History history, long tillDate) {
		// Every value qualifies, and tillDate+1 would overflow to Long.MIN_VALUE.
		if (tillDate == Long.MAX_VALUE) {
			history.addAll(this);
			return lastByDate();
		}
		// probe values sort before every stored value of the given date
		SortedSet<Value>subHistory =
			((SortedSet<Value>)collection).headSet(
				new Value(Integer.MIN_VALUE, tillDate+1));
		if (subHistory.isEmpty()) return null;
		history.addAll(subHistory);
		return subHistory.last();
	}
	
	@Override
	public Value lastByDate() {
		if (!collection.isEmpty())
			return ((SortedSet<Value>)collection).last();
		return null;
	}
	
	@Override
	public Value historyPastTill(History history, long pastDate, long tillDate) {
		if (tillDate == Long.MAX_VALUE) {
			return historyPast(history, pastDate);
		}
		// No date lies after Long.MAX_VALUE, and pastDate+1 would overflow.
		if (pastDate == Long.MAX_VALUE) return null;
		// The lower probe is included and the upper excluded, which turns the exclusive pastDate
		// and inclusive tillDate into a half-open date range; subSet throws
		// IllegalArgumentException when pastDate is greater than tillDate.
		SortedSet<Value> subHistory =
			((SortedSet<Value>)collection).subSet(
				new Value(Integer.MIN_VALUE, pastDate+1),
				new Value(Integer.MIN_VALUE, tillDate+1));
		if (subHistory.isEmpty()) return null;
		history.addAll(subHistory);
		return subHistory.last();
	}
	
	@Override
	public Value historyPast(History history, long pastDate) {
		if (pastDate == Long.MAX_VALUE) return null;
		SortedSet<Value> subHistory =
			((SortedSet<Value>)collection).tailSet(
				new Value(Integer.MIN_VALUE, pastDate+1));
		if (subHistory.isEmpty()) return null;
		history.addAll(subHistory);
		return subHistory.last();
	}
	
}
