package com.siemens.lanbeto.csc.gen.text;

import java.io.Serializable;

/**
 * A <code>ResultMessage</code> is similar to a String, it contains text, but it also has an additional 
 * error level for distinguish between different text results.
 * 
 * The ResultMessage interface requires that a certain implementation must deliver the text representation
 * (for method <code>getMessage()</code>).
 * 
 * <b>Note:</b> This class is <b>not</b> synchronized.
 */
public abstract class ResultMessage implements Serializable
{
	/**
	 * Standard Serial Version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Undefined error level.
	 */
	public static final int LEVEL_UNDEF = 0;

	/**
	 * General information error level (normally not indicating any error).
	 */
	public static final int LEVEL_INFO 	= 1;

	/**
	 * Warning error level (typically indication some unusual result, but does not prohibit
	 * continuing the activity - from the user's point of view - it should typically still tried to proceed
	 * with his checking activities).
	 */
	public static final int LEVEL_WARN 	= 2;

	/**
	 * Error level of other errors (typically indicating some unusual result, which
	 * prohibits the intended positive result of the call).
	 */
	public static final int LEVEL_ERR  	= 3;

	/**
	 * Most severe errors (which even cannot be solved in general by normal exception
	 * handling).
	 */
	public static final int LEVEL_FATAL = 4;
	
	/**
	 * The error level encoded in this object.
	 */
	protected int errLevel = LEVEL_UNDEF;
	
	/**
	 * Constructor with indicated error level.
	 * 
	 * @param _errLevel the error level to indicate (<code>valid</code> types are one of <code>LEVEL_UNDEF</code>, 
	 *                  <code>LEVEL_INFO</code>, <code>LEVEL_WARN</code>, <code>LEVEL_ERR</code>, and 
	 *                  <code>LEVEL_FATAL</code>; any other code will cause <code>LEVEL_UNDEF</code> 
	 *                  to be indicated).
	 */
	public ResultMessage( int _errLevel )
	{
		// Only the four named levels are kept. Any other code, negative or above 4 such as 5,
		// falls to LEVEL_UNDEF, so the stored level always lies between 0 and 4.
		switch( _errLevel )
		{
		case LEVEL_INFO:
		case LEVEL_WARN:
		case LEVEL_ERR:
		case LEVEL_FATAL:
			errLevel = _errLevel;
			break;
			
		// LEVEL_UNDEF itself also lands here, which gives the same result as listing it
		// explicitly.
		default:
			errLevel = LEVEL_UNDEF;
			break;
		}
	}
	
	/**
	 * Provides the code indicating the error level.
	 * 
	 * @return The code of the error level (valid types are one of <code>LEVEL_UNDEF</code>, 
	 *         <code>LEVEL_INFO</code>, <code>LEVEL_WARN</code>, <code>LEVEL_ERR</code>, 
	 *         and <code>LEVEL_FATAL</code>; any initialization with a non compliant code 
	 *         will result in providing <code>LEVEL_UNDEF</code>).
	 */
	public int getErrorLevel()
	{
		// Returns the field as is. The 0 to 4 range set up by the constructor holds only as long
		// as subclasses, which can write the protected field, keep to it.
		return errLevel;
	}
	
	/**
	 * Provides the textual representation indicated by the implementation.
	 * 
	 * @return the text of this <code>ResultMessage</code> (should guarantee to provide at least an empty String,
	 *         if no text was set by the constructor).
	 */
	abstract public String getMessage();
}
