package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Typed wrapper over a dom4j element named subTreeInput. Its children are a choice of input kinds,
 * and each kind gets the same get, append, insert, getFirst, getAll, remove and find methods,
 * differing only in tag name and wrapper class. subTreeInput is itself one of the kinds, so these
 * trees nest.
 */
public class XMLSubTreeInput extends XMLInputType {


	// tagname of this element
	public final static String TAGNAME = "subTreeInput";



	public XMLSubTreeInput() {
		super();
		// Creates an element with no parent or document. It joins a tree only when a parent adds
		// it, as appendSubTreeInput does.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLSubTreeInput(XmlBindBase baseElement) {
		// Wraps without checking the tag name; isXMLSubTreeInput performs that check.
		super(baseElement);
	}

	public XMLSubTreeInput(Element element) {
		// No tag-name check here either. A null element gives a wrapper whose accessors all return
		// null.
		super(element);
	}

	
	
	/**
	 * Choice Type: Gets the child at the given index as XMLTextInput, if it is a textInput
	 * @param index child element index
	 */
	public XMLTextInput getTextInput(int index) {
		warnIfNull();
		// Every method here returns null, or does nothing, when this wrapper has no backing
		// element.
		if (element != null) {
			// The index counts every child element whatever its name. With children (numberInput,
			// textInput, textInput), index 2 gives the second textInput and index 0 gives null. An
			// index outside 0..size-1 throws IndexOutOfBoundsException instead of returning null.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("textInput"))
				return new XMLTextInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a textInput as XMLTextInput
	 * @return Appended element
	 */
	public XMLTextInput appendTextInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		// The new wrapper creates its own detached element, and adding it here attaches it as the
		// last child.
		XMLTextInput elem = new XMLTextInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a textInput as XMLTextInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLTextInput insertTextInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLTextInput elem = new XMLTextInput();
		// elements() is a list backed by this element, so adding to it inserts into the DOM. The
		// index counts child elements only and may equal their count to append; a larger one
		// throws IndexOutOfBoundsException.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a textInput as XMLTextInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLTextInput insertTextInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		// The wrapper is built before the search. If before is not a direct child, nothing is
		// attached, the new element is dropped and null is returned.
		XMLTextInput elem = new XMLTextInput();
		List list = element.elements();
		int size = list.size();
		// The loop returns right after the insert, so the size read above never goes stale while
		// the loop runs.
		for (int i=0; i<size; i++) {
			// Each child is compared to before with equals, in order, and the first match wins.
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first textInput as XMLTextInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLTextInput getFirstTextInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("textInput");
		
		// Creation appends at the end. Since no textInput existed, the new one is still the first
		// of its name.
		if (elem == null && bCreateIfNull)
			return appendTextInput();
		
		// Without bCreateIfNull a missing child still yields a wrapper around null, never null
		// itself. Callers must test the wrapped element, not the returned reference.
		return new XMLTextInput(elem);
	}
	
	/**
	 * Choice Type: Gets all textInput elements
	 */
	public XMLTextInput[] getAllTextInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		// The capacity is the count of all children, an upper bound on the matches. Results keep
		// document order.
		ArrayList<XMLTextInput> vector = new ArrayList<XMLTextInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("textInput"))
				vector.add(new XMLTextInput(elem));
		}
		
