/*
 * Orders Values by date, then position, then id, through Value.compareByDateTo; every caller
 * shares the one instance from inst(), and it equals only itself.
 */
package com.siemens.lanbeto.deltabuffer.engine;

import java.util.Comparator;

public class DateOrder implements Comparator<Value> {
	
	private static DateOrder inst = new DateOrder();
	
	private DateOrder() {
		// singleton
	}
	
	public static DateOrder inst() {
		return inst;
	}

	@Override
	public int compare(Value value1, Value value2) {
		return value1.compareByDateTo(value2);
	}
	
	@Override
	public boolean equals(Object obj) {
		return this == obj;
	}
	
}
