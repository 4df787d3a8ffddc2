/*
 * Wraps a dom4j element named "x" with no typed children or attributes. It offers only creation of
 * a detached element, a tag-name check, copying through export and import, and parsing from a
 * string.
 */
package com.siemens.lanbeto.concert.framework.winconfig.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLX extends XmlBindBase
{
	public static final String TAGNAME = "x";

	//Constructors
	public XMLX()
	{
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLX(XmlBindBase parent)
	{
		super(parent);
	}

	public XMLX(final Element _element)
	{
		super(_element);
	}

	public static boolean isXMLX(final XmlBindBase _element)
	{
		final Element elem = _element.getDomElement();

		// A null argument throws NullPointerException; otherwise only the wrapped element's name
		// is compared, case-sensitively.
		if(elem != null && elem.getName().compareTo(XMLX.TAGNAME) == 0)
			return true;
		else
			return false;
	}

	//Methods to work with childs
	public XMLX exportXMLX(final boolean deepCopy)
	{
		warnIfNull();

		if(element == null)
			return null;

		final XMLX elem = new XMLX(element.createCopy());

		if(!deepCopy)
			elem.deleteChilds();

		return elem;
	}

	public void importXMLX(final XMLX source, final boolean deepCopy)
	{
		importXML(source, deepCopy);
	}

	//Static Methods to create Object(s) of XMLX
	public static final XMLX fromStringXMLX(final String str)
	{
		final XmlBindBase elem = new XmlBindBase();
		elem.fromString(str);

		// Parsing goes through a plain XmlBindBase, so a root other than "x" yields null.
		if(!elem.isNull() && elem.getTagName().compareTo(XMLX.TAGNAME) == 0)
			return new XMLX(elem);
		else
			return null;
	}

	@Override
	protected String getPackageName()
	{
		return XMLX.class.getPackage().getName();
	}
}
