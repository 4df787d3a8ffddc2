package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * @brief Class encapsulating 'ftpGetResponse' XML element type.
 * 
 * 
 */
public class XMLFtpGetResponse extends XmlBindBase {
    /** Class' tag name. */
    public static final String TAGNAME = "ftpGetResponse";

	/**
	 * Constructor for non-initialized object.
	 * 
	 */
    public XMLFtpGetResponse() {
        // Creates a fresh 'ftpGetResponse' element that belongs to no document until a caller
        // attaches it to a parent.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Copy constructor.
     * 
     * @param base
     *            XmlBindBase element.
     */
    public XMLFtpGetResponse(XmlBindBase base) {
        // No tag-name check happens in this constructor; call isXMLFtpGetResponse first when the
        // type of base is not known.
        super(base);
    }

    /**
     * XmlBindBase element constructor.
     * 
     * @param element
     *            Bound DOM element.
     */
    public XMLFtpGetResponse(Element element) {
        super(element);
    }

    // ----------------------
    // 'ftpFile' elements
    // ----------------------

    /**
     * Return 'ftpFile' element by index.
     * 
     * @param index
     *            Index of element.
     * @return Bound XMLFtpFile element.
     */
    public XMLFtpFile getFtpFile(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // The index counts every child element, not only 'ftpFile' ones. List.get throws
        // IndexOutOfBoundsException outside 0..size-1 instead of returning null.
        Element elem = element.elements().get(index);
        if (elem == null) {
            return null;
        }
        // A child of another type at that index yields null, not the next 'ftpFile'.
        if (!elem.getName().equals("ftpFile")) {
            return null;
        }
        return new XMLFtpFile(elem);
    }

    /**
     * Append 'ftpFile' element.
     * 
     * @return Added element.
     */
    public XMLFtpFile appendFtpFile() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpFile elem = new XMLFtpFile();
        // The returned wrapper is bound to the node just added, so changes made through it land in
        // this tree.
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Insert 'ftpFile' element.
     * 
     * @param index
     *            Position to add element at.
     * @return Added element.
     */
    public XMLFtpFile insertFtpFile(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpFile elem = new XMLFtpFile();
        // The index runs over all child elements. Adding to the list from elements() changes this
        // element's children, and an index above the child count throws IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Insert 'ftpFile' element before given reference element. Note: The
     * reference element must be one of the children of this object!
     * 
     * @param before
     *            Reference element before which new element is added.
     * @return Newly added element.
     */
    public XMLFtpFile insertFtpFile(Element before) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        if (before == null) {
            return null;
        }
        // Created before the search. If before is not a child, it is discarded, nothing is
        // inserted and null is returned.
        XMLFtpFile elem = new XMLFtpFile();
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
     *            If true then an 'ftpFile' element will be created if there is
     *            no such child element.
     * @return Bound XMLFtpFile element.
     */
    public XMLFtpFile getFirstFtpFile(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("ftpFile");
        if ((childElem == null) && bCreateIfNull) {
            // With no child and bCreateIfNull false, control falls through and a wrapper around a
            // null element is returned rather than null itself.
            return appendFtpFile();
        }
        return new XMLFtpFile(childElem);
    }

    /**
     * Get array with all XMLFtpFile children.
     * 
     * @return Array with all XMLFtpFile children.
     */
    public XMLFtpFile[] getAllFtpFile() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List<Element> list = element.elements();
        // Gives an empty array when no 'ftpFile' child exists; null only when this object is
        // unbound. Results keep document order.
        ArrayList<XMLFtpFile> vector = new ArrayList<XMLFtpFile>(
                list.size());
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals("ftpFile")) {
                vector.add(new XMLFtpFile(elem));
            }
        }
        return vector.toArray(new XMLFtpFile[vector.size()]);
    }

    /**
     * Remove XMLFtpFile element from this element.
     * 
     * @param elem
     *            Child element to be removed.
     */
    public void removeFtpFile(XMLFtpFile elem) {
        removeChild(elem);
    }

    /**
     * Find last 'ftpFile' element with given attribute name/value.
     * 
     * @param attribute
     *            Attribute name to check.
     * @param value
     *            Expected value.
     * @return The element found or null.
     */
    public XMLFtpFile findFtpFile(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        String val;
        XMLFtpFile retVal = null;
        List<Element> list = element.elements();
        final int size = list.size();
        // The loop does not stop at a match, so the last matching child in document order wins.
        for (int i = 0; i < size; i++) {
            Element elem = list.get(i);
            if (!elem.getName().equals("ftpFile")) {
                continue;
            }
            // check name/value
            val = elem.attributeValue(attribute);
            // Children without the attribute are skipped, so a null value never matches anything.
            if (val == null) {
                continue;
            }
            if (!val.equals(value)) {
                continue;
            }
            retVal = new XMLFtpFile(elem);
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
    public static boolean isXMLFtpGetResponse(XmlBindBase base) {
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
     * Export this object as a new XMLFtpGetResponse object.
     * 
     * @param deepCopy
     *            If true: Create deep copy of object. if false: Create
     *            attribute only copy.
     * @return Created object with copy of required data.
     */
    public XMLFtpGetResponse exportXMLFtpGetResponse(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpGetResponse elem;
        if (deepCopy) {
            // A deep copy duplicates attributes and all children into a detached element.
            elem = new XMLFtpGetResponse(element.createCopy());
        } else {
            // An attribute-only copy: child 'ftpFile' elements are not carried over.
            elem = new XMLFtpGetResponse();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    /**
     * Import content from given XMLFtpGetResponse object into this object.
     * 
     * @param other
     *            Other XMLFtpGetResponse object.
     * @param deepCopy
     *            If true: Copy child elements recursively.
     */
    public void importXMLFtpGetResponse(XMLFtpGetResponse other,
            boolean deepCopy) {
        importXML(other, deepCopy);
    }

    /**
     * Return an XMLFtpGetResponse object from given XML text. If given XML is
     * invalid or not of expected XML element type then null is returned.
     * 
     * @param xmlText
     *            Given XML text.
     * @return XMLFtpGetResponse object.
     */
    public static final XMLFtpGetResponse fromStringXMLFtpGetResponse(
            String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // isNull is tested first so the tag name is read only from a parsed element. Invalid text
        // and a different root tag both give null.
        if (base.isNull() || !base.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLFtpGetResponse(base);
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
        return XMLFtpGetResponse.class.getPackage().getName();
    }

}
