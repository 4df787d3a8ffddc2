/*
 * Signals an invalid key; every constructor only forwards its arguments, unchanged, to the
 * matching ApplicationException constructor.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

/** Exception may be thrown by {@link Dao} methods. It indicates that the key is invalid.
  */
public class DaoInvalidKeyException extends ApplicationException implements Serializable {
    private static final long serialVersionUID = 1L;

	public DaoInvalidKeyException() {
		super();
	}

	public DaoInvalidKeyException(String msg) {
		super(msg);
	}

	/**
	 * bRollback is passed through untouched; its effect belongs to ApplicationException.
	 */
	public DaoInvalidKeyException(String msg, boolean bRollback
	) {
		super(msg, bRollback);
	}

	public DaoInvalidKeyException(int errLevel, String msg) {
		super(errLevel, msg);
	}

	public DaoInvalidKeyException(int errLevel, String msg,
			boolean bRollback
	) {
		super(errLevel, msg, bRollback);
	}

	/**
	 * Takes an array of ResultMessage entries instead of a single message text.
	 */
	public DaoInvalidKeyException(
			ResultMessage resultMessage[]) {
		super(resultMessage);
	}

	public DaoInvalidKeyException(ResultMessage resultMessage[],
			boolean bRollback
	) {
		super(resultMessage, bRollback);
	}
}
