package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a cookieSequence element with sequenceId and operationId attributes and a mixed list of
 * cookieValues and dialogData children. Instance methods that use the wrapped element return null
 * when that element is null.
 */
public class XMLCookieSequence extends XmlBindBase {
	public final static String SEQUENCEID = "sequenceId";
	public final static String OPERATIONID = "operationId";
	public XMLCookieSequence() {
		// A new instance owns a detached cookieSequence element. It joins a tree only when a
		// parent adds it, as XMLCookieType.appendCookieSequence does.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	public XMLCookieSequence(XmlBindBase xmlBindBase) {
		super(xmlBindBase);
	}
	public XMLCookieSequence(Element element) {
		super(element);
	}
	
	
	/**
	 * Sets the operationId attribute.
	 * 
	 * 
	 * @param value
	 *            The new value for the attribute.
	 */
	public void setOperationId(String value) {
		this.setValueString(OPERATIONID, value);
	}

	/**
	 * Returns the value of the operationId attribute.
	 * <p>
	 * get operationId [0..1]
	 * 
	 * @return The value of the attribute; if the attribute is not present,
	 *         <i>null</i> will be returned.
	 */
	public String getOperationId() {
		return getValueString(OPERATIONID);
	}

	/**
	 * Determines whether an attribute named "operationId" is present in the
	 * element.
	 * 
	 * @return true, if the attribute is present (its content not necessarily
	 *         has a non-null value); false otherwise.
	 */
	public boolean hasOperationId() {
		return this.hasAttribute(OPERATIONID);
	}

	/**
	 * Removes the operationId attribute from the element.
	 */
	public void deleteOperationId() {
		deleteAttribute(OPERATIONID);
	}
	
	
	/**
	 * Sets the sequenceId attribute.
	 * 
	 * 
	 * @param value
	 *            The new value for the attribute.
	 */
	public void setSequenceId(String value) {
		this.setValueString(SEQUENCEID, value);
	}

	/**
	 * Returns the value of the sequenceId attribute.
	 * <p>
	 * get sequenceId [0..1]
	 * 
	 * @return The value of the attribute; if the attribute is not present,
	 *         <i>null</i> will be returned.
	 */
	public String getSequenceId() {
		return getValueString(SEQUENCEID);
	}

	/**
	 * Determines whether an attribute named "sequenceId" is present in the
	 * element.
	 * 
	 * @return true, if the attribute is present (its content not necessarily
	 *         has a non-null value); false otherwise.
	 */
	public boolean hasSequenceId() {
		return this.hasAttribute(SEQUENCEID);
	}

