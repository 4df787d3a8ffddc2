/*
 * Wraps a dom4j element named "Size" and gives typed access to its "width" and "height" children
 * through XMLWidth and XMLHeight wrappers. The child accessors other than the remove methods call
 * warnIfNull, then return null when no element is wrapped. New children are built detached by
 * their own constructors and then attached here. Export, import and fromString copy whole Size
 * elements.
 */
package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLSize extends XmlBindBase
{
	public static final String TAGNAME = "Size";

	//Constructors
	public XMLSize()
	{
		// Uses dom4j's shared default factory; the new element has no parent or document until
		// another element adds it as a child.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLSize(XmlBindBase parent)
	{
		super(parent);
	}

	public XMLSize(final Element _element)
	{
		super(_element);
	}

	//Methods to work with Childelement(s) [width]
	public XMLWidth getWidth(final int index)
	{
		warnIfNull();

		if(element != null)
		{
			// The index counts every child element, not only width ones, and a negative index or
			// one past the last child throws IndexOutOfBoundsException. With children [height,
			// width], index 0 gives null because the name test fails, and index 1 gives the width.
			final Element elem = element.elements().get(index);

			if(elem != null && elem.getName().compareTo(XMLWidth.TAGNAME) == 0)
				return new XMLWidth(elem);
		}

		return null;
	}

	public XMLWidth appendWidth()
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLWidth elem = new XMLWidth();
		// Adding to content() puts the new width after every existing node, text included.
		element.content().add(elem.getDomElement());

		return elem;
	}

	public XMLWidth insertWidth(final int before)
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLWidth elem = new XMLWidth();
		// Here before counts child elements only. dom4j's element list writes through to the
		// content, so the width lands ahead of the element now at that index, or at the end when
		// before equals the child count.
		element.elements().add(before, elem.getDomElement());

		return elem;
	}

	public XMLWidth insertWidth(final Element before)
	{
		warnIfNull();

		if(element == null || before == null)
			return null;

		boolean done = false;
		XMLWidth elem = new XMLWidth();

		final List list = element.elements();

		for(int i = 0; i < list.size(); i++)
			if(((Element) list.get(i)).equals(before))
			{
				list.add(i, elem.getDomElement());
				done = true;
				break;
			}

		// When before is not among the child elements, the new width was never attached, so it is
		// dropped and null is returned.
		if(!done)
			elem = null;

		return elem;
	}

	public XMLWidth getFirstWidth(final boolean bCreateIfNull)
	{
		warnIfNull();

		if(element == null)
			return null;

		final Element childElem = element.element(XMLWidth.TAGNAME);

		// With no width child and bCreateIfNull false, this returns a wrapper around a null
		// element, not null itself; with true it appends a new width at the end.
		if(childElem == null && bCreateIfNull)
			return appendWidth();
		else
			return new XMLWidth(childElem);
	}

	public XMLWidth[] getAllWidth()
	{
		warnIfNull();

		if(element == null)
			return null;

		final Vector vector = new Vector();
		final List list = element.elements();

		// Matches are collected in document order, then wrapped, so the array is empty rather than
		// null when there are no width children.
		for(int i = 0; i < list.size(); i++)
			if(((Element) list.get(i)).getName().compareTo(XMLWidth.TAGNAME) == 0)
				vector.add(list.get(i));

		XMLWidth retVal[] = new XMLWidth[vector.size()];

		for(int i = 0; i < vector.size(); i++)
			retVal[i] = new XMLWidth((Element) vector.get(i));

		return retVal;
	}

	public void removeWidth(final XMLWidth elem)
	{
		removeChild(elem);
	}

	public XMLWidth findWidth(final String attribute, final String value)
	{
		warnIfNull();

		if(element == null)
			return null;

		XMLWidth retVal = null;
		final List list = element.elements();

		// The loop never stops early, so of several width children with the same attribute value
		// the last wins. A null value throws NullPointerException at the first width child that
		// has the attribute.
		for(int i = 0; i < list.size(); i++)
		{
			final Element elem = (Element) list.get(i);

			if(elem.getName().compareTo(XMLWidth.TAGNAME) == 0)
			{
				final String val = elem.attributeValue(attribute);
				if(val != null)
					if(val.compareTo(value) == 0)
						retVal = new XMLWidth(elem);
			}
		}

		return retVal;
	}

	//Methods to work with Childelement(s) [height]
	public XMLHeight getHeight(final int index)
	{
		warnIfNull();

		if(element != null)
		{
			final Element elem = element.elements().get(index);

			if(elem != null && elem.getName().compareTo("height") == 0)
				return new XMLHeight(elem);
		}

		return null;
	}

	public XMLHeight appendHeight()
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLHeight elem = new XMLHeight();
		element.content().add(elem.getDomElement());

		return elem;
	}

	public XMLHeight insertHeight(final int before)
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLHeight elem = new XMLHeight();
		element.elements().add(before, elem.getDomElement());

		return elem;
	}

	public XMLHeight insertHeight(final Element before)
	{
		warnIfNull();

		if(element == null || before == null)
			return null;

		boolean done = false;
		XMLHeight elem = new XMLHeight();

		final List list = element.elements();

		for(int i = 0; i < list.size(); i++)
			if(((Element) list.get(i)).equals(before))
			{
				list.add(i, elem.getDomElement());
				done = true;
				break;
			}

		if(!done)
			elem = null;

		return elem;
	}

	public XMLHeight getFirstHeight(final boolean bCreateIfNull)
	{
		warnIfNull();

		if(element == null)
			return null;

		final Element childElem = element.element("height");

		if(childElem == null && bCreateIfNull)
			return appendHeight();
		else
			return new XMLHeight(childElem);
	}

	public XMLHeight[] getAllHeight()
	{
		warnIfNull();

		if(element == null)
			return null;

		final Vector vector = new Vector();
		final List list = element.elements();

		for(int i = 0; i < list.size(); i++)
			if(((Element) list.get(i)).getName().compareTo("height") == 0)
				vector.add(list.get(i));

		XMLHeight retVal[] = new XMLHeight[vector.size()];

		for(int i = 0; i < vector.size(); i++)
			retVal[i] = new XMLHeight((Element) vector.get(i));

		return retVal;
	}

	public void removeHeight(final XMLHeight elem)
	{
		removeChild(elem);
	}

	public XMLHeight findHeight(final String attribute, final String value)
	{
		warnIfNull();

		if(element == null)
			return null;

		XMLHeight retVal = null;
		final List list = element.elements();

		for(int i = 0; i < list.size(); i++)
		{
			final Element elem = (Element) list.get(i);

			if(elem.getName().compareTo("height") == 0)
			{
				final String val = elem.attributeValue(attribute);
				if(val != null)
					if(val.compareTo(value) == 0)
						retVal = new XMLHeight(elem);
			}
		}

		return retVal;
	}

	public static boolean isXMLSize(final XmlBindBase _element)
	{
		final Element elem = _element.getDomElement();

		if(elem != null && elem.getName().compareTo(XMLSize.TAGNAME) == 0)
			return true;
		else
			return false;
	}

	//Methods to work with childs
	public XMLSize exportXMLSize(final boolean deepCopy)
	{
		warnIfNull();

		if(element == null)
			return null;

		// createCopy gives a deep copy with no parent; for a shallow export its children are then
		// removed through deleteChilds.
		final XMLSize elem = new XMLSize(element.createCopy());

		if(!deepCopy)
			elem.deleteChilds();

		return elem;
	}

	public void importXMLSize(final XMLSize source, final boolean deepCopy)
	{
		importXML(source, deepCopy);
	}

	//Static Methods to create Object(s) of XMLSize
	public static final XMLSize fromStringXMLSize(final String str)
	{
		final XmlBindBase elem = new XmlBindBase();
		elem.fromString(str);

		// A string that yields no element, or whose root is not exactly "Size", gives null rather
		// than a wrongly typed wrapper.
		if(!elem.isNull() && elem.getTagName().compareTo(XMLSize.TAGNAME) == 0)
			return new XMLSize(elem);
		else
			return null;
	}

	@Override
	protected String getPackageName()
	{
		return XMLSize.class.getPackage().getName();
	}
}
