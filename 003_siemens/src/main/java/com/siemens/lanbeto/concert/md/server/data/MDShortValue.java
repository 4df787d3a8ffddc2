/*
 * Immutable short value whose text is the signed decimal, so -2 gives "-2".
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * Short value of a datapoint.
 */
public class MDShortValue extends MDDataValue {

	private final short value;

	public MDShortValue(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	@Override
	public String valueToString() {
		return String.valueOf(value);
	}
}
