/*
 * Checked exception of the storage contract, built from either a message or a causing throwable.
 */
package com.siemens.lanbeto.archive.contract.storage;

/**
 * A storage access failed.
 */
public class StorageException extends Exception {

	private static final long serialVersionUID = 1L;

	public StorageException(String message) {
		super(message);
	}

	public StorageException(Throwable cause) {
		super(cause);
	}
}
