/*
 * Wraps a dom4j element named "textInput", built on XMLInputType, with a string value and the
 * integer attributes minChars, maxChars, pos and height. Each attribute has a set/get/has/delete
 * group keyed by its attribute name, and integers go through setValueInt and getValueInt.
 * Construction, the type test, export and string parsing follow the same pattern as the other
 * wrappers in this package, keyed on the "textInput" tag.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLTextInput extends XMLInputType {
	
	public static final String VALUE = "value";
	/**
	 * Integer-valued attributes. The two limits are stored independently, so any ordering between
	 * minChars and maxChars is left to the caller.
	 */
	public static final String MINCHARS = "minChars";
	public static final String MAXCHARS = "maxChars";
	public static final String POS = "pos";
	public static final String HEIGHT = "height";

	public static final String TAGNAME = "textInput";
	
	
	/**
	 * Whatever element the superclass constructor sets is replaced here by a new "textInput"
	 * element.
	 */
	public XMLTextInput() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLTextInput(XmlBindBase other) {
		super(other);
	}
	
	public XMLTextInput(Element other) {
		super(other);
	}
	
	public void setValue(String value) {
		setValueString(VALUE, value);
	}
	
	public String getValue() {
		return getValueString(VALUE);
	}
	
	public boolean hasValue() {
		return hasAttribute(VALUE);
	}
	
	public void deleteValue() {
		deleteAttribute(VALUE);
	}
	
	
	public void setMinChars(int value) {
		setValueInt(MINCHARS, value);
	}
	
	/**
	 * Returns a primitive int, so a missing attribute can't show up as null. Call hasMinChars to
	 * tell a missing attribute from a stored one. The same holds for maxChars, pos and height.
	 */
	public int getMinChars() {
		return getValueInt(MINCHARS);
	}
	
	public boolean hasMinChars() {
		return hasAttribute(MINCHARS);
	}
	
	public void deleteMinChars() {
		deleteAttribute(MINCHARS);
	}
	
	public void setMaxChars(int value) {
		setValueInt(MAXCHARS, value);
	}
	
	public int getMaxChars() {
		return getValueInt(MAXCHARS);
	}
	
	public boolean hasMaxChars() {
		return hasAttribute(MAXCHARS);
	}
	
	public void deleteMaxChars() {
		deleteAttribute(MAXCHARS);
	}
	
	public void setPos(int value) {
		setValueInt(POS, value);
	}
	
	public int getPos() {
		return getValueInt(POS);
	}
	
	public boolean hasPos() {
		return hasAttribute(POS);
	}
	
	public void deletePos() {
		deleteAttribute(POS);
	}
	
	public void setHeight(int value) {
		setValueInt(HEIGHT, value);
	}
	
	public int getHeight() {
		return getValueInt(HEIGHT);
	}
	
	public boolean hasHeight() {
		return hasAttribute(HEIGHT);
	}
	
	public void deleteHeight() {
		deleteAttribute(HEIGHT);
	}
	
	/**
	 * True only for a bound DOM element named exactly "textInput". The check uses the name alone.
	 */
	public static boolean isXMLTextInput(XmlBindBase other) {
		Element elem = other.getDomElement();
		if ((elem != null) && (elem instanceof Element)) {
			if (elem.getName().equals(TAGNAME))
				return true;
		}		
		return false;
	}
	
	/**
	 * Returns null when no element is bound. With fullcontent, the result is a copy of the whole
	 * element. Otherwise it is a new "textInput" element that carries over only the attributes,
	 * such as minChars and maxChars.
	 */
	public XMLTextInput exportXMLTextInput(boolean fullcontent) {
		warnIfNull();
		if (element == null) return null;

		XMLTextInput retElem;
		
		if (fullcontent)
			retElem = new XMLTextInput(element.createCopy());
		else {
			retElem = new XMLTextInput();
			retElem.element.appendAttributes(element);
		}
		return retElem;				
	}
	
	public void importXMLTextInput(XMLTextInput other, boolean fullcontent) {
		importXML(other, fullcontent);
	}
	
	/**
	 * Returns null unless parsing produces an element whose root name is "textInput".
	 */
	public static final XMLTextInput fromStringXMLTextInput(String content) {
		XmlBindBase xml = new XmlBindBase();
		xml.fromString(content);
		if (!xml.isNull() && xml.getTagName().equals(TAGNAME)) {
			return new XMLTextInput(xml);
		}
		return null;
	}	
			
	@Override
	protected String getPackageName() {
		return XMLTextInput.class.getPackage().getName();
	}


}
