package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a list of cookieValue children used as a name-to-text map through setValue and getValue.
 * XMLCookieValues extends it and swaps the element created here for one with its own tag.
 */
public class XMLCookieValuesType extends XmlBindBase {
	public XMLCookieValuesType() {
		// TAGNAME resolves statically to this class's constant, so this creates a cookieValuesType
		// element even during subclass construction.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	public XMLCookieValuesType(XmlBindBase xmlBindBase) {
		super(xmlBindBase);
	}
	public XMLCookieValuesType(Element element) {
		super(element);
	}
	
	/**
	 * @param index
	 *            the index of the desired element. First element has index 0.
	 * @return the XMLCookieValue at position <i>index</i>, or <i>null</i> if
	 *         someone different than XMLCookieValue was found.
	 */
	public XMLCookieValue getCookieValue(int index) {
		warnIfNull();
		if (element != null) {
			// The index counts all child elements, and an out-of-range index throws
			// IndexOutOfBoundsException.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals(XMLCookieValue.TAGNAME)) {
				return new XMLCookieValue(elem);
			}
		}
		return null;
	}

	/**
	 * @return XMLCookieValue
	 */
	public XMLCookieValue appendCookieValue() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieValue elem = new XMLCookieValue();
		element.add(elem.getDomElement()); // adds as last child
		return elem;
	}

	/**
	 * @param index
	 *            the position where the new XMLCookieValue will be inserted
	 * @return XMLCookieValue
	 */
	public XMLCookieValue insertCookieValue(int index) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieValue elem = new XMLCookieValue();
		// Inserts through the backed child list. Valid positions are 0 to the child count.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * @param before
	 *            the element which should precede the new element.
	 * @return XMLCookieValue
	 */
	public XMLCookieValue insertCookieValue(Element before) {
		warnIfNull();
		if (element == null || before == null) {
			return null;
		}
		XMLCookieValue elem = new XMLCookieValue();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (((Element) list.get(i)).equals(before)) {
				// The new child takes the position of before, which then follows it. If before is
				// absent, nothing is added.
				list.add(i, elem.getDomElement());
				return elem;
			}
		}

		// before element not found
		return null;
	}

	/**
	 * @param bCreateIfNull
	 *            create the first XMLCookieValue if true and no XMLCookieValue
	 *            is present
	 * @return first XMLCookieValue element; wraps null if nothing found and not
	 *         created
	 */
	public XMLCookieValue getFirstCookieValue(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		Element childElem = element.element(XMLCookieValue.TAGNAME);
		if (childElem == null && bCreateIfNull == true) {
			return appendCookieValue();
		}
		// Wraps null when no cookieValue exists and creation was not requested.
		return new XMLCookieValue(childElem);
	}

	/**
	 * @return all appended XMLCookieValue These elements are guaranteed to have
	 *         the correct type; an empty array if no one was found.
	 */
	public XMLCookieValue[] getAllCookieValue() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		List list = element.elements();
		ArrayList<XMLCookieValue> vector = new ArrayList<XMLCookieValue>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals(XMLCookieValue.TAGNAME)) {
				vector.add(new XMLCookieValue(elem));
			}
		}
		return vector.toArray(new XMLCookieValue[vector.size()]);
	}

	/**
	 * removes this XMLCookieValue
	 * 
	 * @param child
	 *            XMLCookieValue which should be removed
	 */
	public void removeCookieValue(XMLCookieValue child) {
		this.removeChild(child);
	}

	/**
	 * @param attributeName
	 *            search attribute name
	 * @param attributeValue
	 *            search attribute value
	 * @return found XMLCookieValue or null
	 */
	public XMLCookieValue findCookieValue(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieValue retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals(XMLCookieValue.TAGNAME)) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue)) {
					// No break: with several children of equal value the last one is returned. A
					// null value never matches.
					retVal = new XMLCookieValue(elem);
				}
			}
		}
		return retVal;
	}



	public static final String TAGNAME = "cookieValuesType";

	/**
	 * Checks if the XmlBindBase has the correct type and is not null
	 * 
	 * @param xmlBindBaseElem
	 * @return true if Element in XmlBindBase is cookieValuesType
	 */
	public static boolean isXMLCookieValuesType(XmlBindBase xmlBindBaseElem) {
		Element elem = xmlBindBaseElem.getDomElement();
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the XMLCookieValuesType object as deep/shallow copy
	 * 
	 * @return the new XMLCookieValuesType object
	 * @param deepCopy
	 *            if true the method returns a deep copy
	 */
	public XMLCookieValuesType exportXMLCookieValuesType(boolean deepCopy) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieValuesType elem;
		if (deepCopy) {
			elem = new XMLCookieValuesType(element.createCopy());
		} else {
			elem = new XMLCookieValuesType();
			// Copies attributes only, so every cookieValue child and its text is left out.
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Imports the content of another XMLCookieValuesType object
	 * 
	 * @param xmlBindBaseElem
	 *            the XMLCookieValuesType object
	 * @param deepCopy
	 *            whether a deep copy is imported
	 */
	public void importXMLCookieValuesType(XMLCookieValuesType xmlBindBaseElem, boolean deepCopy) {
		importXML(xmlBindBaseElem, deepCopy);
	}

	/**
	 * Fills an XMLCookieValuesType with an XML string
	 * 
	 * @param xmlText
	 *            the XML string which should be mapped into a
	 *            XMLCookieValuesType
	 * @return XMLCookieValuesType
	 * @see toString
	 */
	public final static XMLCookieValuesType fromStringXMLCookieValuesType(String xmlText) {
		XmlBindBase xmlBindBaseElem = new XmlBindBase();
		xmlBindBaseElem.fromString(xmlText);
		if ((xmlBindBaseElem.isNull() == false) && (xmlBindBaseElem.getTagName().equals(TAGNAME))) {
			return new XMLCookieValuesType(xmlBindBaseElem);
		}
		return null;
	}
	
	/**
	 * Gives the XMLCookieValuesType package name
	 */
	protected String getPackageName() {
		return XMLCookieValuesType.class.getPackage().getName();
	}
	
	/**
	 * Sets the text of the cookieValue child with the given name, appending
	 * such a child if none exists.
	 *
	 * @param name
	 *            the cookie name
	 * @param value
	 *            the cookie value
	 */
	public void setValue(String name, String value) {
		// Matches the name attribute exactly, and with duplicate names the last child is updated.
		// A null name never matches, so each call with one appends another child.
		XMLCookieValue cValue = findCookieValue(XMLCookieValue.NAME, name);
		if (cValue == null) {
			// New names go at the end, so children keep the order in which names were first set.
			cValue = appendCookieValue();
			cValue.setName(name);
		}
		// The value is stored as the element text, not as an attribute.
		cValue.setText(value);
	}
	
	/**
	 * Returns the text of the cookieValue child with the given name.
	 * 
	 * @param name
	 *            the cookie name
	 * @return the cookie value or null if no such child exists
	 */
	public String getValue(String name) {
		// With duplicate names, the last matching child supplies the value.
		XMLCookieValue cValue = findCookieValue(XMLCookieValue.NAME, name);
		String retVal = null;
		if (cValue != null && !cValue.isNull()) {
			retVal = cValue.getText();
		}
		return retVal;
	}
}
