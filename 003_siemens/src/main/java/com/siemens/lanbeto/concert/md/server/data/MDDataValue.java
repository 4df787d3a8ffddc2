package com.siemens.lanbeto.concert.md.server.data;

/**
 * A value of a datapoint.
 */
public abstract class MDDataValue {

	/** @return the value as text */
	public abstract String valueToString();
}
