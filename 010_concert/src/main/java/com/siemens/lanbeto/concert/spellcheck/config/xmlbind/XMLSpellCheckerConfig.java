/*
 * Wraps a dom4j element tagged SpellCheckerConfig and gives typed access to eight kinds of child
 * section: word separators, ignore symbols, ignore upper case, ignore digit words, spell
 * threshold, max suggestions, dictionaries and dictionary types. Every kind gets the same
 * operations, each working directly on the wrapped element's child list: get by index, append,
 * insert by index or before a given child, first match with optional creation, collect all,
 * remove, and find by attribute value. Apart from the remove methods, every instance method
 * returns null when this wrapper holds no element. Static helpers check a wrapper's tag name and
 * parse XML text into this type, while export and import copy the element as a whole.
 */
package com.siemens.lanbeto.concert.spellcheck.config.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * The dom4j element lives in the inherited field element. Every accessor below reads or changes
 * that element's children in place, so callers share one tree with this wrapper.
 */
public class XMLSpellCheckerConfig extends XmlBindBase  {

    /**
     * Used both as the name of newly created elements and as the exact, case-sensitive name
     * checked by isXMLSpellCheckerConfig and fromStringXMLSpellCheckerConfig.
     */
    public static final String TAGNAME = "SpellCheckerConfig";
    
    /**
     * Builds an empty SpellCheckerConfig element with no parent, ready to receive sections through
     * the append and insert methods.
     */
    public XMLSpellCheckerConfig() {
		super();
        // The element is created after super() so the base class sets up first; this constructor
        // then overwrites element with the new node.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Wraps whatever element the given base holds; fromStringXMLSpellCheckerConfig uses this after
	 * it has confirmed the tag name.
	 */
	public XMLSpellCheckerConfig(XmlBindBase base) {
		super(base);
	}

	/**
	 * Wraps an existing dom4j element, such as the detached copy made in
	 * exportXMLSpellCheckerConfig.
	 */
	public XMLSpellCheckerConfig(Element element) {
		super(element);
	}
	
    /**
     * The index counts all child elements, whatever their name, not only WordSeparators. With
     * children [WordSeparators, IgnoreSymbols], index 0 gives a wrapper, index 1 gives null, and
     * index 2 throws IndexOutOfBoundsException from list.get.
     */
    public XMLWordSeparators getWordSeparators(int index) {
    	warnIfNull();
        // This guard, repeated in every accessor, makes a wrapper without an element answer null
        // instead of throwing on element.
        if (element == null) return null;
        List<Element> list = element.elements();
        Element elem = list.get(index);
        if ((elem != null) && elem.getName().equals("WordSeparators")) {
        	return new XMLWordSeparators(elem);
        }
   		return null;
    }

    /**
     * The new section always goes after every existing child, including any text or comment nodes,
     * because it is added to content() rather than to the element-only list.
     */
    public XMLWordSeparators appendWordSeparators() {
    	warnIfNull();
       	if (element == null) return null;
       	XMLWordSeparators elem =  new XMLWordSeparators();
       	element.content().add(elem.getDomElement());
    	return elem;
    }
    
    /**
     * Here the position is taken in elements(), the element-only view, so an index of 0 puts the
     * new section before every other child element.
     */
    public XMLWordSeparators insertWordSeparators(int index) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLWordSeparators elem =  new XMLWordSeparators();
    	element.elements().add(index, elem.getDomElement());
    	return elem;
    }

    /**
     * Puts a new section directly before the given child. The result is null, and the tree is
     * unchanged, when this wrapper has no element, when before is null, or when before is not
     * found among the children.
     */
    public XMLWordSeparators insertWordSeparators(Element before) {
    	warnIfNull();
    	if (element == null || before == null) return null;
    	XMLWordSeparators elem =  new XMLWordSeparators();
       	List<Element> list = element.elements();
    	boolean done = false;
    	int i = 0;
    	// i tracks the position of el in the same list, so adding at i pushes before one place
    	// back and the new element takes its slot.
    	for (Element el : list) {
    		if (el.equals(before)) {
    			list.add(i, elem.getDomElement());
    			done = true;
    			// The loop must stop right after the add: the for-each iterator is over the list
    			// that was just changed, and continuing would risk a
    			// ConcurrentModificationException.
    			break;
    		}
    		i++;
    	}
    	// When no child matched, the created wrapper is dropped without ever having been attached.
    	if (!done) {
    		elem =  null;
    	}
    	return elem;
    }
    
