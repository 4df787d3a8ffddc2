/*
 * Wraps a dom4j element named "width", the child type XMLSize creates and lists. It has no typed
 * children or attributes and offers only creation, a tag-name check, copying through export and
 * import, and parsing from a string.
 */
package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLWidth extends XmlBindBase
{
	public static final String TAGNAME = "width";

	//Constructors
	public XMLWidth()
	{
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLWidth(XmlBindBase parent)
	{
		super(parent);
	}

	public XMLWidth(final Element _element)
	{
		super(_element);
	}

	public static boolean isXMLWidth(final XmlBindBase _element)
	{
		final Element elem = _element.getDomElement();

		if(elem != null && elem.getName().compareTo(XMLWidth.TAGNAME) == 0)
			return true;
		else
			return false;
	}

	//Methods to work with childs
	public XMLWidth exportXMLWidth(final boolean deepCopy)
	{
		warnIfNull();

		if(element == null)
			return null;

		// The copy from createCopy is deep and has no parent, so it can be attached elsewhere; a
		// shallow export strips its children through deleteChilds.
		final XMLWidth elem = new XMLWidth(element.createCopy());

		if(!deepCopy)
			elem.deleteChilds();

		return elem;
	}

	public void importXMLWidth(final XMLWidth source, final boolean deepCopy)
	{
		importXML(source, deepCopy);
	}

	//Static Methods to create Object(s) of XMLWidth
	public static final XMLWidth fromStringXMLWidth(final String str)
	{
		final XmlBindBase elem = new XmlBindBase();
		elem.fromString(str);

		if(!elem.isNull() && elem.getTagName().compareTo(XMLWidth.TAGNAME) == 0)
			return new XMLWidth(elem);
		else
			return null;
	}

	@Override
	protected String getPackageName()
	{
		return XMLWidth.class.getPackage().getName();
	}
}
