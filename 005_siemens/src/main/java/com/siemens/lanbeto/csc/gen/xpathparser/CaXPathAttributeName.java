package com.siemens.lanbeto.csc.gen.xpathparser;

import java.io.Serializable;

/** This class represents a XPath attribute name.
 *
 */
public final class CaXPathAttributeName extends SingularObject implements Comparable, Serializable
{

	/**
	 * Lookup table for the characters allowed in a name step, indexed by char: ASCII letters,
	 * digits, '_' and '-'. A character of 128 or above indexes past the end, and parse turns that
	 * exception into an InvalidCaXPathException.
	 */
	private static final boolean[] ms_isAttributeChar;
	static
	{
		boolean[] isAttributeChar = new boolean[128];
		for ( char ch='a' ; ch<='z' ; ch++ )
			isAttributeChar[ch] = true;
		for ( char ch='A' ; ch<='Z' ; ch++ )
			isAttributeChar[ch] = true;
		for ( char ch='0' ; ch<='9' ; ch++ )
			isAttributeChar[ch] = true;
		isAttributeChar['_'] = true;
		isAttributeChar['-'] = true;
		ms_isAttributeChar = isAttributeChar;
	}

	/** Complete name of the attribute. */
	private final String m_completeName;
	/** Flag indicating that the last element
	 *  is an Xml attribute */
	private final boolean m_xmlAttribute;
	/** Elements of the attribute name.
	 *
	 * The elements contain the attributes names on the
	 * path without the XPath delimiting characters "/" and "@". */
	private final String[] m_nameElementList;


	/**
	 * Creates an AttributeName from a given String.
	 *
	 * @param completeName attribute, where the beginning of the string builds an attribute.
	 * @return the actual valid AttributeName
	 * @throws InvalidCaXPathException if the name is not valid.
	 */
	static public CaXPathAttributeName create ( String completeName )
	throws InvalidCaXPathException
	{
		CaXPathParseStream cpStream = new CaXPathParseStream(completeName);
		CaXPathAttributeName result = CaXPathAttributeName.parse(cpStream);
		// parse stops at the first character that cannot continue the name, so anything left over,
		// as in "a b", makes the whole string invalid.
		if ( cpStream.getCurrentPosition() < cpStream.getLength() )
			throw new InvalidCaXPathException("Attribute ends prematurely");
		return result;
	}

	
	/**
	 * Common parsing routine for the factory method and an internal software.
	 *
	 * @param cpStream the stream, where the beginning of the rest builds an attribute.
	 * @return the actual valid AttributeName
	 * @throws InvalidCaXPathException if the name is not valid.
	 */
	static CaXPathAttributeName parse(CaXPathParseStream cpStream)
	throws InvalidCaXPathException
	{
		try {
			int restLength = cpStream.getRestLength();
			String[] nameElements = null;
			char[] cpstream = cpStream.getStream();
			int currentPos = cpStream.getCurrentPosition();
            // Both buffers are big enough because every character written is one consumed from the
            // rest of the stream.
            char[] completeName = new char[restLength];
            char[] nameElement = new char[restLength];
			boolean isXmlAttribute = false;
			int completeNamePos = 0;
			// ch always holds the character after the last one consumed. The stream's trailing
			// zero sentinel is not an attribute character, so it ends the loops.
			char ch = cpstream[currentPos++];
			while ( true )
			{
				int nameElementPos = 0;
				// A step may start with '@' only once. "@a/b" fails below because a '/' follows an
				// '@' step.
				if ( ch == '@' )
				{
					if ( isXmlAttribute )
						throw new InvalidCaXPathException("the attribute tag is used twice");
					isXmlAttribute = true;
					completeName[completeNamePos++] = ch;
					ch = cpstream[currentPos++];
				}

				while ( ms_isAttributeChar[ch] )
				{
					completeName[completeNamePos++] = ch;
					nameElement[nameElementPos++] = ch;
					ch = cpstream[currentPos++];
				}
				// Rejects an empty input, a trailing '/' and a lone '@'.
				if ( nameElementPos == 0 )
					throw new InvalidCaXPathException("the attribute must not be empty");
				String nameElementStr = String.copyValueOf(nameElement,0,nameElementPos);
				if ( nameElements == null )
				{
					nameElements = new String[1];
					nameElements[0] = nameElementStr;
				}
				else
				{
					String[] oldElements = nameElements;
					int oldLength =  nameElements.length;
					nameElements = new String[oldLength+1];
					for ( int i=0 ; i<oldLength ; i++ )
						nameElements[i] = oldElements[i];
					nameElements[oldLength] = nameElementStr;
				}
				// Example: "a/b/@c" gives the elements {"a","b","c"}, the complete name "a/b/@c"
				// and the XML attribute flag set.
				if ( ch != '/' )
					break;
				if ( isXmlAttribute )
					throw new InvalidCaXPathException("the @ must be in the last attribute step only!");
				completeName[completeNamePos++] = ch;
				ch = cpstream[currentPos++];
			}
			// Steps back over the look-ahead character, so the caller resumes at the first
			// character that is not part of the name.
			cpStream.setCurrentPosition(currentPos-1);
			String completeNameStr = String.copyValueOf(completeName,0,completeNamePos);
			CaXPathAttributeName result = new CaXPathAttributeName(completeNameStr,isXmlAttribute,nameElements);
			return (CaXPathAttributeName)getSingularElement(result);
		} catch ( InvalidCaXPathException e ) {
			throw e;
		} catch ( Exception e ) {
			throw new InvalidCaXPathException("invalid character in CaXPath",e);
		}
	}


