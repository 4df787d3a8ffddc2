package com.siemens.lanbeto.deltabuffer.engine;

import java.util.Collection;
import java.util.Set;

/**
 * A collection of values that can be queried by date and by position. Range bounds exclude the
 * lower end and include the upper end.
 */
public interface History extends Collection<Value> {
	/**
	 * The shown implementations return null for the first and last queries when the history is
	 * empty.
	 */
	Value firstByDate();
	Value firstByPosition();
	
	/**
	 * @param history out parameter, partial history
	 * @param toPosition include position
	 * @return last valid Value in partial history
	 */
	Value historyTo(History history, long toPosition);
	
	/**
	 * @param history out parameter, partial history
	 * @param tillDate include date
	 * @return last valid Value in partial history
	 */
	Value historyTill(History history, long tillDate);
	
	Value lastByDate();
	Value lastByPosition();
	
	/**
	 * @param history out parameter, partial history
	 * @param fromPosition exclude position
	 * @param toPosition include position
	 * @return last valid Value in partial history
	 */
	Value historyFromTo(History history, long fromPosition, long toPosition);
	
	/**
	 * @param history out parameter, partial history
	 * @param pastDate exclude date
	 * @param tillDate include date
	 * @return last valid Value in partial history
	 */
	Value historyPastTill(History history, long pastDate, long tillDate);
	
	/**
	 * @param history out parameter, partial history
	 * @param pastDate exclude date
	 * @return last valid Value in partial history
	 */
	Value historyPast(History history, long pastDate);
	
	/**
	 * @param history out parameter, partial history
	 * @param fromPosition exclude position
	 * @return last valid Value in partial history
	 */
	Value historyFrom(History history, long fromPosition);
	
	/**
	 * @param id Id to filter
	 */
	History historyOf(String id);
	
	/**
	 * Latest value for the id by date, or null when no value has that id.
	 */
	Value lastByDate(String id);
	
	/**
	 * Ids that currently have at least one value.
	 */
	Set<String> getAllIds();
	
}
