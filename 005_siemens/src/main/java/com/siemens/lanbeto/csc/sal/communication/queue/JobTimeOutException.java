package com.siemens.lanbeto.csc.sal.communication.queue;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

/**
 * Exception für Timeout
 */
public class JobTimeOutException extends OperationFailedException {
	/**
	 * ID for Serialisation
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * create TimeOut Exception
	 */
	public JobTimeOutException() {
		// Thrown by JobTable when a key is no longer present, and passed to a job's callback when
		// its timeout task fires. Every constructor only delegates to the matching
		// OperationFailedException constructor, so callers can handle it like any other operation
		// failure.
		super();
	}

	/**
	 * create a new JobTimeOutException
	 * 
	 * @param s
	 *            message
	 */
	public JobTimeOutException(String s) {
		super(s);
	}

	/**
	 * create a new JobTimeOutException
	 * 
	 * @param s
	 *            message
	 * @param bRollback
	 *            indicator for rollback
	 */
	public JobTimeOutException(String s, boolean bRollback) {
		super(s, bRollback);
	}

	/**
	 * create a new JobTimeOutException with intger component
	 * 
	 * @param err
	 *            Integer error
	 * @param s
	 *            message
	 */
	public JobTimeOutException(int err, String s) {
		super(err, s);
	}

	/**
	 * create a new JobTimeOutException with integer component and rollback
	 * 
	 * @param err
	 *            Integer error
	 * @param s
	 *            message
	 * @param bRollback
	 *            true if rollback necessary
	 */
	public JobTimeOutException(int err, String s, boolean bRollback) {
		super(err, s, bRollback);
	}

	/**
	 * create a new JobTimeOutException with local message
	 * 
	 * @param err
	 *            localization
	 */
	public JobTimeOutException(ResultMessage[] err) {
		super(err);
	}

	/**
	 * create an new JobTimeOutException with local message and rollback
	 * indicator
	 * 
	 * @param err
	 *            localized message
	 * @param bRollback
	 *            true if rollback necessary
	 */
	public JobTimeOutException(ResultMessage[] err, boolean bRollback) {
		super(err, bRollback);
	}
}
