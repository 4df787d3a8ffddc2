/*
 * Immutable int value whose text is the signed decimal, which DataWriteImpl.parse reads back.
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * Int value of a datapoint.
 */
public class MDIntValue extends MDDataValue {

	private final int value;

	public MDIntValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String valueToString() {
		return String.valueOf(value);
	}
}
