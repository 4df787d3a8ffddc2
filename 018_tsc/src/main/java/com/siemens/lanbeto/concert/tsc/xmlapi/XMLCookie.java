/*
 * Binds a dom4j element tagged cookie, taking its properties from XMLCookieType and adding the
 * same construction, tag test, export, import and parse helpers as XMLComponentType, keyed to the
 * cookie tag.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLCookie extends XMLCookieType {
	public static final String TAGNAME = "cookie";
	
	public XMLCookie() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLCookie(XmlBindBase other) {
		super(other);
	}

	public XMLCookie(Element other) {
		super(other);
	}

	@Override
	protected String getPackageName() {
		return XMLCookie.class.getPackage().getName();
	}	
	
	public static  boolean isXMLCookie(XmlBindBase other) {
		Element elem = other.getDomElement();
		if (elem != null) {
			if (elem.getName().equals(TAGNAME)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A shallow export builds a fresh cookie element and copies only the attributes, dropping
	 * children. A deep export copies the whole element under its original tag name.
	 */
	public XMLCookie exportXMLCookie(boolean deep) {
		warnIfNull();
		XMLCookie elem;
		if (element == null) {
			return null;
		}
		if (deep) {
			// Erzeuge eine Kopie des XML-Elements
			elem = new XMLCookie(element.createCopy());
		}
		else {
			elem = new XMLCookie();
			// Kopiere alle Attributwerte des Quell-XML-Elements,
			// will aber nicht das Tag-Name
			elem.element.appendAttributes(element);
		}
		return elem;
	}
	
	public void importXMLCookie(XMLCookie newXML, boolean isDeepImport) {
		importXML(newXML, isDeepImport);
	}
	
	/**
	 * Returns null whenever the parsed root is not a cookie element.
	 */
	public static final XMLCookie fromStringXMLCookie(String string) {
		XmlBindBase other = new XmlBindBase();
		other.fromString(string);
		if (!other.isNull() && other.getTagName().equals(TAGNAME)) {
			return new XMLCookie(other);
		}
		else {
			return null;
		}
	}

}
