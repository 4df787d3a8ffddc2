/*
 * Wraps a dom4j element named "User" that carries a userId attribute and holds "Object" child
 * elements wrapped as XMLObject. The attribute methods delegate to the base class by the USERID
 * key. The Object accessors read and change this element's child list directly, returning null
 * when no element is wrapped. Export, import and fromString copy whole User elements.
 */
package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLUser extends XmlBindBase
{
	public static final String TAGNAME = "User";

	//Attributes
	//userId
	public static final String USERID = "userId";

	//Constructors
	public XMLUser()
	{
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLUser(XmlBindBase parent)
	{
		super(parent);
	}

	public XMLUser(final Element _element)
	{
		super(_element);
	}

	//Methods for attribute [userId]
	public void setUserId(final String value)
	{
		setValueString(USERID, value);
	}

	public String getUserId()
	{
		return getValueString(USERID);
	}

	public boolean hasUserId()
	{
		return hasAttribute(USERID);
	}

	public void deleteUserId()
	{
		deleteAttribute(USERID);
	}

	//Methods to work with Childelement(s) [Object]
	public XMLObject getObject(final int index)
	{
		warnIfNull();

		if(element != null)
		{
			// The index counts all child elements, so this returns null when the child at that
			// position is not named "Object". It throws IndexOutOfBoundsException when the index
			// is out of range.
			final Element elem = element.elements().get(index);

			if(elem != null && elem.getName().compareTo("Object") == 0)
				return new XMLObject(elem);
		}

		return null;
	}

	public XMLObject appendObject()
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLObject elem = new XMLObject();
		// New Object elements go after every existing node of the content, text included.
		element.content().add(elem.getDomElement());

		return elem;
	}

	public XMLObject insertObject(final int before)
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLObject elem = new XMLObject();
		// before is an index among child elements. dom4j writes the insertion through to the
		// content, and an index equal to the child count appends.
		element.elements().add(before, elem.getDomElement());

		return elem;
	}

	public XMLObject insertObject(final Element before)
	{
		warnIfNull();

		if(element == null || before == null)
			return null;

		boolean done = false;
		XMLObject elem = new XMLObject();

		final List list = element.elements();

		for(int i = 0; i < list.size(); i++)
			if(((Element) list.get(i)).equals(before))
			{
				list.add(i, elem.getDomElement());
				done = true;
				break;
			}

		// If before is not a child here, the new Object was never attached and null is returned.
		if(!done)
			elem = null;

		return elem;
	}

	public XMLObject getFirstObject(final boolean bCreateIfNull)
	{
		warnIfNull();

		if(element == null)
			return null;

		final Element childElem = element.element("Object");

		// Without a match and with bCreateIfNull false, the result wraps a null element instead of
		// being null.
		if(childElem == null && bCreateIfNull)
			return appendObject();
		else
			return new XMLObject(childElem);
	}

	public XMLObject[] getAllObject()
	{
		warnIfNull();

		if(element == null)
			return null;

		final Vector vector = new Vector();
		final List list = element.elements();

		// Only children named "Object" are kept, in document order; no match gives an empty array.
		for(int i = 0; i < list.size(); i++)
			if(((Element) list.get(i)).getName().compareTo("Object") == 0)
				vector.add(list.get(i));

		XMLObject retVal[] = new XMLObject[vector.size()];

		for(int i = 0; i < vector.size(); i++)
			retVal[i] = new XMLObject((Element) vector.get(i));

		return retVal;
	}

	public void removeObject(final XMLObject elem)
	{
		removeChild(elem);
	}

	public XMLObject findObject(final String attribute, final String value)
	{
		warnIfNull();

		if(element == null)
			return null;

		XMLObject retVal = null;
		final List list = element.elements();

		// Every child is checked, so the last Object whose attribute equals value is returned. A
		// null value throws NullPointerException once an Object with that attribute is met.
		for(int i = 0; i < list.size(); i++)
		{
			final Element elem = (Element) list.get(i);

			if(elem.getName().compareTo("Object") == 0)
			{
				final String val = elem.attributeValue(attribute);
				if(val != null)
					if(val.compareTo(value) == 0)
						retVal = new XMLObject(elem);
			}
		}

		return retVal;
	}

	public static boolean isXMLUser(final XmlBindBase _element)
	{
		final Element elem = _element.getDomElement();

		if(elem != null && elem.getName().compareTo(XMLUser.TAGNAME) == 0)
			return true;
		else
			return false;
	}

	//Methods to work with childs
	public XMLUser exportXMLUser(final boolean deepCopy)
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLUser elem = new XMLUser(element.createCopy());

		if(!deepCopy)
			elem.deleteChilds();

		return elem;
	}

	public void importXMLUser(final XMLUser source, final boolean deepCopy)
	{
		importXML(source, deepCopy);
	}

	//Static Methods to create Object(s) of XMLUser
	public static final XMLUser fromStringXMLUser(final String str)
	{
		final XmlBindBase elem = new XmlBindBase();
		elem.fromString(str);

		// A root other than exactly "User", or a string yielding no element, gives null.
		if(!elem.isNull() && elem.getTagName().compareTo(XMLUser.TAGNAME) == 0)
			return new XMLUser(elem);
		else
			return null;
	}

	@Override
	protected String getPackageName()
	{
		return XMLUser.class.getPackage().getName();
	}
}
