/*
 * Binds a dom4j "modules" element that acts as a container for "group" children. Groups can be
 * fetched by position among all element children, as the first match, by attribute value or as an
 * array, and can be appended, inserted or removed. The inherited element field is the only state;
 * the methods that test it call warnIfNull and return null when it is null. Static helpers test a
 * holder's tag, and the class can also copy and parse "modules" elements.
 */
package com.siemens.lanbeto.concert.framework.toca.modules.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLModules extends XmlBindBase
{
	public static final String TAGNAME = "modules";

	public XMLModules( )
	{
		element = DocumentFactory.getInstance().createElement( "modules" );    
	}

	public XMLModules( XmlBindBase domElementHolder )
	{
		super( domElementHolder );
	}

	public XMLModules( Element element) 
	{
		super( element );
	}

	/**
	 * pos counts every element child, so a non-group child at that index returns null; List.get
	 * throws IndexOutOfBoundsException for an index out of range.
	 */
	public XMLGroup getGroup( int pos )
	{
		warnIfNull();
		if ( element != null ) 
		{
			List<Element> list = element.elements( );
			Element elem = list.get( pos );
			if ( elem != null && elem.getName().equals( "group" ) )
				return new XMLGroup( elem );
		}
		return null;
	}

	public XMLGroup appendGroup()
	{
		warnIfNull();
		if ( element == null )
			return( null );
		XMLGroup elem = new XMLGroup();
		element.content( ).add( elem.getDomElement() );   
		return( elem );
	}

	public XMLGroup insertGroup( int pos )
	{
		warnIfNull();
		if ( element == null )
			return( null );
		XMLGroup elem = new XMLGroup();
		// elements() holds only elements, so pos ignores text nodes, whereas appendGroup adds
		// after all content.
		element.elements( ).add( pos, elem.getDomElement() );   
		return( elem );
	}

	public XMLGroup insertGroup( Element before )
	{
		warnIfNull();
		if ( element == null || before == null )
			return( null );
		XMLGroup elem = new XMLGroup();
		List<Element> list = element.elements( );
		boolean done = false;
		int pos = 0;
		// Inserts just before the first child that equals before; if no child matches, nothing is
		// added and null is returned.
		for( Iterator<Element> iter = list.iterator(); iter.hasNext(); ) 
		{
			Element el = iter.next();
			if ( el.equals( before ))
			{
				list.add( pos, elem.getDomElement() );
				done = true;
				break;
			}
			pos++;
		}
		if ( !done )
			elem = null;
		return( elem );
	}

	public XMLGroup getFirstGroup( boolean createIfNull )
	{
		warnIfNull();
		if ( element == null )
			return( null );

		Element childElem = element.element( "group" );
		if ( childElem == null && createIfNull )
			return( appendGroup() );
		// If there is no group and createIfNull is false, the wrapper holds a null element rather
		// than being null.
		return( new XMLGroup( childElem ) );  
	}

	public XMLGroup[] getAllGroup( )
	{
		warnIfNull();
		if ( element == null )
			return( null );

		// An empty array means no group children; null means this object has no element.
		Vector<Element> vector = new Vector<Element>( );
		List<Element> list = element.elements( );
		for( Iterator<Element> iter = list.iterator(); iter.hasNext(); ) 
		{
			Element elem = iter.next();
			if ( elem.getName().equals( "group" ))
				vector.add( elem );
		}

		XMLGroup[] retVal = new XMLGroup[vector.size()];
		for ( int i = 0; i < vector.size(); i++ )
		{
			retVal[i] = new XMLGroup( vector.get(i) );
		}

		return( retVal );
	}

	public void removeGroup( XMLGroup elem )
	{
		removeChild( elem );
	}

	public XMLGroup findGroup(String attribute, String value )
	{
		warnIfNull();
		if ( element == null )
			return( null );

		XMLGroup retVal = null;
		List<Element> list = element.elements( );
		for( Iterator<Element> iter = list.iterator(); iter.hasNext(); ) 
		{
			Element elem = iter.next();
			if ( !elem.getName().equals( "group" ))
				continue;
			String val = elem.attributeValue( attribute );
			// Children lacking the attribute yield null and are skipped, and the first match ends
			// the search.
			if ( val != null && val.equals( value ))
			{
				retVal = new XMLGroup( elem );
				break;
			}
		}
		return( retVal );
	}

    public static boolean isXMLModules( XmlBindBase domElementHolder )
	{
		Element elem = domElementHolder.getDomElement();
		if ( elem != null && elem.getName().equals( "modules" ))
			return( true );
		return( false );
	}

	public XMLModules exportXMLModules( boolean bWithChilds )
	{
		warnIfNull();
		if ( element == null )
			return( null );
    	// The copy is separate from this tree, so removing its children on export does not touch
    	// the original.
    	XMLModules elem = new XMLModules( element.createCopy() );
    	if ( !bWithChilds )
    		elem.deleteChilds();
    	return( elem );
	}

	public void importXMLModules( XMLModules from, boolean bWithChilds )
	{
		importXML( from, bWithChilds );
	}

	protected String getPackageName()
	{
		return XMLModules.class.getPackage().getName();
	}

	static public final XMLModules fromStringXMLModules( String xmlText )
	{
		XmlBindBase root = new XmlBindBase();
		root.fromString( xmlText );
		if ( !root.isNull() && root.getTagName().equals( "modules" ))
			return new XMLModules( root );
		return null;
	}


}
