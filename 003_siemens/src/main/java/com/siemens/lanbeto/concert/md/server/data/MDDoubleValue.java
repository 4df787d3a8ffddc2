/*
 * Immutable double value; its text uses Double's standard form, so 3.5 gives "3.5" and whole
 * numbers keep ".0".
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * Double value of a datapoint.
 */
public class MDDoubleValue extends MDDataValue {

	private final double value;

	public MDDoubleValue(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	@Override
	public String valueToString() {
		return String.valueOf(value);
	}
}
