/*
 * Binds a dom4j element whose tag is inputType to typed accessors: one set/get/has/delete group
 * per attribute name declared below, each delegating to the XmlBindBase helpers for string,
 * boolean or int values. The object keeps its element in the inherited element field. The
 * no-argument constructor creates a fresh detached element, while the other two constructors wrap
 * an element or binding supplied by the caller without checking its tag. Static helpers recognise
 * an inputType element and parse one from a string, and the export/import pair copies the element
 * either deeply or as attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLInputType extends XmlBindBase
{
	/**
	 * Attribute names that the accessor groups below use as keys; each string is written into the
	 * XML exactly as spelled, so renaming one means elements carrying the old name are no longer
	 * found by these accessors.
	 */
	public static final String NAME = "name";
	public static final String TEXT = "text";
	public static final String TEXTNLSID = "textNlsId";
	public static final String DESCRIPTION = "description";
	public static final String TOOLTIP = "tooltip";
	public static final String TOOLTIPNLSID = "tooltipNlsId";
	public static final String DONTSUBMIT = "dontSubmit";
	public static final String DONTREFRESH = "dontRefresh";
	public static final String USER1 = "user1";
	public static final String USER2 = "user2";
	public static final String USER3 = "user3";
	public static final String USER4 = "user4";
	public static final String INTERNALUSER1 = "internalUser1";
	public static final String INTERNALUSER2 = "internalUser2";
	public static final String INTERNALUSER3 = "internalUser3";
	public static final String INTERNALUSER4 = "internalUser4";
	public static final String DECLARECONTROLDRIVEROBJECTS = "declareControlDriverObjects";
	public static final String RESPONSEPLANVARIABLE = "responseplanVariable";
	public static final String RESPONSEPLANTEXT = "responseplanText";
	public static final String RESPONSEPLANDATAATTRIBUTE = "responseplanDataAttribute";
	public static final String ENABLED = "enabled";
	/**
	 * The deprecated keys still have full accessor groups, so elements carrying these attributes
	 * can still be read, written and cleared through this class.
	 */
	@Deprecated
	public static final String BGCOLOR = "bgColor";
	@Deprecated
	public static final String FGCOLOR = "fgColor";
	@Deprecated
	public static final String FONTBOLD = "fontBold";
	public static final String ICON = "icon";
	public static final String TRANSLATETABLECOLUMN = "translateTableColumn";
	public static final String INVISIBLE = "invisible";
	public static final String ACTUALWIDTH = "actualWidth";
	public static final String ACTUALHEIGHT = "actualHeight";
	public static final String DRAGTEXT = "dragText";
	public static final String PRINTVALUE = "printValue";
	public static final String HL = "hl";

	/**
	 * Tag used by the no-argument constructor and the one that isXMLInputType and
	 * fromStringXMLInputType compare against; the comparison uses String.equals, so case matters.
	 */
	public static final String TAGNAME = "inputType";

	public XMLInputType()
	{
		super();

		// The element is created after super() returns and is assigned to the inherited field, so
		// a new instance starts as a detached inputType element with no attributes or children.
		DocumentFactory factory = DocumentFactory.getInstance();
		element = factory.createElement(TAGNAME);
	}

	/**
	 * Wraps an existing binding without checking its tag; call isXMLInputType first when the
	 * element might be of another kind.
	 */
	public XMLInputType(XmlBindBase elem)
	{
		super(elem);
	}

	/**
	 * Same as the constructor above, but for a raw dom4j element; again the tag is not checked.
	 */
	public XMLInputType(Element elem)
	{
		super(elem);
	}

	public void setName(String val)
	{
		setValueString(NAME, val);
	}

	public String getName()
	{
		return getValueString(NAME);
	}

	public boolean hasName()
	{
		return hasAttribute(NAME);
	}

	public void deleteName()
	{
		deleteAttribute(NAME);
	}

	/**
	 * Overrides the base-class text accessors, so any setText or getText call on this object,
	 * including one made through an XmlBindBase reference, reads or writes the text attribute.
	 */
	@Override
	public void setText(String val)
	{
		setValueString(TEXT, val);
	}

	@Override
	public String getText()
	{
		return getValueString(TEXT);
	}

	public boolean hasText()
	{
		return hasAttribute(TEXT);
	}

	public void deleteText()
	{
		deleteAttribute(TEXT);
	}

	public void setTextNlsId(String val)
	{
		setValueString(TEXTNLSID, val);
	}

	public String getTextNlsId()
	{
		return getValueString(TEXTNLSID);
	}

	public boolean hasTextNlsId()
	{
		return hasAttribute(TEXTNLSID);
	}

	public void deleteTextNlsId()
	{
		deleteAttribute(TEXTNLSID);
	}

	public void setDescription(String val)
	{
		setValueString(DESCRIPTION, val);
	}

	public String getDescription()
	{
		return getValueString(DESCRIPTION);
	}

	public boolean hasDescription()
	{
		return hasAttribute(DESCRIPTION);
	}

	public void deleteDescription()
	{
		deleteAttribute(DESCRIPTION);
	}

	public void setTooltip(String val)
	{
		setValueString(TOOLTIP, val);
	}

	public String getTooltip()
	{
		return getValueString(TOOLTIP);
	}

	public boolean hasTooltip()
	{
		return hasAttribute(TOOLTIP);
	}

	public void deleteTooltip()
	{
		deleteAttribute(TOOLTIP);
	}

	public void setTooltipNlsId(String val)
	{
		setValueString(TOOLTIPNLSID, val);
	}

	public String getTooltipNlsId()
	{
		return getValueString(TOOLTIPNLSID);
	}

	public boolean hasTooltipNlsId()
	{
		return hasAttribute(TOOLTIPNLSID);
	}

	public void deleteTooltipNlsId()
	{
		deleteAttribute(TOOLTIPNLSID);
	}

	public void setDontSubmit(boolean val)
	{
		setValueBool(DONTSUBMIT, val);
	}

	/**
	 * The getter returns a primitive boolean, so it cannot tell an absent attribute from a stored
	 * value; hasDontSubmit is needed for that, and the same holds for every boolean and int getter
	 * in this class.
	 */
	public boolean getDontSubmit()
	{
		return getValueBool(DONTSUBMIT);
	}

	public boolean hasDontSubmit()
	{
		return hasAttribute(DONTSUBMIT);
	}

	public void deleteDontSubmit()
	{
		deleteAttribute(DONTSUBMIT);
	}

	public void setDontRefresh(boolean val)
	{
		setValueBool(DONTREFRESH, val);
	}

	public boolean getDontRefresh()
	{
		return getValueBool(DONTREFRESH);
	}

	public boolean hasDontRefresh()
	{
		return hasAttribute(DONTREFRESH);
	}

	public void deleteDontRefresh()
	{
		deleteAttribute(DONTREFRESH);
	}

	/**
	 * The four user and four internalUser string slots follow the same pattern; the code here
	 * attaches no meaning to their contents.
	 */
	public void setUser1(String val)
	{
		setValueString(USER1, val);
	}

	public String getUser1()
	{
		return getValueString(USER1);
	}

	public boolean hasUser1()
	{
		return hasAttribute(USER1);
	}

	public void deleteUser1()
	{
		deleteAttribute(USER1);
	}

	public void setUser2(String val)
	{
		setValueString(USER2, val);
	}

	public String getUser2()
	{
		return getValueString(USER2);
	}

	public boolean hasUser2()
	{
		return hasAttribute(USER2);
	}

	public void deleteUser2()
	{
		deleteAttribute(USER2);
	}

	public void setUser3(String val)
	{
		setValueString(USER3, val);
	}

	public String getUser3()
	{
		return getValueString(USER3);
	}

	public boolean hasUser3()
	{
		return hasAttribute(USER3);
	}

	public void deleteUser3()
	{
		deleteAttribute(USER3);
	}

	public void setUser4(String val)
	{
		setValueString(USER4, val);
	}

	public String getUser4()
	{
		return getValueString(USER4);
	}

	public boolean hasUser4()
	{
		return hasAttribute(USER4);
	}

	public void deleteUser4()
	{
		deleteAttribute(USER4);
	}

	public void setInternalUser1(String val)
	{
		setValueString(INTERNALUSER1, val);
	}

	public String getInternalUser1()
	{
		return getValueString(INTERNALUSER1);
	}

	public boolean hasInternalUser1()
	{
		return hasAttribute(INTERNALUSER1);
	}

	public void deleteInternalUser1()
	{
		deleteAttribute(INTERNALUSER1);
	}

	public void setInternalUser2(String val)
	{
		setValueString(INTERNALUSER2, val);
	}

	public String getInternalUser2()
	{
		return getValueString(INTERNALUSER2);
	}

	public boolean hasInternalUser2()
	{
		return hasAttribute(INTERNALUSER2);
	}

	public void deleteInternalUser2()
	{
		deleteAttribute(INTERNALUSER2);
	}

	public void setInternalUser3(String val)
	{
		setValueString(INTERNALUSER3, val);
	}

	public String getInternalUser3()
	{
		return getValueString(INTERNALUSER3);
	}

	public boolean hasInternalUser3()
	{
		return hasAttribute(INTERNALUSER3);
	}

	public void deleteInternalUser3()
	{
		deleteAttribute(INTERNALUSER3);
	}

	public void setInternalUser4(String val)
	{
		setValueString(INTERNALUSER4, val);
	}

	public String getInternalUser4()
	{
		return getValueString(INTERNALUSER4);
	}

	public boolean hasInternalUser4()
	{
		return hasAttribute(INTERNALUSER4);
	}

	public void deleteInternalUser4()
	{
		deleteAttribute(INTERNALUSER4);
	}

	public void setDeclareControlDriverObjects(boolean val)
	{
		setValueBool(DECLARECONTROLDRIVEROBJECTS, val);
	}

	public boolean getDeclareControlDriverObjects()
	{
		return getValueBool(DECLARECONTROLDRIVEROBJECTS);
	}

	public boolean hasDeclareControlDriverObjects()
	{
		return hasAttribute(DECLARECONTROLDRIVEROBJECTS);
	}

	public void deleteDeclareControlDriverObjects()
	{
		deleteAttribute(DECLARECONTROLDRIVEROBJECTS);
	}

	public void setResponseplanVariable(String val)
	{
		setValueString(RESPONSEPLANVARIABLE, val);
	}

	public String getResponseplanVariable()
	{
		return getValueString(RESPONSEPLANVARIABLE);
	}

	public boolean hasResponseplanVariable()
	{
		return hasAttribute(RESPONSEPLANVARIABLE);
	}

	public void deleteResponseplanVariable()
	{
		deleteAttribute(RESPONSEPLANVARIABLE);
	}

	public void setResponseplanText(String val)
	{
		setValueString(RESPONSEPLANTEXT, val);
	}

	public String getResponseplanText()
	{
		return getValueString(RESPONSEPLANTEXT);
	}

	public boolean hasResponseplanText()
	{
		return hasAttribute(RESPONSEPLANTEXT);
	}

	public void deleteResponseplanText()
	{
		deleteAttribute(RESPONSEPLANTEXT);
	}

	public void setResponseplanDataAttribute(String val)
	{
		setValueString(RESPONSEPLANDATAATTRIBUTE, val);
	}

	public String getResponseplanDataAttribute()
	{
		return getValueString(RESPONSEPLANDATAATTRIBUTE);
	}

	public boolean hasResponseplanDataAttribute()
	{
		return hasAttribute(RESPONSEPLANDATAATTRIBUTE);
	}

	public void deleteResponseplanDataAttribute()
	{
		deleteAttribute(RESPONSEPLANDATAATTRIBUTE);
	}

	public void setEnabled(boolean val)
	{
		setValueBool(ENABLED, val);
	}

	public boolean getEnabled()
	{
		return getValueBool(ENABLED);
	}

	public boolean hasEnabled()
	{
		return hasAttribute(ENABLED);
	}

	public void deleteEnabled()
	{
		deleteAttribute(ENABLED);
	}

	/**
	 * Colours go through setValueInt and getValueInt, unlike the string and boolean keys; as with
	 * the other primitive getters, check hasBgColor before trusting getBgColor.
	 */
	@Deprecated
	public void setBgColor(int val)
	{
		setValueInt(BGCOLOR, val);
	}

	@Deprecated
	public int getBgColor()
	{
		return getValueInt(BGCOLOR);
	}

	@Deprecated
	public boolean hasBgColor()
	{
		return hasAttribute(BGCOLOR);
	}

	@Deprecated
	public void deleteBgColor()
	{
		deleteAttribute(BGCOLOR);
	}

	@Deprecated
	public void setFgColor(int val)
	{
		setValueInt(FGCOLOR, val);
	}

	@Deprecated
	public int getFgColor()
	{
		return getValueInt(FGCOLOR);
	}

	@Deprecated
	public boolean hasFgColor()
	{
		return hasAttribute(FGCOLOR);
	}

	@Deprecated
	public void deleteFgColor()
	{
		deleteAttribute(FGCOLOR);
	}

	@Deprecated
	public void setFontBold(boolean val)
	{
		setValueBool(FONTBOLD, val);
	}

	@Deprecated
	public boolean getFontBold()
	{
		return getValueBool(FONTBOLD);
	}

	@Deprecated
	public boolean hasFontBold()
	{
		return hasAttribute(FONTBOLD);
	}

	@Deprecated
	public void deleteFontBold()
	{
		deleteAttribute(FONTBOLD);
	}

	public void setIcon(String val)
	{
		setValueString(ICON, val);
	}

	public String getIcon()
	{
		return getValueString(ICON);
	}

	public boolean hasIcon()
	{
		return hasAttribute(ICON);
	}

	public void deleteIcon()
	{
		deleteAttribute(ICON);
	}

	public void setTranslateTableColumn(boolean val)
	{
		setValueBool(TRANSLATETABLECOLUMN, val);
	}

	public boolean getTranslateTableColumn()
	{
		return getValueBool(TRANSLATETABLECOLUMN);
	}

	public boolean hasTranslateTableColumn()
	{
		return hasAttribute(TRANSLATETABLECOLUMN);
	}

	public void deleteTranslateTableColumn()
	{
		deleteAttribute(TRANSLATETABLECOLUMN);
	}

	public void setInvisible(boolean val)
	{
		setValueBool(INVISIBLE, val);
	}

	public boolean getInvisible()
	{
		return getValueBool(INVISIBLE);
	}

	public boolean hasInvisible()
	{
		return hasAttribute(INVISIBLE);
	}

	public void deleteInvisible()
	{
		deleteAttribute(INVISIBLE);
	}

	/**
	 * Width and height are stored as ints; check hasActualWidth and hasActualHeight before relying
	 * on the getters, because a primitive return cannot signal a missing attribute.
	 */
	public void setActualWidth(int val)
	{
		setValueInt(ACTUALWIDTH, val);
	}

	public int getActualWidth()
	{
		return getValueInt(ACTUALWIDTH);
	}

	public boolean hasActualWidth()
	{
		return hasAttribute(ACTUALWIDTH);
	}

	public void deleteActualWidth()
	{
		deleteAttribute(ACTUALWIDTH);
	}

	public void setActualHeight(int val)
	{
		setValueInt(ACTUALHEIGHT, val);
	}

	public int getActualHeight()
	{
		return getValueInt(ACTUALHEIGHT);
	}

	public boolean hasActualHeight()
	{
		return hasAttribute(ACTUALHEIGHT);
	}

	public void deleteActualHeight()
	{
		deleteAttribute(ACTUALHEIGHT);
	}

	public void setDragText(String val)
	{
		setValueString(DRAGTEXT, val);
	}

	public String getDragText()
	{
		return getValueString(DRAGTEXT);
	}

	public boolean hasDragText()
	{
		return hasAttribute(DRAGTEXT);
	}

	public void deleteDragText()
	{
		deleteAttribute(DRAGTEXT);
	}

	public void setPrintValue(String val)
	{
		setValueString(PRINTVALUE, val);
	}

	public String getPrintValue()
	{
		return getValueString(PRINTVALUE);
	}

	public boolean hasPrintValue()
	{
		return hasAttribute(PRINTVALUE);
	}

	public void deletePrintValue()
	{
		deleteAttribute(PRINTVALUE);
	}

	public void setHl(boolean val)
	{
		setValueBool(HL, val);
	}

	public boolean getHl()
	{
		return getValueBool(HL);
	}

	public boolean hasHl()
	{
		return hasAttribute(HL);
	}

	public void deleteHl()
	{
		deleteAttribute(HL);
	}

	// checks if xmlDom is an inputType element
	public static boolean isXMLInputType(XmlBindBase xmlDom)
	{
		// xmlDom itself must be non-null, because getDomElement is called on it directly. A
		// binding with no element yields false, and only an exact match of the element name with
		// inputType yields true.
		Element elem = xmlDom.getDomElement();
		if(elem != null && elem.getName().equals(TAGNAME))
			return true;
		return false;
	}

	// creates export object snapshot
	public XMLInputType exportXMLInputType(boolean deepCopy)
	{
		XMLInputType elem;
		// warnIfNull is called before the null test, and an instance with no element then returns
		// null instead of a copy.
		warnIfNull();
		if(element == null)
			return null;

		// With deepCopy, dom4j createCopy duplicates the whole element, children included. Without
		// it, a new empty inputType element receives only this element's attributes, so <inputType
		// name="a"><x/></inputType> exports as <inputType name="a"/>.
		if(deepCopy)
			elem = new XMLInputType(element.createCopy());
		else
		{
			elem = new XMLInputType();
			elem.element.appendAttributes(element);
		}

		return elem;
	}

	// imports export object snapshot
	public void importXMLInputType(XMLInputType impElement, boolean deepCopy)
	{
		// Delegates to the base importXML and passes the deepCopy flag through unchanged.
		importXML(impElement, deepCopy);
	}

	public static final XMLInputType fromStringXMLInputType(String str)
	{
		// A temporary XmlBindBase parses the string first so the root tag can be checked before an
		// XMLInputType is built. A null parse result, or a root with another tag such as <label/>,
		// gives null rather than a wrapped element.
		XmlBindBase base = new XmlBindBase();

		base.fromString(str);
		if(!base.isNull() && base.getTagName().equals(TAGNAME))
		{
			return new XMLInputType(base);
		}
		return null;
	}

	protected String getPackageName()
	{
		// Returns the name of the package this class is declared in, taken from the class object
		// at run time.
		return XMLInputType.class.getPackage().getName();
	}
}
