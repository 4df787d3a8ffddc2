/*
 * Wraps a dom4j "row" element so callers can read and write its attributes and manage its typed
 * child elements without touching the DOM directly. Attribute access goes through XmlBindBase
 * helpers keyed by the string constants. Each child kind, such as textInput, numberInput or
 * selectionList, gets the same seven operations: fetch by position, append, insert by position or
 * before a sibling, first, all, remove, and find by attribute. The child operations read or edit
 * the live element list of the wrapped element, so changes show up at once in any document that
 * holds it. All but remove return null when no element is wrapped. Whole rows can also be copied,
 * parsed from text, or read out as a vector of column values.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLRow extends XmlBindBase
{
	/**
	 * The three values that the convenience setters and tests further down use for the mergeType
	 * attribute; setMergeType itself accepts any string.
	 */
	public static final	String MERGETYPE_CREATEORUPDATE	= "createOrUpdate";
	public static final	String MERGETYPE_DELETE			= "delete";
	public static final	String MERGETYPE_DELETEALL		= "deleteAll";
	
//	<row> has the following attributes:

	public static final	String NAME				= "name";				//0..1 (string)
	public static final	String MERGETYPE		= "mergeType";			//0..1 (string)
	@Deprecated
	public static final	String BGCOLOR			= "bgColor";			//0..1 (int)
	@Deprecated
	public static final	String FGCOLOR			= "fgColor";			//0..1 (int)
	public static final	String DISABLED			= "disabled";			//0..1 (bool)
	@Deprecated
	public static final	String FONTBOLD			= "fontBold";			//0..1 (bool)
	public static final	String MODIFIED			= "modified";			//0..1 (bool)
	public static final	String DRAGTEXT			= "dragText";			//0..1 (string)
	public static final	String USER1			= "user1";				//0..1 (string)
	public static final	String USER2			= "user2";				//0..1 (string)
	public static final	String USER3			= "user3";				//0..1 (string)
	public static final	String USER4			= "user4";				//0..1 (string)
	public static final	String HEIGHT			= "height";				//0..1 (int)

	/**
	 * Element name used by the no-argument constructor and checked by isXMLRow and
	 * fromStringXMLRow, so changing it changes which elements count as rows.
	 */
	public static final	String TAGNAME			= "row";