    /**
     * When a WordSeparators child exists, it is wrapped. When none exists and bCreateIfNull is
     * true, a new one is appended and returned. When none exists and bCreateIfNull is false, the
     * result is still a non-null wrapper, built from a null element, not null itself.
     */
    public XMLWordSeparators getFirstWordSeparators(boolean bCreateIfNull) {
    	warnIfNull();
    	if (element == null) return null;
    	// dom4j element(name) gives the first child with that name in document order, or null.
    	Element childElem = element.element("WordSeparators");
    	if ((childElem == null) && bCreateIfNull) {
    		return appendWordSeparators();
    	}
    	return new XMLWordSeparators(childElem);
	}
    
    /**
     * Gives every WordSeparators child in document order. The array is empty, not null, when there
     * are none; null comes back only when this wrapper has no element.
     */
    public XMLWordSeparators[] getAllWordSeparators() {
    	warnIfNull();
    	if (element == null) return null;
    	Vector<Element> vector = new Vector<Element>();
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (elem.getName().equals("WordSeparators")) {
    			vector.add(elem);
    		}
    	}
    	// The array is sized after filtering, so it holds exactly as many entries as there are
    	// matching children. For three children of which two match, the length is 2.
    	XMLWordSeparators[] retVal = new XMLWordSeparators[vector.size()];
    	for (int i = 0; i < vector.size(); i++) {
    		retVal[i] = new XMLWordSeparators(vector.get(i));
    	}
    	return retVal;
    }
    
    /**
     * Delegates to the base class helper removeChild, the same path used by every remove method
     * here.
     */
    public void removeWordSeparators(XMLWordSeparators elem) {
    	removeChild(elem);
    }
    
    /**
     * Gives the first WordSeparators child whose attribute equals value, or null. A value of null
     * never matches, because val.equals(null) is false.
     */
    public XMLWordSeparators findWordSeparators(String attribute, String value) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLWordSeparators retVal = null;
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (!elem.getName().equals("WordSeparators")) {
        		continue;
        	}
    		// A child that lacks the attribute gives null here and is skipped, not compared.
    		String val = elem.attributeValue(attribute);
    		if ((val != null) && val.equals(value)) {
    			retVal = new XMLWordSeparators(elem);
    			break;
    		}
    	}
    	return retVal;
    }


    /**
     * As with the other indexed getters, index is a position among all child elements. A child of
     * another name at that position gives null, and an index out of range throws.
     */
    public XMLIgnoreSymbols getIgnoreSymbols(int index) {
    	warnIfNull();
        if (element == null) return null;
        List<Element> list = element.elements();
        Element elem = list.get(index);
        if ((elem != null) && elem.getName().equals("IgnoreSymbols")) {
        	return new XMLIgnoreSymbols(elem);
        }
   		return null;
    }

    /**
     * Appends after all existing content, so a section added this way always ends up last.
     */
    public XMLIgnoreSymbols appendIgnoreSymbols() {
    	warnIfNull();
       	if (element == null) return null;
       	XMLIgnoreSymbols elem =  new XMLIgnoreSymbols();
       	element.content().add(elem.getDomElement());
    	return elem;
    }
    
    /**
     * Index 0 puts the new IgnoreSymbols before every other child element.
     */
    public XMLIgnoreSymbols insertIgnoreSymbols(int index) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLIgnoreSymbols elem =  new XMLIgnoreSymbols();
    	element.elements().add(index, elem.getDomElement());
    	return elem;
    }

    /**
     * Returns null and leaves the tree unchanged when before is null or is not a child of this
     * element.
     */
    public XMLIgnoreSymbols insertIgnoreSymbols(Element before) {
    	warnIfNull();
    	if (element == null || before == null) return null;
    	XMLIgnoreSymbols elem =  new XMLIgnoreSymbols();
       	List<Element> list = element.elements();
    	boolean done = false;
    	int i = 0;
    	for (Element el : list) {
    		if (el.equals(before)) {
    			list.add(i, elem.getDomElement());
    			done = true;
    			// Stops iterating as soon as the list changes, because the for-each iterator is
    			// over that same list.
    			break;
    		}
    		i++;
    	}
    	if (!done) {
    		elem =  null;
    	}
    	return elem;
    }
    
    /**
     * With bCreateIfNull false and no IgnoreSymbols child, the returned wrapper is built from
     * null, not replaced by null.
     */
    public XMLIgnoreSymbols getFirstIgnoreSymbols(boolean bCreateIfNull) {
    	warnIfNull();
    	if (element == null) return null;
    	Element childElem = element.element("IgnoreSymbols");
    	if ((childElem == null) && bCreateIfNull) {
    		return appendIgnoreSymbols();
    	}
    	return new XMLIgnoreSymbols(childElem);
	}
    
    /**
     * Collects only children named exactly IgnoreSymbols, in document order. The result is an
     * empty array when none exist.
     */
    public XMLIgnoreSymbols[] getAllIgnoreSymbols() {
    	warnIfNull();
    	if (element == null) return null;
    	Vector<Element> vector = new Vector<Element>();
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (elem.getName().equals("IgnoreSymbols")) {
    			vector.add(elem);
    		}
    	}
    	XMLIgnoreSymbols[] retVal = new XMLIgnoreSymbols[vector.size()];
    	for (int i = 0; i < vector.size(); i++) {
    		retVal[i] = new XMLIgnoreSymbols(vector.get(i));
    	}
    	return retVal;
    }
    
    public void removeIgnoreSymbols(XMLIgnoreSymbols elem) {
    	removeChild(elem);
    }
    
    /**
     * Scans children in order and stops at the first IgnoreSymbols whose attribute value matches,
     * so a later duplicate is never returned.
     */
    public XMLIgnoreSymbols findIgnoreSymbols(String attribute, String value) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLIgnoreSymbols retVal = null;
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (!elem.getName().equals("IgnoreSymbols")) {
        		continue;
        	}
    		String val = elem.attributeValue(attribute);
    		if ((val != null) && val.equals(value)) {
    			retVal = new XMLIgnoreSymbols(elem);
    			break;
    		}
    	}
    	return retVal;
    }


    /**
     * Gives null, rather than skipping ahead, when the child at index is not an IgnoreUpperCase;
     * callers must pass the overall element position.
     */
    public XMLIgnoreUpperCase getIgnoreUpperCase(int index) {
    	warnIfNull();
        if (element == null) return null;
        List<Element> list = element.elements();
        Element elem = list.get(index);
        if ((elem != null) && elem.getName().equals("IgnoreUpperCase")) {
        	return new XMLIgnoreUpperCase(elem);
        }
   		return null;
    }

    /**
     * New IgnoreUpperCase sections go after every existing node of this element.
     */
    public XMLIgnoreUpperCase appendIgnoreUpperCase() {
    	warnIfNull();
       	if (element == null) return null;
       	XMLIgnoreUpperCase elem =  new XMLIgnoreUpperCase();
       	element.content().add(elem.getDomElement());
    	return elem;
    }
    
    public XMLIgnoreUpperCase insertIgnoreUpperCase(int index) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLIgnoreUpperCase elem =  new XMLIgnoreUpperCase();
    	element.elements().add(index, elem.getDomElement());
    	return elem;
    }

    /**
     * The new IgnoreUpperCase takes the position of before, and before moves one place later.
     * Example: children [A, B] with before = B give [A, new, B].
     */
    public XMLIgnoreUpperCase insertIgnoreUpperCase(Element before) {
    	warnIfNull();
    	if (element == null || before == null) return null;
    	XMLIgnoreUpperCase elem =  new XMLIgnoreUpperCase();
       	List<Element> list = element.elements();
    	boolean done = false;
    	int i = 0;
    	for (Element el : list) {
    		if (el.equals(before)) {
    			list.add(i, elem.getDomElement());
    			done = true;
    			break;
    		}
    		i++;
    	}
    	// A before that is not among the children leaves done false, so null signals that nothing
    	// was inserted.
    	if (!done) {
    		elem =  null;
    	}
    	return elem;
    }
    
    /**
     * When bCreateIfNull is true and a child already exists, no new one is created; the first
     * existing child is returned.
     */
    public XMLIgnoreUpperCase getFirstIgnoreUpperCase(boolean bCreateIfNull) {
    	warnIfNull();
    	if (element == null) return null;
    	Element childElem = element.element("IgnoreUpperCase");
    	if ((childElem == null) && bCreateIfNull) {
    		return appendIgnoreUpperCase();
    	}
    	return new XMLIgnoreUpperCase(childElem);
	}
    
    /**
     * Two passes are used: first the matching elements are gathered, then wrappers are built once
     * the final count is known.
     */
    public XMLIgnoreUpperCase[] getAllIgnoreUpperCase() {
    	warnIfNull();
    	if (element == null) return null;
    	Vector<Element> vector = new Vector<Element>();
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (elem.getName().equals("IgnoreUpperCase")) {
    			vector.add(elem);
    		}
    	}
    	XMLIgnoreUpperCase[] retVal = new XMLIgnoreUpperCase[vector.size()];
    	for (int i = 0; i < vector.size(); i++) {
    		retVal[i] = new XMLIgnoreUpperCase(vector.get(i));
    	}
    	return retVal;
    }
    
    public void removeIgnoreUpperCase(XMLIgnoreUpperCase elem) {
    	removeChild(elem);
    }
    
    /**
     * An attribute that is missing from a child is treated as not matching, not as an error.
     */
    public XMLIgnoreUpperCase findIgnoreUpperCase(String attribute, String value) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLIgnoreUpperCase retVal = null;
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (!elem.getName().equals("IgnoreUpperCase")) {
        		continue;
        	}
    		String val = elem.attributeValue(attribute);
    		if ((val != null) && val.equals(value)) {
    			retVal = new XMLIgnoreUpperCase(elem);
    			break;
    		}
    	}
    	return retVal;
    }


    /**
     * Example: with children [Dictionaries, IgnoreDigitWords], getIgnoreDigitWords(1) returns a
     * wrapper, getIgnoreDigitWords(0) returns null, and getIgnoreDigitWords(5) throws.
     */
    public XMLIgnoreDigitWords getIgnoreDigitWords(int index) {
    	warnIfNull();
        if (element == null) return null;
        List<Element> list = element.elements();
        Element elem = list.get(index);
        if ((elem != null) && elem.getName().equals("IgnoreDigitWords")) {
        	return new XMLIgnoreDigitWords(elem);
        }
   		return null;
    }

    /**
     * Each call adds another IgnoreDigitWords, even if one already exists;
     * getFirstIgnoreDigitWords(true) is the variant that reuses an existing one.
     */
    public XMLIgnoreDigitWords appendIgnoreDigitWords() {
    	warnIfNull();
       	if (element == null) return null;
       	XMLIgnoreDigitWords elem =  new XMLIgnoreDigitWords();
       	element.content().add(elem.getDomElement());
    	return elem;
    }
    
    /**
     * Inserting at the current element count places the new child last among the elements; a
     * larger index fails inside the dom4j list.
     */
    public XMLIgnoreDigitWords insertIgnoreDigitWords(int index) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLIgnoreDigitWords elem =  new XMLIgnoreDigitWords();
    	element.elements().add(index, elem.getDomElement());
    	return elem;
    }

    /**
     * Matching uses equals on dom4j nodes, so the argument must be a node taken from this
     * element's own children.
     */
    public XMLIgnoreDigitWords insertIgnoreDigitWords(Element before) {
    	warnIfNull();
    	if (element == null || before == null) return null;
    	XMLIgnoreDigitWords elem =  new XMLIgnoreDigitWords();
       	List<Element> list = element.elements();
    	boolean done = false;
    	int i = 0;
    	for (Element el : list) {
    		if (el.equals(before)) {
    			list.add(i, elem.getDomElement());
    			done = true;
    			break;
    		}
    		i++;
    	}
    	if (!done) {
    		elem =  null;
    	}
    	return elem;
    }
    
    /**
     * Only the first IgnoreDigitWords counts; any later ones are ignored by this method.
     */
    public XMLIgnoreDigitWords getFirstIgnoreDigitWords(boolean bCreateIfNull) {
    	warnIfNull();
    	if (element == null) return null;
    	Element childElem = element.element("IgnoreDigitWords");
    	if ((childElem == null) && bCreateIfNull) {
    		return appendIgnoreDigitWords();
    	}
    	return new XMLIgnoreDigitWords(childElem);
	}
    
    /**
     * Returns null only when this wrapper has no element; an element with no IgnoreDigitWords
     * children gives a zero-length array.
     */
    public XMLIgnoreDigitWords[] getAllIgnoreDigitWords() {
    	warnIfNull();
    	if (element == null) return null;
    	Vector<Element> vector = new Vector<Element>();
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (elem.getName().equals("IgnoreDigitWords")) {
    			vector.add(elem);
    		}
    	}
    	XMLIgnoreDigitWords[] retVal = new XMLIgnoreDigitWords[vector.size()];
    	for (int i = 0; i < vector.size(); i++) {
    		retVal[i] = new XMLIgnoreDigitWords(vector.get(i));
    	}
    	return retVal;
    }
    
    public void removeIgnoreDigitWords(XMLIgnoreDigitWords elem) {
    	removeChild(elem);
    }
    
    /**
     * Both the element name and the attribute value must match exactly; there is no case folding.
     */
    public XMLIgnoreDigitWords findIgnoreDigitWords(String attribute, String value) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLIgnoreDigitWords retVal = null;
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (!elem.getName().equals("IgnoreDigitWords")) {
        		continue;
        	}
    		String val = elem.attributeValue(attribute);
    		if ((val != null) && val.equals(value)) {
    			retVal = new XMLIgnoreDigitWords(elem);
    			break;
    		}
    	}
    	return retVal;
    }


    /**
     * Indexed access over all child elements: the SpellThreshold must sit at exactly that overall
     * position for a wrapper to be returned.
     */
    public XMLSpellThreshold getSpellThreshold(int index) {
    	warnIfNull();
        if (element == null) return null;
        List<Element> list = element.elements();
        Element elem = list.get(index);
        if ((elem != null) && elem.getName().equals("SpellThreshold")) {
        	return new XMLSpellThreshold(elem);
        }
   		return null;
    }

    /**
     * Adds to content(), after any text or comment nodes already present.
     */
    public XMLSpellThreshold appendSpellThreshold() {
    	warnIfNull();
       	if (element == null) return null;
       	XMLSpellThreshold elem =  new XMLSpellThreshold();
       	element.content().add(elem.getDomElement());
    	return elem;
    }
    
    /**
     * The index is interpreted in the element-only view elements(), not in content().
     */
    public XMLSpellThreshold insertSpellThreshold(int index) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLSpellThreshold elem =  new XMLSpellThreshold();
    	element.elements().add(index, elem.getDomElement());
    	return elem;
    }

    /**
     * A new SpellThreshold is created before the search, but it is only attached, and only
     * returned, when before is found.
     */
    public XMLSpellThreshold insertSpellThreshold(Element before) {
    	warnIfNull();
    	if (element == null || before == null) return null;
    	XMLSpellThreshold elem =  new XMLSpellThreshold();
       	List<Element> list = element.elements();
    	boolean done = false;
    	int i = 0;
    	for (Element el : list) {
    		if (el.equals(before)) {
    			list.add(i, elem.getDomElement());
    			done = true;
    			break;
    		}
    		i++;
    	}
    	if (!done) {
    		elem =  null;
    	}
    	return elem;
    }
    
    /**
     * Gets the first SpellThreshold, optionally creating it. Repeated calls with true create at
     * most one, because later calls find the one already appended.
     */
    public XMLSpellThreshold getFirstSpellThreshold(boolean bCreateIfNull) {
    	warnIfNull();
    	if (element == null) return null;
    	Element childElem = element.element("SpellThreshold");
    	if ((childElem == null) && bCreateIfNull) {
    		return appendSpellThreshold();
    	}
    	return new XMLSpellThreshold(childElem);
	}
    
    /**
     * The returned wrappers follow document order, so index 0 of the array is the same child that
     * getFirstSpellThreshold finds.
     */
    public XMLSpellThreshold[] getAllSpellThreshold() {
    	warnIfNull();
    	if (element == null) return null;
    	Vector<Element> vector = new Vector<Element>();
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (elem.getName().equals("SpellThreshold")) {
    			vector.add(elem);
    		}
    	}
    	XMLSpellThreshold[] retVal = new XMLSpellThreshold[vector.size()];
    	for (int i = 0; i < vector.size(); i++) {
    		retVal[i] = new XMLSpellThreshold(vector.get(i));
    	}
    	return retVal;
    }
    
    public void removeSpellThreshold(XMLSpellThreshold elem) {
    	removeChild(elem);
    }
    
    /**
     * Returns null both when nothing matches and when this wrapper has no element; the caller
     * cannot tell these two cases apart from the result.
     */
    public XMLSpellThreshold findSpellThreshold(String attribute, String value) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLSpellThreshold retVal = null;
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (!elem.getName().equals("SpellThreshold")) {
        		continue;
        	}
    		String val = elem.attributeValue(attribute);
    		if ((val != null) && val.equals(value)) {
    			retVal = new XMLSpellThreshold(elem);
    			break;
    		}
    	}
    	return retVal;
    }


    /**
     * An index that points at a child of another name gives null, not the nearest MaxSuggestions.
     */
    public XMLMaxSuggestions getMaxSuggestions(int index) {
    	warnIfNull();
        if (element == null) return null;
        List<Element> list = element.elements();
        Element elem = list.get(index);
        if ((elem != null) && elem.getName().equals("MaxSuggestions")) {
        	return new XMLMaxSuggestions(elem);
        }
   		return null;
    }

    /**
     * The appended MaxSuggestions is a fresh, empty section made by its no-argument constructor.
     */
    public XMLMaxSuggestions appendMaxSuggestions() {
    	warnIfNull();
       	if (element == null) return null;
       	XMLMaxSuggestions elem =  new XMLMaxSuggestions();
       	element.content().add(elem.getDomElement());
    	return elem;
    }
    
    /**
     * Index 0 makes the new MaxSuggestions the first child element.
     */
    public XMLMaxSuggestions insertMaxSuggestions(int index) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLMaxSuggestions elem =  new XMLMaxSuggestions();
    	element.elements().add(index, elem.getDomElement());
    	return elem;
    }

    /**
     * When several children are equal to before, the new element goes in front of the first one
     * found.
     */
    public XMLMaxSuggestions insertMaxSuggestions(Element before) {
    	warnIfNull();
    	if (element == null || before == null) return null;
    	XMLMaxSuggestions elem =  new XMLMaxSuggestions();
       	List<Element> list = element.elements();
    	boolean done = false;
    	int i = 0;
    	for (Element el : list) {
    		if (el.equals(before)) {
    			list.add(i, elem.getDomElement());
    			done = true;
    			break;
    		}
    		i++;
    	}
    	if (!done) {
    		elem =  null;
    	}
    	return elem;
    }
    
    /**
     * With bCreateIfNull false and no child, the wrapper holds a null element, so its own
     * accessors take their null-element path.
     */
    public XMLMaxSuggestions getFirstMaxSuggestions(boolean bCreateIfNull) {
    	warnIfNull();
    	if (element == null) return null;
    	Element childElem = element.element("MaxSuggestions");
    	if ((childElem == null) && bCreateIfNull) {
    		return appendMaxSuggestions();
    	}
    	return new XMLMaxSuggestions(childElem);
	}
    
    /**
     * Gives every MaxSuggestions child in order; an empty array means there are none.
     */
    public XMLMaxSuggestions[] getAllMaxSuggestions() {
    	warnIfNull();
    	if (element == null) return null;
    	Vector<Element> vector = new Vector<Element>();
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (elem.getName().equals("MaxSuggestions")) {
    			vector.add(elem);
    		}
    	}
    	XMLMaxSuggestions[] retVal = new XMLMaxSuggestions[vector.size()];
    	for (int i = 0; i < vector.size(); i++) {
    		retVal[i] = new XMLMaxSuggestions(vector.get(i));
    	}
    	return retVal;
    }
    
    public void removeMaxSuggestions(XMLMaxSuggestions elem) {
    	removeChild(elem);
    }
    
    /**
     * Gives the first MaxSuggestions child whose named attribute equals value; missing attributes
     * and a null value never match.
     */
    public XMLMaxSuggestions findMaxSuggestions(String attribute, String value) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLMaxSuggestions retVal = null;
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (!elem.getName().equals("MaxSuggestions")) {
        		continue;
        	}
    		String val = elem.attributeValue(attribute);
    		if ((val != null) && val.equals(value)) {
    			retVal = new XMLMaxSuggestions(elem);
    			break;
    		}
    	}
    	return retVal;
    }


    /**
     * The same position rules as the other indexed getters apply: the count includes every child
     * element, and an index out of range throws.
     */
    public XMLDictionaries getDictionaries(int index) {
    	warnIfNull();
        if (element == null) return null;
        List<Element> list = element.elements();
        Element elem = list.get(index);
        if ((elem != null) && elem.getName().equals("Dictionaries")) {
        	return new XMLDictionaries(elem);
        }
   		return null;
    }

    /**
     * Each call appends a separate Dictionaries section after all existing nodes.
     */
    public XMLDictionaries appendDictionaries() {
    	warnIfNull();
       	if (element == null) return null;
       	XMLDictionaries elem =  new XMLDictionaries();
       	element.content().add(elem.getDomElement());
    	return elem;
    }
    
    /**
     * Shifts the child elements at and after index one place back.
     */
    public XMLDictionaries insertDictionaries(int index) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLDictionaries elem =  new XMLDictionaries();
    	element.elements().add(index, elem.getDomElement());
    	return elem;
    }

    /**
     * Returns the new Dictionaries only when it was actually attached before the given child.
     */
    public XMLDictionaries insertDictionaries(Element before) {
    	warnIfNull();
    	if (element == null || before == null) return null;
    	XMLDictionaries elem =  new XMLDictionaries();
       	List<Element> list = element.elements();
    	boolean done = false;
    	int i = 0;
    	for (Element el : list) {
    		if (el.equals(before)) {
    			list.add(i, elem.getDomElement());
    			done = true;
    			break;
    		}
    		i++;
    	}
    	if (!done) {
    		elem =  null;
    	}
    	return elem;
    }
    
    /**
     * Creation happens only when no Dictionaries child exists and bCreateIfNull is true.
     */
    public XMLDictionaries getFirstDictionaries(boolean bCreateIfNull) {
    	warnIfNull();
    	if (element == null) return null;
    	Element childElem = element.element("Dictionaries");
    	if ((childElem == null) && bCreateIfNull) {
    		return appendDictionaries();
    	}
    	return new XMLDictionaries(childElem);
	}
    
    /**
     * Filters the child elements by the exact name Dictionaries and wraps each match.
     */
    public XMLDictionaries[] getAllDictionaries() {
    	warnIfNull();
    	if (element == null) return null;
    	Vector<Element> vector = new Vector<Element>();
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (elem.getName().equals("Dictionaries")) {
    			vector.add(elem);
    		}
    	}
    	XMLDictionaries[] retVal = new XMLDictionaries[vector.size()];
    	for (int i = 0; i < vector.size(); i++) {
    		retVal[i] = new XMLDictionaries(vector.get(i));
    	}
    	return retVal;
    }
    
    public void removeDictionaries(XMLDictionaries elem) {
    	removeChild(elem);
    }
    
    /**
     * The search stops at the first Dictionaries child whose attribute value equals value.
     */
    public XMLDictionaries findDictionaries(String attribute, String value) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLDictionaries retVal = null;
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (!elem.getName().equals("Dictionaries")) {
        		continue;
        	}
    		String val = elem.attributeValue(attribute);
    		if ((val != null) && val.equals(value)) {
    			retVal = new XMLDictionaries(elem);
    			break;
    		}
    	}
    	return retVal;
    }


    /**
     * Returns a wrapper only if the child at this overall element index is named DictionaryTypes.
     */
    public XMLDictionaryTypes getDictionaryTypes(int index) {
    	warnIfNull();
        if (element == null) return null;
        List<Element> list = element.elements();
        Element elem = list.get(index);
        if ((elem != null) && elem.getName().equals("DictionaryTypes")) {
        	return new XMLDictionaryTypes(elem);
        }
   		return null;
    }

    /**
     * Adds the new DictionaryTypes to the end of this element's content list.
     */
    public XMLDictionaryTypes appendDictionaryTypes() {
    	warnIfNull();
       	if (element == null) return null;
       	XMLDictionaryTypes elem =  new XMLDictionaryTypes();
       	element.content().add(elem.getDomElement());
    	return elem;
    }
    
    /**
     * The new DictionaryTypes takes position index among the child elements.
     */
    public XMLDictionaryTypes insertDictionaryTypes(int index) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLDictionaryTypes elem =  new XMLDictionaryTypes();
    	element.elements().add(index, elem.getDomElement());
    	return elem;
    }

    /**
     * The tree is left unchanged and null is returned when before cannot be found among the
     * children.
     */
    public XMLDictionaryTypes insertDictionaryTypes(Element before) {
    	warnIfNull();
    	if (element == null || before == null) return null;
    	XMLDictionaryTypes elem =  new XMLDictionaryTypes();
       	List<Element> list = element.elements();
    	boolean done = false;
    	int i = 0;
    	for (Element el : list) {
    		if (el.equals(before)) {
    			list.add(i, elem.getDomElement());
    			done = true;
    			break;
    		}
    		i++;
    	}
    	if (!done) {
    		elem =  null;
    	}
    	return elem;
    }
    
    /**
     * Returns the first DictionaryTypes child, or appends one when allowed and none exists.
     */
    public XMLDictionaryTypes getFirstDictionaryTypes(boolean bCreateIfNull) {
    	warnIfNull();
    	if (element == null) return null;
    	Element childElem = element.element("DictionaryTypes");
    	if ((childElem == null) && bCreateIfNull) {
    		return appendDictionaryTypes();
    	}
    	return new XMLDictionaryTypes(childElem);
	}
    
    /**
     * Gives the DictionaryTypes children in document order; the array is empty when there are
     * none.
     */
    public XMLDictionaryTypes[] getAllDictionaryTypes() {
    	warnIfNull();
    	if (element == null) return null;
    	Vector<Element> vector = new Vector<Element>();
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (elem.getName().equals("DictionaryTypes")) {
    			vector.add(elem);
    		}
    	}
    	XMLDictionaryTypes[] retVal = new XMLDictionaryTypes[vector.size()];
    	for (int i = 0; i < vector.size(); i++) {
    		retVal[i] = new XMLDictionaryTypes(vector.get(i));
    	}
    	return retVal;
    }
    
    public void removeDictionaryTypes(XMLDictionaryTypes elem) {
    	removeChild(elem);
    }
    
    /**
     * Compares attribute values exactly and gives null when no DictionaryTypes child matches.
     */
    public XMLDictionaryTypes findDictionaryTypes(String attribute, String value) {
    	warnIfNull();
    	if (element == null) return null;
    	XMLDictionaryTypes retVal = null;
    	List<Element> list = element.elements();
    	for (Element elem : list) {
    		if (!elem.getName().equals("DictionaryTypes")) {
        		continue;
        	}
    		String val = elem.attributeValue(attribute);
    		if ((val != null) && val.equals(value)) {
    			retVal = new XMLDictionaryTypes(elem);
    			break;
    		}
    	}
    	return retVal;
    }

    /**
     * Tells whether base holds an element named exactly SpellCheckerConfig. An element-less base
     * gives false, while a null base throws on getDomElement.
     */
    public static boolean isXMLSpellCheckerConfig(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * The result wraps a copy of this element with no parent. With deepCopy false, the copy's
     * children are removed again, so only the top-level element carries over.
     */
    public XMLSpellCheckerConfig exportXMLSpellCheckerConfig(boolean deepCopy) {
        warnIfNull();
        if (element == null) return null;
        // dom4j createCopy duplicates the whole subtree, so deleting children afterwards affects
        // the copy only, never this element.
        XMLSpellCheckerConfig elem = new XMLSpellCheckerConfig(element.createCopy());
        if (!deepCopy) {
            elem.deleteChilds();               
        }
        return elem;
    } 

    /**
     * The copying itself is done by the base class importXML, with deepCopy passed through
     * unchanged.
     */
    public void importXMLSpellCheckerConfig(XMLSpellCheckerConfig other,  boolean deepCopy) {
		importXML(other, deepCopy);
	}
	
	/**
	 * Gives null when the text yields no element, or when the root tag is not SpellCheckerConfig.
	 * For example, text whose root is WordSeparators is rejected even if it parses.
	 */
	public static final XMLSpellCheckerConfig fromStringXMLSpellCheckerConfig(String xmlText) {
    	XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // isNull is checked first so the tag name is read only from a base that holds a parsed
        // element.
        if (!base.isNull() && (base.getTagName().equals(TAGNAME))) {
        	return new XMLSpellCheckerConfig(base);
        }
		return null;
	}
    
    /**
     * Looked up from the class object at run time, so the value always matches the package this
     * class is compiled in.
     */
    protected String getPackageName() {
        return XMLSpellCheckerConfig.class.getPackage().getName();
    }
}
