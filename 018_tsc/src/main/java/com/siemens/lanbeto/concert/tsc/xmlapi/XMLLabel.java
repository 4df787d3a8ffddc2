/*
 * Binds a dom4j element tagged label, extending XMLComponentType with six attribute keys, three of
 * them deprecated, each reached through a set/get/has/delete group that delegates to the base
 * helpers. Construction, tag recognition, string parsing and deep or attribute-only export follow
 * the same scheme as XMLInputType, with label as the tag.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLLabel extends XMLComponentType
{
	@Deprecated
	public static final String LABELFORID = "labelForId";
	@Deprecated
	public static final String USETEXTFIELD = "useTextField";
	@Deprecated
	public static final String FONT = "font";
	public static final String SIZEGROUPID = "sizeGroupId";
	public static final String MULTILINE = "multiline";
	public static final String ENABLEHTML = "enableHtml";

	public static final String TAGNAME = "label";

	public XMLLabel()
	{
		super();

		DocumentFactory factory = DocumentFactory.getInstance();
		// Assigned after super() returns, so whatever the XMLComponentType constructor sets up,
		// the instance ends up bound to a fresh detached label element.
		element = factory.createElement(TAGNAME);
	}

	/**
	 * Wraps the given binding as it is; its tag is not checked, so use isXMLLabel first when the
	 * kind is unsure.
	 */
	public XMLLabel(XmlBindBase elem)
	{
		super(elem);
	}

	public XMLLabel(Element elem)
	{
		super(elem);
	}

	@Deprecated
	public void setLabelForId(String val)
	{
		setValueString(LABELFORID, val);
	}

	@Deprecated
	public String getLabelForId()
	{
		return getValueString(LABELFORID);
	}

	@Deprecated
	public boolean hasLabelForId()
	{
		return hasAttribute(LABELFORID);
	}

	@Deprecated
	public void deleteLabelForId()
	{
		deleteAttribute(LABELFORID);
	}

	@Deprecated
	public void setUseTextField(boolean val)
	{
		setValueBool(USETEXTFIELD, val);
	}

	@Deprecated
	public boolean getUseTextField()
	{
		return getValueBool(USETEXTFIELD);
	}

	@Deprecated
	public boolean hasUseTextField()
	{
		return hasAttribute(USETEXTFIELD);
	}

	@Deprecated
	public void deleteUseTextField()
	{
		deleteAttribute(USETEXTFIELD);
	}

	@Deprecated
	public void setFont(String val)
	{
		setValueString(FONT, val);
	}

	@Deprecated
	public String getFont()
	{
		return getValueString(FONT);
	}

	@Deprecated
	public boolean hasFont()
	{
		return hasAttribute(FONT);
	}

	@Deprecated
	public void deleteFont()
	{
		deleteAttribute(FONT);
	}

	public void setSizeGroupId(String val)
	{
		setValueString(SIZEGROUPID, val);
	}

	public String getSizeGroupId()
	{
		return getValueString(SIZEGROUPID);
	}

	public boolean hasSizeGroupId()
	{
		return hasAttribute(SIZEGROUPID);
	}

	public void deleteSizeGroupId()
	{
		deleteAttribute(SIZEGROUPID);
	}

	public void setMultiline(boolean val)
	{
		setValueBool(MULTILINE, val);
	}

	/**
	 * getMultiline and getEnableHtml return primitives, so hasMultiline and hasEnableHtml are
	 * needed to tell an unset attribute apart from a stored false.
	 */
	public boolean getMultiline()
	{
		return getValueBool(MULTILINE);
	}

	public boolean hasMultiline()
	{
		return hasAttribute(MULTILINE);
	}

	public void deleteMultiline()
	{
		deleteAttribute(MULTILINE);
	}

	public void setEnableHtml(boolean val)
	{
		setValueBool(ENABLEHTML, val);
	}

	public boolean getEnableHtml()
	{
		return getValueBool(ENABLEHTML);
	}

	public boolean hasEnableHtml()
	{
		return hasAttribute(ENABLEHTML);
	}

	public void deleteEnableHtml()
	{
		deleteAttribute(ENABLEHTML);
	}

	// checks if xmlDom is a label element
	public static boolean isXMLLabel(XmlBindBase xmlDom)
	{
		// xmlDom must be non-null. A missing element, or any tag other than label, yields false.
		Element elem = xmlDom.getDomElement();
		if(elem != null && elem.getName().equals(TAGNAME))
			return true;
		return false;
	}

	// creates export object snapshot
	public XMLLabel exportXMLLabel(boolean deepCopy)
	{
		XMLLabel elem;
		warnIfNull();
		if(element == null)
			return null;

		// Deep export copies children too; the shallow branch starts from an empty label element
		// and copies attributes only.
		if(deepCopy)
			elem = new XMLLabel(element.createCopy());
		else
		{
			elem = new XMLLabel();
			elem.element.appendAttributes(element);
		}

		return elem;
	}

	// imports export object snapshot
	public void importXMLLabel(XMLLabel impElement, boolean deepCopy)
	{
		importXML(impElement, deepCopy);
	}

	public static final XMLLabel fromStringXMLLabel(String str)
	{
		// Parses into a plain XmlBindBase first and returns null unless the parse gives a root
		// element tagged label.
		XmlBindBase base = new XmlBindBase();

		base.fromString(str);
		if(!base.isNull() && base.getTagName().equals(TAGNAME))
		{
			return new XMLLabel(base);
		}
		return null;
	}

	@Override
	protected String getPackageName()
	{
		return XMLLabel.class.getPackage().getName();
	}
}
