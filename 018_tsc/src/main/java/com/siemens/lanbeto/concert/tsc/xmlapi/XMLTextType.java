/*
 * Base wrapper for text-bearing elements. It binds a dom4j element, named "textType" by default,
 * and manages the string attributes text, textNlsId, user1 to user4 and filter, each through a
 * set/get/has/delete group keyed by attribute name. XMLText and XMLTitle extend it and swap in
 * their own element names, so these accessors act on whatever element the subclass bound.
 * Creation, the type test, export and string parsing check the "textType" tag.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLTextType extends XmlBindBase {
	
	/**
	 * Attribute names used as keys. TEXT holds the same string as XMLText.TAGNAME, but TEXT names
	 * an attribute and TAGNAME names an element.
	 */
	public static final String TEXT = "text";
	public static final String TEXTNLSID = "textNlsId";
	public static final String USER1 = "user1";
	public static final String USER2 = "user2";
	public static final String USER3 = "user3";
	public static final String USER4 = "user4";
	public static final String FILTER = "filter";
	
	public static final String TAGNAME = "textType";

	
	/**
	 * Subclass no-argument constructors reach this through the implicit super() call and then
	 * replace the element it creates.
	 */
	public XMLTextType() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLTextType(XmlBindBase other) {
		super(other);
	}
	
	public XMLTextType(Element other) {
		super(other);
	}
	
	/**
	 * Overrides the base versions so the text goes through setValueString under the key TEXT, the
	 * same key that hasText and deleteText use.
	 */
	@Override
	public void setText(String value) {
		setValueString(TEXT, value);
	}
	
	@Override
	public String getText() {
		return getValueString(TEXT);
	}
	
	public boolean hasText() {
		return hasAttribute(TEXT);
	}
	
	public void deleteText() {
		deleteAttribute(TEXT);
	}
	
	public void setTextNlsId(String value) {
		setValueString(TEXTNLSID, value);
	}
	
	public String getTextNlsId() {
		return getValueString(TEXTNLSID);
	}
	
	public boolean hasTextNlsId() {
		return hasAttribute(TEXTNLSID);
	}
	
	public void deleteTextNlsId() {
		deleteAttribute(TEXTNLSID);
	}		
	
	/**
	 * The four user slots are plain string attributes, each under its own name, and nothing in
	 * this class reads them.
	 */
	public void setUser1(String value) {
		setValueString(USER1, value);
	}
	
	public String getUser1() {
		return getValueString(USER1);
	}
	
	public boolean hasUser1() {
		return hasAttribute(USER1);
	}
	
	public void deleteUser1() {
		deleteAttribute(USER1);
	}
	
	public void setUser2(String value) {
		setValueString(USER2, value);
	}
	
	public String getUser2() {
		return getValueString(USER2);
	}
	
	public boolean hasUser2() {
		return hasAttribute(USER2);
	}
	
	public void deleteUser2() {
		deleteAttribute(USER2);
	}
	
	public void setUser3(String value) {
		setValueString(USER3, value);
	}
	
	public String getUser3() {
		return getValueString(USER3);
	}
	
	public boolean hasUser3() {
		return hasAttribute(USER3);
	}
	
	public void deleteUser3() {
		deleteAttribute(USER3);
	}
	
	public void setUser4(String value) {
		setValueString(USER4, value);
	}
	
	public String getUser4() {
		return getValueString(USER4);
	}
	
	public boolean hasUser4() {
		return hasAttribute(USER4);
	}
	
	public void deleteUser4() {
		deleteAttribute(USER4);
	}
	
	public void setFilter(String value) {
		setValueString(FILTER, value);
	}
	
	public String getFilter() {
		return getValueString(FILTER);
	}
	
	public boolean hasFilter() {
		return hasAttribute(FILTER);
	}
	
	public void deleteFilter() {
		deleteAttribute(FILTER);
	}
	
	/**
	 * Checks the name only, so it returns false for XMLText and XMLTitle instances, whose elements
	 * are named "text" and "title", even though those classes extend this one.
	 */
	public static boolean isXMLTextType(XmlBindBase other) {
		Element elem = other.getDomElement();
		if ((elem != null) && (elem instanceof Element)) {
			if (elem.getName().equals(TAGNAME))
				return true;
		}		
		return false;
	}
	
	/**
	 * Always builds an XMLTextType wrapper. Called on a subclass instance, the full copy keeps the
	 * subclass element name, such as "title". The attribute-only path puts the attributes on a new
	 * element named "textType".
	 */
	public XMLTextType exportXMLTextType(boolean fullcontent) {
		warnIfNull();
		if (element == null) return null;

		XMLTextType retElem;
		
		if (fullcontent)
			retElem = new XMLTextType(element.createCopy());
		else {
			retElem = new XMLTextType();
			retElem.element.appendAttributes(element);
		}
		return retElem;				
	}
	
	public void importXMLTextType(XMLTextType other, boolean fullcontent) {
		importXML(other, fullcontent);
	}
	
	/**
	 * Returns null unless the parsed root element is named "textType".
	 */
	public static final XMLTextType fromStringXMLTextType(String content) {
		XmlBindBase xml = new XmlBindBase();
		xml.fromString(content);
		if (!xml.isNull() && xml.getTagName().equals(TAGNAME)) {
			return new XMLTextType(xml);
		}
		return null;
	}	
			
	/**
	 * Returns this package's name. The subclasses shown return the same value, since they live in
	 * the same package.
	 */
	protected String getPackageName() {
		return XMLTextType.class.getPackage().getName();
	}


}
