/*
 * Meta information of stored values: bit flags, where any set bit of the mask counts, and time
 * ranges grouped by name.
 */
package com.siemens.lanbeto.archive.contract.application;

import java.util.Collection;
import java.util.Map;

/**
 * Meta information stored with values.
 */
public interface MetaInfoIF {

	/** a time range of the meta information */
	interface TimeRangeIF {
	}

	/** @return true if one of the bits of flag is set */
	boolean isFlagSet(int flag);

	Map<String, Collection<TimeRangeIF>> getTimeMap();
}
