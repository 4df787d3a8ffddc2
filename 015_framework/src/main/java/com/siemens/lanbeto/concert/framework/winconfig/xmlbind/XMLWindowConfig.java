/*
 * Wraps a dom4j element named "WindowConfig" and gives typed access to two kinds of children:
 * "LastUser" elements wrapped as XMLLastUser, and "User" elements wrapped as XMLUser, which hold a
 * userId and Object children. Both sets of accessors index, append, insert, search and list over
 * this element's one shared child list. As a result, indexes passed to getLastUser or insertUser
 * count children of both kinds. Export, import and fromString copy whole configurations.
 */
package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLWindowConfig extends XmlBindBase
{
	public static final String TAGNAME = "WindowConfig";

	//Constructors
	public XMLWindowConfig()
	{
		// Made through dom4j's shared default factory with no parent, so a new configuration
		// starts as a standalone tree.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLWindowConfig(XmlBindBase parent)
	{
		super(parent);
	}

	public XMLWindowConfig(final Element _element)
	{
		super(_element);
	}

	//Methods to work with Childelement(s) [LastUser]
	public XMLLastUser getLastUser(final int index)
	{
		warnIfNull();

		if(element != null)
		{
			// The index runs over all child elements, so with children [User, LastUser] index 0
			// gives null and index 1 the LastUser. An out-of-range index throws
			// IndexOutOfBoundsException.
			final Element elem = element.elements().get(index);

			if(elem != null && elem.getName().compareTo("LastUser") == 0)
				return new XMLLastUser(elem);
		}

		return null;
	}

	public XMLLastUser appendLastUser()
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLLastUser elem = new XMLLastUser();
		// Adding to content() places the new LastUser after every existing node, including any
		// User children and text.
		element.content().add(elem.getDomElement());

		return elem;
	}

	public XMLLastUser insertLastUser(final int before)
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLLastUser elem = new XMLLastUser();
		// dom4j writes this insertion through to the content, ahead of the element now at that
		// index among child elements; an index equal to the child count appends.
		element.elements().add(before, elem.getDomElement());

		return elem;
	}

	public XMLLastUser insertLastUser(final Element before)
	{
		warnIfNull();

		if(element == null || before == null)
			return null;

		boolean done = false;
		XMLLastUser elem = new XMLLastUser();

		final List list = element.elements();

		for(int i = 0; i < list.size(); i++)
			if(((Element) list.get(i)).equals(before))
			{
				list.add(i, elem.getDomElement());
				done = true;
				break;
			}

		// If before is not found among the children, the new LastUser was never attached, so null
		// is returned.
		if(!done)
			elem = null;

		return elem;
	}

	public XMLLastUser getFirstLastUser(final boolean bCreateIfNull)
	{
		warnIfNull();

		if(element == null)
			return null;

		final Element childElem = element.element("LastUser");

		// With bCreateIfNull false and no LastUser child, the result wraps a null element, not
		// null; with true a new one is appended.
		if(childElem == null && bCreateIfNull)
			return appendLastUser();
		else
			return new XMLLastUser(childElem);
	}

	public XMLLastUser[] getAllLastUser()
	{
		warnIfNull();

		if(element == null)
			return null;

		final Vector vector = new Vector();
		final List list = element.elements();

		// Collects matching children in document order before wrapping, giving an empty array, not
		// null, when none exist.
		for(int i = 0; i < list.size(); i++)
			if(((Element) list.get(i)).getName().compareTo("LastUser") == 0)
				vector.add(list.get(i));

		XMLLastUser retVal[] = new XMLLastUser[vector.size()];

		for(int i = 0; i < vector.size(); i++)
			retVal[i] = new XMLLastUser((Element) vector.get(i));

		return retVal;
	}

	public void removeLastUser(final XMLLastUser elem)
	{
		removeChild(elem);
	}

	public XMLLastUser findLastUser(final String attribute, final String value)
	{
		warnIfNull();

		if(element == null)
			return null;

		XMLLastUser retVal = null;
		final List list = element.elements();

		// The whole list is scanned, so the last LastUser whose attribute equals value is
		// returned. A null value throws NullPointerException when a LastUser with that attribute
		// is met.
		for(int i = 0; i < list.size(); i++)
		{
			final Element elem = (Element) list.get(i);

			if(elem.getName().compareTo("LastUser") == 0)
			{
				final String val = elem.attributeValue(attribute);
				if(val != null)
					if(val.compareTo(value) == 0)
						retVal = new XMLLastUser(elem);
			}
		}

		return retVal;
	}

	//Methods to work with Childelement(s) [User]
	public XMLUser getUser(final int index)
	{
		warnIfNull();

		if(element != null)
		{
			final Element elem = element.elements().get(index);

			// User children are matched through XMLUser.TAGNAME, so the name stays in step with
			// the element XMLUser creates in appendUser and insertUser.
			if(elem != null && elem.getName().compareTo(XMLUser.TAGNAME) == 0)
				return new XMLUser(elem);
		}

		return null;
	}

	public XMLUser appendUser()
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLUser elem = new XMLUser();
		element.content().add(elem.getDomElement());

		return elem;
	}

	public XMLUser insertUser(final int before)
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLUser elem = new XMLUser();
		element.elements().add(before, elem.getDomElement());

		return elem;
	}

	public XMLUser insertUser(final Element before)
	{
		warnIfNull();

		if(element == null || before == null)
			return null;

		boolean done = false;
		XMLUser elem = new XMLUser();

		final List list = element.elements();

		// Stops at the first child equal to before and inserts the new User there; with no match
		// the new User is discarded and null returned.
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

	public XMLUser getFirstUser(final boolean bCreateIfNull)
	{
		warnIfNull();

		if(element == null)
			return null;

		final Element childElem = element.element(XMLUser.TAGNAME);

		// Same rule as getFirstLastUser: no User with bCreateIfNull false gives a wrapper around a
		// null element.
		if(childElem == null && bCreateIfNull)
			return appendUser();
		else
			return new XMLUser(childElem);
	}

	public XMLUser[] getAllUser()
	{
		warnIfNull();

		if(element == null)
			return null;

		final Vector vector = new Vector();
		final List list = element.elements();

		for(int i = 0; i < list.size(); i++)
			if(((Element) list.get(i)).getName().compareTo(XMLUser.TAGNAME) == 0)
				vector.add(list.get(i));

		XMLUser retVal[] = new XMLUser[vector.size()];

		for(int i = 0; i < vector.size(); i++)
			retVal[i] = new XMLUser((Element) vector.get(i));

		return retVal;
	}

	public void removeUser(final XMLUser elem)
	{
		removeChild(elem);
	}

	public XMLUser findUser(final String attribute, final String value)
	{
		warnIfNull();

		if(element == null)
			return null;

		XMLUser retVal = null;
		final List list = element.elements();

		// For example, findUser(XMLUser.USERID, "u1") returns the last User whose userId is "u1",
		// or null when no User has it.
		for(int i = 0; i < list.size(); i++)
		{
			final Element elem = (Element) list.get(i);

			if(elem.getName().compareTo(XMLUser.TAGNAME) == 0)
			{
				final String val = elem.attributeValue(attribute);
				if(val != null)
					if(val.compareTo(value) == 0)
						retVal = new XMLUser(elem);
			}
		}

		return retVal;
	}

	public static boolean isXMLWindowConfig(final XmlBindBase _element)
	{
		final Element elem = _element.getDomElement();

		if(elem != null && elem.getName().compareTo(XMLWindowConfig.TAGNAME) == 0)
			return true;
		else
			return false;
	}

	//Methods to work with childs
	public XMLWindowConfig exportXMLWindowConfig(final boolean deepCopy)
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLWindowConfig elem = new XMLWindowConfig(element.createCopy());

		if(!deepCopy)
			elem.deleteChilds();

		return elem;
	}

	public void importXMLWindowConfig(final XMLWindowConfig source, final boolean deepCopy)
	{
		importXML(source, deepCopy);
	}

	//Static Methods to create Object(s) of XMLWindowConfig
	public static final XMLWindowConfig fromStringXMLWindowConfig(final String str)
	{
		final XmlBindBase elem = new XmlBindBase();
		elem.fromString(str);

		// Returns null when parsing yields no element or the root is not exactly "WindowConfig".
		if(!elem.isNull() && elem.getTagName().compareTo(XMLWindowConfig.TAGNAME) == 0)
			return new XMLWindowConfig(elem);
		else
			return null;
	}

	@Override
	protected String getPackageName()
	{
		return XMLWindowConfig.class.getPackage().getName();
	}
}
