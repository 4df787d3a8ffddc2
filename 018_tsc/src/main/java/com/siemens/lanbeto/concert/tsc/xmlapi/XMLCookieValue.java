package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps one cookieValue element. The name attribute is the key that XMLCookieValuesType.setValue
 * and getValue search for, and the element text holds the value.
 */
public class XMLCookieValue extends XmlBindBase {
	public final static String NAME = "name";
	public XMLCookieValue() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	public XMLCookieValue(XmlBindBase xmlBindBase) {
		super(xmlBindBase);
	}
	public XMLCookieValue(Element element) {
		super(element);
	}
	
	/**
	 * Sets the name attribute.
	 * 
	 * 
	 * @param value
	 *            The new value for the attribute.
	 */
	public void setName(String value) {
		this.setValueString(NAME, value);
	}

	/**
	 * Returns the value of the name attribute.
	 * <p>
	 * get name [0..1]
	 * 
	 * @return The value of the attribute; if the attribute is not present,
	 *         <i>null</i> will be returned.
	 */
	public String getName() {
		return getValueString(NAME);
	}

	/**
	 * Determines whether an attribute named "name" is present in the element.
	 * 
	 * @return true, if the attribute is present (its content not necessarily
	 *         has a non-null value); false otherwise.
	 */
	public boolean hasName() {
		return this.hasAttribute(NAME);
	}

	/**
	 * Removes the name attribute from the element.
	 */
	public void deleteName() {
		deleteAttribute(NAME);
	}
	

	public static final String TAGNAME = "cookieValue";

	/**
	 * Checks if the XmlBindBase has the correct type and is not null
	 * 
	 * @param xmlBindBaseElem
	 * @return true if Element in XmlBindBase is cookieValue
	 */
	public static boolean isXMLCookieValue(XmlBindBase xmlBindBaseElem) {
		Element elem = xmlBindBaseElem.getDomElement();
		// The argument must not be null. A wrapper around a null element gives false.
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the XMLCookieValue object as deep/shallow copy
	 * 
	 * @return the new XMLCookieValue object
	 * @param deepCopy
	 *            if true the method returns a deep copy
	 */
	public XMLCookieValue exportXMLCookieValue(boolean deepCopy) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieValue elem;
		if (deepCopy) {
			// The deep copy keeps both the name attribute and the text.
			elem = new XMLCookieValue(element.createCopy());
		} else {
			elem = new XMLCookieValue();
			// The shallow copy keeps only attributes: the name survives but the element text,
			// which is the stored value, is lost.
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Imports the content of another XMLCookieValue object
	 * 
	 * @param xmlBindBaseElem
	 *            the XMLCookieValue object
	 * @param deepCopy
	 *            whether a deep copy is imported
	 */
	public void importXMLCookieValue(XMLCookieValue xmlBindBaseElem, boolean deepCopy) {
		importXML(xmlBindBaseElem, deepCopy);
	}

	/**
	 * Fills an XMLCookieValue with an XML string
	 * 
	 * @param xmlText
	 *            the XML string which should be mapped into a XMLCookieValue
	 * @return XMLCookieValue
	 * @see toString
	 */
	public final static XMLCookieValue fromStringXMLCookieValue(String xmlText) {
		XmlBindBase xmlBindBaseElem = new XmlBindBase();
		xmlBindBaseElem.fromString(xmlText);
		// Any other root tag yields null.
		if ((xmlBindBaseElem.isNull() == false) && (xmlBindBaseElem.getTagName().equals(TAGNAME))) {
			return new XMLCookieValue(xmlBindBaseElem);
		}
		return null;
	}

	/**
	 * Gives the XMLCookieValue package name
	 */
	protected String getPackageName() {
		return XMLCookieValue.class.getPackage().getName();
	}
}
