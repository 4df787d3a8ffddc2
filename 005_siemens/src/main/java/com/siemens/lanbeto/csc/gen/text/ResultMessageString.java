package com.siemens.lanbeto.csc.gen.text;

import java.io.Serializable;

/**
 * A <code>ResultMessageString</code> is an own implementation of the interface <code>ResultMessage</code>.
 * It assumes that the text representation of the message provided -as class <code>String</code>- is already
 * in the user's language (and of course naturally could obviously be empty).
 * 
 */
public class ResultMessageString extends ResultMessage implements Serializable
{
	/**
	 * Standard Serial Version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The textual message to get stored in this object.
	 */
	protected String msg;
	
	/**
	 * A constructor. It allows to initialize with the given error level and the given message. 
	 * The message will keep the given <code>null</code> value or otherwise will get saved. 
	 * Even the reference to the same <code>String</code> object will get preserved.
	 *  
	 * @param _errLevel the error level of this message.
	 * @param _msg the message to be used (or preserved).
	 * @see     ResultMessage
	 */
	public ResultMessageString( int _errLevel, String _msg )
	{
		super(_errLevel);
		// The reference is stored as given. Null is kept and only mapped to "" when read.
		msg = _msg;
	}
	
	/**
	 * Provides the String encoded in this object.
	 * @see ResultMessage#getMessage()
	 */
	public String getMessage()
	{
		// Keeps the base contract of never returning null.
		return (msg == null) ? "" : msg;
	}
    /**
     * Returns the string representation of this object.
     * The format of the resulting string is
     * "ERROR_LEVEL" "String"
     */
	public String toString()
	{
		// Level 2 with "disk full" gives "2 disk full". A null message gives just "2".
		if (null != msg)
		{
			return "" + errLevel + " " + msg;
		}
		else
		{
			return "" + errLevel;
		}
	}
}
