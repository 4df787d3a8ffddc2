/*
 * Immutable byte value whose text is the signed decimal, so (byte) -3 gives "-3".
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * Byte value of a datapoint.
 */
public class MDByteValue extends MDDataValue {

	private final byte value;

	public MDByteValue(byte value) {
		this.value = value;
	}

	public byte getValue() {
		return value;
	}

	@Override
	public String valueToString() {
		return String.valueOf(value);
	}
}
