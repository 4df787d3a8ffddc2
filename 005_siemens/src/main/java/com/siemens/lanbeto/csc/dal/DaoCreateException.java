package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.ApplicationException;
import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

/**
 * The DaoCreateException is created from different DAO plugins to express a failed DAO create operation
 */
public class DaoCreateException extends ApplicationException
implements Serializable
{
	/**
	 * Keep at 1 while the serialized form stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each constructor only forwards its arguments unchanged to ApplicationException; this class
	 * adds no state of its own. bRollback, errLevel and ResultMessage arrays are interpreted
	 * there.
	 */
	public DaoCreateException()
	{
		super();
	}

	/**
	 * Constructor
	 * @see com.siemens.lanbeto.csc.gen.exceptions.ApplicationException
	 * @param msg
	 */
	public DaoCreateException(String msg)
	{
		super(msg);
	}

	/**
	 * Constructor
	 * @param t
	 */
	public DaoCreateException(Throwable t)
	{
		super(t);
	}

	/**
	 * Constructor
	 * @param msg
	 * @param bRollback
	 */
	public DaoCreateException(String msg,boolean bRollback)
	{
		super(msg, bRollback);
	}

	/**
	 * Constructor
	 * @param errLevel
	 * @param msg
	 */
	public DaoCreateException(int errLevel,String msg)
	{
		super(errLevel,msg);
	}

	/**
	 * Constructor
	 * @param errLevel
	 * @param msg
	 * @param bRollback
	 */
	public DaoCreateException(int errLevel,String msg, boolean bRollback)
	{
		super(errLevel,msg,bRollback);
	}

	/**
	 * Constructor
	 * @param msg
	 */
	public DaoCreateException(ResultMessage[] msg)
	{
		super(msg);
	}

	/**
	 * Constructor
	 * @param msg
	 * @param bRollback
	 */
	public DaoCreateException(ResultMessage[] msg, boolean bRollback)
	{
		super(msg, bRollback);
	}

}	// DaoCreateException
