/*
 * Binds an ArrElem element holding two child kinds, from elements wrapped as XMLFrom and link
 * elements wrapped as XMLLink. Each kind has a parallel set of accessors for position, first
 * match, full list, attribute search, append, insert and remove. Both kinds share one element
 * list, so positions and insert indexes count from and link children together. Export, import, a
 * tag test and text parsing work as in the sibling bindings.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class  XMLLinkIdsArrElem     extends XmlBindBase  
{

	/**
	 * The tag matches XMLLinkIdSetArrElem's. The two are told apart only by their place in the
	 * tree, since XMLLinkIdSetArrElem creates this type for its own children.
	 */
	public static final String TAGNAME = "ArrElem";	
	
	public XMLLinkIdsArrElem()
	{
		super();
		element = DocumentFactory.getInstance().createElement("ArrElem");
	}
	
	public XMLLinkIdsArrElem(XmlBindBase p_wrapper)
	{
		super(p_wrapper);
	}
	public XMLLinkIdsArrElem(Element  p_wrapper)
	{
		super(p_wrapper);
	}

	public  XMLFrom getFrom(int nIndex)
	{
		warnIfNull();
		if ( element != null )
		{
			// The index runs over both child kinds. With children from, link, link: getFrom(0)
			// gives the from, getFrom(1) gives null, and getLink(1) gives the first link.
			Element elem = element.elements().get(nIndex);
			if (elem != null && (elem.getName().compareTo("from") == 0  ))	return new XMLFrom(elem);
		}
		return null;
	}

	/** Appends a XMLFrom to this list */
	public  XMLFrom appendFrom()
	{
		warnIfNull();
		if ( element == null ) return null;

		XMLFrom  element_ = new XMLFrom();
		// The new from goes after every existing node, so calling appendFrom after appendLink puts
		// it behind the links.
		element.content().add(element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLFrom at the given index */
	public  XMLFrom insertFrom(int  nIndex)
	{
		warnIfNull();
		if ( element == null) return null;

		XMLFrom element_ = new XMLFrom();
		// nIndex is a position among all child elements. Inserting a from at 0 before children
		// link, link makes it the first element.
		element.elements().add(nIndex, element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLFrom before the given element; returns null if that element is not a child */
	public XMLFrom insertFrom(Element before_element)
	{
		warnIfNull();
		if ( element == null || before_element == null)return null;

		XMLFrom element_ = new XMLFrom();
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

	public  XMLFrom getFirstFrom(boolean bCreateIfNull)
	{
		warnIfNull();
		if ( element == null ) return null;

		Element cElement = element.element("from");
		// An absent from with bCreateIfNull false yields a wrapper around null, not a null result.
		if (cElement == null && bCreateIfNull == true) return appendFrom();
		return new XMLFrom(cElement);
	}

	public XMLFrom[] getAllFrom()
	{
		warnIfNull();
		if ( element == null ) return null;

		Vector<Element> vector = new Vector<Element>();
		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			// Link children are skipped, so the array holds only the from elements, in document
			// order.
			if (((Element)list.get(i)).getName().compareTo("from") == 0) vector.add((Element)list.get(i));
		}

		XMLFrom retval[] = new XMLFrom[vector.size()];
		for (int i = 0; i < vector.size() ; i++ )
		{
			retval[i] = new XMLFrom(vector.get(i));
		}
		return retval;
	}

	public void removeFrom(XMLFrom p_wrapper)
	{
		removeChild(p_wrapper);
	}

	public XMLFrom 	findFrom( String p_attrName, String p_attrValue)
	{
		warnIfNull();
		if ( element == null ) return null;
		XMLFrom retval = null;

		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			Element cElement = (Element)list.get(i);
			if (cElement.getName().compareTo("from") == 0)
			{
				String attrValue = cElement.attributeValue(p_attrName);
				if (attrValue != null)
				{
					if (attrValue.compareTo(p_attrValue) == 0)
					{
						// No break follows a match, so the last matching from is returned. A null
						// p_attrValue throws once a from has the attribute.
						retval = new XMLFrom(cElement);
					}
				}
			}
		}
		return retval;
	}

	public  XMLLink getLink(int nIndex)
	{
		warnIfNull();
		if ( element != null )
		{
			Element elem = element.elements().get(nIndex);
			if (elem != null && (elem.getName().compareTo("link") == 0  ))	return new XMLLink(elem);
		}
		return null;
	}

	/** Appends a XMLLink to this list */
	public  XMLLink appendLink()
	{
		warnIfNull();
		if ( element == null ) return null;

		XMLLink  element_ = new XMLLink();
		element.content().add(element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLLink at the given index */
	public  XMLLink insertLink(int  nIndex)
	{
		warnIfNull();
		if ( element == null) return null;

		XMLLink element_ = new XMLLink();
		element.elements().add(nIndex, element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLLink before the given element; returns null if that element is not a child */
	public XMLLink insertLink(Element before_element)
	{
		warnIfNull();
		if ( element == null || before_element == null)return null;

		XMLLink element_ = new XMLLink();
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

	public  XMLLink getFirstLink(boolean bCreateIfNull)
	{
		warnIfNull();
		if ( element == null ) return null;

		Element cElement = element.element("link");
		if (cElement == null && bCreateIfNull == true) return appendLink();
		return new XMLLink(cElement);
	}

	public XMLLink[] getAllLink()
	{
		warnIfNull();
		if ( element == null ) return null;

		Vector<Element> vector = new Vector<Element>();
		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			// From children are skipped, and an element without link children yields an empty
			// array.
			if (((Element)list.get(i)).getName().compareTo("link") == 0) vector.add((Element)list.get(i));
		}

		XMLLink retval[] = new XMLLink[vector.size()];
		for (int i = 0; i < vector.size() ; i++ )
		{
			retval[i] = new XMLLink(vector.get(i));
		}
		return retval;
	}

	public void removeLink(XMLLink p_wrapper)
	{
		removeChild(p_wrapper);
	}

	public XMLLink 	findLink( String p_attrName, String p_attrValue)
	{
		warnIfNull();
		if ( element == null ) return null;
		XMLLink retval = null;

		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			Element cElement = (Element)list.get(i);
			if (cElement.getName().compareTo("link") == 0)
			{
				String attrValue = cElement.attributeValue(p_attrName);
				if (attrValue != null)
				{
					if (attrValue.compareTo(p_attrValue) == 0)
					{
						retval = new XMLLink(cElement);
					}
				}
			}
		}
		return retval;
	}

	public static boolean 	isXMLLinkIdsArrElem(XmlBindBase p_wrapper)
	{
		Element element = p_wrapper.getDomElement();	
		// Only the tag is checked, so an element bound by XMLLinkIdSetArrElem passes too.
		if (element != null && (element.getName().compareTo("ArrElem") == 0  )) return true; else return false;
	}

	/** Returns a copy of the current XML tree; without children unless bDeepCopy */
	public XMLLinkIdsArrElem exportXMLLinkIdsArrElem(boolean bDeepCopy)
	{
		warnIfNull();
		if ( element == null ) return null;

		XMLLinkIdsArrElem PCopy = new XMLLinkIdsArrElem(element.createCopy());
		// deleteChilds runs on the detached copy, never on this element.
		if (bDeepCopy == false) PCopy.deleteChilds();
		return PCopy;
	}

	/** Inserts recursively tree data into current node  */
	public void importXMLLinkIdsArrElem( XMLLinkIdsArrElem source, boolean bDeepCopy)
	{
		importXML(source,bDeepCopy);
	}

	public static final XMLLinkIdsArrElem  fromStringXMLLinkIdsArrElem(String p_xmlText)
	{
		XmlBindBase wrapper = new XmlBindBase();
		wrapper.fromString(p_xmlText);
		if (!wrapper.isNull())
		{
			// Any ArrElem root is accepted, whatever children it holds, because only the tag name
			// is compared.
			if (wrapper.getTagName().compareTo("ArrElem") == 0) return new XMLLinkIdsArrElem(wrapper);
		}
		return null;
	}
	
	protected String getPackageName() {
		return XMLLinkIdsArrElem.class.getPackage().getName();
	}	

}
