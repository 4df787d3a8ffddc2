package com.siemens.lanbeto.csc.gen.xpathparser;

/** This class only exists for package internal purpose
 *
 * It emulates a reading head an content for the CaXPath parsing.
 *
 */
final class CaXPathParseStream
{

	private int m_currentPosition;
	private final char[] m_stream;

	CaXPathParseStream ( String stream )
	{
		// One extra slot stays '\0' as an end sentinel. Scanning loops stop on it, current() at
		// the end returns it instead of throwing, and getLength and getRestLength subtract it.
		m_stream = new char[stream.length()+1];
		stream.getChars(0,stream.length(),m_stream,0);
		m_currentPosition = 0;
	}

	/** Goes forward if <code> m_stream[m_currentPosition] == ch </code> */
	void check ( char ch ) throws InvalidCaXPathTermException
	{
		// Advances even on a mismatch, and the exception then reports the character just read.
		if ( m_stream[m_currentPosition++] != ch )
			throw new InvalidCaXPathTermException("Expected "+ch+" but was "+m_stream[m_currentPosition-1]);
	}

	/** Returns the current reading character. */
	char current()
	{
		return m_stream[m_currentPosition];
	}

	/** Returns the next resding character. */
	char next()
	{
		// The current position must be before the sentinel, otherwise this reads past the array.
		return m_stream[m_currentPosition+1];
	}

	/** Moves the current character to the next non whitespace character.
	 *
	 * The method reads all space and tabulator characters.
	 *
	 * @return the number of whitespaces.
	 */
	int readWhitespace()
	{
		int startPosition = m_currentPosition;
		while ( true )
		{
			char ch = m_stream[m_currentPosition];
			if ( ch != ' ' && ch != '\t' )
				break;
			m_currentPosition++;
	  	}
		return m_currentPosition - startPosition;
	}

	/** Fetches an unsigned integer from the stream. */

	int fetchInteger()
	throws InvalidCaXPathTermException
	{
		int result = 0;
		int startPosition = m_currentPosition;
		while ( true )
		{
			char ch = m_stream[m_currentPosition];
			// Accepts only '0'..'9', with no sign. "42" gives 4, then 4*10+2 = 42.
			if ( ch < 48 || ch > 57 )
				break;
			result = result * 10 + (ch-48);
			m_currentPosition++;
	  	}
		if ( startPosition == m_currentPosition )
			throw new InvalidCaXPathTermException("an integer is missing in the stream");
		return result;
	}

	int getLength()
	{
		return m_stream.length-1;
	}

	int getRestLength()
	{
		return m_stream.length-m_currentPosition-1;
	}

	int getCurrentPosition()
	{
		return m_currentPosition;
	}

	void setCurrentPosition ( int pos )
	{
		m_currentPosition = pos;
	}

	void incrementCurrentPosition ()
	{
		m_currentPosition++;
	}

	void incrementCurrentPosition ( int increment )
	{
		m_currentPosition+=increment;
	}

  char[] getStream() {
    return m_stream;
  }

}
