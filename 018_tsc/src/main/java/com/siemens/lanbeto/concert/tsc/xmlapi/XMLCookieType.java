package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a cookieType element whose children are cookieValues and cookieSequence elements in any
 * order. Accessors for both kinds share one child list.
 */
public class XMLCookieType extends XmlBindBase {
	public XMLCookieType() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	public XMLCookieType(XmlBindBase xmlBindBase) {
		super(xmlBindBase);
	}
	public XMLCookieType(Element element) {
		super(element);
	}
	
	/**
	 * @param index
	 *            the index of the desired element. First element has index 0.
	 * @return the XMLCookieValues at position <i>index</i>, or <i>null</i> if
	 *         someone different than XMLCookieValues was found.
	 */
	public XMLCookieValues getCookieValues(int index) {
		warnIfNull();
		if (element != null) {
			// The index counts all child elements. For children [cookieValues, cookieSequence,
			// cookieValues], getCookieValues(2) returns the second cookieValues and
			// getCookieValues(1) returns null. An out-of-range index throws.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals(XMLCookieValues.TAGNAME)) {
				return new XMLCookieValues(elem);
			}
		}
		return null;
	}

	/**
	 * @return XMLCookieValues
	 */
	public XMLCookieValues appendCookieValues() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieValues elem = new XMLCookieValues();
		element.add(elem.getDomElement()); // adds as last child
		return elem;
	}

	/**
	 * @param index
	 *            the position where the new XMLCookieValues will be inserted
	 * @return XMLCookieValues
	 */
	public XMLCookieValues insertCookieValues(int index) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieValues elem = new XMLCookieValues();
		// Inserts through the backed child list. The position counts cookieSequence children too,
		// and valid values run from 0 to the child count.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * @param before
	 *            the element which should precede the new element.
	 * @return XMLCookieValues
	 */
	public XMLCookieValues insertCookieValues(Element before) {
		warnIfNull();
		if (element == null || before == null) {
			return null;
		}
		// If before is not a child, the new wrapper is discarded and nothing is added.
		XMLCookieValues elem = new XMLCookieValues();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (((Element) list.get(i)).equals(before)) {
				// The new child takes the position of before, which then directly follows it.
				list.add(i, elem.getDomElement());
				return elem;
			}
		}

		// before element not found
		return null;
	}

	/**
	 * @param bCreateIfNull
	 *            create the first XMLCookieValues if true and no XMLCookieValues
	 *            is present
	 * @return first XMLCookieValues element; wraps null if nothing found and
	 *         not created
	 */
	public XMLCookieValues getFirstCookieValues(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		Element childElem = element.element(XMLCookieValues.TAGNAME);
		if (childElem == null && bCreateIfNull == true) {
			return appendCookieValues();
		}
		// Returns a wrapper around null when no child exists and bCreateIfNull is false. Check it
		// with isNull().
		return new XMLCookieValues(childElem);
	}

	/**
	 * @return all appended XMLCookieValues These elements are guaranteed to
	 *         have the correct type; an empty array if no one was found.
	 */
	public XMLCookieValues[] getAllCookieValues() {
		warnIfNull();
		if (element == null) {
			// Null, not an empty array, signals that the wrapped element itself is null.
			return null;
		}
		List list = element.elements();
		ArrayList<XMLCookieValues> vector = new ArrayList<XMLCookieValues>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals(XMLCookieValues.TAGNAME)) {
				vector.add(new XMLCookieValues(elem));
			}
		}
		return vector.toArray(new XMLCookieValues[vector.size()]);
	}

	/**
	 * removes this XMLCookieValues
	 * 
	 * @param child
	 *            XMLCookieValues which should be removed
	 */
	public void removeCookieValues(XMLCookieValues child) {
		this.removeChild(child);
	}

	/**
	 * @param attributeName
	 *            search attribute name
	 * @param attributeValue
	 *            search attribute value
	 * @return found XMLCookieValues or null
	 */
	public XMLCookieValues findCookieValues(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieValues retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals(XMLCookieValues.TAGNAME)) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue)) {
					// There is no break, so the last child with a matching value is returned. A
					// null value never matches.
					retVal = new XMLCookieValues(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * @param index
	 *            the index of the desired element. First element has index 0.
	 * @return the XMLCookieSequence at position <i>index</i>, or <i>null</i> if
	 *         someone different than XMLCookieSequence was found.
	 */
	public XMLCookieSequence getCookieSequence(int index) {
		warnIfNull();
		if (element != null) {
			// Same shared index as getCookieValues: with [cookieValues, cookieSequence], index 1
			// returns the sequence and index 0 returns null.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals(XMLCookieSequence.TAGNAME)) {
				return new XMLCookieSequence(elem);
			}
		}
		return null;
	}

	/**
	 * @return XMLCookieSequence
	 */
	public XMLCookieSequence appendCookieSequence() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieSequence elem = new XMLCookieSequence();
		// Added after every existing child, so a sequence appended here comes after any
		// cookieValues already present.
		element.add(elem.getDomElement()); // adds as last child
		return elem;
	}

	/**
	 * @param index
	 *            the position where the new XMLCookieSequence will be inserted
	 * @return XMLCookieSequence
	 */
	public XMLCookieSequence insertCookieSequence(int index) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieSequence elem = new XMLCookieSequence();
		// Position is counted over all child elements, and an out-of-range index throws.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * @param before
	 *            the element which should precede the new element.
	 * @return XMLCookieSequence
	 */
	public XMLCookieSequence insertCookieSequence(Element before) {
		warnIfNull();
		if (element == null || before == null) {
			return null;
		}
		XMLCookieSequence elem = new XMLCookieSequence();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (((Element) list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				// Placed in front of before, not after it.
				return elem;
			}
		}

		// before element not found
		return null;
	}

	/**
	 * @param bCreateIfNull
	 *            create the first XMLCookieSequence if true and no
	 *            XMLCookieSequence is present
	 * @return first XMLCookieSequence element; wraps null if nothing found and
	 *         not created
	 */
	public XMLCookieSequence getFirstCookieSequence(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		// Finds the first cookieSequence even when cookieValues children come before it.
		Element childElem = element.element(XMLCookieSequence.TAGNAME);
		if (childElem == null && bCreateIfNull == true) {
			return appendCookieSequence();
		}
		// Wraps null when nothing was found and not created.
		return new XMLCookieSequence(childElem);
	}

	/**
	 * @return all appended XMLCookieSequence These elements are guaranteed to
	 *         have the correct type; an empty array if no one was found.
	 */
	public XMLCookieSequence[] getAllCookieSequence() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		List list = element.elements();
		ArrayList<XMLCookieSequence> vector = new ArrayList<XMLCookieSequence>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			// Keeps document order and skips cookieValues children.
			if (elem.getName().equals(XMLCookieSequence.TAGNAME)) {
				vector.add(new XMLCookieSequence(elem));
			}
		}
		return vector.toArray(new XMLCookieSequence[vector.size()]);
	}

	/**
	 * removes this XMLCookieSequence
	 * 
	 * @param child
	 *            XMLCookieSequence which should be removed
	 */
	public void removeCookieSequence(XMLCookieSequence child) {
		this.removeChild(child);
	}

	/**
	 * @param attributeName
	 *            search attribute name
	 * @param attributeValue
	 *            search attribute value
	 * @return found XMLCookieSequence or null
	 */
	public XMLCookieSequence findCookieSequence(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieSequence retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals(XMLCookieSequence.TAGNAME)) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue)) {
					// With duplicate values the last match wins.
					retVal = new XMLCookieSequence(elem);
				}
			}
		}
		return retVal;
	}


	public static final String TAGNAME = "cookieType";

	/**
	 * Checks if the XmlBindBase has the correct type and is not null
	 * 
	 * @param xmlBindBaseElem
	 * @return true if Element in XmlBindBase is cookieType
	 */
	public static boolean isXMLCookieType(XmlBindBase xmlBindBaseElem) {
		// The argument must not be null.
		Element elem = xmlBindBaseElem.getDomElement();
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the XMLCookieType object as deep/shallow copy
	 * 
	 * @return the new XMLCookieType object
	 * @param deepCopy
	 *            if true the method returns a deep copy
	 */
	public XMLCookieType exportXMLCookieType(boolean deepCopy) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieType elem;
		if (deepCopy) {
			elem = new XMLCookieType(element.createCopy());
		} else {
			elem = new XMLCookieType();
			// Only attributes are copied, so child cookieValues and cookieSequence elements are
			// not included.
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Imports the content of another XMLCookieType object
	 * 
	 * @param xmlBindBaseElem
	 *            the XMLCookieType object
	 * @param deepCopy
	 *            whether a deep copy is imported
	 */
	public void importXMLCookieType(XMLCookieType xmlBindBaseElem, boolean deepCopy) {
		importXML(xmlBindBaseElem, deepCopy);
	}

	/**
	 * Fills an XMLCookieType with an XML string
	 * 
	 * @param xmlText
	 *            the XML string which should be mapped into a XMLCookieType
	 * @return XMLCookieType
	 * @see toString
	 */
	public final static XMLCookieType fromStringXMLCookieType(String xmlText) {
		XmlBindBase xmlBindBaseElem = new XmlBindBase();
		xmlBindBaseElem.fromString(xmlText);
		// Any other root tag yields null.
		if ((xmlBindBaseElem.isNull() == false) && (xmlBindBaseElem.getTagName().equals(TAGNAME))) {
			return new XMLCookieType(xmlBindBaseElem);
		}
		return null;
	}

	/**
	 * Gives the XMLCookieType package name
	 */
	protected String getPackageName() {
		return XMLCookieType.class.getPackage().getName();
	}
}
