/*
 * Checked exception for a role name that is null on an empty datapoint or is unknown to the
 * datapoint.
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * The datapoint has no role of that name.
 */
public class BadRolenameException extends Exception {

	private static final long serialVersionUID = 1L;

	public BadRolenameException(String message) {
		super(message);
	}
}
