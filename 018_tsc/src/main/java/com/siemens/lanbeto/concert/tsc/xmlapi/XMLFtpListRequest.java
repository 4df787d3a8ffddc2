package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * @brief Class encapsulating 'ftpListRequest' XML element type.
 * 
 * 
 */
public class XMLFtpListRequest extends XmlBindBase {
    /** Class' tag name. */
    public static final String TAGNAME = "ftpListRequest";

	/**
	 * Constructor for non-initialized object.
	 * 
	 */
    public XMLFtpListRequest() {
        // Creates a fresh 'ftpListRequest' element that belongs to no document until a caller
        // attaches it to a parent.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Copy constructor.
     * 
     * @param base
     *            XmlBindBase element.
     */
    public XMLFtpListRequest(XmlBindBase base) {
        // No tag-name check happens in this constructor; call isXMLFtpListRequest first when the
        // type of base is not known.
        super(base);
    }

    /**
     * XmlBindBase element constructor.
     * 
     * @param element
     *            Bound DOM element.
     */
    public XMLFtpListRequest(Element element) {
        super(element);
    }

    // ----------------------
    // 'ftpListDir' elements
    // ----------------------

    /**
     * Return 'ftpListDir' element by index.
     * 
     * @param index
     *            Index of element.
     * @return Bound XMLFtpListDir element.
     */
    public XMLFtpListDir getFtpListDir(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The index counts every child element, not only 'ftpListDir' ones. List.get throws
        // IndexOutOfBoundsException outside 0..size-1 instead of returning null.
        Element elem = element.elements().get(index);
        if (elem == null) {
            return null;
        }
        // A child of another type at that index yields null.
        if (!elem.getName().equals(XMLFtpListDir.TAGNAME)) {
            return null;
        }
        return new XMLFtpListDir(elem);
    }

    /**
     * Append 'ftpListDir' element.
     * 
     * @return Added element.
     */
    public XMLFtpListDir appendFtpListDir() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpListDir elem = new XMLFtpListDir();
        // The returned wrapper is bound to the node just added, so a path or ext set through it
        // lands in this request.
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Insert 'ftpListDir' element.
     * 
     * @param index
     *            Position to add element at.
     * @return Added element.
     */
    public XMLFtpListDir insertFtpListDir(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpListDir elem = new XMLFtpListDir();
        // The index runs over all child elements. Adding to the list from elements() changes this
        // element's children, and an index above the child count throws IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Insert 'ftpListDir' element before given reference element. Note: The
     * reference element must be one of the children of this object!
     * 
     * @param before
     *            Reference element before which new element is added.
     * @return Newly added element.
     */
    public XMLFtpListDir insertFtpListDir(Element before) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        if (before == null) {
            return null;
        }
        // Created before the search. If before is not a child, it is discarded, nothing is
        // inserted and null is returned.
        XMLFtpListDir elem = new XMLFtpListDir();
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
     *            If true then an 'ftpListDir' element will be created if there
     *            is no such child element.
     * @return Bound XMLFtpListDir element.
     */
    public XMLFtpListDir getFirstFtpListDir(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element(XMLFtpListDir.TAGNAME);
        if ((childElem == null) && bCreateIfNull) {
            // With no child and bCreateIfNull false, control falls through and a wrapper around a
            // null element is returned rather than null.
            return appendFtpListDir();
        }
        return new XMLFtpListDir(childElem);
    }

    /**
     * Get array with all XMLFtpListDir children.
     * 
     * @return Array with all XMLFtpListDir children.
     */
    public XMLFtpListDir[] getAllFtpListDir() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List<Element> list = element.elements();
        // Gives an empty array when no 'ftpListDir' child exists; null only when this object is
        // unbound. Results keep document order.
        ArrayList<XMLFtpListDir> vector = new ArrayList<XMLFtpListDir>(
                list.size());
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals(XMLFtpListDir.TAGNAME)) {
                vector.add(new XMLFtpListDir(elem));
            }
        }
        return vector.toArray(new XMLFtpListDir[vector.size()]);
    }

    /**
     * Remove XMLFtpListDir element from this element.
     * 
     * @param elem
     *            Child element to be removed.
     */
    public void removeFtpListDir(XMLFtpListDir elem) {
        removeChild(elem);
    }

    /**
     * Find last 'ftpListDir' element with given attribute name/value.
     * 
     * @param attribute
     *            Attribute name to check.
     * @param value
     *            Expected value.
     * @return The element found or null.
     */
    public XMLFtpListDir findFtpListDir(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        String val;
        XMLFtpListDir retVal = null;
        List<Element> list = element.elements();
        final int size = list.size();
        // The loop does not stop at a match, so the last matching 'ftpListDir' in document order
        // wins.
        for (int i = 0; i < size; i++) {
            Element elem = list.get(i);
            if (!elem.getName().equals(XMLFtpListDir.TAGNAME)) {
                continue;
            }
            // check name/value
            val = elem.attributeValue(attribute);
            // Children without the attribute are skipped, so a null value never matches.
            if (val == null) {
                continue;
            }
            if (!val.equals(value)) {
                continue;
            }
            retVal = new XMLFtpListDir(elem);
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
    public static boolean isXMLFtpListRequest(XmlBindBase base) {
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
     * Export this object as a new XMLFtpListRequest object.
     * 
     * @param deepCopy
     *            If true: Create deep copy of object. if false: Create
     *            attribute only copy.
     * @return Created object with copy of required data.
     */
    public XMLFtpListRequest exportXMLFtpListRequest(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpListRequest elem;
        if (deepCopy) {
            // A deep copy duplicates attributes and every 'ftpListDir' child, with its entries,
            // into a detached element.
            elem = new XMLFtpListRequest(element.createCopy());
        } else {
            // An attribute-only copy: all 'ftpListDir' children are dropped.
            elem = new XMLFtpListRequest();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    /**
     * Import content from given XMLFtpListRequest object into this object.
     * 
     * @param other
     *            Other XMLFtpListRequest object.
     * @param deepCopy
     *            If true: Copy child elements recursively.
     */
    public void importXMLFtpListRequest(XMLFtpListRequest other,
            boolean deepCopy) {
        importXML(other, deepCopy);
    }

    /**
     * Return an XMLFtpListRequest object from given XML text. If given XML is
     * invalid or not of expected XML element type then null is returned.
     * 
     * @param xmlText
     *            Given XML text.
     * @return XMLFtpListRequest object.
     */
    public static final XMLFtpListRequest fromStringXMLFtpListRequest(
            String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // isNull is tested first so the tag name is read only from a parsed element. Invalid text
        // and a different root tag both give null.
        if (base.isNull() || !base.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLFtpListRequest(base);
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
        return XMLFtpListRequest.class.getPackage().getName();
    }

}
