package com.siemens.lanbeto.concert.platformclient.iam;

/**
 * Stand-in: the identity and access management could not be asked.
 */
public class IamAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	public IamAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
