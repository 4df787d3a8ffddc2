/*
 * Immutable text value; String.valueOf turns a null string into the text "null", so valueToString
 * never returns null.
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * String value of a datapoint.
 */
public class MDStringValue extends MDDataValue {

	private final String value;

	public MDStringValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String valueToString() {
		return String.valueOf(value);
	}
}
