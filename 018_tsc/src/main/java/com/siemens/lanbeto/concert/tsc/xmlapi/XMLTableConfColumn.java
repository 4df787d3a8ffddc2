package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

// class containing member functions to access XML XMLTableConfColumn element
//  	XMLTableConfColumn ::= 
//  		XMLTableConfColumn ::= <FilterConf>
//  		A
//  			NAME	-> xsd:string / "name"/ "name"
//  			VISIBLE	-> xsd:boolean / "visible"/ "visible"
//  			SORTED	-> xsd:string / "sorted"/ "sorted"
//  			MINWIDTH	-> xsd:int / "minWidth"/ "minWidth"
//  			MAXWIDTH	-> xsd:int / "maxWidth"/ "maxWidth"
//  			WIDTH	-> xsd:int / "width"/ "width"
//  			FILTER	-> xsd:string / "filter"/ "filter"
//  			FIXED	-> xsd:boolean / "fixed"/ "fixed"
public class XMLTableConfColumn extends XmlBindBase
{
	/**
	 * These are the values the setSorted* helpers write. setSorted itself stores any string
	 * unchanged.
	 */
	public final static String	SORTED_NONE					= "none";
	public final static String	SORTED_ASCENDING			= "ascending";
	public final static String	SORTED_DESCENDING			= "descending";
	// --- available member attributes
	public final static String NAME = "name";
	public final static String VISIBLE = "visible";
	public final static String SORTED = "sorted";
	public final static String MINWIDTH = "minWidth";
	public final static String MAXWIDTH = "maxWidth";
	public final static String WIDTH = "width";
	public final static String FILTER = "filter";
	/**
	 * The annotation only raises compiler warnings. The fixed attribute is still read and written
	 * like every other attribute.
	 */
	@Deprecated
	public final static String FIXED = "fixed";
	/**
	 * The literal "TableConfColumn" in fromStringXMLTableConfColumn and in the parent's accessors
	 * duplicates TAGNAME and must change with it.
	 */
	public final static String TAGNAME = "TableConfColumn";

	// ---Constructors ------------------------------------------------------------------------
	// Constructor with local element creation
	public XMLTableConfColumn()
	{
		super();

		// The element starts without a parent until appendTableConfColumn or an insert method
		// attaches it.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
		return;
	}

	// Constructor with initialize
	public XMLTableConfColumn( XmlBindBase init_val )
	{
		super( init_val );

		return;
	}
	
	// Constructor with init from dom element
	public XMLTableConfColumn( Element elem )
	{
		super( elem );
	}

	// --- Public member functions for member name
	public void setName( String val )
	{
		super.setValueString( NAME, val );
	}
	// return attribute value
	public String getName()
	{
		return super.getValueString( NAME );
	}
	// Check if attribute exists
	public boolean hasName()
	{
		return super.hasAttribute( NAME );
	}
	// Delete attribute if exists
	public void deleteName()
	{
		super.deleteAttribute( NAME );
	}

	// --- Public member functions for member visible
	public void setVisible( boolean val )
	{
		super.setValueBool( VISIBLE, val );
	}
	// return attribute value
	public boolean getVisible()
	{
		// The boolean return cannot tell absent from false. Use hasVisible for that.
		return super.getValueBool( VISIBLE );
	}
	// Check if attribute exists
	public boolean hasVisible()
	{
		return super.hasAttribute( VISIBLE );
	}
	// Delete attribute if exists
	public void deleteVisible()
	{
		super.deleteAttribute( VISIBLE );
	}

	// --- Public member functions for member sorted
	public void setSorted( String val )
	{
		super.setValueString( SORTED, val );
	}
	// return attribute value
	public String getSorted()
	{
		return super.getValueString( SORTED );
	}
	// Check if attribute exists
	public boolean hasSorted()
	{
		return super.hasAttribute( SORTED );
	}
	// Delete attribute if exists
	public void deleteSorted()
	{
		super.deleteAttribute( SORTED );
	}

	// --- Public member functions for member minWidth
	public void setMinWidth( int val )
	{
		super.setValueInt( MINWIDTH, val );
	}
	// return attribute value
	public int getMinWidth()
	{
		return super.getValueInt( MINWIDTH );
	}
	// Check if attribute exists
	public boolean hasMinWidth()
	{
		return super.hasAttribute( MINWIDTH );
	}
	// Delete attribute if exists
	public void deleteMinWidth()
	{
		super.deleteAttribute( MINWIDTH );
	}

