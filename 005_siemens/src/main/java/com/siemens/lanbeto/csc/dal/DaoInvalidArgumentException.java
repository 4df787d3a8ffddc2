package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

/**
 * Exception will be thrown if the underlying DAO detects an invalid or incompatible argument for its operation performed by a DAO consumer.
 */
public class DaoInvalidArgumentException extends ApplicationException implements Serializable {
    private static final long serialVersionUID = 1L;
    
	/**
	 * Every constructor passes its arguments unchanged to ApplicationException, which gives
	 * errLevel, bRollback and the ResultMessage array their meaning. No state is added here.
	 */
	public DaoInvalidArgumentException() {
		super();
	}

	public DaoInvalidArgumentException(String msg) {
		super(msg);
	}

	public DaoInvalidArgumentException(String msg, boolean bRollback
	) {
		super(msg, bRollback);
	}

	public DaoInvalidArgumentException(int errLevel, String msg) {
		super(errLevel, msg);
	}

	public DaoInvalidArgumentException(int errLevel, String msg,
			boolean bRollback
	) {
		super(errLevel, msg, bRollback);
	}

	public DaoInvalidArgumentException(
			ResultMessage resultMessage[]) {
		super(resultMessage);
	}

	public DaoInvalidArgumentException(ResultMessage resultMessage[],
			boolean bRollback
	) {
		super(resultMessage, bRollback);
	}
}
