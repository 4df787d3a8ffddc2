package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

// class containing member functions to access XML XMLTableConf element
//  	XMLTableConf ::= 
//  		XMLTableConf ::= <TableConfColumn> | <TableConf>
//  		A
//  			NAME	-> xsd:string / "name"/ "name"
//  			TEXT	-> xsd:string / "text"/ "text"
//  			TEXTNLSID	-> xsd:string / "textNlsId"/ "textNlsId"
//  			TOOLTIP	-> xsd:string / "tooltip"/ "tooltip"
//  			TOOLTIPNLSID	-> xsd:string / "tooltipNlsId"/ "tooltipNlsId"
//  			AUTORESIZEMODE	-> xsd:int / "autoResizeMode"/ "autoResizeMode"
//  			ICONVIEW	-> xsd:boolean / "iconView"/ "iconView"
//  			ICONVIEWCELLWIDTH	-> xsd:int / "iconViewCellWidth"/ "iconViewCellWidth"
//  			GROUPCOLUMNNAMES	-> xsd:string / "groupColumnNames"/ "groupColumnNames"
//  			GROUPEXPANDEDNAMES	-> xsd:string / "groupExpandedNames"/ "groupExpandedNames"
//  			SORTCOLUMNSORDER	-> xsd:string / "sortColumnsOrder"/ "sortColumnsOrder"
//  			SELECTEDCONFIGURATION	-> xsd:string / "selectedConfiguration"/ "selectedConfiguration"
//  			HIDDENCONFIGURATIONS	-> xsd:string / "hiddenConfigurations"/ "hiddenConfigurations"
//  			DASHBOARDVIEW	-> xsd:boolean / "dashboardView"/ "dashboardView"
public class XMLTableConf extends XmlBindBase
{
	// --- available member attributes
	public final static String NAME = "name";
	public final static String TEXT = "text";
	public final static String TEXTNLSID = "textNlsId";
	public final static String TOOLTIP = "tooltip";
	public final static String TOOLTIPNLSID = "tooltipNlsId";
	public final static String AUTORESIZEMODE = "autoResizeMode";
	public final static String ICONVIEW = "iconView";
	public final static String ICONVIEWCELLWIDTH = "iconViewCellWidth";
	public final static String GROUPCOLUMNNAMES = "groupColumnNames";
	public final static String GROUPEXPANDEDNAMES = "groupExpandedNames";
	public final static String SORTCOLUMNSORDER = "sortColumnsOrder";
	public final static String SELECTEDCONFIGURATION = "selectedConfiguration";
	public final static String HIDDENCONFIGURATIONS = "hiddenConfigurations";
	public final static String DASHBOARDVIEW = "dashboardView";
	/**
	 * TAGNAME also appears as the literal "TableConf" in the nested-TableConf accessors and in
	 * fromStringXMLTableConf. Changing one without the others breaks the lookup of nested
	 * configurations.
	 */
	public final static String TAGNAME = "TableConf";

	// ---Constructors ------------------------------------------------------------------------
	// Constructor with local element creation
	public XMLTableConf()
	{
		super();

		// The new element has no parent. It joins a tree only when a parent's append or insert
		// method adds it.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
		return;
	}

	// Constructor with initialize
	public XMLTableConf( XmlBindBase init_val )
	{
		super( init_val );

		return;
	}
	
	// Constructor with init from dom element
	public XMLTableConf( Element elem )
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

	// --- Public member functions for member text
	@Override
	public void setText( String val )
	{
		// These override XmlBindBase, so calls to setText and getText through a base reference
		// also read and write the "text" attribute.
		super.setValueString( TEXT, val );
	}
	// return attribute value
	@Override
	public String getText()
	{
		return super.getValueString( TEXT );
	}
	// Check if attribute exists
	public boolean hasText()
	{
		return super.hasAttribute( TEXT );
	}
	// Delete attribute if exists
	public void deleteText()
	{
		super.deleteAttribute( TEXT );
	}

