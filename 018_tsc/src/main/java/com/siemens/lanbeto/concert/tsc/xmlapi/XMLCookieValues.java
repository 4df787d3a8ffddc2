package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Same content as XMLCookieValuesType but tagged cookieValues. The name-based lookups and child
 * accessors are inherited.
 */
public class XMLCookieValues extends XMLCookieValuesType {
	public XMLCookieValues() {
		// The implicit super() call first builds a cookieValuesType element, and this line
		// replaces it so a new instance is tagged cookieValues. TAGNAME here is this class's
		// constant, which hides the parent's.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	public XMLCookieValues(XmlBindBase xmlBindBase) {
		super(xmlBindBase);
	}
	public XMLCookieValues(Element element) {
		super(element);
	}
	

	public static final String TAGNAME = "cookieValues";

	/**
	 * Checks if the XmlBindBase has the correct type and is not null
	 * 
	 * @param xmlBindBaseElem
	 * @return true if Element in XmlBindBase is cookieValues
	 */
	public static boolean isXMLCookieValues(XmlBindBase xmlBindBaseElem) {
		Element elem = xmlBindBaseElem.getDomElement();
		// Only cookieValues matches. The inherited isXMLCookieValuesType gives false for these
		// elements.
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the XMLCookieValues object as deep/shallow copy
	 * 
	 * @return the new XMLCookieValues object
	 * @param deepCopy
	 *            if true the method returns a deep copy
	 */
	public XMLCookieValues exportXMLCookieValues(boolean deepCopy) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieValues elem;
		if (deepCopy) {
			// Shallow export below copies attributes only and drops all cookieValue children.
			elem = new XMLCookieValues(element.createCopy());
		} else {
			elem = new XMLCookieValues();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Imports the content of another XMLCookieValues object
	 * 
	 * @param xmlBindBaseElem
	 *            the XMLCookieValues object
	 * @param deepCopy
	 *            whether a deep copy is imported
	 */
	public void importXMLCookieValues(XMLCookieValues xmlBindBaseElem, boolean deepCopy) {
		importXML(xmlBindBaseElem, deepCopy);
	}

	/**
	 * Fills an XMLCookieValues with an XML string
	 * 
	 * @param xmlText
	 *            the XML string which should be mapped into a XMLCookieValues
	 * @return XMLCookieValues
	 * @see toString
	 */
	public final static XMLCookieValues fromStringXMLCookieValues(String xmlText) {
		XmlBindBase xmlBindBaseElem = new XmlBindBase();
		xmlBindBaseElem.fromString(xmlText);
		if ((xmlBindBaseElem.isNull() == false) && (xmlBindBaseElem.getTagName().equals(TAGNAME))) {
			return new XMLCookieValues(xmlBindBaseElem);
		}
		return null;
	}

	/**
	 * Gives the XMLCookieValues package name
	 */
	@Override
	protected String getPackageName() {
		return XMLCookieValues.class.getPackage().getName();
	}
}
