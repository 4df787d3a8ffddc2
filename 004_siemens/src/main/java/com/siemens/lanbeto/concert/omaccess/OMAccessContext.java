/*
 * Holds a description text whose toString gives OMAccessException the prefix for its message.
 */
package com.siemens.lanbeto.concert.omaccess;

/**
 * What a caller was doing with the object model (e.g. the unit and datapoint it read); an
 * OMAccessException names it in its message.
 */
public class OMAccessContext {

	private final String description;

	public OMAccessContext(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return description;
	}
}
