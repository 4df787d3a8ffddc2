/*
 * Signals a key that is not unique; each constructor forwards its arguments unchanged to the
 * matching ApplicationException constructor.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

/**
 * Exception will be thrown if a certain key is not unique as expected.
 */
public class DaoKeyNotUniqueException extends ApplicationException implements Serializable {
    private static final long serialVersionUID = 1L;
    
	public DaoKeyNotUniqueException() {
		super();
	}

	public DaoKeyNotUniqueException(String msg) {
		super(msg);
	}

	/**
	 * The rollback flag is only handed on; ApplicationException decides what it does.
	 */
	public DaoKeyNotUniqueException(String msg, boolean bRollback
	) {
		super(msg, bRollback);
	}

	public DaoKeyNotUniqueException(int errLevel, String msg) {
		super(errLevel, msg);
	}

	public DaoKeyNotUniqueException(int errLevel, String msg,
			boolean bRollback
	) {
		super(errLevel, msg, bRollback);
	}

	/**
	 * Takes several ResultMessage entries in place of a single text.
	 */
	public DaoKeyNotUniqueException(
			ResultMessage resultMessage[]) {
		super(resultMessage);
	}

	public DaoKeyNotUniqueException(ResultMessage resultMessage[],
			boolean bRollback
	) {
		super(resultMessage, bRollback);
	}
}
