/*
 * Immutable bit-field value stored as an int; its text is the decimal number, so bits 0 and 2 give
 * "5".
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * Bit field (bits 0..31) value of a datapoint.
 */
public class MDBitFieldValue extends MDDataValue {

	private final int value;

	public MDBitFieldValue(int value) {
		this.value = value;
	}

	public int getValueInt() {
		return value;
	}

	@Override
	public String valueToString() {
		return String.valueOf(value);
	}
}
