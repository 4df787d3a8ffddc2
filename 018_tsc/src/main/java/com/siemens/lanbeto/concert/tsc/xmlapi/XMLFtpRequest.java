/*
 * Wraps a dom4j element named ftpRequest. It exposes the userId and customerIds attributes, two
 * deprecated attributes, and three kinds of child request: ftpListRequest, ftpGetRequest and
 * ftpPutRequest. Each child kind has the same set of operations: get by index, append, insert by
 * position or before an element, get first, get all, remove and find by attribute. Each works
 * directly on the live child list of the one wrapped element. Because the three kinds share that
 * list, index-based calls count children of every kind together. fromStringXMLFtpRequest and
 * exportXMLFtpRequest turn text into an instance and make a copy with no parent.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLFtpRequest extends XmlBindBase
{
    /**
     * Each of these constants is the name of an XML attribute on the ftpRequest element, and the
     * matching set, get, has and delete methods pass it to the base-class helpers.
     */
    public static final String USERID = "userId";
    public static final String CUSTOMERIDS = "customerIds";
    /**
     * These two attribute names still have full accessors but are marked deprecated, so callers
     * get a compiler warning when they use them.
     */
    @Deprecated public static final String CONTROLUSERID = "controlUserId";
    @Deprecated public static final String CONTROLPASSWORD = "controlPassword";
    public static final String TAGNAME = "ftpRequest";
    /**
     * Builds a new ftpRequest element with no parent, ready for attributes and children to be
     * added.
     */
    public XMLFtpRequest() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }
    public XMLFtpRequest(XmlBindBase base) {
        super(base);
    }
    public XMLFtpRequest(Element element) {
        super(element);
    }

    
    public void setUserId(String value) {
        setValueString(USERID, value);
    }
    public String getUserId() {
        return getValueString(USERID);
    }
    public boolean hasUserId() {
        return hasAttribute(USERID);
    }
    public void deleteUserId() {
        deleteAttribute(USERID);
    }
    /**
     * customerIds is kept as a single string attribute; this class does not split or check it.
     */
    public void setCustomerIds(String value) {
        setValueString(CUSTOMERIDS, value);
    }
    public String getCustomerIds() {
        return getValueString(CUSTOMERIDS);
    }
    public boolean hasCustomerIds() {
        return hasAttribute(CUSTOMERIDS);
    }
    public void deleteCustomerIds() {
        deleteAttribute(CUSTOMERIDS);
    }
    /**
     * Reads and writes the controlUserId attribute just like the other attributes; the deprecation
     * marks it and changes nothing at run time.
     */
    @Deprecated
    public void setControlUserId(String value) {
        setValueString(CONTROLUSERID, value);
    }
    @Deprecated
    public String getControlUserId() {
        return getValueString(CONTROLUSERID);
    }
    @Deprecated
    public boolean hasControlUserId() {
        return hasAttribute(CONTROLUSERID);
    }
    @Deprecated
    public void deleteControlUserId() {
        deleteAttribute(CONTROLUSERID);
    }
    @Deprecated
    public void setControlPassword(String value) {
        setValueString(CONTROLPASSWORD, value);
    }
    @Deprecated
    public String getControlPassword() {
        return getValueString(CONTROLPASSWORD);
    }
    @Deprecated
    public boolean hasControlPassword() {
        return hasAttribute(CONTROLPASSWORD);
    }
    @Deprecated
    public void deleteControlPassword() {
        deleteAttribute(CONTROLPASSWORD);
    }
    
    /**
     * The index is a position among all child elements, including get and put requests. With
     * children [ftpGetRequest, ftpListRequest], index 0 gives null and index 1 gives the list
     * request. An out-of-range index throws IndexOutOfBoundsException from the list.
     */
    public XMLFtpListRequest getFtpListRequest(int index) {
        warnIfNull();
        if (element != null) {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals("ftpListRequest"))
                return new XMLFtpListRequest(elem);
        }
        return null;
    }
    /**
     * The new list request goes after every existing child of any kind, which fixes its place in
     * document order.
     */
    public XMLFtpListRequest appendFtpListRequest() {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpListRequest elem = new XMLFtpListRequest();
        element.add(elem.getDomElement());
        return elem;
    }
    /**
     * Valid positions run from 0 to the total child count. Inserting at 0 in front of
     * [ftpGetRequest] puts the list request first.
     */
    public XMLFtpListRequest insertFtpListRequest(int index) {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpListRequest elem = new XMLFtpListRequest();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }
    /**
     * The search compares before with each child in turn. If no child matches, the new list
     * request stays unattached and null is returned.
     */
    public XMLFtpListRequest insertFtpListRequest(Element before) {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLFtpListRequest elem = new XMLFtpListRequest();

        java.util.List<Element> list = element.elements();
        int i, size;
        for (i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).equals(before)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }
    /**
     * dom4j element(name) returns the first direct child with that name. If there is none and
     * bCreateIfNull is false, a wrapper around null comes back, not null.
     */
    public XMLFtpListRequest getFirstFtpListRequest(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("ftpListRequest");
        if (childElem == null && bCreateIfNull) {
            return appendFtpListRequest();
        }
        return new XMLFtpListRequest(childElem);
    }
    /**
     * Only children named ftpListRequest are collected, in document order. The array is sized to
     * the matches, so it is empty when there are none.
     */
    public XMLFtpListRequest[] getAllFtpListRequest() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        java.util.List<Element> list = element.elements();
        java.util.ArrayList<XMLFtpListRequest> vector = new java.util.ArrayList<XMLFtpListRequest>(list.size());
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals("ftpListRequest"))
                vector.add(new XMLFtpListRequest(elem));
        }
        return vector.toArray(new XMLFtpListRequest[vector.size()]);
    }
    public void removeFtpListRequest(XMLFtpListRequest elem) {
        removeChild(elem);
    }
    /**
     * Every matching child overwrites retVal, so the last match in document order wins. A child
     * without the named attribute is skipped.
     */
    public XMLFtpListRequest findFtpListRequest(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpListRequest retVal = null;

        java.util.List<Element> list = element.elements();
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals("ftpListRequest")) {
                String val = elem.attributeValue(attribute);
                if (val != null && val.equals(value)) {
                    retVal = new XMLFtpListRequest(elem);

                }
            }
        }
        return retVal;
    }    
    
    /**
     * As with list requests, the index spans all children. With [ftpListRequest, ftpGetRequest,
     * ftpPutRequest], only index 1 gives a get request.
     */
    public XMLFtpGetRequest getFtpGetRequest(int index) {
        warnIfNull();
        if (element != null) {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals("ftpGetRequest"))
                return new XMLFtpGetRequest(elem);
        }
        return null;
    }
    /**
     * Appends after all current children and returns the new wrapper so the caller can set its
     * fields.
     */
    public XMLFtpGetRequest appendFtpGetRequest() {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpGetRequest elem = new XMLFtpGetRequest();
        element.add(elem.getDomElement());
        return elem;
    }
    /**
     * Inserting at an index equal to the child count appends, and any larger or negative index
     * throws.
     */
    public XMLFtpGetRequest insertFtpGetRequest(int index) {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpGetRequest elem = new XMLFtpGetRequest();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }
    /**
     * On success the new get request sits directly before before, and before moves one place
     * later.
     */
    public XMLFtpGetRequest insertFtpGetRequest(Element before) {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLFtpGetRequest elem = new XMLFtpGetRequest();

        java.util.List<Element> list = element.elements();
        int i, size;
        for (i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).equals(before)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }
    /**
     * Looks only at direct children named ftpGetRequest. It creates and appends one only when none
     * exists and bCreateIfNull is true.
     */
    public XMLFtpGetRequest getFirstFtpGetRequest(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("ftpGetRequest");
        if (childElem == null && bCreateIfNull) {
            return appendFtpGetRequest();
        }
        return new XMLFtpGetRequest(childElem);
    }
    /**
     * A null result means this object holds no element. An empty array means the element has no
     * ftpGetRequest children.
     */
    public XMLFtpGetRequest[] getAllFtpGetRequest() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        java.util.List<Element> list = element.elements();
        java.util.ArrayList<XMLFtpGetRequest> vector = new java.util.ArrayList<XMLFtpGetRequest>(list.size());
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals("ftpGetRequest"))
                vector.add(new XMLFtpGetRequest(elem));
        }
        return vector.toArray(new XMLFtpGetRequest[vector.size()]);
    }
    public void removeFtpGetRequest(XMLFtpGetRequest elem) {
        removeChild(elem);
    }
    /**
     * The scan runs to the end of the list, so the last get request whose attribute equals value
     * is returned.
     */
    public XMLFtpGetRequest findFtpGetRequest(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpGetRequest retVal = null;

        java.util.List<Element> list = element.elements();
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals("ftpGetRequest")) {
                String val = elem.attributeValue(attribute);
                if (val != null && val.equals(value)) {
                    retVal = new XMLFtpGetRequest(elem);

                }
            }
        }
        return retVal;
    }    
    
    /**
     * The put-request group matches on XMLFtpPutRequest.TAGNAME, so the tag name comes from that
     * class's constant.
     */
    public XMLFtpPutRequest getFtpPutRequest(int index) {
        warnIfNull();
        if (element != null) {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals(XMLFtpPutRequest.TAGNAME))
                return new XMLFtpPutRequest(elem);
        }
        return null;
    }
    /**
     * The child is a new XMLFtpPutRequest with no parent, added as the last child of this element.
     */
    public XMLFtpPutRequest appendFtpPutRequest() {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpPutRequest elem = new XMLFtpPutRequest();
        element.add(elem.getDomElement());
        return elem;
    }
    public XMLFtpPutRequest insertFtpPutRequest(int index) {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpPutRequest elem = new XMLFtpPutRequest();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }
    /**
     * Positions are found among all children. If before is not found, nothing is attached and null
     * is returned.
     */
    public XMLFtpPutRequest insertFtpPutRequest(Element before) {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLFtpPutRequest elem = new XMLFtpPutRequest();

        java.util.List<Element> list = element.elements();
        int i, size;
        for (i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).equals(before)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }
    /**
     * When an ftpPutRequest child exists, it is wrapped without any change to the tree; a new one
     * is appended only on request.
     */
    public XMLFtpPutRequest getFirstFtpPutRequest(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element(XMLFtpPutRequest.TAGNAME);
        if (childElem == null && bCreateIfNull) {
            return appendFtpPutRequest();
        }
        return new XMLFtpPutRequest(childElem);
    }
    /**
     * Skips list and get requests. For [ftpPutRequest, ftpGetRequest, ftpPutRequest] it returns
     * two wrappers in that order.
     */
    public XMLFtpPutRequest[] getAllFtpPutRequest() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        java.util.List<Element> list = element.elements();
        java.util.ArrayList<XMLFtpPutRequest> vector = new java.util.ArrayList<XMLFtpPutRequest>(list.size());
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals(XMLFtpPutRequest.TAGNAME))
                vector.add(new XMLFtpPutRequest(elem));
        }
        return vector.toArray(new XMLFtpPutRequest[vector.size()]);
    }
    public void removeFtpPutRequest(XMLFtpPutRequest elem) {
        removeChild(elem);
    }
    /**
     * With no break in the loop, the result is the last put request whose attribute equals value,
     * or null if none matches.
     */
    public XMLFtpPutRequest findFtpPutRequest(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpPutRequest retVal = null;

        java.util.List<Element> list = element.elements();
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals(XMLFtpPutRequest.TAGNAME)) {
                String val = elem.attributeValue(attribute);
                if (val != null && val.equals(value)) {
                    retVal = new XMLFtpPutRequest(elem);

                }
            }
        }
        return retVal;
    }    
    
    /**
     * Checks only the element name of base, which must not be null.
     */
    public static boolean isXMLFtpRequest(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME))
            return true;
        return false;
    }

    
    /**
     * <p>
     * Exports the XML object, returning a new XML object that is
     * "disconnected" from the node/document this XML object belongs to.
     * </p>
     * @param deepCopy if <code>true</code> all sub-elements are copied as
     *            well, otherwise only the attributes are copied.
     * 
     * @return Exported XML object
     */
    public XMLFtpRequest exportXMLFtpRequest(boolean deepCopy) {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpRequest elem;
        // A deep copy brings all three kinds of child request along. A shallow copy carries
        // userId, customerIds and any other attributes, but no children.
        if (deepCopy) {
            elem = new XMLFtpRequest(element.createCopy());
        } else {
            elem = new XMLFtpRequest();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    /**
     * <p>
     * Imports another XMLFtpRequest into this XMLFtpRequest.
     * </p>
     * 
     * @param other XMLFtpRequest to import
     * @param deepCopy if <code>true</code> all sub-elements are copied
     */
    public void importXMLFtpRequest(XMLFtpRequest other, boolean deepCopy) {
        importXML(other, deepCopy);
    }
    
    /**
     * <p>
     * This function is a static factory method/function to create a
     * <code>XMLFtpRequest</code> object from a XML string. Returns
     * <code>null</code> if the root tag is not <code>ftpRequest</code>.
     * </p>
     * 
     * @param xmlText
     *            XML document text
     */
    public final static XMLFtpRequest fromStringXMLFtpRequest(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Returns null both when parsing gives no element and when the root has a different name,
        // such as ftpPutRequest.
        if (base.isNull() || !base.getTagName().equals(TAGNAME))
            return null;
        return new XMLFtpRequest(base);
    }

    protected String getPackageName() {
        return XMLFtpRequest.class.getPackage().getName();
    }

}
