/*
 * Binds a dom4j element tagged spellCheckText to typed accessors, with six string attributes read
 * and written through the XmlBindBase string helpers and two kinds of child element, word and
 * filler, wrapped as XMLWord and XMLFiller views. Every accessor works on the inherited element
 * field. Words and fillers share one child list. Index-based lookups count every child in that
 * list, while the getAll and find methods filter it by tag name. Instances come from the
 * constructors, from fromStringXMLSpellCheckText parsing text, or from exportXMLSpellCheckText
 * copying an existing element.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLSpellCheckText extends XmlBindBase {

	public XMLSpellCheckText() {
		// Builds a fresh element with the spellCheckText tag that belongs to no document, so a
		// default-constructed wrapper always starts with an element and no attributes or children.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLSpellCheckText(XmlBindBase aElement) {
		super(aElement);
	}

	public XMLSpellCheckText(Element aElement) {
		super(aElement);
	}

	// --------------------------------------------------------------------------------------------
	// Attribute: label
	public void setLabel(final String value) {
		// Stored through the base-class string helper; the same set, get, has and delete pattern
		// repeats for every attribute that follows.
		setValueString(LABEL, value);
	}

	public String getLabel() {
		return getValueString(LABEL);
	}

	public boolean hasLabel() {
		return (hasAttribute(LABEL));
	}

	public void deleteLabel() {
		deleteAttribute(LABEL);
	}

	public static final String LABEL = "label";

	// --------------------------------------------------------------------------------------------
	// Attribute: name
	public void setName(final String value) {
		setValueString(NAME, value);
	}

	public String getName() {
		return getValueString(NAME);
	}

	public boolean hasName() {
		return (hasAttribute(NAME));
	}

	public void deleteName() {
		deleteAttribute(NAME);
	}

	public static final String NAME = "name";

	// --------------------------------------------------------------------------------------------
	// Attribute: dictionaryType
	public void setDictionaryType(final String value) {
		setValueString(DICTIONARYTYPE, value);
	}

	public String getDictionaryType() {
		return getValueString(DICTIONARYTYPE);
	}

	public boolean hasDictionaryType() {
		return (hasAttribute(DICTIONARYTYPE));
	}

	public void deleteDictionaryType() {
		deleteAttribute(DICTIONARYTYPE);
	}

	public static final String DICTIONARYTYPE = "dictionaryType";

	// --------------------------------------------------------------------------------------------
	// Attribute: mode
	public void setMode(final String value) {
		setValueString(MODE, value);
	}

	public String getMode() {
		return getValueString(MODE);
	}

	public boolean hasMode() {
		return (hasAttribute(MODE));
	}

	public void deleteMode() {
		deleteAttribute(MODE);
	}

	public static final String MODE = "mode";

	public void setModeCheck() {
		// The two convenience setters only ever write one of the known tokens, but setMode accepts
		// any string, so the mode attribute may hold other values.
		setMode(MODE_CHECK);
	}

	public boolean isModeCheck() {
		// Exact, case-sensitive comparison, so a mode of "Check" is not reported as check mode.
		return getMode().equals(MODE_CHECK);
	}

	public static final String MODE_CHECK = "check";

	public void setModeStrict() {
		setMode(MODE_STRICT);
	}

	public boolean isModeStrict() {
		return getMode().equals(MODE_STRICT);
	}

	public static final String MODE_STRICT = "strict";

	// --------------------------------------------------------------------------------------------
	// Attribute: value
	public void setValue(final String value) {
		setValueString(VALUE, value);
	}

	public String getValue() {
		return getValueString(VALUE);
	}

	public boolean hasValue() {
		return (hasAttribute(VALUE));
	}

	public void deleteValue() {
		deleteAttribute(VALUE);
	}

	public static final String VALUE = "value";

	// --------------------------------------------------------------------------------------------
	// Attribute: result
	public void setResult(final String value) {
		setValueString(RESULT, value);
	}

	public String getResult() {
		return getValueString(RESULT);
	}

	public boolean hasResult() {
		return (hasAttribute(RESULT));
	}

	public void deleteResult() {
		deleteAttribute(RESULT);
	}

	public static final String RESULT = "result";

	/**
	 * Three result tokens are named; each isResult test matches only its own, so a result of
	 * "misspelled" makes isResultChecked and isResultCorrected both false.
	 */
	public void setResultChecked() {
		setResult(RESULT_CHECKED);
	}

	public boolean isResultChecked() {
		return getResult().equals(RESULT_CHECKED);
	}

	public static final String RESULT_CHECKED = "checked";

	public void setResultCorrected() {
		setResult(RESULT_CORRECTED);
	}

	public boolean isResultCorrected() {
		return getResult().equals(RESULT_CORRECTED);
	}

	public static final String RESULT_CORRECTED = "corrected";

	public void setResultMisspelled() {
		setResult(RESULT_MISSPELLED);
	}

	public boolean isResultMisspelled() {
		return getResult().equals(RESULT_MISSPELLED);
	}

	public static final String RESULT_MISSPELLED = "misspelled";

	// ---------------------------------------------------------------------------------------------
	// Child elements: word
	public XMLWord getWord(final int index) {
		warnIfNull();
		if (element != null) {
			// The index counts every child element, whatever its tag: with children [filler,
			// word], getWord(0) returns null and getWord(1) returns the word. An index outside
			// 0..size-1 makes List.get throw IndexOutOfBoundsException.
			Element elem = element.elements().get(index);
			if ((elem != null) && (elem.getName().equals("word")))
				return new XMLWord(elem);
		}
		return null;
	}

	public XMLWord appendWord() {
		warnIfNull();
		if (element == null)
			return null;
		XMLWord elem = new XMLWord();
		// The new word goes after all existing children, fillers included, so words and fillers
		// end up interleaved in the order they were appended.
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLWord insertWord(final int index) {
		warnIfNull();
		if (element == null)
			return null;
		XMLWord elem = new XMLWord();
		// The index is a position among all child elements and may equal the child count to append
		// at the end. The insert goes through the list from elements(), which dom4j backs with the
		// element itself, so the element changes too.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	public XMLWord insertWord(final Element before) {
		warnIfNull();
		if ((element == null) || (before == null))
			return null;
		XMLWord elem = new XMLWord();
		List list = element.elements();
		int size = list.size();
		// On a match the new word takes the slot of before, which moves one place later, so the
		// word lands directly in front of it. If before is not a child, the loop ends without
		// inserting, the created word is dropped and null is returned.
		for (int i = 0; i < size; i++) {
			if (((Element) list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	public XMLWord getFirstWord(final boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		// element(name) yields the first child with that tag and skips any fillers ahead of it.
		Element childElem = element.element("word");
		if (childElem == null) {
			if (bCreateIfNull)
				return appendWord();
		}
		// Also reached when no word exists and bCreateIfNull is false; the caller then gets a
		// wrapper around a null element, not a null reference.
		return new XMLWord(childElem);
	}

	public XMLWord[] getAllWord() {
		warnIfNull();
		if (element == null)
			return null;
		List list = element.elements();
		// Sized for all children, which is an upper bound on the number of words.
		ArrayList<XMLWord> v = new ArrayList<XMLWord>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("word"))
				v.add(new XMLWord(elem));
		}
		// Words keep document order. With no word children the result is an empty array, while a
		// missing element gives null instead.
		return v.toArray(new XMLWord[v.size()]);
	}

	public void removeWord(final XMLWord elem) {
		removeChild(elem);
	}

	// returns the last matching child
	public XMLWord findWord(final String attribute, final String value) {
		warnIfNull();
		if (element == null)
			return null;
		XMLWord retVal = null;
		List list = element.elements();
		int size = list.size();
		// The loop keeps scanning after a hit, so a later match replaces an earlier one. Children
		// lacking the attribute are skipped, and a null value never matches because
		// val.equals(null) is false.
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("word")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value)))
					retVal = new XMLWord(elem);
			}
		}
		return retVal;
	}

	// ---------------------------------------------------------------------------------------------
	// Child elements: filler
	public XMLFiller getFiller(final int index) {
		warnIfNull();
		if (element != null) {
			// Uses the same all-children indexing as getWord: with children [word, filler], only
			// index 1 yields a filler.
			Element elem = element.elements().get(index);
			if ((elem != null) && (elem.getName().equals("filler")))
				return new XMLFiller(elem);
		}
		return null;
	}

	public XMLFiller appendFiller() {
		warnIfNull();
		if (element == null)
			return null;
		XMLFiller elem = new XMLFiller();
		element.add(elem.getDomElement());
		return elem;
	}

	public XMLFiller insertFiller(final int index) {
		warnIfNull();
		if (element == null)
			return null;
		XMLFiller elem = new XMLFiller();
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	public XMLFiller insertFiller(final Element before) {
		warnIfNull();
		if ((element == null) || (before == null))
			return null;
		XMLFiller elem = new XMLFiller();
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (((Element) list.get(i)).equals(before)) {
				list.add(i, elem.getDomElement());
				return elem;
			}
		}
		return null;
	}

	public XMLFiller getFirstFiller(final boolean bCreateIfNull) {
		warnIfNull();
		if (element == null)
			return null;
		// Finds the first filler even when words come before it; without one, the result depends
		// on bCreateIfNull as in getFirstWord.
		Element childElem = element.element("filler");
		if (childElem == null) {
			if (bCreateIfNull)
				return appendFiller();
		}
		return new XMLFiller(childElem);
	}

	public XMLFiller[] getAllFiller() {
		warnIfNull();
		if (element == null)
			return null;
		List list = element.elements();
		ArrayList<XMLFiller> v = new ArrayList<XMLFiller>(list.size());
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("filler"))
				v.add(new XMLFiller(elem));
		}
		// Fillers keep document order, and the array is empty rather than null when there are
		// none.
		return v.toArray(new XMLFiller[v.size()]);
	}

	public void removeFiller(final XMLFiller elem) {
		removeChild(elem);
	}

	// returns the last matching child
	public XMLFiller findFiller(final String attribute, final String value) {
		warnIfNull();
		if (element == null)
			return null;
		XMLFiller retVal = null;
		List list = element.elements();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Element elem = (Element) list.get(i);
			if (elem.getName().equals("filler")) {
				String val = elem.attributeValue(attribute);
				if ((val != null) && (val.equals(value)))
					retVal = new XMLFiller(elem);
			}
		}
		return retVal;
	}

	// ---------------------------------------------------------------------------------------------
	// Class operations
	//
	public static boolean isXMLSpellCheckText(final XmlBindBase xmlElem) {
		// Decides by the tag name of the wrapped element alone, ignoring attributes and children;
		// a wrapper with no element is rejected.
		Element elem = xmlElem.getDomElement();
		if ((elem == null) || (!elem.getName().equals(TAGNAME)))
			return false;
		return true;
	}

	/**
	 * Copies all attributes (deep=false) or content (deep=true) of this element into
	 * the returned element.
	 * 
	 * @param deep
	 *            if true a deep copy is exported
	 * @return the exported element
	 */
	public XMLSpellCheckText exportXMLSpellCheckText(boolean deep) {
		warnIfNull();
		if (element == null)
			return null;
		XMLSpellCheckText elem;
		// A deep export copies the whole subtree, words and fillers included, into a new element
		// with no parent. A shallow export starts from a fresh spellCheckText element and copies
		// only the attributes, so the result has no children.
		if (deep)
			elem = new XMLSpellCheckText(element.createCopy());
		else {
			elem = new XMLSpellCheckText();
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Import all attributes (deep=false) or content (deep=true) of another element
	 * into this one.
	 * 
	 * @param elem
	 *            the element to import
	 * @param deep
	 *            if true a deep copy is created
	 */
	public void importXMLSpellCheckText(final XMLSpellCheckText elem, boolean deep) {
		importXML(elem, deep);
	}

	public static final XMLSpellCheckText fromStringXMLSpellCheckText(final String sXML) {
		// Parses into a generic wrapper first, so text whose root has another tag yields null
		// instead of a mistyped wrapper. Null also comes back when the parsed wrapper reports
		// isNull.
		XmlBindBase elem = new XmlBindBase();
		elem.fromString(sXML);
		if (elem.isNull())
			return null;
		if (!elem.getTagName().equals(TAGNAME))
			return null;
		return new XMLSpellCheckText(elem);
	}

	// ---------------------------------------------------------------------------------------------
	// the tag name string (used to create a new element)
	public static final String TAGNAME = "spellCheckText";
	
	protected String getPackageName(){
		// Reports the package of this class itself, read at run time through reflection.
		return XMLSpellCheckText.class.getPackage().getName();
	}
}