	// --- Public member functions for member maxWidth
	public void setMaxWidth( int val )
	{
		super.setValueInt( MAXWIDTH, val );
	}
	// return attribute value
	public int getMaxWidth()
	{
		return super.getValueInt( MAXWIDTH );
	}
	// Check if attribute exists
	public boolean hasMaxWidth()
	{
		return super.hasAttribute( MAXWIDTH );
	}
	// Delete attribute if exists
	public void deleteMaxWidth()
	{
		super.deleteAttribute( MAXWIDTH );
	}

	// --- Public member functions for member width
	public void setWidth( int val )
	{
		// Stored as given. Nothing here relates it to minWidth or maxWidth.
		super.setValueInt( WIDTH, val );
	}
	// return attribute value
	public int getWidth()
	{
		return super.getValueInt( WIDTH );
	}
	// Check if attribute exists
	public boolean hasWidth()
	{
		return super.hasAttribute( WIDTH );
	}
	// Delete attribute if exists
	public void deleteWidth()
	{
		super.deleteAttribute( WIDTH );
	}

	// --- Public member functions for member filter
	public void setFilter( String val )
	{
		super.setValueString( FILTER, val );
	}
	// return attribute value
	public String getFilter()
	{
		return super.getValueString( FILTER );
	}
	// Check if attribute exists
	public boolean hasFilter()
	{
		return super.hasAttribute( FILTER );
	}
	// Delete attribute if exists
	public void deleteFilter()
	{
		super.deleteAttribute( FILTER );
	}

	// --- Public member functions for member fixed
	@Deprecated
	public void setFixed( boolean val )
	{
		super.setValueBool( FIXED, val );
	}
	// return attribute value
	@Deprecated
	public boolean getFixed()
	{
		return super.getValueBool( FIXED );
	}
	// Check if attribute exists
	@Deprecated
	public boolean hasFixed()
	{
		return super.hasAttribute( FIXED );
	}
	// Delete attribute if exists
	@Deprecated
	public void deleteFixed()
	{
		super.deleteAttribute( FIXED );
	}


	// --- sub ELEMENT 

