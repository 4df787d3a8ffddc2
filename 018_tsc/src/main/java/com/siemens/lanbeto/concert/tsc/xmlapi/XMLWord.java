package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** the word for the spell check request/response */
public class XMLWord extends XmlBindBase {
    /**
     * These are the status strings written by the setStatus helpers and compared by the isStatus
     * checks.
     */
    public static final String STATUS_CHECKED = "checked";
    public static final String STATUS_CORRECTED = "corrected";
    public static final String STATUS_ADDED = "added";
    public static final String STATUS_MISSPELLED = "misspelled";
    /** defines the name value of tag word. */
    public static final java.lang.String TAGNAME = "word";
    /** represents the attribute value. */
    public static final java.lang.String VALUE = "value";
    /** represents the attribute status. */
    public static final java.lang.String STATUS = "status";

    /** constructor. */
    public XMLWord() {
        // The no-argument constructor creates a detached "word" element with no value, no status
        // and no suggestions.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * constructor.
     * 
     * @param xmlBind The source object.
     */
    public XMLWord(XmlBindBase xmlBind) {
        super(xmlBind);
    }

    /**
     * Constructor (see {@link XmlBindBase#XmlBindBase(Element)}).
     * 
     * @param element type <code>org.dom4j.Element</code> the element of this object.
     */
    public XMLWord(Element element) {
        super(element);
    }

    /**
     * Sets the value of the "value" attribute to the given string.
     * 
     * @param value word to check
     */
    public void setValue(java.lang.String value) {
        this.setValueString(VALUE, value);
    }

    /**
     * Returns the value of the "value" attribute of the xml "word".
     * 
     * @return word to check
     */
    public java.lang.String getValue() {
        return this.getValueString(VALUE);
    }

    /**
     * returns true when the attribute value exists.
     * 
     * @return true when the attribute value exists.
     */
    public boolean hasValue() {
        return this.hasAttribute(VALUE);
    }

    /** removes the attribute value. */
    public void deleteValue() {
        this.deleteAttribute(VALUE);
    }

    /**
     * Sets the value of the "status" attribute to the given string.
     * 
     * @param status
     *            status of the word
     */
    public void setStatus(java.lang.String status) {
        // The status is stored as given. Nothing here limits it to the STATUS constants.
        this.setValueString(STATUS, status);
    }

    /**
     * Returns the value of the "status" attribute of the xml "word".
     * 
     * @return status of the word
     */
    public java.lang.String getStatus() {
        return this.getValueString(STATUS);
    }

    /**
     * returns true when the attribute status exists.
     * 
     * @return true when the attribute status exists.
     */
    public boolean hasStatus() {
        return this.hasAttribute(STATUS);
    }

    /** removes the attribute status. */
    public void deleteStatus() {
        this.deleteAttribute(STATUS);
    }

    /** Set status to "checked". */
    public void setStatusChecked() {
        setStatus(STATUS_CHECKED);
    }

    /** Check if status is "checked". */
    public boolean isStatusChecked() {
        // This is an exact, case-sensitive comparison with "checked".
        return getStatus().equals(STATUS_CHECKED);
    }

    /** Set status to "corrected". */
    public void setStatusCorrected() {
        setStatus(STATUS_CORRECTED);
    }

    /** Check if status is "corrected". */
    public boolean isStatusCorrected() {
        return getStatus().equals(STATUS_CORRECTED);
    }

    /** Set status to "added". */
    public void setStatusAdded() {
        setStatus(STATUS_ADDED);
    }

    /** Check if status is "added". */
    public boolean isStatusAdded() {
        return getStatus().equals(STATUS_ADDED);
    }

    /** Set status to "misspelled". */
    public void setStatusMisspelled() {
        setStatus(STATUS_MISSPELLED);
    }

    /** Check if status is "misspelled". */
    public boolean isStatusMisspelled() {
        return getStatus().equals(STATUS_MISSPELLED);
    }

    /**
     * Returns a xml "suggestion" child object at the given position.
     * 
     * @param index element number
     * @return the child object at the given position (element number), or null if the child at that position is no
     *         "suggestion".
     */
    public XMLSuggestion getSuggestion(int index) {
        warnIfNull();
        if (element != null) {
            // index counts all child elements, not only "suggestion" ones. It must lie in
            // 0..childCount-1, or the list access throws IndexOutOfBoundsException. A child with
            // another name at that position yields null.
            Element elem = element.elements().get(index);
            if ((elem != null) && elem.getName().equals("suggestion")) {
                return new XMLSuggestion(elem);
            }
        }
        return null;
    }

    /**
     * append one xml "suggestion" child object at first free position.
     * 
     * @return the added object.
     */
    public XMLSuggestion appendSuggestion() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSuggestion elem = new XMLSuggestion();
        // The new suggestion becomes the last child. The returned wrapper shares that element, so
        // changes through it show up in this word.
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * insert one xml "suggestion" child object before the child with the given position.
     * 
     * @param index element number
     * @return the added object
     */
    public XMLSuggestion insertSuggestion(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSuggestion elem = new XMLSuggestion();
        // index counts all child elements. index == childCount appends, and a larger index throws
        // IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * insert one xml "suggestion" child object before the given child.
     * 
     * @param before the new object will be inserted exactly before this object 
     * @return the added object, or null if the given child was not found
     */
    public XMLSuggestion insertSuggestion(Element before) {
        warnIfNull();
        if (element == null || before == null) {
            return null;
        }
        XMLSuggestion elem = new XMLSuggestion();
        List list = element.elements();
        // Every direct child element is compared with before. If none matches, nothing is inserted
        // and null is returned.
        for (int i = 0, size = list.size(); i < size; i++) {
            if (((Element)list.get(i)).equals(before)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }    
    
    /**
     * Returns the first xml "suggestion" child object, or if not found, optionally create a new one.
     * 
     * @param bCreateIfNull true = if not found, create a new xml "suggestion".
     * @return the found, optionally created xml "suggestion" object; if not found and the create flag is not set, an
     *         object without element.
     */
    public XMLSuggestion getFirstSuggestion(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Only the first direct child named "suggestion" is used.
        Element childElem = element.element("suggestion");
        if ((childElem == null) && bCreateIfNull) {
            return appendSuggestion();
        }
        // When nothing is found and bCreateIfNull is false, this returns a wrapper around a null
        // element, not null itself.
        return new XMLSuggestion(childElem);
    }

    /**
     * get all xml "suggestion" child objects.
     * 
     * @return array of all found xml "suggestion" child objects. The objects could be used via any helper method of
     *         XMLSuggestion.
     */
    public XMLSuggestion[] getAllSuggestion() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List list = element.elements();
        ArrayList vector = new ArrayList(list.size());
        // Suggestions keep document order. Other children are skipped, and a word without
        // suggestions yields an empty array.
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = (Element)list.get(i);
            if (elem.getName().equals("suggestion")) {
                vector.add(new XMLSuggestion(elem));
            }
        }
        return (XMLSuggestion[])vector.toArray(new XMLSuggestion[vector.size()]);
    }

    /**
     * removes one xml "suggestion" child object, if contained. 
     * 
     * @param elem xml "suggestion" child object to remove.
     */
    public void removeSuggestion(XMLSuggestion elem) {
        removeChild(elem);
    }

    /**
     * find one object of xml "suggestion" with a given attribute. If several match, the last one is returned.
     * 
     * @param attrName attribute name to check for.
     * @param attrValue attribute value to check for.
     * @return the compare passed xml "suggestion" object, which could be used via any helper method of XMLSuggestion.
     *         If nothing is found, null is returned.
     */
    public XMLSuggestion findSuggestion(String attrName, String attrValue) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSuggestion retVal = null;
        List list = element.elements();
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = (Element)list.get(i);
            if (elem.getName().equals("suggestion")) {
                String val = elem.attributeValue(attrName);
                // Every child is scanned and later matches overwrite earlier ones, so the last
                // match is returned. A child missing attrName, or a null attrValue, never matches.
                if ((val != null) && val.equals(attrValue)) {
                    retVal = new XMLSuggestion(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Checks whether the given XmlBindBase is really a xml "word" object. This method checks for the exact xml element
     * name and not for a derived object type.
     * 
     * @param obj <code>XmlBindBase</code> something, which may contain xml contents that would fit to "word".
     * @return true = this xmlbind contained a xml "word".
     */
    public static boolean isXMLWord(XmlBindBase obj) {
        Element elem = obj.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * export this object into a new xml "word".
     * 
     * @param deepCopy true: copy everything; false: copy only attributes
     * @return the new xml "word" object, or null if this object has no element.
     */
    public XMLWord exportXMLWord(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLWord retVal;
        if (deepCopy) {
            // A deep copy keeps the source element's name and its "suggestion" children. The
            // shallow branch creates a "word" element with only value and status, so suggestions
            // are not carried over.
            retVal = new XMLWord(element.createCopy());
        } else {
            retVal = new XMLWord();
            retVal.element.appendAttributes(element);
        }
        return retVal;
    }

    /**
     * import content of XMLWord.
     * 
     * @param obj
     *            XMLWord
     * @param deepCopy
     *            true: import everything; false: import only attributes
     */
    public void importXMLWord(XMLWord obj, boolean deepCopy) {
        importXML(obj, deepCopy);
    }

    /**
     * convert a string into a xml "word". This method is static!!
     * 
     * @param xmlData (example &lt;word value="house"/&gt;)
     * @return the xml "word" object, or null if the string does not contain a "word".
     */
    public final static XMLWord fromStringXMLWord(String xmlData) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlData);
        // Only a parsed root named exactly "word" is accepted. Otherwise the result is null.
        if (!xmlBind.isNull() && xmlBind.getTagName().equals(TAGNAME)) {
            return new XMLWord(xmlBind);
        } else {
            return null;
        }
    }

    /**
     * return the package name.
     * 
     * @return package name of this class
     */
    protected java.lang.String getPackageName() {
        // The class literal ties the result to this class's package.
        return XMLWord.class.getPackage().getName();
    }

}
