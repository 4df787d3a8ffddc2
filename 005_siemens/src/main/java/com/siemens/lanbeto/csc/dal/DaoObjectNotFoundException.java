/*
 * Exception type that adds no state or behaviour of its own: each constructor passes its arguments
 * unchanged to the matching ApplicationException constructor, so message, error level, rollback
 * flag and ResultMessage handling all come from that superclass.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

public class DaoObjectNotFoundException 
	extends ApplicationException
	implements Serializable
{

	private static final long serialVersionUID = 1L;

	public DaoObjectNotFoundException()
	{
		super();
	}
	
	public DaoObjectNotFoundException(String msg)
	{
		super(msg);
	}

	public DaoObjectNotFoundException(Throwable t)
	{
		super(t);
	}

	public DaoObjectNotFoundException(String msg,boolean bRollback)
	{
		super(msg,bRollback);
	}

	public DaoObjectNotFoundException(int errLevel,String msg)
	{
		super(errLevel,msg);
	}

	public DaoObjectNotFoundException(int errLevel,String msg,boolean bRollback)
	{
		super(errLevel,msg,bRollback);
	}

	/**
	 * Several ResultMessage entries can be handed over at once instead of a single String message.
	 */
	public DaoObjectNotFoundException(ResultMessage[] msg)
	{
		super(msg);
	}

	public DaoObjectNotFoundException(ResultMessage[] msg,boolean bRollback)
	{
		super(msg,bRollback);
	}
	
}
