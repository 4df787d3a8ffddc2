/*
 * Predicate that AccessibleFinder applies to each loaded object to decide a match.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.util;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

public abstract class SearchCondition {

	public abstract boolean accept(AccessibleIF accessible);

}
