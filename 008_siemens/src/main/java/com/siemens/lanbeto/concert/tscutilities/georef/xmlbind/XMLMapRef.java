/*
 * Binds a MapRef element and manages its GeoSymbol children as XMLGeoSymbol wrappers. They can be
 * read by position, as the first match, as a list or by attribute value, and added at the end, at
 * a position or before a given child. All of these act on the live dom4j child list. Each accessor
 * returns null when warnIfNull finds no bound element.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class  XMLMapRef     extends XmlBindBase  
{

	public static final String TAGNAME = "MapRef";	
	
	public XMLMapRef()
	{
		super();
		element = DocumentFactory.getInstance().createElement("MapRef");
	}
	
	public XMLMapRef(XmlBindBase p_wrapper)
	{
		super(p_wrapper);
	}
	public XMLMapRef(Element  p_wrapper)
	{
		super(p_wrapper);
	}

	public  XMLGeoSymbol getGeoSymbol(int nIndex)
	{
		warnIfNull();
		if ( element != null )
		{
			Element elem = element.elements().get(nIndex);
			// Position counts all child elements. For children GeoSymbol, other, GeoSymbol, nIndex
			// 1 returns null and nIndex 2 returns the second symbol.
			if (elem != null && (elem.getName().compareTo("GeoSymbol") == 0  ))	return new XMLGeoSymbol(elem);
		}
		return null;
	}

	/** Appends a XMLGeoSymbol to this list */
	public  XMLGeoSymbol appendGeoSymbol()
	{
		warnIfNull();
		if ( element == null ) return null;

		XMLGeoSymbol  element_ = new XMLGeoSymbol();
		// content() also holds text nodes, so the symbol lands after all existing content.
		element.content().add(element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLGeoSymbol at the given index */
	public  XMLGeoSymbol insertGeoSymbol(int  nIndex)
	{
		warnIfNull();
		if ( element == null) return null;

		XMLGeoSymbol element_ = new XMLGeoSymbol();
		// The live elements() list inserts into the DOM. An nIndex below 0 or above the element
		// count throws.
		element.elements().add(nIndex, element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLGeoSymbol before the given element; returns null if that element is not a child */
	public XMLGeoSymbol insertGeoSymbol(Element before_element)
	{
		warnIfNull();
		if ( element == null || before_element == null)return null;

		XMLGeoSymbol element_ = new XMLGeoSymbol();
		List list = element.elements();
		boolean bOk = false;
		for (int i = 0; i < list.size() ; i++ )
		{
			if (list.get(i).equals(before_element))
			{
				list.add(i,element_.getDomElement());
				bOk = true;
				break;
			}
		}
		if (! bOk) element_ = null;
		return element_;
	}

	public  XMLGeoSymbol getFirstGeoSymbol(boolean bCreateIfNull)
	{
		warnIfNull();
		if ( element == null ) return null;

		Element cElement = element.element("GeoSymbol");
		// With no GeoSymbol child and bCreateIfNull false, the returned wrapper holds the null
		// from element() rather than being null.
		if (cElement == null && bCreateIfNull == true) return appendGeoSymbol();
		return new XMLGeoSymbol(cElement);
	}

	public XMLGeoSymbol[] getAllGeoSymbol()
	{
		warnIfNull();
		if ( element == null ) return null;

		Vector<Element> vector = new Vector<Element>();
		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			// Other tags are filtered out, so an empty MapRef gives a zero-length array.
			if (((Element)list.get(i)).getName().compareTo("GeoSymbol") == 0) vector.add((Element)list.get(i));
		}

		XMLGeoSymbol retval[] = new XMLGeoSymbol[vector.size()];
		for (int i = 0; i < vector.size() ; i++ )
		{
			retval[i] = new XMLGeoSymbol(vector.get(i));
		}
		return retval;
	}

	public void removeGeoSymbol(XMLGeoSymbol p_wrapper)
	{
		removeChild(p_wrapper);
	}

	public XMLGeoSymbol 	findGeoSymbol( String p_attrName, String p_attrValue)
	{
		warnIfNull();
		if ( element == null ) return null;
		XMLGeoSymbol retval = null;

		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			Element cElement = (Element)list.get(i);
			if (cElement.getName().compareTo("GeoSymbol") == 0)
			{
				String attrValue = cElement.attributeValue(p_attrName);
				if (attrValue != null)
				{
					if (attrValue.compareTo(p_attrValue) == 0)
					{
						// Matching keeps scanning, so the last GeoSymbol with the value is
						// returned. A null p_attrValue throws once an attribute is found.
						retval = new XMLGeoSymbol(cElement);
					}
				}
			}
		}
		return retval;
	}

	public static boolean 	isXMLMapRef(XmlBindBase p_wrapper)
	{
		Element element = p_wrapper.getDomElement();	
		// A null p_wrapper throws.
		if (element != null && (element.getName().compareTo("MapRef") == 0  )) return true; else return false;
	}

	/** Returns a copy of the current XML tree; without children unless bDeepCopy */
	public XMLMapRef exportXMLMapRef(boolean bDeepCopy)
	{
		warnIfNull();
		if ( element == null ) return null;

		XMLMapRef PCopy = new XMLMapRef(element.createCopy());
		if (bDeepCopy == false) PCopy.deleteChilds();
		return PCopy;
	}

	/** Inserts recursively tree data into current node  */
	public void importXMLMapRef( XMLMapRef source, boolean bDeepCopy)
	{
		importXML(source,bDeepCopy);
	}

	public static final XMLMapRef  fromStringXMLMapRef(String p_xmlText)
	{
		XmlBindBase wrapper = new XmlBindBase();
		wrapper.fromString(p_xmlText);
		if (!wrapper.isNull())
		{
			// Only a parsed root tagged MapRef is wrapped. Any other tag, or a wrapper reporting
			// null, gives null.
			if (wrapper.getTagName().compareTo("MapRef") == 0) return new XMLMapRef(wrapper);
		}
		return null;
	}
	
	protected String getPackageName() {
		return XMLMapRef.class.getPackage().getName();
	}	

}