	// --- Public member functions for member textNlsId
	public void setTextNlsId( String val )
	{
		super.setValueString( TEXTNLSID, val );
	}
	// return attribute value
	public String getTextNlsId()
	{
		return super.getValueString( TEXTNLSID );
	}
	// Check if attribute exists
	public boolean hasTextNlsId()
	{
		return super.hasAttribute( TEXTNLSID );
	}
	// Delete attribute if exists
	public void deleteTextNlsId()
	{
		super.deleteAttribute( TEXTNLSID );
	}

	// --- Public member functions for member tooltip
	public void setTooltip( String val )
	{
		super.setValueString( TOOLTIP, val );
	}
	// return attribute value
	public String getTooltip()
	{
		return super.getValueString( TOOLTIP );
	}
	// Check if attribute exists
	public boolean hasTooltip()
	{
		return super.hasAttribute( TOOLTIP );
	}
	// Delete attribute if exists
	public void deleteTooltip()
	{
		super.deleteAttribute( TOOLTIP );
	}

	// --- Public member functions for member tooltipNlsId
	public void setTooltipNlsId( String val )
	{
		super.setValueString( TOOLTIPNLSID, val );
	}
	// return attribute value
	public String getTooltipNlsId()
	{
		return super.getValueString( TOOLTIPNLSID );
	}
	// Check if attribute exists
	public boolean hasTooltipNlsId()
	{
		return super.hasAttribute( TOOLTIPNLSID );
	}
	// Delete attribute if exists
	public void deleteTooltipNlsId()
	{
		super.deleteAttribute( TOOLTIPNLSID );
	}

	// --- Public member functions for member autoResizeMode
	public void setAutoResizeMode( int val )
	{
		super.setValueInt( AUTORESIZEMODE, val );
	}
	// return attribute value
	public int getAutoResizeMode()
	{
		// The plain int return cannot signal absence. hasAutoResizeMode tells whether the
		// attribute is actually present.
		return super.getValueInt( AUTORESIZEMODE );
	}
	// Check if attribute exists
	public boolean hasAutoResizeMode()
	{
		return super.hasAttribute( AUTORESIZEMODE );
	}
	// Delete attribute if exists
	public void deleteAutoResizeMode()
	{
		super.deleteAttribute( AUTORESIZEMODE );
	}

	// --- Public member functions for member iconView
	public void setIconView( boolean val )
	{
		super.setValueBool( ICONVIEW, val );
	}
	// return attribute value
	public boolean getIconView()
	{
		// A boolean return cannot tell absent from false. hasIconView makes that distinction.
		return super.getValueBool( ICONVIEW );
	}
	// Check if attribute exists
	public boolean hasIconView()
	{
		return super.hasAttribute( ICONVIEW );
	}
	// Delete attribute if exists
	public void deleteIconView()
	{
		super.deleteAttribute( ICONVIEW );
	}

	// --- Public member functions for member iconViewCellWidth
	public void setIconViewCellWidth( int val )
	{
		super.setValueInt( ICONVIEWCELLWIDTH, val );
	}
	// return attribute value
	public int getIconViewCellWidth()
	{
		return super.getValueInt( ICONVIEWCELLWIDTH );
	}
	// Check if attribute exists
	public boolean hasIconViewCellWidth()
	{
		return super.hasAttribute( ICONVIEWCELLWIDTH );
	}
	// Delete attribute if exists
	public void deleteIconViewCellWidth()
	{
		super.deleteAttribute( ICONVIEWCELLWIDTH );
	}

	// --- Public member functions for member groupColumnNames
	public void setGroupColumnNames( String val )
	{
		super.setValueString( GROUPCOLUMNNAMES, val );
	}
	// return attribute value
	public String getGroupColumnNames()
	{
		return super.getValueString( GROUPCOLUMNNAMES );
	}
	// Check if attribute exists
	public boolean hasGroupColumnNames()
	{
		return super.hasAttribute( GROUPCOLUMNNAMES );
	}
	// Delete attribute if exists
	public void deleteGroupColumnNames()
	{
		super.deleteAttribute( GROUPCOLUMNNAMES );
	}

