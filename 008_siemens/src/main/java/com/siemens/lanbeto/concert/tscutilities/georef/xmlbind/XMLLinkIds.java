/*
 * Binds the LinkIds root element and manages its ArrElem children as XMLLinkIdSetArrElem wrappers,
 * using the same accessor pattern that class uses one level down. Reading, appending and inserting
 * all act on the live dom4j child list. Copy export, import, a tag test and parsing from text
 * complete the set. Each accessor returns null when warnIfNull finds no bound element.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class  XMLLinkIds     extends XmlBindBase  
{

	/**
	 * The methods compare against the literal LinkIds rather than this constant, so editing the
	 * constant alone changes no behavior.
	 */
	public static final String TAGNAME = "LinkIds";	
	
	public XMLLinkIds()
	{
		super();
		// Creates a detached LinkIds element with no parent, ready to serve as a root or be added
		// under another node.
		element = DocumentFactory.getInstance().createElement("LinkIds");
	}
	
	public XMLLinkIds(XmlBindBase p_wrapper)
	{
		super(p_wrapper);
	}
	public XMLLinkIds(Element  p_wrapper)
	{
		super(p_wrapper);
	}

	public  XMLLinkIdSetArrElem getLinkIdSetArrElem(int nIndex)
	{
		warnIfNull();
		if ( element != null )
		{
			// get() counts all child elements. For children ArrElem, other, ArrElem, nIndex 2
			// returns the second ArrElem and nIndex 1 returns null.
			Element elem = element.elements().get(nIndex);
			if (elem != null && (elem.getName().compareTo("ArrElem") == 0  ))	return new XMLLinkIdSetArrElem(elem);
		}
		return null;
	}

	/** Appends a XMLLinkIdSetArrElem to this list */
	public  XMLLinkIdSetArrElem appendLinkIdSetArrElem()
	{
		warnIfNull();
		if ( element == null ) return null;

		XMLLinkIdSetArrElem  element_ = new XMLLinkIdSetArrElem();
		// Adding through content() places the child after any trailing text nodes as well as after
		// the last element.
		element.content().add(element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLLinkIdSetArrElem at the given index */
	public  XMLLinkIdSetArrElem insertLinkIdSetArrElem(int  nIndex)
	{
		warnIfNull();
		if ( element == null) return null;

		XMLLinkIdSetArrElem element_ = new XMLLinkIdSetArrElem();
		element.elements().add(nIndex, element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLLinkIdSetArrElem before the given element; returns null if that element is not a child */
	public XMLLinkIdSetArrElem insertLinkIdSetArrElem(Element before_element)
	{
		warnIfNull();
		if ( element == null || before_element == null)return null;

		XMLLinkIdSetArrElem element_ = new XMLLinkIdSetArrElem();
		List list = element.elements();
		boolean bOk = false;
		for (int i = 0; i < list.size() ; i++ )
		{
			if (list.get(i).equals(before_element))
			{
				// Inserting at i shifts before_element and its later siblings back by one, so the
				// new child lands directly before it.
				list.add(i,element_.getDomElement());
				bOk = true;
				break;
			}
		}
		if (! bOk) element_ = null;
		return element_;
	}

	public  XMLLinkIdSetArrElem getFirstLinkIdSetArrElem(boolean bCreateIfNull)
	{
		warnIfNull();
		if ( element == null ) return null;

		Element cElement = element.element("ArrElem");
		if (cElement == null && bCreateIfNull == true) return appendLinkIdSetArrElem();
		return new XMLLinkIdSetArrElem(cElement);
	}

	public XMLLinkIdSetArrElem[] getAllLinkIdSetArrElem()
	{
		warnIfNull();
		if ( element == null ) return null;

		Vector<Element> vector = new Vector<Element>();
		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			// Children are gathered first so the array can be sized exactly. With no ArrElem
			// children the result is an empty array, not null.
			if (((Element)list.get(i)).getName().compareTo("ArrElem") == 0) vector.add((Element)list.get(i));
		}

		XMLLinkIdSetArrElem retval[] = new XMLLinkIdSetArrElem[vector.size()];
		for (int i = 0; i < vector.size() ; i++ )
		{
			retval[i] = new XMLLinkIdSetArrElem(vector.get(i));
		}
		return retval;
	}

	public void removeLinkIdSetArrElem(XMLLinkIdSetArrElem p_wrapper)
	{
		removeChild(p_wrapper);
	}

	public XMLLinkIdSetArrElem 	findLinkIdSetArrElem( String p_attrName, String p_attrValue)
	{
		warnIfNull();
		if ( element == null ) return null;
		XMLLinkIdSetArrElem retval = null;

		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			Element cElement = (Element)list.get(i);
			if (cElement.getName().compareTo("ArrElem") == 0)
			{
				String attrValue = cElement.attributeValue(p_attrName);
				if (attrValue != null)
				{
					if (attrValue.compareTo(p_attrValue) == 0)
					{
						retval = new XMLLinkIdSetArrElem(cElement);
					}
				}
			}
		}
		return retval;
	}

	public static boolean 	isXMLLinkIds(XmlBindBase p_wrapper)
	{
		Element element = p_wrapper.getDomElement();	
		// A null p_wrapper throws, and a wrapper whose element is null yields false.
		if (element != null && (element.getName().compareTo("LinkIds") == 0  )) return true; else return false;
	}

	/** Returns a copy of the current XML tree; without children unless bDeepCopy */
	public XMLLinkIds exportXMLLinkIds(boolean bDeepCopy)
	{
		warnIfNull();
		if ( element == null ) return null;

		XMLLinkIds PCopy = new XMLLinkIds(element.createCopy());
		if (bDeepCopy == false) PCopy.deleteChilds();
		return PCopy;
	}

	/** Inserts recursively tree data into current node  */
	public void importXMLLinkIds( XMLLinkIds source, boolean bDeepCopy)
	{
		importXML(source,bDeepCopy);
	}

	public static final XMLLinkIds  fromStringXMLLinkIds(String p_xmlText)
	{
		XmlBindBase wrapper = new XmlBindBase();
		// Text is parsed into a generic wrapper first. The typed wrapper is returned only when the
		// root tag is LinkIds, so parsing an ArrElem document here gives null.
		wrapper.fromString(p_xmlText);
		if (!wrapper.isNull())
		{
			if (wrapper.getTagName().compareTo("LinkIds") == 0) return new XMLLinkIds(wrapper);
		}
		return null;
	}
	
	protected String getPackageName() {
		return XMLLinkIds.class.getPackage().getName();
	}	

}
