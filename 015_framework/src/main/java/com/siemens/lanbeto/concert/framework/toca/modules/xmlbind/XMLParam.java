/*
 * Binds a dom4j "param" element with two string attributes, name and value, and one boolean
 * attribute, append, each with set, get, has and delete methods built on the XmlBindBase helpers.
 * It has no child accessors; the remaining static and instance methods test the tag, make copies
 * with or without children, import from another param and parse XML text.
 */
package com.siemens.lanbeto.concert.framework.toca.modules.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLParam extends XmlBindBase
{
	public static final String NAME = "name";
	public static final String VALUE = "value";
	public static final String APPEND = "append";
	public static final String TAGNAME = "param";

	public XMLParam( )
	{
		element = DocumentFactory.getInstance().createElement( "param" );    
	}

	public XMLParam( XmlBindBase domElementHolder )
	{
		super( domElementHolder );
	}

	public XMLParam( Element element) 
	{
		super( element );
	}

	public void setName(String value) {
		setValueString (NAME, value);
	}                                                                                
	public String getName() {
		return getValueString(NAME);
	}
	public boolean hasName() {
		return hasAttribute(NAME);
    }
	public void deleteName() {
		deleteAttribute(NAME);
    }
	public void setValue(String value) {
		setValueString (VALUE, value);
	}                                                                                
	public String getValue() {
		return getValueString(VALUE);
	}
	public boolean hasValue() {
		return hasAttribute(VALUE);
    }
	public void deleteValue() {
		deleteAttribute(VALUE);
    }
	/**
	 * Goes through the boolean helpers rather than the string ones, so this attribute is read back
	 * as a boolean, not as text.
	 */
	public void setAppend(boolean value) {
		setValueBool (APPEND, value);
	}                                                                                
    public boolean getAppend() {
     return getValueBool(APPEND);
    }
	public boolean hasAppend() {
		return hasAttribute(APPEND);
    }
	public void deleteAppend() {
		deleteAttribute(APPEND);
    }
    public static boolean isXMLParam( XmlBindBase domElementHolder )
	{
		// Only the tag name is checked; a holder with no DOM element gives false.
		Element elem = domElementHolder.getDomElement();
		if ( elem != null && elem.getName().equals( "param" ))
			return( true );
		return( false );
	}

	public XMLParam exportXMLParam( boolean bWithChilds )
	{
		warnIfNull();
		if ( element == null )
			return( null );
    	// The export works on a copy, so leaving out children never changes this element.
    	XMLParam elem = new XMLParam( element.createCopy() );
    	if ( !bWithChilds )
    		elem.deleteChilds();
    	return( elem );
	}

	public void importXMLParam( XMLParam from, boolean bWithChilds )
	{
		importXML( from, bWithChilds );
	}

	protected String getPackageName()
	{
		return XMLParam.class.getPackage().getName();
	}

	static public final XMLParam fromStringXMLParam( String xmlText )
	{
		XmlBindBase root = new XmlBindBase();
		root.fromString( xmlText );
		// Returns null unless the parsed root is a "param" element.
		if ( !root.isNull() && root.getTagName().equals( "param" ))
			return new XMLParam( root );
		return null;
	}


}
