/*
 * Immutable float value; its text uses Float's standard form, so 1.5f gives "1.5".
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * Float value of a datapoint.
 */
public class MDFloatValue extends MDDataValue {

	private final float value;

	public MDFloatValue(float value) {
		this.value = value;
	}

	public float getValue() {
		return value;
	}

	@Override
	public String valueToString() {
		return String.valueOf(value);
	}
}
