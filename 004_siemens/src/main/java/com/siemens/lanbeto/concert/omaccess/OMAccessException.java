/*
 * A checked exception for object-model failures; one constructor takes only a message, and the
 * other adds a context prefix and keeps the cause.
 */
package com.siemens.lanbeto.concert.omaccess;

/**
 * The object model could not be read or written.
 */
public class OMAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	public OMAccessException(String message) {
		super(message);
	}

	/** the message starts with the context, when there is one */
	public OMAccessException(OMAccessContext context, String message, Throwable cause) {
		// A null context leaves the message unchanged; context "unit X" with message "no value"
		// gives "unit X: no value".
		super(context != null ? context + ": " + message : message, cause);
	}
}
