/*
 * Immutable boolean value whose text, "true" or "false", is the form that DataWriteImpl.parse
 * reads back.
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * Boolean value of a datapoint.
 */
public class MDBoolValue extends MDDataValue {

	private final boolean value;

	public MDBoolValue(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return value;
	}

	@Override
	public String valueToString() {
		return String.valueOf(value);
	}
}
