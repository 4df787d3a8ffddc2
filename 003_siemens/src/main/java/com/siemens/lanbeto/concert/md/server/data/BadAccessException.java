/*
 * Checked exception that MDDatapoint.setData throws when it is handed a write access obtained from
 * another datapoint.
 */
package com.siemens.lanbeto.concert.md.server.data;

/**
 * The write access does not belong to the datapoint it is written to.
 */
public class BadAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	public BadAccessException(String message) {
		super(message);
	}
}
