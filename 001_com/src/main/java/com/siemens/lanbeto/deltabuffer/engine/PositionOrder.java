/*
 * Orders Values by position, then date, then id, through Value.compareByPositionTo; callers share
 * the one instance from inst(), and it equals only itself.
 */
package com.siemens.lanbeto.deltabuffer.engine;

import java.util.Comparator;

public class PositionOrder implements Comparator<Value> {
	
	private static PositionOrder inst = new PositionOrder();
	
	public static PositionOrder inst() {
		return inst;
	}

	private PositionOrder() {
		// singleton
	}

	@Override
	public int compare(Value value1, Value value2) {
		return value1.compareByPositionTo(value2);
	}
	
	@Override
	public boolean equals(Object obj) {
		return this == obj;
	}
	
}
