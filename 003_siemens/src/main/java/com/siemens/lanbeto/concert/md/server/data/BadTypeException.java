/*
 * Checked exception for text that cannot be parsed into a role's value type, or for a role that
 * has no value.
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * The value does not fit the type of the role.
 */
public class BadTypeException extends Exception {

	private static final long serialVersionUID = 1L;

	public BadTypeException(String message) {
		super(message);
	}
}
