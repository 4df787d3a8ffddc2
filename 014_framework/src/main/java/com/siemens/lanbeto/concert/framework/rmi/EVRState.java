/*
 * Route states with fixed integer codes, converted in both directions through toInt and
 * stateFromInt.
 */
package com.siemens.lanbeto.concert.framework.rmi;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum EVRState implements Serializable {
	Initialized(1),
	Active(3),
	Finished(4),
	Stopped(5),
	Error(6),
	Delayed(7),
	Unknown(0);
	
	private final int value;
	
	/**
	 * Filled once in the static block from values(); each code is unique, so each code maps to
	 * exactly one constant.
	 */
	private static final Map<Integer, EVRState> intMap = 
	    Collections.synchronizedMap(new HashMap<Integer, EVRState>());
	static  {
		for (EVRState e : EVRState.values()) {
			intMap.put(e.value, e);
		}
	}	
	
	EVRState(int val) {
		value = val;
	}
	
	public final int toInt() {
		return value;
	}

	public static EVRState stateFromInt(int i) {
	    EVRState retVal = intMap.get(i);
	    // A code with no constant, e.g. 2, gives Unknown rather than null.
	    if (retVal == null) { // not found
	    	retVal = Unknown;
	    }
	    return retVal;
	}
	
}