	/**
	 * Internal constructor
	 *
	 * @param completeName the complete attribute name.
	 * @param xmlAttribute the last element is an xmlAttribute
	 * @param nameElements the element names of this attribute name without the
	 * path delimiting characters.
	 */
	private CaXPathAttributeName ( String completeName, boolean xmlAttribute, String[] nameElements )
	{
		m_completeName = completeName;
		m_xmlAttribute = xmlAttribute;
		m_nameElementList = nameElements;
	}

	/** Copies the complete name into <code>result</code> at <code>pos</code> and returns the position behind it. */
	int appendStringContent ( char[] result, int pos )
	{
		int length = m_completeName.length();
		m_completeName.getChars(0,length,result,pos);
	    return pos + length;
	}

	/**
	 * Compares this object with the specified object for order according to alphabetical order.
	 *
	 * @param obj The object to be compared to this object.
	 * @return positive, if this object is larger, 0 if the compared to the specified object and
	 *   negative otherwise.
	 * @throws ClassCastException if <code>obj</code> is not of type <code>CaXPathAttributeName</code>.
	 */
	public int compareTo(Object obj)
	{
		CaXPathAttributeName other = (CaXPathAttributeName)obj;
		return m_completeName.compareTo(other.m_completeName);
	}


	/**
	 * Equality and hashing use only the complete name. The element list and the flag both follow
	 * from it.
	 */
	protected boolean contentEquals ( Object obj )
	{
		CaXPathAttributeName other = (CaXPathAttributeName)obj;
		return m_completeName.equals(other.m_completeName);
	}


	protected int contentHashcode()
	{
		return m_completeName.hashCode();
	}


	/**
	 * Builds the element names from the sequence of element names of this attribute name
	 *
	 * @return the element names
	 */
	public String[] getElementNames()
	{
		// Returns a copy, so callers cannot change the steps of this immutable name.
		return m_nameElementList.clone();
	}


	/**
	 * Returns the name of the last element of this attribute name.
	 *
	 * @return full local name = element name of the last element
	 */
	public String getLocalName()
	{
		// Never empty, because parse always stores at least one step.
		return m_nameElementList[m_nameElementList.length-1];
	}


	/**
	 * Is an AttributeName a simple AttributeName or a relative name?
	 *
	 * @return true iff it is a simple AttributeName.
	 */
	public boolean isSimpleAttribute()
	{
	  // A one-step name such as "@a" also counts as simple.
	  return m_nameElementList.length <= 1;
	}

	/**
	 * Returnes true if the last element of the attribute
	 * starts with a @.
	 */
	public boolean isXmlAttribute ()
	{
		return m_xmlAttribute;
	}
		
	public int length()
	{
		return m_completeName.length();
	}
	
	
	/**
	 * Returns the string representation of this object.
	 *
	 * @return the string representation of this object.
	 */
	public String toString()
	{
	  return m_completeName;
	}

}
