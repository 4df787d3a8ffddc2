/*
 * Wraps a dom4j element named "style" that has no typed children or attributes. It offers only
 * creation of a detached element, a tag-name check on any wrapper, copying through export and
 * import, and parsing from a string.
 */
package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLStyle extends XmlBindBase
{
	public static final String TAGNAME = "style";

	//Constructors
	public XMLStyle()
	{
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLStyle(XmlBindBase parent)
	{
		super(parent);
	}

	public XMLStyle(final Element _element)
	{
		super(_element);
	}

	public static boolean isXMLStyle(final XmlBindBase _element)
	{
		final Element elem = _element.getDomElement();

		if(elem != null && elem.getName().compareTo(XMLStyle.TAGNAME) == 0)
			return true;
		else
			return false;
	}

	//Methods to work with childs
	public XMLStyle exportXMLStyle(final boolean deepCopy)
	{
		warnIfNull();

		if(element == null)
			return null;

		// For deepCopy false, the deep copy from createCopy loses its children through
		// deleteChilds.
		final XMLStyle elem = new XMLStyle(element.createCopy());

		if(!deepCopy)
			elem.deleteChilds();

		return elem;
	}

	public void importXMLStyle(final XMLStyle source, final boolean deepCopy)
	{
		importXML(source, deepCopy);
	}

	//Static Methods to create Object(s) of XMLStyle
	public static final XMLStyle fromStringXMLStyle(final String str)
	{
		final XmlBindBase elem = new XmlBindBase();
		elem.fromString(str);

		// The comparison is case-sensitive, so a root named "Style" gives null.
		if(!elem.isNull() && elem.getTagName().compareTo(XMLStyle.TAGNAME) == 0)
			return new XMLStyle(elem);
		else
			return null;
	}

	@Override
	protected String getPackageName()
	{
		return XMLStyle.class.getPackage().getName();
	}
}