	/**
	 * Removes the sequenceId attribute from the element.
	 */
	public void deleteSequenceId() {
		deleteAttribute(SEQUENCEID);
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
			// The index counts every child element, dialogData included, not only cookieValues.
			// For children [cookieValues, dialogData, cookieValues], index 2 returns the second
			// cookieValues and index 1 returns null. An index outside 0..count-1 throws
			// IndexOutOfBoundsException.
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
		// The dom4j elements() list is backed by the element, so adding to it inserts the child
		// into the tree. The index counts all child elements and may equal their count to append.
		// Anything outside 0..count throws.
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
		// The wrapper is built before the search. If before is not a child, the wrapper is dropped
		// and the tree is left unchanged.
		XMLCookieValues elem = new XMLCookieValues();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (((Element) list.get(i)).equals(before)) {
				// The new child takes the position of before, so before ends up directly after it.
				// Returning at once means the size read before the insert is never used on the
				// grown list.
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
		// element(name) returns the first child with this tag and skips any dialogData children in
		// front of it.
		Element childElem = element.element(XMLCookieValues.TAGNAME);
		// Appending at the end is correct here because no cookieValues child exists, so the new
		// one is also the first.
		if (childElem == null && bCreateIfNull == true) {
			return appendCookieValues();
		}
		// Reached with a null childElem when nothing was found and creation was not requested.
		// Callers then get a wrapper rather than null and must test it with isNull().
		return new XMLCookieValues(childElem);
	}

	/**
	 * @return all appended XMLCookieValues These elements are guaranteed to
	 *         have the correct type; an empty array if no one was found.
	 */
	public XMLCookieValues[] getAllCookieValues() {
		warnIfNull();
		if (element == null) {
			// Null here, not an empty array, separates a null wrapped element from one with no
			// matching children.
			return null;
		}
		List list = element.elements();
		ArrayList<XMLCookieValues> vector = new ArrayList<XMLCookieValues>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			// Keeps document order and skips dialogData children.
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
				// A null attributeValue never matches, and children without the attribute are
				// skipped.
				if (val != null && val.equals(attributeValue)) {
					// The loop does not stop at a match, so when values are duplicated the last
					// matching child wins.
					retVal = new XMLCookieValues(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * @param index
	 *            the index of the desired element. First element has index 0.
	 * @return the XMLDialogData at position <i>index</i>, or <i>null</i> if
	 *         someone different than XMLDialogData was found.
	 */
	public XMLDialogData getDialogData(int index) {
		warnIfNull();
		if (element != null) {
			// Shares the index space with getCookieValues. For children [cookieValues,
			// dialogData], index 0 returns null here.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals(XMLDialogData.TAGNAME)) {
				return new XMLDialogData(elem);
			}
		}
		return null;
	}

	/**
	 * @return XMLDialogData
	 */
	public XMLDialogData appendDialogData() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLDialogData elem = new XMLDialogData();
		// Goes after every existing child, whatever its tag, so cookieValues and dialogData may
		// interleave.
		element.add(elem.getDomElement()); // adds as last child
		return elem;
	}

	/**
	 * @param index
	 *            the position where the new XMLDialogData will be inserted
	 * @return XMLDialogData
	 */
	public XMLDialogData insertDialogData(int index) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLDialogData elem = new XMLDialogData();
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * @param before
	 *            the element which should precede the new element.
	 * @return XMLDialogData
	 */
	public XMLDialogData insertDialogData(Element before) {
		warnIfNull();
		if (element == null || before == null) {
			return null;
		}
		XMLDialogData elem = new XMLDialogData();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (((Element) list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}

		// before element not found
		return null;
	}

	/**
	 * @param bCreateIfNull
	 *            create the first XMLDialogData if true and no XMLDialogData is
	 *            present
	 * @return first XMLDialogData element; wraps null if nothing found and not
	 *         created
	 */
	public XMLDialogData getFirstDialogData(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		Element childElem = element.element(XMLDialogData.TAGNAME);
		if (childElem == null && bCreateIfNull == true) {
			return appendDialogData();
		}
		return new XMLDialogData(childElem);
	}

	/**
	 * @return all appended XMLDialogData These elements are guaranteed to have
	 *         the correct type; an empty array if no one was found.
	 */
	public XMLDialogData[] getAllDialogData() {
		warnIfNull();
		if (element == null) {
			return null;
		}
		List list = element.elements();
		ArrayList<XMLDialogData> vector = new ArrayList<XMLDialogData>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals(XMLDialogData.TAGNAME)) {
				vector.add(new XMLDialogData(elem));
			}
		}
		return vector.toArray(new XMLDialogData[vector.size()]);
	}

	/**
	 * removes this XMLDialogData
	 * 
	 * @param child
	 *            XMLDialogData which should be removed
	 */
	public void removeDialogData(XMLDialogData child) {
		this.removeChild(child);
	}

	/**
	 * @param attributeName
	 *            search attribute name
	 * @param attributeValue
	 *            search attribute value
	 * @return found XMLDialogData or null
	 */
	public XMLDialogData findDialogData(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLDialogData retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals(XMLDialogData.TAGNAME)) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue)) {
					retVal = new XMLDialogData(elem);
				}
			}
		}
		return retVal;
	}

	public static final String TAGNAME = "cookieSequence";

	/**
	 * Checks if the XmlBindBase has the correct type and is not null
	 * 
	 * @param xmlBindBaseElem
	 * @return true if Element in XmlBindBase is cookieSequence
	 */
	public static boolean isXMLCookieSequence(XmlBindBase xmlBindBaseElem) {
		// The argument must not be null. A wrapper around a null element gives false.
		Element elem = xmlBindBaseElem.getDomElement();
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the XMLCookieSequence object as deep/shallow copy
	 * 
	 * @return the new XMLCookieSequence object
	 * @param deepCopy
	 *            if true the method returns a deep copy
	 */
	public XMLCookieSequence exportXMLCookieSequence(boolean deepCopy) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		XMLCookieSequence elem;
		if (deepCopy) {
			// createCopy yields a detached copy with all attributes and descendants, so changes to
			// it do not reach this tree.
			elem = new XMLCookieSequence(element.createCopy());
		} else {
			// The shallow copy carries only the attributes. The cookieValues and dialogData
			// children and any text are left out.
			elem = new XMLCookieSequence();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Imports the content of another XMLCookieSequence object
	 * 
	 * @param xmlBindBaseElem
	 *            the XMLCookieSequence object
	 * @param deepCopy
	 *            whether a deep copy is imported
	 */
	public void importXMLCookieSequence(XMLCookieSequence xmlBindBaseElem, boolean deepCopy) {
		importXML(xmlBindBaseElem, deepCopy);
	}

	/**
	 * Fills an XMLCookieSequence with an XML string
	 * 
	 * @param xmlText
	 *            the XML string which should be mapped into a XMLCookieSequence
	 * @return XMLCookieSequence
	 * @see toString
	 */
	public final static XMLCookieSequence fromStringXMLCookieSequence(String xmlText) {
		XmlBindBase xmlBindBaseElem = new XmlBindBase();
		xmlBindBaseElem.fromString(xmlText);
		// Parsed XML whose root is not cookieSequence yields null rather than a wrapper of the
		// wrong type.
		if ((xmlBindBaseElem.isNull() == false) && (xmlBindBaseElem.getTagName().equals(TAGNAME))) {
			return new XMLCookieSequence(xmlBindBaseElem);
		}
		return null;
	}

	/**
	 * Gives the XMLCookieSequence package name
	 */
	protected String getPackageName() {
		return XMLCookieSequence.class.getPackage().getName();
	}
}