//	<row> contains the following children:
//	 [TextInput | NumberInput | FloatInput | DoubleInput | 
//	  BooleanInput | StaticText | DateInput | TimeInput | DurationInput | 
//	  DateTimeInput | UtcTime | SelectionList | StaticBitmap | CustomInput]

	public XMLRow() 
	{
		// The new element comes from the shared dom4j factory and has no parent, so it belongs to
		// no document until a caller adds it somewhere.
		element = DocumentFactory.getInstance().createElement(TAGNAME);		
	}
	
	/**
	 * Reuses the element held by another binding; this constructor does no tag check of its own,
	 * and isXMLRow can be used first for that.
	 */
	public XMLRow(XmlBindBase base) 
	{
		super(base);
	}
	
	/**
	 * Wraps an existing dom4j element, for example a child found in a parsed document;
	 * exportXMLRow uses it to wrap a deep copy.
	 */
	public XMLRow(Element element)
	{
		super(element);
	}
	
	/**
	 * Each attribute has a set, get, has and delete accessor on the same name; use has before get
	 * when absence matters, since what get returns for a missing attribute is decided in
	 * XmlBindBase.
	 */
	public void setName(String value)							{ setValueString(NAME,value); }
	public String getName()										{ return getValueString(NAME); }
	public boolean hasName()									{ return hasAttribute(NAME); }
	public void deleteName()									{ deleteAttribute(NAME); }
	public void setMergeType(String value)						{ setValueString(MERGETYPE,value); }
	public String getMergeType()								{ return getValueString(MERGETYPE); }
	public boolean hasMergeType()								{ return hasAttribute(MERGETYPE); }
	public void deleteMergeType()								{ deleteAttribute(MERGETYPE); }
	/**
	 * The colour and bold accessors are marked deprecated along with their constants, yet they
	 * still read and write their attributes the same way as the others.
	 */
	@Deprecated
	public void setBgColor(int value)							{ setValueInt(BGCOLOR,value); }
	@Deprecated
	public int getBgColor()										{ return getValueInt(BGCOLOR); }
	@Deprecated
	public boolean hasBgColor()									{ return hasAttribute(BGCOLOR); }
	@Deprecated
	public void deleteBgColor()									{ deleteAttribute(BGCOLOR); }
	@Deprecated
	public void setFgColor(int value)							{ setValueInt(FGCOLOR,value); }
	@Deprecated
	public int getFgColor()										{ return getValueInt(FGCOLOR); }
	@Deprecated
	public boolean hasFgColor()									{ return hasAttribute(FGCOLOR); }
	@Deprecated
	public void deleteFgColor()									{ deleteAttribute(FGCOLOR); }
	/**
	 * disabled and modified go through the boolean helpers; bgColor, fgColor and height go through
	 * the int helpers; the rest are plain strings, matching the type notes on the constants.
	 */
	public void setDisabled(boolean value)						{ setValueBool(DISABLED,value); }
	public boolean getDisabled()								{ return getValueBool(DISABLED); }
	public boolean hasDisabled()								{ return hasAttribute(DISABLED); }
	public void deleteDisabled()								{ deleteAttribute(DISABLED); }
	@Deprecated
	public void setFontBold(boolean value)						{ setValueBool(FONTBOLD,value); }
	@Deprecated
	public boolean getFontBold()								{ return getValueBool(FONTBOLD); }
	@Deprecated
	public boolean hasFontBold()								{ return hasAttribute(FONTBOLD); }
	@Deprecated
	public void deleteFontBold()								{ deleteAttribute(FONTBOLD); }
	public void setModified(boolean value)						{ setValueBool(MODIFIED,value); }
	public boolean getModified()								{ return getValueBool(MODIFIED); }
	public boolean hasModified()								{ return hasAttribute(MODIFIED); }
	public void deleteModified()								{ deleteAttribute(MODIFIED); }
	public void setDragText(String value)						{ setValueString(DRAGTEXT,value); }
	public String getDragText()									{ return getValueString(DRAGTEXT); }
	public boolean hasDragText()								{ return hasAttribute(DRAGTEXT); }
	public void deleteDragText()								{ deleteAttribute(DRAGTEXT); }

	/**
	 * The four user slots are free string attributes that nothing in this class reads or
	 * interprets.
	 */
	public void setUser1(String value)							{ setValueString(USER1,value); }
	public String getUser1()									{ return getValueString(USER1); }
	public boolean hasUser1()									{ return hasAttribute(USER1); }
	public void deleteUser1()									{ deleteAttribute(USER1); }

	public void setUser2(String value)							{ setValueString(USER2,value); }
	public String getUser2()									{ return getValueString(USER2); }
	public boolean hasUser2()									{ return hasAttribute(USER2); }
	public void deleteUser2()									{ deleteAttribute(USER2); }

	public void setUser3(String value)							{ setValueString(USER3,value); }
	public String getUser3()									{ return getValueString(USER3); }
	public boolean hasUser3()									{ return hasAttribute(USER3); }
	public void deleteUser3()									{ deleteAttribute(USER3); }

	public void setUser4(String value)							{ setValueString(USER4,value); }
	public String getUser4()									{ return getValueString(USER4); }
	public boolean hasUser4()									{ return hasAttribute(USER4); }
	public void deleteUser4()									{ deleteAttribute(USER4); }

	public void setHeight(int value)							{ setValueInt(HEIGHT,value); }
	public int getHeight()										{ return getValueInt(HEIGHT); }
	public boolean hasHeight()									{ return hasAttribute(HEIGHT); }
	public void deleteHeight()									{ deleteAttribute(HEIGHT); }

	// convenience methods for special data types
	public void setMergeTypeCreateOrUpdate()			{  setMergeType(MERGETYPE_CREATEORUPDATE); }
	/**
	 * Calls equals on the result of getMergeType, so this only works when that result is not null;
	 * hasMergeType tells whether the attribute is present.
	 */
	public boolean isMergeTypeCreateOrUpdate()			{ return getMergeType().equals(MERGETYPE_CREATEORUPDATE); }
	public void setMergeTypeDelete()					{  setMergeType(MERGETYPE_DELETE); }
	public boolean isMergeTypeDelete()					{ return getMergeType().equals(MERGETYPE_DELETE); }
	public void setMergeTypeDeleteAll()					{  setMergeType(MERGETYPE_DELETEALL); }
	public boolean isMergeTypeDeleteAll()				{ return getMergeType().equals(MERGETYPE_DELETEALL); }

	/**
	 * Looks at the child at the given position among all element children, not among textInput
	 * children only, and wraps it only when it is a textInput. Example: with children numberInput
	 * then textInput, getTextInput(0) returns null and getTextInput(1) returns the wrapper. An
	 * index outside 0 to size minus one makes the list lookup throw IndexOutOfBoundsException.
	 */
	public XMLTextInput getTextInput(int index)
	{
		warnIfNull();
		if (element != null) {
		    // elements() lists only element children, so text and comment nodes do not count
		    // towards the index.
		    Element elem = element.elements().get(index);
		    if ((elem != null) && (elem.getName().equals("textInput"))) {
		        return new XMLTextInput(elem);
		    }
		}
		return null;
	}

	/**
	 * Builds a fresh textInput wrapper with its own element and adds that element as the last
	 * child of this row, returning the wrapper so the caller can fill in its attributes.
	 */
	public XMLTextInput appendTextInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLTextInput elem = new XMLTextInput();
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * The element list from elements() is backed by the row's content, so adding to it inserts
	 * into the row and shifts later children up by one. An index equal to the number of children
	 * appends; a negative or larger one throws IndexOutOfBoundsException.
	 */
	public XMLTextInput insertTextInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLTextInput elem = new XMLTextInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Walks the child elements to find before and inserts the new textInput in its place, pushing
	 * before one step down. If before is null or is not an element child of this row, nothing is
	 * added and null is returned; the wrapper built on the way is dropped.
	 */
	public XMLTextInput insertTextInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLTextInput elem = new XMLTextInput();
		List list = element.elements();
		int size = list.size();
		// The loop returns straight after the insert, so it never reads the list after it has
		// grown.
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * Returns the first textInput child in document order, searching direct children only. With
	 * bCreateIfNull set and no such child, one is appended and returned; with it cleared, the
	 * result wraps a null element instead of being null, so testing the returned reference for
	 * null does not show that none exists.
	 */
	public XMLTextInput getFirstTextInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("textInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendTextInput();
		}
		return new XMLTextInput(childElem);
	}

	/**
	 * Collects every textInput child in document order into a new array, skipping other kinds. A
	 * row without textInput children gives an empty array; only a row with no wrapped element
	 * gives null.
	 */
	public XMLTextInput []getAllTextInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		// Sized to the total number of children, the most that can match, so the list never has to
		// grow.
		ArrayList<XMLTextInput> vector = new ArrayList<XMLTextInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("textInput")) {
				vector.add(new XMLTextInput(elem));
			}
		}
		return vector.toArray(new XMLTextInput[vector.size()]);
	}

	/**
	 * Delegates to removeChild in XmlBindBase; unlike the other child methods, it does no element
	 * check of its own here.
	 */
	public void removeTextInput(XMLTextInput elem)
	{
		removeChild(elem);
	}

	/**
	 * Scans all textInput children and keeps the last one whose named attribute equals value, so
	 * among duplicates the later child wins. Children lacking the attribute never match, and a
	 * null value matches nothing because equals(null) is false.
	 */
	public XMLTextInput findTextInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLTextInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("textInput")) {
				// attributeValue gives null for an absent attribute, which the next check filters
				// out.
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLTextInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Same positional rule as getTextInput: the index counts every child element, and the result
	 * is null unless the child there is a numberInput.
	 */
	public XMLNumberInput getNumberInput(int index)
	{
		warnIfNull();
		if (element != null) {
		    Element elem = element.elements().get(index);
		    if ((elem != null) && (elem.getName().equals("numberInput"))) {
		        return new XMLNumberInput(elem);
		    }
		}
		return null;
	}

	/**
	 * Appends a new numberInput as the last child; with no wrapped element it returns null before
	 * creating anything.
	 */
	public XMLNumberInput appendNumberInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLNumberInput elem = new XMLNumberInput();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLNumberInput insertNumberInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLNumberInput elem = new XMLNumberInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts before the given sibling, or returns null and leaves the row unchanged when that
	 * sibling is not one of its element children.
	 */
	public XMLNumberInput insertNumberInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLNumberInput elem = new XMLNumberInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * With bCreateIfNull false and no numberInput present, the returned wrapper holds a null
	 * element.
	 */
	public XMLNumberInput getFirstNumberInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("numberInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendNumberInput();
		}
		return new XMLNumberInput(childElem);
	}

	public XMLNumberInput []getAllNumberInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLNumberInput> vector = new ArrayList<XMLNumberInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("numberInput")) {
				vector.add(new XMLNumberInput(elem));
			}
		}
		return vector.toArray(new XMLNumberInput[vector.size()]);
	}

	public void removeNumberInput(XMLNumberInput elem)
	{
		removeChild(elem);
	}

	/**
	 * Returns the last numberInput whose attribute text equals value; the comparison is on
	 * strings, so "05" does not match "5".
	 */
	public XMLNumberInput findNumberInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLNumberInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("numberInput")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLNumberInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Example: with children textInput then floatInput, getFloatInput(1) returns the floatInput
	 * and getFloatInput(0) returns null.
	 */
	public XMLFloatInput getFloatInput(int index)
	{
		warnIfNull();
		if (element != null) {
		    Element elem = element.elements().get(index);
		    if ((elem != null) && (elem.getName().equals("floatInput"))) {
		        return new XMLFloatInput(elem);
		    }
		}
		return null;
	}

	public XMLFloatInput appendFloatInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLFloatInput elem = new XMLFloatInput();
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * The index is a position among all child elements, so inserting a floatInput at 0 places it
	 * ahead of every child of any kind.
	 */
	public XMLFloatInput insertFloatInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLFloatInput elem = new XMLFloatInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	public XMLFloatInput insertFloatInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLFloatInput elem = new XMLFloatInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * Creating on demand appends, so a newly made floatInput lands after all existing children,
	 * not at the front.
	 */
	public XMLFloatInput getFirstFloatInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("floatInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendFloatInput();
		}
		return new XMLFloatInput(childElem);
	}

	/**
	 * Returns only children whose element name is exactly floatInput, in document order.
	 */
	public XMLFloatInput []getAllFloatInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLFloatInput> vector = new ArrayList<XMLFloatInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("floatInput")) {
				vector.add(new XMLFloatInput(elem));
			}
		}
		return vector.toArray(new XMLFloatInput[vector.size()]);
	}

	public void removeFloatInput(XMLFloatInput elem)
	{
		removeChild(elem);
	}

	/**
	 * The attribute name is passed through as given, so any attribute, such as name, can serve as
	 * the search key.
	 */
	public XMLFloatInput findFloatInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLFloatInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("floatInput")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLFloatInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns null both when the child at index is another kind and when no element is wrapped; an
	 * out-of-range index throws instead.
	 */
	public XMLDoubleInput getDoubleInput(int index)
	{
		warnIfNull();
		if (element != null) {
		    Element elem = element.elements().get(index);
		    if ((elem != null) && (elem.getName().equals("doubleInput"))) {
		        return new XMLDoubleInput(elem);
		    }
		}
		return null;
	}

	public XMLDoubleInput appendDoubleInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLDoubleInput elem = new XMLDoubleInput();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLDoubleInput insertDoubleInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDoubleInput elem = new XMLDoubleInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Compares each child with before using equals and inserts at the first match, so the new
	 * doubleInput takes that position.
	 */
	public XMLDoubleInput insertDoubleInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLDoubleInput elem = new XMLDoubleInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * element(name) searches direct children only, so a doubleInput nested deeper is never found
	 * here.
	 */
	public XMLDoubleInput getFirstDoubleInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("doubleInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendDoubleInput();
		}
		return new XMLDoubleInput(childElem);
	}

	public XMLDoubleInput []getAllDoubleInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLDoubleInput> vector = new ArrayList<XMLDoubleInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("doubleInput")) {
				vector.add(new XMLDoubleInput(elem));
			}
		}
		return vector.toArray(new XMLDoubleInput[vector.size()]);
	}

	public void removeDoubleInput(XMLDoubleInput elem)
	{
		removeChild(elem);
	}

	/**
	 * Keeps scanning after a match, so the whole child list is walked even when the first
	 * doubleInput already matches.
	 */
	public XMLDoubleInput findDoubleInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDoubleInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("doubleInput")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLDoubleInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * The wrapper shares the child element with this row, so changes made through it edit the row
	 * in place.
	 */
	public XMLBooleanInput getBooleanInput(int index)
	{
		warnIfNull();
		if (element != null) {
		    Element elem = element.elements().get(index);
		    if ((elem != null) && (elem.getName().equals("booleanInput"))) {
		        return new XMLBooleanInput(elem);
		    }
		}
		return null;
	}

	/**
	 * As with the other append methods, the returned wrapper shares its element with the row, so
	 * setting its attributes afterwards changes the row.
	 */
	public XMLBooleanInput appendBooleanInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLBooleanInput elem = new XMLBooleanInput();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLBooleanInput insertBooleanInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLBooleanInput elem = new XMLBooleanInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * before must be an element child of this row itself; a match further down the tree is not
	 * searched for.
	 */
	public XMLBooleanInput insertBooleanInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLBooleanInput elem = new XMLBooleanInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * Only the first booleanInput is returned even when several exist; getAllBooleanInput returns
	 * them all.
	 */
	public XMLBooleanInput getFirstBooleanInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("booleanInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendBooleanInput();
		}
		return new XMLBooleanInput(childElem);
	}

	public XMLBooleanInput []getAllBooleanInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLBooleanInput> vector = new ArrayList<XMLBooleanInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("booleanInput")) {
				vector.add(new XMLBooleanInput(elem));
			}
		}
		return vector.toArray(new XMLBooleanInput[vector.size()]);
	}

	public void removeBooleanInput(XMLBooleanInput elem)
	{
		removeChild(elem);
	}

	/**
	 * Example: with two booleanInput children both named "x", findBooleanInput("name", "x")
	 * returns the second one.
	 */
	public XMLBooleanInput findBooleanInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLBooleanInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("booleanInput")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLBooleanInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Positional fetch for staticText; the index still counts all children, so it is not the n-th
	 * staticText.
	 */
	public XMLStaticText getStaticText(int index)
	{
		warnIfNull();
		if (element != null) {
		    Element elem = element.elements().get(index);
		    if ((elem != null) && (elem.getName().equals("staticText"))) {
		        return new XMLStaticText(elem);
		    }
		}
		return null;
	}

	/**
	 * Appends a new staticText after every existing child of the row.
	 */
	public XMLStaticText appendStaticText()
	{
		warnIfNull();
		if (element == null) return null;
		XMLStaticText elem = new XMLStaticText();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLStaticText insertStaticText(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLStaticText elem = new XMLStaticText();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Returns null without changing the row when before is null or absent from the child list.
	 */
	public XMLStaticText insertStaticText(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLStaticText elem = new XMLStaticText();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * With bCreateIfNull set, a second call finds the child appended by the first one, so repeated
	 * calls do not add duplicates.
	 */
	public XMLStaticText getFirstStaticText(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("staticText");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendStaticText();
		}
		return new XMLStaticText(childElem);
	}

	/**
	 * The array is a snapshot: children added or removed later do not appear in it, though each
	 * wrapper still shares its element.
	 */
	public XMLStaticText []getAllStaticText()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLStaticText> vector = new ArrayList<XMLStaticText>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("staticText")) {
				vector.add(new XMLStaticText(elem));
			}
		}
		return vector.toArray(new XMLStaticText[vector.size()]);
	}

	public void removeStaticText(XMLStaticText elem)
	{
		removeChild(elem);
	}

	/**
	 * Returns the last staticText whose attribute matches, or null when none does.
	 */
	public XMLStaticText findStaticText(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLStaticText retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("staticText")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLStaticText(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns a dateInput wrapper only when the child at that position has the dateInput tag.
	 */
	public XMLDateInput getDateInput(int index)
	{
		warnIfNull();
		if (element != null) {
		    Element elem = element.elements().get(index);
		    if ((elem != null) && (elem.getName().equals("dateInput"))) {
		        return new XMLDateInput(elem);
		    }
		}
		return null;
	}

	/**
	 * Appends a fresh dateInput element as the last child and returns its wrapper.
	 */
	public XMLDateInput appendDateInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLDateInput elem = new XMLDateInput();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLDateInput insertDateInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDateInput elem = new XMLDateInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts the new dateInput just ahead of before, found by walking the child elements.
	 */
	public XMLDateInput insertDateInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLDateInput elem = new XMLDateInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * Without creation, a missing dateInput yields a wrapper around a null element.
	 */
	public XMLDateInput getFirstDateInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("dateInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendDateInput();
		}
		return new XMLDateInput(childElem);
	}

	/**
	 * Empty array when the row has no dateInput children; null only when no element is wrapped.
	 */
	public XMLDateInput []getAllDateInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLDateInput> vector = new ArrayList<XMLDateInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dateInput")) {
				vector.add(new XMLDateInput(elem));
			}
		}
		return vector.toArray(new XMLDateInput[vector.size()]);
	}

	public void removeDateInput(XMLDateInput elem)
	{
		removeChild(elem);
	}

	/**
	 * String compare of the attribute text against value; the last matching dateInput wins.
	 */
	public XMLDateInput findDateInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDateInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dateInput")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLDateInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Positional fetch for timeInput; an index past the last child throws
	 * IndexOutOfBoundsException.
	 */
	public XMLTimeInput getTimeInput(int index)
	{
		warnIfNull();
		if (element != null) {
		    Element elem = element.elements().get(index);
		    if ((elem != null) && (elem.getName().equals("timeInput"))) {
		        return new XMLTimeInput(elem);
		    }
		}
		return null;
	}

	public XMLTimeInput appendTimeInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLTimeInput elem = new XMLTimeInput();
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * Example: with three children, insertTimeInput(3) appends and insertTimeInput(4) throws.
	 */
	public XMLTimeInput insertTimeInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLTimeInput elem = new XMLTimeInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Returns null and adds nothing when before is not a direct child element.
	 */
	public XMLTimeInput insertTimeInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLTimeInput elem = new XMLTimeInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * The first timeInput in document order is returned, or one is appended when asked to create.
	 */
	public XMLTimeInput getFirstTimeInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("timeInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendTimeInput();
		}
		return new XMLTimeInput(childElem);
	}

	/**
	 * Collects timeInput children in the order they appear in the row.
	 */
	public XMLTimeInput []getAllTimeInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLTimeInput> vector = new ArrayList<XMLTimeInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("timeInput")) {
				vector.add(new XMLTimeInput(elem));
			}
		}
		return vector.toArray(new XMLTimeInput[vector.size()]);
	}

	public void removeTimeInput(XMLTimeInput elem)
	{
		removeChild(elem);
	}

	/**
	 * A timeInput without the given attribute is skipped rather than treated as a match.
	 */
	public XMLTimeInput findTimeInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLTimeInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("timeInput")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLTimeInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns null when the child at index is not a durationInput, even when another child at a
	 * different position is.
	 */
	public XMLDurationInput getDurationInput(int index)
	{
		warnIfNull();
		if (element != null) {
		    Element elem = element.elements().get(index);
		    if ((elem != null) && (elem.getName().equals("durationInput"))) {
		        return new XMLDurationInput(elem);
		    }
		}
		return null;
	}

	/**
	 * Appends a new durationInput; nothing is created when no element is wrapped.
	 */
	public XMLDurationInput appendDurationInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLDurationInput elem = new XMLDurationInput();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLDurationInput insertDurationInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDurationInput elem = new XMLDurationInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Scans the child elements for before and inserts the new durationInput at its position.
	 */
	public XMLDurationInput insertDurationInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLDurationInput elem = new XMLDurationInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * Searches direct children only for the first durationInput.
	 */
	public XMLDurationInput getFirstDurationInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("durationInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendDurationInput();
		}
		return new XMLDurationInput(childElem);
	}

	/**
	 * Returns all durationInput children as wrappers that share their elements with the row.
	 */
	public XMLDurationInput []getAllDurationInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLDurationInput> vector = new ArrayList<XMLDurationInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("durationInput")) {
				vector.add(new XMLDurationInput(elem));
			}
		}
		return vector.toArray(new XMLDurationInput[vector.size()]);
	}

	public void removeDurationInput(XMLDurationInput elem)
	{
		removeChild(elem);
	}

	/**
	 * Walks every durationInput and returns the last whose attribute equals value.
	 */
	public XMLDurationInput findDurationInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDurationInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("durationInput")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLDurationInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Positional fetch for dateTimeInput; other kinds at that position give null.
	 */
	public XMLDateTimeInput getDateTimeInput(int index)
	{
		warnIfNull();
		if (element != null) {
			Element elem = element.elements().get(index);
			if ((elem != null) && (elem.getName().equals("dateTimeInput"))) {
		        return new XMLDateTimeInput(elem);
		    }
		}
		return null;
	}

	/**
	 * Appends a new dateTimeInput after all existing children.
	 */
	public XMLDateTimeInput appendDateTimeInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLDateTimeInput elem = new XMLDateTimeInput();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLDateTimeInput insertDateTimeInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDateTimeInput elem = new XMLDateTimeInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts before the given sibling, or returns null when it is not found.
	 */
	public XMLDateTimeInput insertDateTimeInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLDateTimeInput elem = new XMLDateTimeInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * A missing dateTimeInput gives a wrapper around a null element unless creation is requested.
	 */
	public XMLDateTimeInput getFirstDateTimeInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("dateTimeInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendDateTimeInput();
		}
		return new XMLDateTimeInput(childElem);
	}

	/**
	 * Only elements named exactly dateTimeInput are collected; dateInput and timeInput children
	 * are left out.
	 */
	public XMLDateTimeInput []getAllDateTimeInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLDateTimeInput> vector = new ArrayList<XMLDateTimeInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dateTimeInput")) {
				vector.add(new XMLDateTimeInput(elem));
			}
		}
		return vector.toArray(new XMLDateTimeInput[vector.size()]);
	}

	public void removeDateTimeInput(XMLDateTimeInput elem)
	{
		removeChild(elem);
	}

	/**
	 * Last matching dateTimeInput is returned, or null when none matches.
	 */
	public XMLDateTimeInput findDateTimeInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLDateTimeInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("dateTimeInput")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLDateTimeInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Positional fetch for utcTime; the index spans children of every kind.
	 */
	public XMLUtcTime getUtcTime(int index)
	{
		warnIfNull();
		if (element != null) {
			Element elem = element.elements().get(index);
			if ((elem != null) && (elem.getName().equals("utcTime"))) {
		        return new XMLUtcTime(elem);
		    }
		}
		return null;
	}

	/**
	 * Appends a fresh utcTime element and returns its wrapper.
	 */
	public XMLUtcTime appendUtcTime()
	{
		warnIfNull();
		if (element == null) return null;
		XMLUtcTime elem = new XMLUtcTime();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLUtcTime insertUtcTime(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLUtcTime elem = new XMLUtcTime();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * The new utcTime takes before's position, and before moves one step down.
	 */
	public XMLUtcTime insertUtcTime(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLUtcTime elem = new XMLUtcTime();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * Returns the first utcTime, creating one at the end when asked and none exists.
	 */
	public XMLUtcTime getFirstUtcTime(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("utcTime");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendUtcTime();
		}
		return new XMLUtcTime(childElem);
	}

	/**
	 * Collects utcTime children in document order into a new array.
	 */
	public XMLUtcTime []getAllUtcTime()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLUtcTime> vector = new ArrayList<XMLUtcTime>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("utcTime")) {
				vector.add(new XMLUtcTime(elem));
			}
		}
		return vector.toArray(new XMLUtcTime[vector.size()]);
	}

	public void removeUtcTime(XMLUtcTime elem)
	{
		removeChild(elem);
	}

	/**
	 * Matches utcTime children by exact string equality of the named attribute; the last match is
	 * kept.
	 */
	public XMLUtcTime findUtcTime(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLUtcTime retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("utcTime")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLUtcTime(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Positional fetch for selectionList; a child of another kind at that position gives null.
	 */
	public XMLSelectionList getSelectionList(int index)
	{
		warnIfNull();
		if (element != null) {
			Element elem = element.elements().get(index);
			if ((elem != null) && (elem.getName().equals("selectionList"))) {
		        return new XMLSelectionList(elem);
		    }
		}
		return null;
	}

	/**
	 * Appends a new selectionList as the last child of the row.
	 */
	public XMLSelectionList appendSelectionList()
	{
		warnIfNull();
		if (element == null) return null;
		XMLSelectionList elem = new XMLSelectionList();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLSelectionList insertSelectionList(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLSelectionList elem = new XMLSelectionList();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Returns null, leaving the row unchanged, when before is null or not among the child
	 * elements.
	 */
	public XMLSelectionList insertSelectionList(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLSelectionList elem = new XMLSelectionList();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * Creation on demand appends at the end of the row's children.
	 */
	public XMLSelectionList getFirstSelectionList(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("selectionList");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendSelectionList();
		}
		return new XMLSelectionList(childElem);
	}

	/**
	 * Returns every selectionList child, or an empty array when there are none.
	 */
	public XMLSelectionList []getAllSelectionList()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLSelectionList> vector = new ArrayList<XMLSelectionList>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("selectionList")) {
				vector.add(new XMLSelectionList(elem));
			}
		}
		return vector.toArray(new XMLSelectionList[vector.size()]);
	}

	public void removeSelectionList(XMLSelectionList elem)
	{
		removeChild(elem);
	}

	/**
	 * The last selectionList whose attribute equals value is returned.
	 */
	public XMLSelectionList findSelectionList(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLSelectionList retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("selectionList")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLSelectionList(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Positional fetch for staticBitmap; an out-of-range index throws rather than returning null.
	 */
	public XMLStaticBitmap getStaticBitmap(int index)
	{
		warnIfNull();
		if (element != null) {
			Element elem = element.elements().get(index);
			if ((elem != null) && (elem.getName().equals("staticBitmap"))) {
		        return new XMLStaticBitmap(elem);
		    }
		}
		return null;
	}

	/**
	 * Appends a new staticBitmap after all existing children.
	 */
	public XMLStaticBitmap appendStaticBitmap()
	{
		warnIfNull();
		if (element == null) return null;
		XMLStaticBitmap elem = new XMLStaticBitmap();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLStaticBitmap insertStaticBitmap(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLStaticBitmap elem = new XMLStaticBitmap();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts a new staticBitmap before the given sibling element.
	 */
	public XMLStaticBitmap insertStaticBitmap(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLStaticBitmap elem = new XMLStaticBitmap();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * First staticBitmap among direct children, or a newly appended one when requested.
	 */
	public XMLStaticBitmap getFirstStaticBitmap(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("staticBitmap");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendStaticBitmap();
		}
		return new XMLStaticBitmap(childElem);
	}

	/**
	 * Collects staticBitmap children only, keeping document order.
	 */
	public XMLStaticBitmap []getAllStaticBitmap()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLStaticBitmap> vector = new ArrayList<XMLStaticBitmap>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("staticBitmap")) {
				vector.add(new XMLStaticBitmap(elem));
			}
		}
		return vector.toArray(new XMLStaticBitmap[vector.size()]);
	}

	public void removeStaticBitmap(XMLStaticBitmap elem)
	{
		removeChild(elem);
	}

	/**
	 * Children lacking the attribute are skipped; among matches the last one wins.
	 */
	public XMLStaticBitmap findStaticBitmap(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLStaticBitmap retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("staticBitmap")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLStaticBitmap(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Positional fetch for customInput, using the same all-children index as the other kinds.
	 */
	public XMLCustomInput getCustomInput(int index)
	{
		warnIfNull();
		if (element != null) {
			Element elem = element.elements().get(index);
			if ((elem != null) && (elem.getName().equals("customInput"))) {
		        return new XMLCustomInput(elem);
		    }
		}
		return null;
	}

	/**
	 * Appends a fresh customInput element and returns its wrapper.
	 */
	public XMLCustomInput appendCustomInput()
	{
		warnIfNull();
		if (element == null) return null;
		XMLCustomInput elem = new XMLCustomInput();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLCustomInput insertCustomInput(int index)
	{
		warnIfNull();
		if (element == null) return null;
		XMLCustomInput elem = new XMLCustomInput();
		element.elements().add(index,elem.getDomElement());
		return elem;
	}

	/**
	 * Inserts a customInput just before before, or returns null when before is not a child.
	 */
	public XMLCustomInput insertCustomInput(Element before)
	{
		warnIfNull();
		if ((element == null) || (before == null)) return null;
		XMLCustomInput elem = new XMLCustomInput();
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			if (((Element)list.get(i)).equals(before)) {
				list.add(i,elem.getDomElement());
				return elem;
			}
		}
        return null;
	}

	/**
	 * Without creation, a missing customInput yields a wrapper around a null element.
	 */
	public XMLCustomInput getFirstCustomInput(boolean bCreateIfNull)
	{
		warnIfNull();
		if (element == null) return null;
		Element childElem = element.element("customInput");
		if ((childElem == null) && (bCreateIfNull)) {
			return appendCustomInput();
		}
		return new XMLCustomInput(childElem);
	}

	/**
	 * Returns all customInput children as an array in document order.
	 */
	public XMLCustomInput []getAllCustomInput()
	{
		warnIfNull();
		if (element == null) return null;
		List list = element.elements();
		ArrayList<XMLCustomInput> vector = new ArrayList<XMLCustomInput>(list.size());
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("customInput")) {
				vector.add(new XMLCustomInput(elem));
			}
		}
		return vector.toArray(new XMLCustomInput[vector.size()]);
	}

	public void removeCustomInput(XMLCustomInput elem)
	{
		removeChild(elem);
	}

	/**
	 * Returns the last customInput whose named attribute equals value, or null.
	 */
	public XMLCustomInput findCustomInput(String attribute, String value)
	{
		warnIfNull();
		if (element == null) return null;
		XMLCustomInput retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i=0;i<size;i++) {
			Element elem = (Element)list.get(i);
			if (elem.getName().equals("customInput")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value))) {
					retVal = new XMLCustomInput(elem);
				}
			}
		}
		return retVal;
	}

	/**
	 * Tells whether a binding holds a row element, judged by tag name alone; a binding with no
	 * element gives false. The argument itself is dereferenced, so it must not be null.
	 */
	public static boolean isXMLRow(XmlBindBase base)
	{
		Element elem;
		
		elem = base.getDomElement();
		if ((elem != null) && (elem.getName().equals(TAGNAME))) return true;
		return false;
	}

	/**
	 * Copies this row into a new, detached wrapper. A deep copy duplicates the whole subtree,
	 * children included; a shallow copy starts from a new empty row element and takes only this
	 * row's attributes, none of its children. Returns null when no element is wrapped.
	 */
	public XMLRow exportXMLRow(boolean deepCopy)
	{
		XMLRow elem;
		
		warnIfNull();
		if (element == null) return null;
		if (deepCopy) {
			// createCopy gives an element with no parent, so the copy can be added to another
			// document without first being detached.
			elem = new XMLRow(element.createCopy());
		}
		else {
			elem = new XMLRow();
			// appendAttributes copies each attribute of this row onto the fresh element, which
			// starts with none.
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Delegates to importXML in XmlBindBase with the same deepCopy flag; what gets copied is
	 * decided there.
	 */
	public void importXMLRow(XMLRow other, boolean deepCopy)
	{
		importXML(other,deepCopy);
	}
	
	/**
	 * Parses XML text into a row, returning null when parsing leaves no element or the root
	 * element is not named row.
	 */
	public final static XMLRow fromStringXMLRow(String xmlText)
	{
		XmlBindBase base;
		
		base = new XmlBindBase();
		base.fromString(xmlText);
		// isNull is tested first, so getTagName is only asked of a binding that holds an element.
		if ((!base.isNull()) && (base.getTagName().equals(TAGNAME))) return new XMLRow(base);
		return null;
	}
	
// helper functions

	protected String getPackageName() {
		// Takes the package name from the class object, so it follows this class if the class
		// moves to another package.
		return XMLRow.class.getPackage().getName();
	}

	/**
	 * Builds one value per column id, in the same order, from the child whose name attribute
	 * equals that id. A textInput adds its value, a selectionList its selected names, a
	 * numberInput its value boxed as Integer, and a booleanInput its value boxed as Boolean; any
	 * other kind or a missing child adds null. Example: ids {"a","b"} with a textInput named "a"
	 * and no child named "b" give a's value then null. A null array gives an empty vector.
	 */
	public Vector getRowValues(String[] colIds) 
	{
		Vector retVal = new Vector();
		
		if (colIds != null) {
			for (int i=0;i<colIds.length;i++) {
				String col = colIds[i];
				// The instanceof tests below choose how to read the value from the runtime type of
				// the binding returned here.
				XmlBindBase base = findElementByAttribute("name",col);
				// Each branch adds exactly one entry, so the vector always has one slot per column
				// id, null where no value is read.
				if (base == null) 
					retVal.add(null);
				else if (base instanceof XMLTextInput)
					retVal.add(((XMLTextInput)base).getValue());
				else if (base instanceof XMLSelectionList)
					retVal.add(((XMLSelectionList)base).getSelectedNames());
				else if (base instanceof XMLNumberInput)
					retVal.add(new Integer(((XMLNumberInput)base).getValue()));
				else if (base instanceof XMLBooleanInput)
					retVal.add(new Boolean(((XMLBooleanInput)base).getValue()));
				else
					retVal.add(null);
			}
		}
		return retVal;
	}
}
