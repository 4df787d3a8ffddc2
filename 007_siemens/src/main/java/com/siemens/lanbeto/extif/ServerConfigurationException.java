/*
 * Checked exception thrown by ServerConfiguration, carrying the parse or I/O failure as its cause.
 */
package com.siemens.lanbeto.extif;

/**
 * The server configuration of an external interface cannot be read.
 */
public class ServerConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServerConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
