/*
 * Binds a dom4j element named ArrElem and manages its ArrElem child elements, handing each one out
 * as a new XMLLinkIdsArrElem wrapper. Children can be read by position, as the first match, as a
 * full list or by an attribute value. They can be added at the end, at a position, or before a
 * given child. Each instance accessor calls warnIfNull first and returns null when no element is
 * bound.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class  XMLLinkIdSetArrElem     extends XmlBindBase  
{

	public static final String TAGNAME = "ArrElem";	
	
	public XMLLinkIdSetArrElem()
	{
		super();
		element = DocumentFactory.getInstance().createElement("ArrElem");
	}
	
	public XMLLinkIdSetArrElem(XmlBindBase p_wrapper)
	{
		super(p_wrapper);
	}
	public XMLLinkIdSetArrElem(Element  p_wrapper)
	{
		super(p_wrapper);
	}

	public  XMLLinkIdsArrElem getLinkIdsArrElem(int nIndex)
	{
		warnIfNull();
		if ( element != null )
		{
			// The index counts every child element, not only ArrElem ones. With children from and
			// ArrElem, nIndex 1 gives the ArrElem, nIndex 0 gives null, and an index past the end
			// throws from List.get.
			Element elem = element.elements().get(nIndex);
			if (elem != null && (elem.getName().compareTo("ArrElem") == 0  ))	return new XMLLinkIdsArrElem(elem);
		}
		return null;
	}

	/** Appends a XMLLinkIdsArrElem to this list */
	public  XMLLinkIdsArrElem appendLinkIdsArrElem()
	{
		warnIfNull();
		if ( element == null ) return null;

		XMLLinkIdsArrElem  element_ = new XMLLinkIdsArrElem();
		element.content().add(element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLLinkIdsArrElem at the given index */
	public  XMLLinkIdsArrElem insertLinkIdsArrElem(int  nIndex)
	{
		warnIfNull();
		if ( element == null) return null;

		XMLLinkIdsArrElem element_ = new XMLLinkIdsArrElem();
		// The dom4j elements() list is live, so adding to it inserts into the tree. nIndex counts
		// elements only, and a value outside 0 to size throws.
		element.elements().add(nIndex, element_.getDomElement());
		return element_;
	}

	/** Inserts a XMLLinkIdsArrElem before the given element; returns null if that element is not a child */
	public XMLLinkIdsArrElem insertLinkIdsArrElem(Element before_element)
	{
		warnIfNull();
		if ( element == null || before_element == null)return null;

		XMLLinkIdsArrElem element_ = new XMLLinkIdsArrElem();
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
		// The wrapper is built before the search, so when no child matches it is dropped and the
		// tree is left unchanged.
		if (! bOk) element_ = null;
		return element_;
	}

	public  XMLLinkIdsArrElem getFirstLinkIdsArrElem(boolean bCreateIfNull)
	{
		warnIfNull();
		if ( element == null ) return null;

		Element cElement = element.element("ArrElem");
		// When no ArrElem child exists and bCreateIfNull is false, the result still wraps the null
		// that element() returned instead of being null itself.
		if (cElement == null && bCreateIfNull == true) return appendLinkIdsArrElem();
		return new XMLLinkIdsArrElem(cElement);
	}

	public XMLLinkIdsArrElem[] getAllLinkIdsArrElem()
	{
		warnIfNull();
		if ( element == null ) return null;

		Vector<Element> vector = new Vector<Element>();
		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			if (((Element)list.get(i)).getName().compareTo("ArrElem") == 0) vector.add((Element)list.get(i));
		}

		XMLLinkIdsArrElem retval[] = new XMLLinkIdsArrElem[vector.size()];
		for (int i = 0; i < vector.size() ; i++ )
		{
			retval[i] = new XMLLinkIdsArrElem(vector.get(i));
		}
		return retval;
	}

	public void removeLinkIdsArrElem(XMLLinkIdsArrElem p_wrapper)
	{
		removeChild(p_wrapper);
	}

	public XMLLinkIdsArrElem 	findLinkIdsArrElem( String p_attrName, String p_attrValue)
	{
		warnIfNull();
		if ( element == null ) return null;
		XMLLinkIdsArrElem retval = null;

		List list = element.elements();
		for (int i = 0; i < list.size() ; i++ )
		{
			Element cElement = (Element)list.get(i);
			if (cElement.getName().compareTo("ArrElem") == 0)
			{
				String attrValue = cElement.attributeValue(p_attrName);
				if (attrValue != null)
				{
					// The loop has no break, so when several children match, the last one wins. A
					// null p_attrValue throws here once any child carries the attribute.
					if (attrValue.compareTo(p_attrValue) == 0)
					{
						retval = new XMLLinkIdsArrElem(cElement);
					}
				}
			}
		}
		return retval;
	}

	public static boolean 	isXMLLinkIdSetArrElem(XmlBindBase p_wrapper)
	{
		Element element = p_wrapper.getDomElement();	
		// Only the tag name is tested, so an element bound by XMLLinkIdsArrElem, which uses the
		// same ArrElem tag, also passes. A null p_wrapper throws.
		if (element != null && (element.getName().compareTo("ArrElem") == 0  )) return true; else return false;
	}

	/** Returns a copy of the current XML tree; without children unless bDeepCopy */
	public XMLLinkIdSetArrElem exportXMLLinkIdSetArrElem(boolean bDeepCopy)
	{
		warnIfNull();
		if ( element == null ) return null;

		// createCopy makes a detached deep copy, so edits to the exported tree never reach this
		// one.
		XMLLinkIdSetArrElem PCopy = new XMLLinkIdSetArrElem(element.createCopy());
		if (bDeepCopy == false) PCopy.deleteChilds();
		return PCopy;
	}

	/** Inserts recursively tree data into current node  */
	public void importXMLLinkIdSetArrElem( XMLLinkIdSetArrElem source, boolean bDeepCopy)
	{
		importXML(source,bDeepCopy);
	}

	public static final XMLLinkIdSetArrElem  fromStringXMLLinkIdSetArrElem(String p_xmlText)
	{
		XmlBindBase wrapper = new XmlBindBase();
		wrapper.fromString(p_xmlText);
		if (!wrapper.isNull())
		{
			if (wrapper.getTagName().compareTo("ArrElem") == 0) return new XMLLinkIdSetArrElem(wrapper);
		}
		return null;
	}
	
	protected String getPackageName() {
		return XMLLinkIdSetArrElem.class.getPackage().getName();
	}	

}