	// --- Public member functions for member groupExpandedNames
	public void setGroupExpandedNames( String val )
	{
		super.setValueString( GROUPEXPANDEDNAMES, val );
	}
	// return attribute value
	public String getGroupExpandedNames()
	{
		return super.getValueString( GROUPEXPANDEDNAMES );
	}
	// Check if attribute exists
	public boolean hasGroupExpandedNames()
	{
		return super.hasAttribute( GROUPEXPANDEDNAMES );
	}
	// Delete attribute if exists
	public void deleteGroupExpandedNames()
	{
		super.deleteAttribute( GROUPEXPANDEDNAMES );
	}

	// --- Public member functions for member sortColumnsOrder
	public void setSortColumnsOrder( String val )
	{
		super.setValueString( SORTCOLUMNSORDER, val );
	}
	// return attribute value
	public String getSortColumnsOrder()
	{
		return super.getValueString( SORTCOLUMNSORDER );
	}
	// Check if attribute exists
	public boolean hasSortColumnsOrder()
	{
		return super.hasAttribute( SORTCOLUMNSORDER );
	}
	// Delete attribute if exists
	public void deleteSortColumnsOrder()
	{
		super.deleteAttribute( SORTCOLUMNSORDER );
	}

	// --- Public member functions for member selectedConfiguration
	public void setSelectedConfiguration( String val )
	{
		super.setValueString( SELECTEDCONFIGURATION, val );
	}
	// return attribute value
	public String getSelectedConfiguration()
	{
		return super.getValueString( SELECTEDCONFIGURATION );
	}
	// Check if attribute exists
	public boolean hasSelectedConfiguration()
	{
		return super.hasAttribute( SELECTEDCONFIGURATION );
	}
	// Delete attribute if exists
	public void deleteSelectedConfiguration()
	{
		super.deleteAttribute( SELECTEDCONFIGURATION );
	}

	// --- Public member functions for member hiddenConfigurations
	public void setHiddenConfigurations( String val )
	{
		super.setValueString( HIDDENCONFIGURATIONS, val );
	}
	// return attribute value
	public String getHiddenConfigurations()
	{
		return super.getValueString( HIDDENCONFIGURATIONS );
	}
	// Check if attribute exists
	public boolean hasHiddenConfigurations()
	{
		return super.hasAttribute( HIDDENCONFIGURATIONS );
	}
	// Delete attribute if exists
	public void deleteHiddenConfigurations()
	{
		super.deleteAttribute( HIDDENCONFIGURATIONS );
	}

	// --- Public member functions for member dashboardView
	public void setDashboardView( boolean val )
	{
		super.setValueBool( DASHBOARDVIEW, val );
	}
	// return attribute value
	public boolean getDashboardView()
	{
		return super.getValueBool( DASHBOARDVIEW );
	}
	// Check if attribute exists
	public boolean hasDashboardView()
	{
		return super.hasAttribute( DASHBOARDVIEW );
	}
	// Delete attribute if exists
	public void deleteDashboardView()
	{
		super.deleteAttribute( DASHBOARDVIEW );
	}


	// --- sub ELEMENT 

