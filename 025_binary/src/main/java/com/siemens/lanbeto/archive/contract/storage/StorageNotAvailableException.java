/*
 * Subclass of StorageException, so callers that catch StorageException also receive it; it takes
 * only a message.
 */
package com.siemens.lanbeto.archive.contract.storage;

/**
 * The storage asked for does not exist (no values were written for that day).
 */
public class StorageNotAvailableException extends StorageException {

	private static final long serialVersionUID = 1L;

	public StorageNotAvailableException(String message) {
		super(message);
	}
}
