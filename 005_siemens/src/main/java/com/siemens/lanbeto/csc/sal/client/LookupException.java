/*
 * Checked exception whose only constructor takes both a message and the underlying cause.
 */
package com.siemens.lanbeto.csc.sal.client;

/**
 * A service lookup could not be done: the lookup service was not reached or the lookup was interrupted.
 */
public class LookupException extends Exception {

	private static final long serialVersionUID = 1L;

	public LookupException(String message, Throwable cause) {
		super(message, cause);
	}
}
