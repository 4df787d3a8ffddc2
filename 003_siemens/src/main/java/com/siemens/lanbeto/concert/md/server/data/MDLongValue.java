/*
 * Immutable long value whose text is the decimal, so 1L << 40 gives "1099511627776".
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * Long value of a datapoint.
 */
public class MDLongValue extends MDDataValue {

	private final long value;

	public MDLongValue(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}

	@Override
	public String valueToString() {
		return String.valueOf(value);
	}
}
