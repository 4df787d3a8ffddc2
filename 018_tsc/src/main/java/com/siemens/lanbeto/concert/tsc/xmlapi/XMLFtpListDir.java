package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * @brief Class encapsulating 'ftpListDir' XML element type.
 * 
 * 
 */
public class XMLFtpListDir extends XmlBindBase {
    /**
     * Literal XML attribute keys. Changing a value changes the XML written and read, not just the
     * Java name.
     */
    public static final String PATH = "path";

    public static final String EXT = "ext";
    
    public static final String RECURSIVE = "recursive";

    /** Class' tag name. */
    public static final String TAGNAME = "ftpListDir";

	/**
	 * Constructor for non-initialized object.
	 * 
	 */
    public XMLFtpListDir() {
        // Creates a fresh 'ftpListDir' element that belongs to no document until a caller attaches
        // it to a parent.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Copy constructor.
     * 
     * @param base
     *            XmlBindBase element.
     */
    public XMLFtpListDir(XmlBindBase base) {
        // No tag-name check happens in this constructor; call isXMLFtpListDir first when the type
        // of base is not known.
        super(base);
    }

    /**
     * XmlBindBase element constructor.
     * 
     * @param element
     *            Bound DOM element.
     */
    public XMLFtpListDir(Element element) {
        super(element);
    }

    // ----------------------
    // Attributes
    // ----------------------
    /**
     * Set 'path' attribute.
     * 
     * @param value
     *            Value to set.
     */
    public void setPath(String value) {
        setValueString(PATH, value);
    }

    /**
     * Get 'path' attribute.
     * 
     * @return String Value of 'path' attribute.
     */
    public String getPath() {
        return getValueString(PATH);
    }

    /** Check 'path' attribute.
     * 
     * @return Was attribute set at all?
     */
    public boolean hasPath() {
        return hasAttribute(PATH);
    }

    /** Delete 'path' attribute.
     */
    public void deletePath() {
        deleteAttribute(PATH);
    }

    /**
     * Set 'ext' attribute.
     * 
     * @param value
     *            Value to set.
     */
    public void setExt(String value) {
        setValueString(EXT, value);
    }

    /**
     * Get 'ext' attribute.
     * 
     * @return String Value of 'ext' attribute.
     */
    public String getExt() {
        return getValueString(EXT);
    }

    /** Check 'ext' attribute.
     * 
     * @return Was attribute set at all?
     */
    public boolean hasExt() {
        return hasAttribute(EXT);
    }

    /** Delete 'ext' attribute.
     */
    public void deleteExt() {
        deleteAttribute(EXT);
    }

    /**
     * Set 'recursive' attribute.
     * 
     * Should sub directories also be listed?
     * 
     * @param value
     *            Value to set.
     */
    public void setRecursive(boolean value) {
        // Stored through setValueBool; the text written for true and false is decided by the base
        // class.
        setValueBool(RECURSIVE, value);
    }

    /**
     * Get 'recursive' attribute.
     * 
     * Should sub directories also be listed?
     * 
     * @return boolean Value of 'recursive' attribute.
     */
    public boolean getRecursive() {
        // A primitive boolean cannot express absence; use hasRecursive to tell a missing attribute
        // from false.
        return getValueBool(RECURSIVE);
    }

    /** Check 'recursive' attribute.
     * 
     * @return Was attribute set at all?
     */
    public boolean hasRecursive() {
        return hasAttribute(RECURSIVE);
    }

    /** Delete 'recursive' attribute.
     */
    public void deleteRecursive() {
        deleteAttribute(RECURSIVE);
    }

    // ----------------------
    // 'ftpListEntry' elements
    // ----------------------

    /**
     * Return 'ftpListEntry' element by index.
     * 
     * @param index
     *            Index of element.
     * @return Bound XMLFtpListEntry element.
     */
    public XMLFtpListEntry getFtpListEntry(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The index counts every child element, not only 'ftpListEntry' ones. List.get throws
        // IndexOutOfBoundsException outside 0..size-1 instead of returning null.
        Element elem = element.elements().get(index);
        if (elem == null) {
            return null;
        }
        // A child of another type at that index yields null.
        if (!elem.getName().equals(XMLFtpListEntry.TAGNAME)) {
            return null;
        }
        return new XMLFtpListEntry(elem);
    }

    /**
     * Append 'ftpListEntry' element.
     * 
     * @return Added element.
     */
    public XMLFtpListEntry appendFtpListEntry() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpListEntry elem = new XMLFtpListEntry();
        // The returned wrapper is bound to the node just added, so attributes set through it land
        // in this tree.
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Insert 'ftpListEntry' element.
     * 
     * @param index
     *            Position to add element at.
     * @return Added element.
     */
    public XMLFtpListEntry insertFtpListEntry(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpListEntry elem = new XMLFtpListEntry();
        // The index runs over all child elements. Adding to the list from elements() changes this
        // element's children, and an index above the child count throws IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Insert 'ftpListEntry' element before given reference element. Note: The
     * reference element must be one of the children of this object!
     * 
     * @param before
     *            Reference element before which new element is added.
     * @return Newly added element.
     */
    public XMLFtpListEntry insertFtpListEntry(Element before) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        if (before == null) {
            return null;
        }
        // Created before the search. If before is not a child, it is discarded, nothing is
        // inserted and null is returned.
        XMLFtpListEntry elem = new XMLFtpListEntry();
        List<Element> list = element.elements();
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).equals(before)) {
                // Returning right after the add keeps the loop from continuing with the now stale
                // size.
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    /**
     * Return first element of this type encountered.
     * 
     * @param bCreateIfNull
     *            If true then an 'ftpListEntry' element will be created if there
     *            is no such child element.
     * @return Bound XMLFtpListEntry element.
     */
    public XMLFtpListEntry getFirstFtpListEntry(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element(XMLFtpListEntry.TAGNAME);
        if ((childElem == null) && bCreateIfNull) {
            // With no child and bCreateIfNull false, control falls through and a wrapper around a
            // null element is returned rather than null.
            return appendFtpListEntry();
        }
        return new XMLFtpListEntry(childElem);
    }

    /**
     * Get array with all XMLFtpListEntry children.
     * 
     * @return Array with all XMLFtpListEntry children.
     */
    public XMLFtpListEntry[] getAllFtpListEntry() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List<Element> list = element.elements();
        // Gives an empty array when no 'ftpListEntry' child exists; null only when this object is
        // unbound. Results keep document order.
        ArrayList<XMLFtpListEntry> vector = new ArrayList<XMLFtpListEntry>(
                list.size());
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals(XMLFtpListEntry.TAGNAME)) {
                vector.add(new XMLFtpListEntry(elem));
            }
        }
        return vector.toArray(new XMLFtpListEntry[vector.size()]);
    }

    /**
     * Remove XMLFtpListEntry element from this element.
     * 
     * @param elem
     *            Child element to be removed.
     */
    public void removeFtpListEntry(XMLFtpListEntry elem) {
        removeChild(elem);
    }

    /**
     * Find last 'ftpListEntry' element with given attribute name/value.
     * 
     * @param attribute
     *            Attribute name to check.
     * @param value
     *            Expected value.
     * @return The element found or null.
     */
    public XMLFtpListEntry findFtpListEntry(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        String val;
        XMLFtpListEntry retVal = null;
        List<Element> list = element.elements();
        final int size = list.size();
        // The loop does not stop at a match, so the last matching entry in document order wins.
        // For example, two entries with path "a" return the second.
        for (int i = 0; i < size; i++) {
            Element elem = list.get(i);
            if (!elem.getName().equals(XMLFtpListEntry.TAGNAME)) {
                continue;
            }
            // check name/value
            val = elem.attributeValue(attribute);
            // Entries without the attribute are skipped, so a null value never matches.
            if (val == null) {
                continue;
            }
            if (!val.equals(value)) {
                continue;
            }
            retVal = new XMLFtpListEntry(elem);
        }
        return retVal;
    }
    
    // ----------------------
    // static helper methods
    // ----------------------

    /**
     * Return true if given XML base object is the expected XML element type.
     * 
     * @param base
     *            Given XML base object.
     * @return True if given object is of expected XML element type.
     */
    public static boolean isXMLFtpListDir(XmlBindBase base) {
        // base itself must not be null. Only the element name is compared.
        Element elem = base.getDomElement();
        if (elem == null) {
            return false;
        }
        if (!elem.getName().equals(TAGNAME)) {
            return false;
        }
        return true;
    }

    /**
     * Export this object as a new XMLFtpListDir object.
     * 
     * @param deepCopy
     *            If true: Create deep copy of object. if false: Create
     *            attribute only copy.
     * @return Created object with copy of required data.
     */
    public XMLFtpListDir exportXMLFtpListDir(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpListDir elem;
        if (deepCopy) {
            // A deep copy duplicates attributes and all 'ftpListEntry' children into a detached
            // element.
            elem = new XMLFtpListDir(element.createCopy());
        } else {
            // An attribute-only copy: path, ext and recursive are kept, child entries are dropped.
            elem = new XMLFtpListDir();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    /**
     * Import content from given XMLFtpListDir object into this object.
     * 
     * @param other
     *            Other XMLFtpListDir object.
     * @param deepCopy
     *            If true: Copy child elements recursively.
     */
    public void importXMLFtpListDir(XMLFtpListDir other,
            boolean deepCopy) {
        importXML(other, deepCopy);
    }

    /**
     * Return an XMLFtpListDir object from given XML text. If given XML is
     * invalid or not of expected XML element type then null is returned.
     * 
     * @param xmlText
     *            Given XML text.
     * @return XMLFtpListDir object.
     */
    public static final XMLFtpListDir fromStringXMLFtpListDir(
            String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // isNull is tested first so the tag name is read only from a parsed element. Invalid text
        // and a different root tag both give null.
        if (base.isNull() || !base.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLFtpListDir(base);
    }

    // ----------------------
    // internal methods
    // ----------------------

    /**
     * Internal helper method.
     * 
     * @return Java package name containing this class.
     */
    @Override
    protected String getPackageName() {
        // Taken from the class literal so it follows the class if the package is renamed.
        return XMLFtpListDir.class.getPackage().getName();
    }

}
