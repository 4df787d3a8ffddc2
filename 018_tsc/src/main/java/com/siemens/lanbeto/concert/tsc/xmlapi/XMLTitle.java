/*
 * Wraps a dom4j element named "title" on top of XMLTextType and adds the string attributes
 * contentRefId and contentNumber to the inherited text attributes. Creation, the type test, export
 * and string parsing mirror the other wrappers here, checked against the "title" tag.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLTitle extends XMLTextType {
	
	public static final String CONTENTREFID = "contentRefId";
	/**
	 * Stored as a string: setContentNumber and getContentNumber take and return strings, so no
	 * numeric parsing happens here.
	 */
	public static final String CONTENTNUMBER = "contentNumber";

	public static final String TAGNAME = "title";
	
	
	/**
	 * Replaces the "textType" element built by the implicit super() call with a new "title"
	 * element.
	 */
	public XMLTitle() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLTitle(XmlBindBase other) {
		super(other);
	}
	
	public XMLTitle(Element other) {
		super(other);
	}

	public void setContentRefId(String value) {
		setValueString(CONTENTREFID, value);
	}
	
	public String getContentRefId() {
		return getValueString(CONTENTREFID);
	}
	
	public boolean hasContentRefId() {
		return hasAttribute(CONTENTREFID);
	}
	
	public void deleteContentRefId() {
		deleteAttribute(CONTENTREFID);
	}
	
	public void setContentNumber(String value) {
		setValueString(CONTENTNUMBER, value);
	}
	
	public String getContentNumber() {
		return getValueString(CONTENTNUMBER);
	}
	
	public boolean hasContentNumber() {
		return hasAttribute(CONTENTNUMBER);
	}
	
	public void deleteContentNumber() {
		deleteAttribute(CONTENTNUMBER);
	}
	
	/**
	 * True only for a bound DOM element named exactly "title". A wrapper over an element named
	 * "text" gives false.
	 */
	public static boolean isXMLTitle(XmlBindBase other) {
		Element elem = other.getDomElement();
		if ((elem != null) && (elem instanceof Element)) {
			if (elem.getName().equals(TAGNAME))
				return true;
		}		
		return false;
	}
	
	/**
	 * Returns null when no element is bound. Without fullcontent, a new "title" element receives
	 * only the attributes, including the inherited text attributes.
	 */
	public XMLTitle exportXMLTitle(boolean fullcontent) {
		warnIfNull();
		if (element == null) return null;

		XMLTitle retElem;
		
		if (fullcontent)
			retElem = new XMLTitle(element.createCopy());
		else {
			retElem = new XMLTitle();
			retElem.element.appendAttributes(element);
		}
		return retElem;				
	}
	
	public void importXMLTitle(XMLTitle other, boolean fullcontent) {
		importXML(other, fullcontent);
	}
	
	/**
	 * Returns null unless the parsed root element is named "title".
	 */
	public static final XMLTitle fromStringXMLTitle(String content) {
		XmlBindBase xml = new XmlBindBase();
		xml.fromString(content);
		if (!xml.isNull() && xml.getTagName().equals(TAGNAME)) {
			return new XMLTitle(xml);
		}
		return null;
	}	
			
	@Override
	protected String getPackageName() {
		return XMLTitle.class.getPackage().getName();
	}

}
