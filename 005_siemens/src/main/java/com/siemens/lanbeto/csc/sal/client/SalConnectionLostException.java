/*
 * Failure signalling that the SAL connection was lost, optionally with the underlying cause.
 */
package com.siemens.lanbeto.csc.sal.client;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;

public class SalConnectionLostException extends OperationFailedException
{
	private static final long serialVersionUID = 1L;
	public SalConnectionLostException(String msg)
	{
		super(msg);
	}
	public SalConnectionLostException(String msg,Throwable cause)
	{
		super(msg);
		// The parent constructor here takes only a message, so the cause is attached afterwards.
		initCause(cause);
	}
}
