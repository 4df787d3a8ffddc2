/*
 * Wraps one int of flag bits as meta information, where a flag test passes when any of the flag's
 * bits are set, and no time map is held.
 */
package com.siemens.lanbeto.concert.archive.common;

import com.siemens.lanbeto.archive.contract.application.MetaInfoIF;

import java.util.Collection;
import java.util.Map;

/**
 * The archived short meta information.
 */

public class ShortMetaInfo implements MetaInfoIF {

	/** Short meta information word. */
	private final int shortMetaInfo;

	public ShortMetaInfo(int shortMetaInfo) {
		this.shortMetaInfo = shortMetaInfo;
	}

	@Override
	public boolean isFlagSet(int flag) {
		// For a word of 5 (binary 101), flag 4 gives true and flag 2 gives false.
		return ((shortMetaInfo & flag) != 0);
	}

	public Map<String, Collection<TimeRangeIF>> getTimeMap() {
		// Callers get null here, not an empty map.
		return null;
	}

	@Override
	public String toString() {
		return String.valueOf(shortMetaInfo);
	}
}