	// --- Public member functions for member TableConfColumn
	// --- by index
	public XMLTableConfColumn getTableConfColumn( int instance )
	{
		warnIfNull();
		if ( element != null )
		{
			// The index counts all child elements, nested TableConf included, so a TableConf at
			// that position gives null. An out-of-range index throws IndexOutOfBoundsException.
			Element elem = element.elements().get( instance );
			if ( elem != null )
			{
				if ( elem.getName().equals( "TableConfColumn" ) )
				{
					return new XMLTableConfColumn( elem );
				}
			}
		}
		return (XMLTableConfColumn)null;
	}
	// --- append new  
	public XMLTableConfColumn appendTableConfColumn()
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConfColumn)null;
		XMLTableConfColumn elem = new XMLTableConfColumn();
		element.add(elem.getDomElement());
		return elem;
	}
	// --- insert before index
	public XMLTableConfColumn insertTableConfColumn( int instance )
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConfColumn)null;
		XMLTableConfColumn elem = new XMLTableConfColumn();
		element.elements().add(instance, elem.getDomElement());
		return elem;
	}
	// --- insert before element
	public XMLTableConfColumn insertTableConfColumn( Element before )
	{
		warnIfNull();
		if ( element != null && before != null )
		{
			XMLTableConfColumn elem = new XMLTableConfColumn();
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
		return (XMLTableConfColumn)null;
	}
	// --- get first
	public XMLTableConfColumn getFirstTableConfColumn( boolean bCreateIfNull )
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConfColumn)null;
		Element childElem = element.element( "TableConfColumn" );
		if ( childElem == null && bCreateIfNull )
		{
			return appendTableConfColumn();
		}
		// As with getFirstTableConf, a missing child with bCreateIfNull false yields a wrapper
		// around a null element, not null.
		return new XMLTableConfColumn( childElem );
	}
	public XMLTableConfColumn[] getAllTableConfColumn()
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConfColumn[])null;
		List list = element.elements();
		// Sized to all children, an upper bound on the number of TableConfColumn matches.
		ArrayList<XMLTableConfColumn> vector = new ArrayList<XMLTableConfColumn>(list.size());
		for ( int i = 0, size = list.size(); i < size; i++ )
		{
			Element elem = (Element)list.get(i);
			if ( elem.getName().equals("TableConfColumn") )
			{
				vector.add(new XMLTableConfColumn(elem));
			}
		}
		return vector.toArray(new XMLTableConfColumn[vector.size()]);
	}
	// --- remove instance
	public void removeTableConfColumn( XMLTableConfColumn removeElement )
	{
		removeChild(removeElement);
	}
	// --- find TableConfColumn by attribute <attribute>=<value>
	public XMLTableConfColumn findTableConfColumn( String attribute, String value )
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConfColumn)null;
		XMLTableConfColumn retVal = null;
		List list = element.elements();
		for ( int i = 0, size = list.size(); i < size; i++ )
		{
			Element elem = (Element)list.get(i);
			if ( elem.getName().equals("TableConfColumn") )
			{
				String val = elem.attributeValue(attribute);
				if ( val != null && val.equals(value) )
				{
					// The loop keeps going after a match, so the last matching TableConfColumn in
					// document order is returned.
					retVal = new XMLTableConfColumn(elem);
				}
			}
		}
		return retVal;
	}
	// --- Public member functions for member TableConf
	// --- by index
	public XMLTableConf getTableConf( int instance )
	{
		warnIfNull();
		if ( element != null )
		{
			// The index counts every child element, TableConfColumn and TableConf alike. With
			// children [Column, Column, Conf], the only TableConf is at index 2. A child of
			// another kind at that index gives null, and an index outside 0..size-1 throws
			// IndexOutOfBoundsException from List.get.
			Element elem = element.elements().get( instance );
			if ( elem != null )
			{
				if ( elem.getName().equals( "TableConf" ) )
				{
					return new XMLTableConf( elem );
				}
			}
		}
		return (XMLTableConf)null;
	}
	// --- append new  
	public XMLTableConf appendTableConf()
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConf)null;
		XMLTableConf elem = new XMLTableConf();
		element.add(elem.getDomElement());
		return elem;
	}
	// --- insert before index
	public XMLTableConf insertTableConf( int instance )
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConf)null;
		XMLTableConf elem = new XMLTableConf();
		// dom4j backs the list from elements() with this element, so adding to it inserts the
		// child into the tree. The index counts all child elements, and an instance equal to the
		// child count appends at the end.
		element.elements().add(instance, elem.getDomElement());
		return elem;
	}
	// --- insert before element
	public XMLTableConf insertTableConf( Element before )
	{
		warnIfNull();
		if ( element != null && before != null )
		{
			XMLTableConf elem = new XMLTableConf();
			List list = element.elements();
			for ( int i = 0, size = list.size(); i < size; i++ )
			{
				if ( ((Element)list.get(i)).equals(before) )
				{
					// Inserting at i moves before one place back, so the new TableConf sits
					// directly ahead of it.
					list.add(i, elem.getDomElement());
					return elem;
				}
			}
		}
		// Reached when before is null or is not a direct child. The freshly built element is never
		// attached and the tree is unchanged.
		return (XMLTableConf)null;
	}
	// --- get first
	public XMLTableConf getFirstTableConf( boolean bCreateIfNull )
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConf)null;
		Element childElem = element.element( "TableConf" );
		if ( childElem == null && bCreateIfNull )
		{
			return appendTableConf();
		}
		// With no TableConf child and bCreateIfNull false, this still returns a wrapper, built
		// around a null element rather than a null reference.
		return new XMLTableConf( childElem );
	}
	public XMLTableConf[] getAllTableConf()
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConf[])null;
		List list = element.elements();
		ArrayList<XMLTableConf> vector = new ArrayList<XMLTableConf>(list.size());
		for ( int i = 0, size = list.size(); i < size; i++ )
		{
			Element elem = (Element)list.get(i);
			if ( elem.getName().equals("TableConf") )
			{
				vector.add(new XMLTableConf(elem));
			}
		}
		// Matches keep document order. No matching child gives an empty array, and null comes back
		// only when this object has no element.
		return vector.toArray(new XMLTableConf[vector.size()]);
	}
	// --- remove instance
	public void removeTableConf( XMLTableConf removeElement )
	{
		removeChild(removeElement);
	}
	// --- find TableConf by attribute <attribute>=<value>
	public XMLTableConf findTableConf( String attribute, String value )
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConf)null;
		XMLTableConf retVal = null;
		List list = element.elements();
		for ( int i = 0, size = list.size(); i < size; i++ )
		{
			Element elem = (Element)list.get(i);
			if ( elem.getName().equals("TableConf") )
			{
				// A child without the attribute never matches, and a null value never matches
				// either, since equals(null) is false.
				String val = elem.attributeValue(attribute);
				if ( val != null && val.equals(value) )
				{
					// The loop does not stop at a match, so when several TableConf children carry
					// the same value, the last one in document order is returned.
					retVal = new XMLTableConf(elem);
				}
			}
		}
		return retVal;
	}
	// return package name
	protected String getPackageName()
	{
		// Taken from the class at runtime, so it follows the class if the package changes.
		return XMLTableConf.class.getPackage().getName();
	}
	// --decide if it is local element
	static public boolean isXMLTableConf(XmlBindBase compareElem)
	{
		Element e = compareElem.getDomElement();
		// Only the tag name is compared, case-sensitively. A null compareElem throws
		// NullPointerException.
		if ( e != null && e.getName().equals( TAGNAME ) )
		{
			return true;
		}
		return false;
	}

	// --- Export copy of object
	public XMLTableConf exportXMLTableConf( boolean deepCopy )
	{
		warnIfNull();
		if ( element == null )
			return (XMLTableConf)null;
		XMLTableConf elem;
		if ( deepCopy )
		{
			// createCopy copies attributes and all nested children into an element with no parent,
			// so edits to the copy leave this tree untouched.
			elem = new XMLTableConf( element.createCopy() );
		}
		else
		{
			// Only this element's attributes are carried over. Nested TableConfColumn and
			// TableConf children are left out.
			elem = new XMLTableConf();
			elem.element.appendAttributes( element );
		}
		return elem;
	}

	// Import XMLTableConf
	public void importXMLTableConf( XMLTableConf other, boolean deepCopy)
	{
		importXML(other, deepCopy);
		return;
	}

	//create an XMLTableConf object from a string, typically XML
	//returns null if creation of object fails
	public final static XMLTableConf fromStringXMLTableConf(String fromString)
	{
		XmlBindBase help = new XmlBindBase();
		help.fromString( fromString );
		// Null is returned both when parsing yields nothing and when the root tag is anything but
		// TableConf, for example a TableConfColumn string.
		if((!help.isNull())&&help.getTagName().equals("TableConf"))
			return new XMLTableConf(help);
		return null;
	}
}
// end class containing member functions to access XML XMLTableConf element