		// No match gives an empty array. Null comes only from a missing backing element above.
		return vector.toArray(new XMLTextInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLTextInput
	 * @param child
	 */
	public void removeTextInput(XMLTextInput child) {
		// Every remove method forwards to the same removeChild. The typed parameter is the only
		// difference between them.
		removeChild(child);
	}
	
	/**
	 * Finds the XMLTextInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLTextInput findTextInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// The loop never breaks, so each later match overwrites retVal and the last matching
		// textInput in document order is returned. Earlier matches are wrapped and then dropped.
		XMLTextInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("textInput")) {
				// A child without the attribute gives null and is skipped. A null attributeValue
				// therefore never matches, because a non-null val never equals null.
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLTextInput(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLNumberInput, if it is a numberInput
	 * @param index child element index
	 */
	public XMLNumberInput getNumberInput(int index) {
		warnIfNull();
		if (element != null) {
			// Index counts all child elements. A child of another name gives null, and an
			// out-of-range index throws.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("numberInput"))
				return new XMLNumberInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a numberInput as XMLNumberInput
	 * @return Appended element
	 */
	public XMLNumberInput appendNumberInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLNumberInput elem = new XMLNumberInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a numberInput as XMLNumberInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLNumberInput insertNumberInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLNumberInput elem = new XMLNumberInput();
		// Backed list: the index counts child elements and may equal their count to append.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a numberInput as XMLNumberInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLNumberInput insertNumberInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		// Built before the search and dropped, with null returned, when before is not a direct
		// child.
		XMLNumberInput elem = new XMLNumberInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first numberInput as XMLNumberInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLNumberInput getFirstNumberInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("numberInput");
		
		if (elem == null && bCreateIfNull)
			return appendNumberInput();
		
		// A missing numberInput without bCreateIfNull yields a wrapper around null, not null.
		return new XMLNumberInput(elem);
	}
	
	/**
	 * Choice Type: Gets all numberInput elements
	 */
	public XMLNumberInput[] getAllNumberInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLNumberInput> vector = new ArrayList<XMLNumberInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("numberInput"))
				vector.add(new XMLNumberInput(elem));
		}
		
