/*
 * Holds a byte array value without copying it; its text comes from Arrays.toString, e.g. "[1, 2]",
 * or "null" for a null array.
 */
package com.siemens.lanbeto.concert.md.server.data;

import java.util.Arrays;

/**
 * Byte field value of a datapoint.
 */
public class MDByteFieldValue extends MDDataValue {

	private final byte[] value;

	public MDByteFieldValue(byte[] value) {
		this.value = value;
	}

	public byte[] getValue() {
		return value;
	}

	@Override
	public String valueToString() {
		return Arrays.toString(value);
	}
}
