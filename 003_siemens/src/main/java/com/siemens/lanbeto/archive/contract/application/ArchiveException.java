/*
 * A checked exception for archive access; the message adds the object key and the data timestamp,
 * as a Date, to the cause's message or to a given text.
 */
package com.siemens.lanbeto.archive.contract.application;

import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.Date;

/**
 * An archive access failed; names the object and the data time when they are known.
 */
public class ArchiveException extends Exception {

	private static final long serialVersionUID = 1L;

	public ArchiveException(Throwable cause) {
		super(cause);
	}

	public ArchiveException(Throwable cause, ObjectKey objectKey) {
		// cause must not be null, since its message is read.
		super(cause.getMessage() + " objectKey=" + objectKey, cause);
	}

	public ArchiveException(Throwable cause, ObjectKey objectKey, long dataTimestamp) {
		super(cause.getMessage() + " objectKey=" + objectKey + " dataTimestamp=" + new Date(dataTimestamp), cause);
	}

	public ArchiveException(String message, ObjectKey objectKey, long dataTimestamp) {
		// No cause is kept; only the message carries the details.
		super(message + " objectKey=" + objectKey + " dataTimestamp=" + new Date(dataTimestamp));
	}
}