	// --- Public member functions for member FilterConf
	// --- by index
	public XMLFilterConf getFilterConf( int instance )
	{
		warnIfNull();
		if ( element != null )
		{
			// The index counts every child element, not just FilterConf ones. A different child at
			// that position gives null, and an out-of-range index throws
			// IndexOutOfBoundsException.
			Element elem = element.elements().get( instance );
			if ( elem != null )
			{
				if ( elem.getName().equals( "FilterConf" ) )
				{
					return new XMLFilterConf( elem );
				}
			}
		}
		return (XMLFilterConf)null;
	}
	// --- append new  
	public XMLFilterConf appendFilterConf()
	{
		warnIfNull();
		if ( element == null )
			return (XMLFilterConf)null;
		XMLFilterConf elem = new XMLFilterConf();
		element.add(elem.getDomElement());
		return elem;
	}
	// --- insert before index
	public XMLFilterConf insertFilterConf( int instance )
	{
		warnIfNull();
		if ( element == null )
			return (XMLFilterConf)null;
		XMLFilterConf elem = new XMLFilterConf();
		// The add goes through the list dom4j backs with this element, so the child is inserted
		// into the tree. An instance equal to the child count appends.
		element.elements().add(instance, elem.getDomElement());
		return elem;
	}
	// --- insert before element
	public XMLFilterConf insertFilterConf( Element before )
	{
		warnIfNull();
		if ( element != null && before != null )
		{
			XMLFilterConf elem = new XMLFilterConf();
			List list = element.elements();
			for ( int i = 0, size = list.size(); i < size; i++ )
			{
				if ( ((Element)list.get(i)).equals(before) )
				{
					list.add(i, elem.getDomElement());
					return elem;
				}
			}
		}
		return (XMLFilterConf)null;
	}
	// --- get first
	public XMLFilterConf getFirstFilterConf( boolean bCreateIfNull )
	{
		warnIfNull();
		if ( element == null )
			return (XMLFilterConf)null;
		Element childElem = element.element( "FilterConf" );
		if ( childElem == null && bCreateIfNull )
		{
			return appendFilterConf();
		}
		// With no FilterConf child and bCreateIfNull false, this returns a wrapper around a null
		// element, not null.
		return new XMLFilterConf( childElem );
	}
	public XMLFilterConf[] getAllFilterConf()
	{
		warnIfNull();
		if ( element == null )
			return (XMLFilterConf[])null;
		List list = element.elements();
		ArrayList<XMLFilterConf> vector = new ArrayList<XMLFilterConf>(list.size());
		for ( int i = 0, size = list.size(); i < size; i++ )
		{
			Element elem = (Element)list.get(i);
			if ( elem.getName().equals("FilterConf") )
			{
				vector.add(new XMLFilterConf(elem));
			}
		}
		return vector.toArray(new XMLFilterConf[vector.size()]);
	}
	// --- remove instance
	public void removeFilterConf( XMLFilterConf removeElement )
	{
		removeChild(removeElement);
	}
	// --- find FilterConf by attribute <attribute>=<value>
	public XMLFilterConf findFilterConf( String attribute, String value )
	{
		warnIfNull();
		if ( element == null )
			return (XMLFilterConf)null;
		XMLFilterConf retVal = null;
		List list = element.elements();
		for ( int i = 0, size = list.size(); i < size; i++ )
		{
			Element elem = (Element)list.get(i);
			if ( elem.getName().equals("FilterConf") )
			{
				// An absent attribute never matches, and a null value never matches because
				// equals(null) is false.
				String val = elem.attributeValue(attribute);
				if ( val != null && val.equals(value) )
				{
					// The search does not break, so the last matching FilterConf in document order
					// wins.
					retVal = new XMLFilterConf(elem);
				}
			}
		}
		return retVal;
	}
	// return package name
	protected String getPackageName()
	{
		return XMLTableConfColumn.class.getPackage().getName();
	}
	// --decide if it is local element
	static public boolean isXMLTableConfColumn(XmlBindBase compareElem)
	{
		Element e = compareElem.getDomElement();
		if ( e != null && e.getName().equals( TAGNAME ) )
		{
			return true;
		}
		return false;
	}

	// --- Export copy of object
	public XMLTableConfColumn exportXMLTableConfColumn( boolean deepCopy )
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConfColumn)null;
		XMLTableConfColumn elem;
		if ( deepCopy )
		{
			elem = new XMLTableConfColumn( element.createCopy() );
		}
		else
		{
			elem = new XMLTableConfColumn();
			// Only attributes are copied here, and FilterConf children are dropped. The deep
			// branch copies them too, into an element with no parent.
			elem.element.appendAttributes( element );
		}
		return elem;
	}

	// Import XMLTableConfColumn
	public void importXMLTableConfColumn( XMLTableConfColumn other, boolean deepCopy)
	{
		importXML(other, deepCopy);
		return;
	}

	//create an XMLTableConfColumn object from a string, typically XML
	//returns null if creation of object fails
	public final static XMLTableConfColumn fromStringXMLTableConfColumn(String fromString)
	{
		XmlBindBase help = new XmlBindBase();
		help.fromString( fromString );
		// Null comes back when parsing fails or the root tag is not TableConfColumn.
		if((!help.isNull())&&help.getTagName().equals("TableConfColumn"))
			return new XMLTableConfColumn(help);
		return null;
	}
	
	public void setSortedNone()
	{
		setSorted(SORTED_NONE);
	}
	public boolean isSortedNone()
	{
		// The comparison is exact and case-sensitive. A sorted value other than the three
		// constants makes all three is-methods return false.
		return getSorted().equals(SORTED_NONE);
	}
	public void setSortedAscending()
	{
		setSorted(SORTED_ASCENDING);
	}
	public boolean isSortedAscending()
	{
		return getSorted().equals(SORTED_ASCENDING);
	}
	public void setSortedDescending()
	{
		setSorted(SORTED_DESCENDING);
	}
	public boolean isSortedDescending()
	{
		return getSorted().equals(SORTED_DESCENDING);
	}

}
// end class containing member functions to access XML XMLTableConfColumn element
