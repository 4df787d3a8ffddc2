package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Response holding operation and operationObject children in one shared child list, in document
 * order. The index-based methods count both kinds together.
 */
public class XMLGetControlDataResponse extends XmlBindBase {

	static public final String TAGNAME  = "getControlDataResponse";

	public XMLGetControlDataResponse() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	// internal convenience constructors

	public XMLGetControlDataResponse(XmlBindBase src) {
		super(src);
	}

	public XMLGetControlDataResponse(Element src) {
		super(src);
	}

	// convenience methods...

	public XMLOperation getOperation(int index) {
		warnIfNull();
		if (element != null) {
			// The index counts all child elements, not only operations. A child of another kind at
			// that index gives null, and an index outside the child list throws from List.get.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("operation")) return new XMLOperation(elem);
		}
		return null;
	}

	/**
	 * Append an element of type operation.
	 * 
	 * @return appended element
	 */

	public XMLOperation appendOperation() {
		warnIfNull();
		if (element == null) return null;
		XMLOperation elem = new XMLOperation();
		// The new operation is added after all existing children of either kind.
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * Insert an element of type operation.
	 * @param index place at this index
	 * @return inserted element
	 */

	public XMLOperation insertOperation(int index) {
		warnIfNull();
		if (element == null) return null;
		XMLOperation elem = new XMLOperation();
		// Adding to the list returned by elements() places the child inside this element. The
		// index is into all children, so 0 puts it first whatever its kind.
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Insert an element of type operation.
	 * @param insert place before this element
	 * @return inserted element
	 */

	public XMLOperation insertOperation(Element insert) {
		warnIfNull();
		if (element == null || insert == null) return null;
		XMLOperation elem = new XMLOperation();
		List list = element.elements();
		int size = list.size();
		// Only the first child equal to insert is used. When none matches, null is returned and
		// the new element stays unattached.
		for (int i = 0; i < size; i++) {
			Element item = (Element) list.get(i);
			if (item.equals(insert)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	/**
	 * Get the first element of type operation.
	 * 
	 * @param add if true and element does not exist create and return a new one
	 * 
	 * @return first element
	 */

	public XMLOperation getFirstOperation(boolean add) {
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("operation");
		// Without add, a missing child yields a wrapper around null, not null itself.
		if (childElem == null && add) return appendOperation();
		return new XMLOperation(childElem);
	}

	/**
	 * Return an array with elements of type operation.
	 * 
	 * @return array with elements
	 */

	public XMLOperation[] getAllOperation() {
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLOperation> vector = new ArrayList<XMLOperation>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			// Document order is kept. With no operation children the result is an empty array, not
			// null.
			if (elem.getName().equals("operation")) vector.add(new XMLOperation(elem));
		}
		return vector.toArray(new XMLOperation[vector.size()]);
	}

	/**
	 * Remove an element of type operation.
	 * 
	 * @param remove the element to remove
	 */

	public void removeOperation(XMLOperation remove) {
		removeChild(remove);
	}

	/**
	 * Search for an element operation with the given attribute value
	 * 
	 * @param attr name of attribute
	 * @param value value of attribute
	 * @return last element that matches 
	 */

	public XMLOperation findOperation(String attr,String value) {
		warnIfNull();
		if (element == null) return null;
		XMLOperation retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			// The loop continues after a hit, so the last matching operation wins. A missing
			// attribute never matches, and neither does a null value.
			if (elem.getName().equals("operation")) {
				String val = elem.attributeValue(attr);
				if (val != null && val.equals(value)) {
					retVal = new XMLOperation(elem);
				}
			}
		}
		return retVal;		
	}


	public XMLOperationObject getOperationObject(int index) {
		warnIfNull();
		if (element != null) {
			// Same indexing as getOperation. The index covers operation children too, so a
			// mismatch in kind gives null.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("operationObject")) return new XMLOperationObject(elem);
		}
		return null;
	}

	/**
	 * Append an element of type operationObject.
	 * 
	 * @return appended element
	 */

	public XMLOperationObject appendOperationObject() {
		warnIfNull();
		if (element == null) return null;
		XMLOperationObject elem = new XMLOperationObject();
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * Insert an element of type operationObject.
	 * @param index place at this index
	 * @return inserted element
	 */

	public XMLOperationObject insertOperationObject(int index) {
		warnIfNull();
		if (element == null) return null;
		XMLOperationObject elem = new XMLOperationObject();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Insert an element of type operationObject.
	 * @param insert place before this element
	 * @return inserted element
	 */

	public XMLOperationObject insertOperationObject(Element insert) {
		warnIfNull();
		if (element == null || insert == null) return null;
		XMLOperationObject elem = new XMLOperationObject();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element item = (Element) list.get(i);
			if (item.equals(insert)) {
				// The new operationObject goes before the first equal child. Without a match, null
				// is returned and nothing is attached.
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	/**
	 * Get the first element of type operationObject.
	 * 
	 * @param add if true and element does not exist create and return a new one
	 * 
	 * @return first element
	 */

	public XMLOperationObject getFirstOperationObject(boolean add) {
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("operationObject");
		// As with operations, a missing child and add false give a wrapper around null.
		if (childElem == null && add) return appendOperationObject();
		return new XMLOperationObject(childElem);
	}

	/**
	 * Return an array with elements of type operationObject.
	 * 
	 * @return array with elements
	 */

	public XMLOperationObject[] getAllOperationObject() {
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLOperationObject> vector = new ArrayList<XMLOperationObject>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("operationObject")) vector.add(new XMLOperationObject(elem));
		}
		return vector.toArray(new XMLOperationObject[vector.size()]);
	}

	/**
	 * Remove an element of type operationObject.
	 * 
	 * @param remove the element to remove
	 */

	public void removeOperationObject(XMLOperationObject remove) {
		removeChild(remove);
	}

	/**
	 * Search for an element operationObject with the given attribute value
	 * 
	 * @param attr name of attribute
	 * @param value value of attribute
	 * @return last element that matches 
	 */

	public XMLOperationObject findOperationObject(String attr,String value) {
		warnIfNull();
		if (element == null) return null;
		XMLOperationObject retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			// The last matching operationObject wins; a null value never matches.
			if (elem.getName().equals("operationObject")) {
				String val = elem.attributeValue(attr);
				if (val != null && val.equals(value)) {
					retVal = new XMLOperationObject(elem);
				}
			}
		}
		return retVal;		
	}


	/**
	 * Check whether XmlBindBase supports XMLGetControlDataResponse interface.
	 * 
	 * @return true if given base supports XMLGetControlDataResponse element
	 */

	static public boolean isXMLGetControlDataResponse(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem != null && elem.getName().equals(TAGNAME)) return true;
		return false;	
	}

	/**
	 * Export XMLGetControlDataResponse from XmlBindBase (deep/shallow).
	 * 
	 * @param deep if true deep copy else shallow copy
	 */

	public XMLGetControlDataResponse exportXMLGetControlDataResponse(boolean deep) {
		// check for null
		warnIfNull();
		if (element == null) return null;
		// create interface instance
		XMLGetControlDataResponse elem;
		if (deep) {
			elem = new XMLGetControlDataResponse(element.createCopy());
		} else {
			elem = new XMLGetControlDataResponse();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Import XMLGetControlDataResponse into XmlBindBase (deep/shallow).
	 * 
	 * @param from the source element
	 * @param deep if true deep import else shallow import
	 */

	public void importXMLGetControlDataResponse(XMLGetControlDataResponse from,boolean deep) {
		importXML(from,deep);
	}

	/**
	 * String constructor for XMLGetControlDataResponse
	 * 
	 * @param str string source
	 */
	
	static public final XMLGetControlDataResponse fromStringXMLGetControlDataResponse(String str) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(str);
		if (!base.isNull() && base.getTagName().equals(TAGNAME)) { 
			return new XMLGetControlDataResponse(base);
		}
		return null;
	}

	protected String getPackageName() {
		return XMLGetControlDataResponse.class.getPackage().getName();
	}
}