		return vector.toArray(new XMLNumberInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLNumberInput
	 * @param child
	 */
	public void removeNumberInput(XMLNumberInput child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLNumberInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLNumberInput findNumberInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// No break, so the last numberInput with a matching attribute wins. A null attributeValue
		// never matches.
		XMLNumberInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("numberInput")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLNumberInput(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLFloatInput, if it is a floatInput
	 * @param index child element index
	 */
	public XMLFloatInput getFloatInput(int index) {
		warnIfNull();
		if (element != null) {
			// Counts all child elements. A non-floatInput child gives null, and an out-of-range
			// index throws.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("floatInput"))
				return new XMLFloatInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a floatInput as XMLFloatInput
	 * @return Appended element
	 */
	public XMLFloatInput appendFloatInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLFloatInput elem = new XMLFloatInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a floatInput as XMLFloatInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLFloatInput insertFloatInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLFloatInput elem = new XMLFloatInput();
		// Inserts through the backed list; valid indexes run from 0 to the child element count.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a floatInput as XMLFloatInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLFloatInput insertFloatInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLFloatInput elem = new XMLFloatInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first floatInput as XMLFloatInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLFloatInput getFirstFloatInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("floatInput");
		
		if (elem == null && bCreateIfNull)
			return appendFloatInput();
		
		// Without creation, a missing floatInput still returns a wrapper around null.
		return new XMLFloatInput(elem);
	}
	
	/**
	 * Choice Type: Gets all floatInput elements
	 */
	public XMLFloatInput[] getAllFloatInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLFloatInput> vector = new ArrayList<XMLFloatInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("floatInput"))
				vector.add(new XMLFloatInput(elem));
		}
		
		return vector.toArray(new XMLFloatInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLFloatInput
	 * @param child
	 */
	public void removeFloatInput(XMLFloatInput child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLFloatInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLFloatInput findFloatInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// The last matching floatInput is returned because later matches overwrite earlier ones.
		XMLFloatInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("floatInput")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLFloatInput(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLDoubleInput, if it is a doubleInput
	 * @param index child element index
	 */
	public XMLDoubleInput getDoubleInput(int index) {
		warnIfNull();
		if (element != null) {
			// Index is over all children. A child of another name gives null, and an out-of-range
			// index throws.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("doubleInput"))
				return new XMLDoubleInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a doubleInput as XMLDoubleInput
	 * @return Appended element
	 */
	public XMLDoubleInput appendDoubleInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLDoubleInput elem = new XMLDoubleInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a doubleInput as XMLDoubleInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLDoubleInput insertDoubleInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLDoubleInput elem = new XMLDoubleInput();
		// Index may equal the child element count to append; a larger one throws.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a doubleInput as XMLDoubleInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLDoubleInput insertDoubleInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLDoubleInput elem = new XMLDoubleInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first doubleInput as XMLDoubleInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLDoubleInput getFirstDoubleInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("doubleInput");
		
		if (elem == null && bCreateIfNull)
			return appendDoubleInput();
		
		// A wrapper around null, not null, when doubleInput is missing and creation is off.
		return new XMLDoubleInput(elem);
	}
	
	/**
	 * Choice Type: Gets all doubleInput elements
	 */
	public XMLDoubleInput[] getAllDoubleInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLDoubleInput> vector = new ArrayList<XMLDoubleInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("doubleInput"))
				vector.add(new XMLDoubleInput(elem));
		}
		
		return vector.toArray(new XMLDoubleInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLDoubleInput
	 * @param child
	 */
	public void removeDoubleInput(XMLDoubleInput child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLDoubleInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLDoubleInput findDoubleInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// Keeps the last match in document order. A missing attribute or a null attributeValue
		// never matches.
		XMLDoubleInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("doubleInput")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLDoubleInput(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLBooleanInput, if it is a booleanInput
	 * @param index child element index
	 */
	public XMLBooleanInput getBooleanInput(int index) {
		warnIfNull();
		if (element != null) {
			// Index is over all children. A non-booleanInput child gives null.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("booleanInput"))
				return new XMLBooleanInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a booleanInput as XMLBooleanInput
	 * @return Appended element
	 */
	public XMLBooleanInput appendBooleanInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLBooleanInput elem = new XMLBooleanInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a booleanInput as XMLBooleanInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLBooleanInput insertBooleanInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLBooleanInput elem = new XMLBooleanInput();
		// The backed list makes this insert land in the DOM at that child element position.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a booleanInput as XMLBooleanInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLBooleanInput insertBooleanInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLBooleanInput elem = new XMLBooleanInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first booleanInput as XMLBooleanInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLBooleanInput getFirstBooleanInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("booleanInput");
		
		if (elem == null && bCreateIfNull)
			return appendBooleanInput();
		
		// Returns a wrapper around null when booleanInput is missing and bCreateIfNull is false.
		return new XMLBooleanInput(elem);
	}
	
	/**
	 * Choice Type: Gets all booleanInput elements
	 */
	public XMLBooleanInput[] getAllBooleanInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLBooleanInput> vector = new ArrayList<XMLBooleanInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("booleanInput"))
				vector.add(new XMLBooleanInput(elem));
		}
		
		return vector.toArray(new XMLBooleanInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLBooleanInput
	 * @param child
	 */
	public void removeBooleanInput(XMLBooleanInput child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLBooleanInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLBooleanInput findBooleanInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// Later matches overwrite retVal, so the last matching booleanInput is returned.
		XMLBooleanInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("booleanInput")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLBooleanInput(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLStaticText, if it is a staticText
	 * @param index child element index
	 */
	public XMLStaticText getStaticText(int index) {
		warnIfNull();
		if (element != null) {
			// Counts every child element. A child of another name gives null, and an out-of-range
			// index throws.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("staticText"))
				return new XMLStaticText(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a staticText as XMLStaticText
	 * @return Appended element
	 */
	public XMLStaticText appendStaticText() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLStaticText elem = new XMLStaticText();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a staticText as XMLStaticText
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLStaticText insertStaticText(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLStaticText elem = new XMLStaticText();
		// Index counts child elements only and may equal their count.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a staticText as XMLStaticText
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLStaticText insertStaticText(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLStaticText elem = new XMLStaticText();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first staticText as XMLStaticText
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLStaticText getFirstStaticText(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("staticText");
		
		if (elem == null && bCreateIfNull)
			return appendStaticText();
		
		// A missing staticText without creation gives a wrapper around null, not null.
		return new XMLStaticText(elem);
	}
	
	/**
	 * Choice Type: Gets all staticText elements
	 */
	public XMLStaticText[] getAllStaticText() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLStaticText> vector = new ArrayList<XMLStaticText>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("staticText"))
				vector.add(new XMLStaticText(elem));
		}
		
		return vector.toArray(new XMLStaticText[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLStaticText
	 * @param child
	 */
	public void removeStaticText(XMLStaticText child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLStaticText with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLStaticText findStaticText(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// No break, so the last matching staticText is returned.
		XMLStaticText retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("staticText")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLStaticText(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLStaticBitmap, if it is a staticBitmap
	 * @param index child element index
	 */
	public XMLStaticBitmap getStaticBitmap(int index) {
		warnIfNull();
		if (element != null) {
			// Index is over all children. A non-staticBitmap child gives null.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("staticBitmap"))
				return new XMLStaticBitmap(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a staticBitmap as XMLStaticBitmap
	 * @return Appended element
	 */
	public XMLStaticBitmap appendStaticBitmap() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLStaticBitmap elem = new XMLStaticBitmap();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a staticBitmap as XMLStaticBitmap
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLStaticBitmap insertStaticBitmap(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLStaticBitmap elem = new XMLStaticBitmap();
		// Inserts into the DOM through the backed list; an index past the child element count
		// throws.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a staticBitmap as XMLStaticBitmap
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLStaticBitmap insertStaticBitmap(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLStaticBitmap elem = new XMLStaticBitmap();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first staticBitmap as XMLStaticBitmap
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLStaticBitmap getFirstStaticBitmap(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("staticBitmap");
		
		if (elem == null && bCreateIfNull)
			return appendStaticBitmap();
		
		// A wrapper around null is returned when staticBitmap is missing and creation is off.
		return new XMLStaticBitmap(elem);
	}
	
	/**
	 * Choice Type: Gets all staticBitmap elements
	 */
	public XMLStaticBitmap[] getAllStaticBitmap() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLStaticBitmap> vector = new ArrayList<XMLStaticBitmap>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("staticBitmap"))
				vector.add(new XMLStaticBitmap(elem));
		}
		
		return vector.toArray(new XMLStaticBitmap[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLStaticBitmap
	 * @param child
	 */
	public void removeStaticBitmap(XMLStaticBitmap child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLStaticBitmap with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLStaticBitmap findStaticBitmap(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// The last staticBitmap whose attribute equals attributeValue is returned.
		XMLStaticBitmap retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("staticBitmap")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLStaticBitmap(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLTimeInput, if it is a timeInput
	 * @param index child element index
	 */
	public XMLTimeInput getTimeInput(int index) {
		warnIfNull();
		if (element != null) {
			// Counts all child elements. A child of another name gives null, and an out-of-range
			// index throws.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("timeInput"))
				return new XMLTimeInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a timeInput as XMLTimeInput
	 * @return Appended element
	 */
	public XMLTimeInput appendTimeInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLTimeInput elem = new XMLTimeInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a timeInput as XMLTimeInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLTimeInput insertTimeInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLTimeInput elem = new XMLTimeInput();
		// Valid indexes run from 0 to the child element count; the top value appends.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a timeInput as XMLTimeInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLTimeInput insertTimeInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLTimeInput elem = new XMLTimeInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first timeInput as XMLTimeInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLTimeInput getFirstTimeInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("timeInput");
		
		if (elem == null && bCreateIfNull)
			return appendTimeInput();
		
		// A missing timeInput without bCreateIfNull gives a wrapper around null.
		return new XMLTimeInput(elem);
	}
	
	/**
	 * Choice Type: Gets all timeInput elements
	 */
	public XMLTimeInput[] getAllTimeInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLTimeInput> vector = new ArrayList<XMLTimeInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("timeInput"))
				vector.add(new XMLTimeInput(elem));
		}
		
		return vector.toArray(new XMLTimeInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLTimeInput
	 * @param child
	 */
	public void removeTimeInput(XMLTimeInput child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLTimeInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLTimeInput findTimeInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// No break, so the last match wins. A null attributeValue never matches.
		XMLTimeInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("timeInput")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLTimeInput(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLDateInput, if it is a dateInput
	 * @param index child element index
	 */
	public XMLDateInput getDateInput(int index) {
		warnIfNull();
		if (element != null) {
			// Index is over all children. A non-dateInput child gives null.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("dateInput"))
				return new XMLDateInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a dateInput as XMLDateInput
	 * @return Appended element
	 */
	public XMLDateInput appendDateInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLDateInput elem = new XMLDateInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a dateInput as XMLDateInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLDateInput insertDateInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLDateInput elem = new XMLDateInput();
		// The backed list inserts at that child element position; a larger index throws.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a dateInput as XMLDateInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLDateInput insertDateInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLDateInput elem = new XMLDateInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first dateInput as XMLDateInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLDateInput getFirstDateInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("dateInput");
		
		if (elem == null && bCreateIfNull)
			return appendDateInput();
		
		// A wrapper around null, not null, when dateInput is missing and creation is off.
		return new XMLDateInput(elem);
	}
	
	/**
	 * Choice Type: Gets all dateInput elements
	 */
	public XMLDateInput[] getAllDateInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLDateInput> vector = new ArrayList<XMLDateInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dateInput"))
				vector.add(new XMLDateInput(elem));
		}
		
		return vector.toArray(new XMLDateInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLDateInput
	 * @param child
	 */
	public void removeDateInput(XMLDateInput child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLDateInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLDateInput findDateInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// Later matches overwrite earlier ones, so the last matching dateInput is returned.
		XMLDateInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dateInput")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLDateInput(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLDateTimeInput, if it is a dateTimeInput
	 * @param index child element index
	 */
	public XMLDateTimeInput getDateTimeInput(int index) {
		warnIfNull();
		if (element != null) {
			// Counts every child element. A child of another name gives null.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("dateTimeInput"))
				return new XMLDateTimeInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a dateTimeInput as XMLDateTimeInput
	 * @return Appended element
	 */
	public XMLDateTimeInput appendDateTimeInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLDateTimeInput elem = new XMLDateTimeInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a dateTimeInput as XMLDateTimeInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLDateTimeInput insertDateTimeInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLDateTimeInput elem = new XMLDateTimeInput();
		// Index counts child elements only and may equal their count.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a dateTimeInput as XMLDateTimeInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLDateTimeInput insertDateTimeInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLDateTimeInput elem = new XMLDateTimeInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first dateTimeInput as XMLDateTimeInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLDateTimeInput getFirstDateTimeInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("dateTimeInput");
		
		if (elem == null && bCreateIfNull)
			return appendDateTimeInput();
		
		// Returns a wrapper around null when dateTimeInput is missing and creation is off.
		return new XMLDateTimeInput(elem);
	}
	
	/**
	 * Choice Type: Gets all dateTimeInput elements
	 */
	public XMLDateTimeInput[] getAllDateTimeInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLDateTimeInput> vector = new ArrayList<XMLDateTimeInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dateTimeInput"))
				vector.add(new XMLDateTimeInput(elem));
		}
		
		return vector.toArray(new XMLDateTimeInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLDateTimeInput
	 * @param child
	 */
	public void removeDateTimeInput(XMLDateTimeInput child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLDateTimeInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLDateTimeInput findDateTimeInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// The last matching dateTimeInput is returned; a missing attribute never matches.
		XMLDateTimeInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dateTimeInput")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLDateTimeInput(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLSelectionList, if it is a selectionList
	 * @param index child element index
	 */
	public XMLSelectionList getSelectionList(int index) {
		warnIfNull();
		if (element != null) {
			// Index is over all children. A non-selectionList child gives null, and an
			// out-of-range index throws.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("selectionList"))
				return new XMLSelectionList(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a selectionList as XMLSelectionList
	 * @return Appended element
	 */
	public XMLSelectionList appendSelectionList() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLSelectionList elem = new XMLSelectionList();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a selectionList as XMLSelectionList
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLSelectionList insertSelectionList(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLSelectionList elem = new XMLSelectionList();
		// Inserts through the backed list at that child element position.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a selectionList as XMLSelectionList
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLSelectionList insertSelectionList(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLSelectionList elem = new XMLSelectionList();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first selectionList as XMLSelectionList
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLSelectionList getFirstSelectionList(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("selectionList");
		
		if (elem == null && bCreateIfNull)
			return appendSelectionList();
		
		// A missing selectionList without creation gives a wrapper around null.
		return new XMLSelectionList(elem);
	}
	
	/**
	 * Choice Type: Gets all selectionList elements
	 */
	public XMLSelectionList[] getAllSelectionList() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLSelectionList> vector = new ArrayList<XMLSelectionList>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("selectionList"))
				vector.add(new XMLSelectionList(elem));
		}
		
		return vector.toArray(new XMLSelectionList[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLSelectionList
	 * @param child
	 */
	public void removeSelectionList(XMLSelectionList child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLSelectionList with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLSelectionList findSelectionList(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// No break, so the last matching selectionList is returned.
		XMLSelectionList retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("selectionList")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLSelectionList(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLCustomInput, if it is a customInput
	 * @param index child element index
	 */
	public XMLCustomInput getCustomInput(int index) {
		warnIfNull();
		if (element != null) {
			// Counts all child elements. A child of another name gives null.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("customInput"))
				return new XMLCustomInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a customInput as XMLCustomInput
	 * @return Appended element
	 */
	public XMLCustomInput appendCustomInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLCustomInput elem = new XMLCustomInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a customInput as XMLCustomInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLCustomInput insertCustomInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLCustomInput elem = new XMLCustomInput();
		// Index may equal the child element count to append; a larger one throws.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a customInput as XMLCustomInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLCustomInput insertCustomInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		XMLCustomInput elem = new XMLCustomInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first customInput as XMLCustomInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLCustomInput getFirstCustomInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("customInput");
		
		if (elem == null && bCreateIfNull)
			return appendCustomInput();
		
		// A wrapper around null, not null, when customInput is missing and creation is off.
		return new XMLCustomInput(elem);
	}
	
	/**
	 * Choice Type: Gets all customInput elements
	 */
	public XMLCustomInput[] getAllCustomInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLCustomInput> vector = new ArrayList<XMLCustomInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("customInput"))
				vector.add(new XMLCustomInput(elem));
		}
		
		return vector.toArray(new XMLCustomInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLCustomInput
	 * @param child
	 */
	public void removeCustomInput(XMLCustomInput child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLCustomInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLCustomInput findCustomInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// Later matches overwrite earlier ones, so the last matching customInput is returned.
		XMLCustomInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("customInput")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLCustomInput(elem);
			}
		}
		
		return retVal;
	}
	
	/**
	 * Choice Type: Gets the child at the given index as XMLSubTreeInput, if it is a subTreeInput
	 * @param index child element index
	 */
	public XMLSubTreeInput getSubTreeInput(int index) {
		warnIfNull();
		if (element != null) {
			// Returns a nested child subTreeInput, never this element. The index counts all
			// children.
			Element elem = element.elements().get(index);
			if (elem != null && elem.getName().equals("subTreeInput"))
				return new XMLSubTreeInput(elem);
		}
		return null;
	}
	
	/**
	 * Choice Type: Appends a subTreeInput as XMLSubTreeInput
	 * @return Appended element
	 */
	public XMLSubTreeInput appendSubTreeInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		// Builds a fresh detached subTreeInput and nests it as the last child of this one.
		XMLSubTreeInput elem = new XMLSubTreeInput();
		element.add(elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a subTreeInput as XMLSubTreeInput
	 * @param index Insertion index
	 * @return Inserted element
	 */
	public XMLSubTreeInput insertSubTreeInput(int index) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLSubTreeInput elem = new XMLSubTreeInput();
		// Index counts child elements only and may equal their count.
		element.elements().add(index, elem.getDomElement());
		
		return elem;
	}
	
	/**
	 * Choice Type: Inserts a subTreeInput as XMLSubTreeInput
	 * @param before Element to insert before
	 * @return Inserted element
	 */
	public XMLSubTreeInput insertSubTreeInput(Element before) {
		warnIfNull();
		if (element == null || before == null)
			return null;
		
		// Built before the search and dropped, with null returned, when before is not a direct
		// child.
		XMLSubTreeInput elem = new XMLSubTreeInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0; i<size; i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		
		return null;
	}
	
	/**
	 * Choice Type: Gets the first subTreeInput as XMLSubTreeInput
	 * @param bCreateIfNull If true, creates and appends the element if null
	 */
	public XMLSubTreeInput getFirstSubTreeInput(boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		
		Element elem = element.element("subTreeInput");
		
		if (elem == null && bCreateIfNull)
			return appendSubTreeInput();
		
		// Looks only at direct children. A missing one without creation gives a wrapper around
		// null.
		return new XMLSubTreeInput(elem);
	}
	
	/**
	 * Choice Type: Gets all subTreeInput elements
	 */
	public XMLSubTreeInput[] getAllSubTreeInput() {
		warnIfNull();
		if (element == null)
			return null;
		
		List list = element.elements();
		ArrayList<XMLSubTreeInput> vector = new ArrayList<XMLSubTreeInput>(list.size());
		
		int size = list.size();
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("subTreeInput"))
				vector.add(new XMLSubTreeInput(elem));
		}
		
		// Direct children only, in document order. Deeper nested subTreeInput elements are not
		// collected.
		return vector.toArray(new XMLSubTreeInput[vector.size()]);
	}
	
	/**
	 * Choice Type: Removes a XMLSubTreeInput
	 * @param child
	 */
	public void removeSubTreeInput(XMLSubTreeInput child) {
		removeChild(child);
	}
	
	/**
	 * Finds the XMLSubTreeInput with the given name and value of the attribute
	 * @param attributeName
	 * @param attributeValue
	 * @return Last element matching the identification parameters
	 */
	public XMLSubTreeInput findSubTreeInput(String attributeName, String attributeValue) {
		warnIfNull();
		if (element == null)
			return null;
		
		// No break, so the last matching direct child is returned. A null attributeValue never
		// matches.
		XMLSubTreeInput retVal = null;
		List list = element.elements();
		int size = list.size();
		
		for (int i=0; i<size; i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("subTreeInput")) {
				String val = elem.attributeValue(attributeName);
				if (val != null && val.equals(attributeValue))
					retVal = new XMLSubTreeInput(elem);
			}
		}
		
		return retVal;
	}
	
	
	/**
	 * Checks if a XmlBindBase object is a XMLSubTreeInput
	 * @param base XmlBindBase object to check
	 */
	public static boolean isXMLSubTreeInput(XmlBindBase base) {
		// base must not be null. getName gives the local name, so a prefixed element with this
		// local name also matches.
		Element elem = base.getDomElement();
		if (elem != null && elem.getName().equals(TAGNAME))
			return true;
		return false;
	}
	
	/**
	 * Returns the data stored in this object as a XMLSubTreeInput
	 * @param deepCopy If true, exports a deep copy of the node, otherwise only the attributes
	 */
	public XMLSubTreeInput exportXMLSubTreeInput(boolean deepCopy) {
		warnIfNull();
		if (element == null)
			return null;
		
		XMLSubTreeInput exportedElement;

		// createCopy gives a new detached element with attributes, children and text. The other
		// branch keeps attributes only.
		if (deepCopy)
			exportedElement = new XMLSubTreeInput(element.createCopy());
		else {
			exportedElement = new XMLSubTreeInput();
			// Copies this element's attributes onto the fresh subTreeInput element. Children and
			// text are not carried over.
			exportedElement.element.appendAttributes(element);
		}
		
		return exportedElement;
	}
	
	/**
	 * Imports the data of a XMLSubTreeInput to this object
	 * @param other XMLSubTreeInput to import
	 * @param deepCopy If true, imports a deep copy of the node, otherwice only the attributes
	 */
	public void importXMLSubTreeInput(XMLSubTreeInput other, boolean deepCopy) {
		// deepCopy has the same meaning as in exportXMLSubTreeInput.
		importXML(other, deepCopy);
	}
	
	/**
	 * Imports a XML string into a XMLSubTreeInput object
	 * @param source String to set the object from
	 */
	public final static XMLSubTreeInput fromStringXMLSubTreeInput(String source) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(source);
		// Input that fails to load and a root of any other name both give null, not an exception.
		// isNull is tested first, so getTagName runs only on a non-null base.
		if (base.isNull() || !base.getTagName().equals(TAGNAME))
			return null;
		return new XMLSubTreeInput(base);
	}

	/**
	 * Get the package name of this instance
	 */
	@Override
	protected String getPackageName() {
		// Uses the class literal, not getClass(), so a subclass in another package still reports
		// this package.
		return XMLSubTreeInput.class.getPackage().getName();
	}
}
