package com.siemens.lanbeto.csc.gen.text;

import java.io.Serializable;

/**
 * A <code>ResultMessageNLS</code> is an own implementation of the interface <code>ResultMessage</code>.
 * In contrast to the class <code>ResultMessageString</code> this implementation
 * takesinto account the non initially available text based on the String 
 * initialmessage 	provided via the constructor. Nevertheless this text has to get translated
 * to the user's language. At any point in time after the creation of this object the
 * application has to call the <code>Translator</code> to perform this translation.
 * 
 */
public class ResultMessageNLS extends ResultMessage implements Serializable
{
	/**
	 * Standard Serial Version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The original message to be translated later.
	 */
    protected TranslatableString translateString;
	
	/**
	 * Constructor. Initializes the object with the given error level and the given translatable message.
	 *  
	 * @param _errLevel the error level to be used.
	 * @param msg the message to be translated (may be <code>null</code>).
	 * @see     ResultMessage
	 */
	public ResultMessageNLS( int _errLevel, TranslatableString msg )
	{
		// The super call normalizes the level before the message is stored. A null msg is accepted
		// and later yields an empty message.
		super(_errLevel);
		translateString = msg;
	}

	/**
	 * Constructor. Initializes the object with the given error level and a message built from key and source
	 * without parameters.
	 *  
	 * @param _errLevel the error level to be used.
	 * @see     ResultMessage
	 */
	public ResultMessageNLS( int _errLevel, String key, String source )
	{
		// Delegates with a null parameter array, so the TranslatableString gets no parameters and
		// no translatable-parameter indices.
		this( _errLevel, key, source, null );
	}

	/**
	 * Constructor. Initializes the object with the given error level and a message built from key, source
	 * and parameters.
	 *  
	 * @param _errLevel the error level to be used.
	 * @see     ResultMessage
	 */
	public ResultMessageNLS( int _errLevel, String key, String source, Object[] param )
	{
		super(_errLevel);
		// Always creates a TranslatableString, so this constructor never leaves translateString
		// null, even when key or source is null.
		translateString = new TranslatableString( key, source, param );
	}

	/**
	 * Provides the textual representation of the result message by performing a translation. The encoded translation data will be
	 * used to delegate the initialmessage to the <code>Translator</code>. Note that the translation will used the language settings
	 * valid at time of calling.
	 * 
	 * @return the message encoded in this object, translated into the user's language valid at time of method call
	 * @see ResultMessage#getMessage()
	 */
	public String getMessage()
	{
		// TranslatableString.toString asks the Translator singleton, so every call translates anew
		// with the bundles current at that moment. Null maps to "" as the base contract requires.
		return (translateString == null) ? "" : translateString.toString();
	}
	
	/**
	 * Provides the necessary information for translation.
	 * @return the initialmessage to be translated.
	 */
	public TranslatableString getTranslatableString()
	{
		// Returns the held reference, so changes made through it also change what later getMessage
		// calls produce.
		return translateString;
	}
    
	/**
     * Returns the string representation of this object.
     * The format of the resulting string is
     * "ERROR_LEVEL" "ORIGINAL_STRING"
	 */
	public String toString()
	{
		// The level comes first, then a space, then the translated text, e.g. "3 " followed by the
		// text. Without a message only the level is shown, e.g. "3".
		if (null != translateString)
		{
			return "" + errLevel + " " + translateString.toString();
		}
		else
		{
			return "" + errLevel;
		}
	}
}
