/*
 * Exception raised by app starter components, for example when substProperties or a component's
 * startup fails; each constructor forwards its arguments to ApplicationException.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

public class AppStarterComponentException extends ApplicationException
{
	/**
	 * A fixed serial version keeps serialized instances compatible.
	 */
	private static final long serialVersionUID = 1L;

	public AppStarterComponentException()
	{
		super();
	}

	public AppStarterComponentException(String msg)
	{
		super(msg);
	}

    public AppStarterComponentException(Throwable t)
    {
        super(t);
    }

    /**
     * Carries both a message and the underlying cause, a form the directory exceptions do not
     * offer.
     */
    public AppStarterComponentException(String msg, Throwable t)
    {
        super(msg, t);
    }

	public AppStarterComponentException(String msg, boolean bRollback)
	{
		super(msg, bRollback);
	}

	public AppStarterComponentException(int errLevel, String msg)
	{
		super(errLevel, msg);
	}

	public AppStarterComponentException(int errLevel, String msg, boolean bRollback)
	{
		super(errLevel, msg, bRollback);
	}

	public AppStarterComponentException(ResultMessage[] msg)
	{
		super(msg);
	}

	public AppStarterComponentException(ResultMessage[] msg, boolean bRollback)
	{
		super(msg, bRollback);
	}
}
