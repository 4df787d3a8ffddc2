/*
 * Wraps a dom4j element named ftpPutRequest and gives typed access to its sessionId attribute and
 * its ftpFile child elements. Each constructor either builds a new element with no parent or takes
 * over an existing one. Every child accessor then works on that one element's live child list, so
 * an added, inserted or removed child changes the underlying XML at once.
 * fromStringXMLFtpPutRequest parses text into an instance, and exportXMLFtpPutRequest makes a copy
 * with no parent.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLFtpPutRequest extends XmlBindBase
{
    public static final String SESSIONID = "sessionId";
    public static final String TAGNAME = "ftpPutRequest";
    /**
     * The new element has no parent or document, so a caller such as
     * XMLFtpRequest.appendFtpPutRequest can attach it as a child.
     */
    public XMLFtpPutRequest() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }
    public XMLFtpPutRequest(XmlBindBase base) {
        super(base);
    }
    public XMLFtpPutRequest(Element element) {
        super(element);
    }

    
    /**
     * The session id is kept as an XML attribute, so has and delete act on the same attribute that
     * set writes.
     */
    public void setSessionId(String value) {
        setValueString(SESSIONID, value);
    }
    public String getSessionId() {
        return getValueString(SESSIONID);
    }
    public boolean hasSessionId() {
        return hasAttribute(SESSIONID);
    }
    public void deleteSessionId() {
        deleteAttribute(SESSIONID);
    }
    
    /**
     * The index counts every child element, whatever its name. With children [x, ftpFile], index 1
     * gives a wrapper and index 0 gives null. An index outside 0 to size-1 makes the list throw
     * IndexOutOfBoundsException.
     */
    public XMLFtpFile getFtpFile(int index) {
        warnIfNull();
        if (element != null) {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals("ftpFile"))
                return new XMLFtpFile(elem);
        }
        return null;
    }
    /**
     * The new ftpFile goes after all existing children, and its wrapper is returned so the caller
     * can fill it in.
     */
    public XMLFtpFile appendFtpFile() {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpFile elem = new XMLFtpFile();
        element.add(elem.getDomElement());
        return elem;
    }
    /**
     * The position counts all child elements. List.add accepts 0 up to size, so an index equal to
     * size behaves like appendFtpFile, and a larger index throws.
     */
    public XMLFtpFile insertFtpFile(int index) {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpFile elem = new XMLFtpFile();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }
    /**
     * If before is not a child of this element, the new ftpFile is never attached and null is
     * returned.
     */
    public XMLFtpFile insertFtpFile(Element before) {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLFtpFile elem = new XMLFtpFile();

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
     * If no ftpFile exists and bCreateIfNull is false, the result is a wrapper around a null
     * element, not null itself.
     */
    public XMLFtpFile getFirstFtpFile(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("ftpFile");
        if (childElem == null && bCreateIfNull) {
            return appendFtpFile();
        }
        return new XMLFtpFile(childElem);
    }
    /**
     * Children keep their document order, and children with other names are skipped. An element
     * with no ftpFile children gives an empty array, while a missing element gives null.
     */
    public XMLFtpFile[] getAllFtpFile() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        java.util.List<Element> list = element.elements();
        java.util.ArrayList<XMLFtpFile> vector = new java.util.ArrayList<XMLFtpFile>(list.size());
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals("ftpFile"))
                vector.add(new XMLFtpFile(elem));
        }
        return vector.toArray(new XMLFtpFile[vector.size()]);
    }
    public void removeFtpFile(XMLFtpFile elem) {
        removeChild(elem);
    }
    /**
     * The scan does not stop at the first match. If two ftpFile children carry the same attribute
     * value, the later one is returned. Children without the attribute never match.
     */
    public XMLFtpFile findFtpFile(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFtpFile retVal = null;

        java.util.List<Element> list = element.elements();
        for (int i = 0, size = list.size(); i < size; i++) {
            Element elem = list.get(i);
            if (elem.getName().equals("ftpFile")) {
                String val = elem.attributeValue(attribute);
                if (val != null && val.equals(value)) {
                    retVal = new XMLFtpFile(elem);

                }
            }
        }
        return retVal;
    }    
    
    /**
     * Only the element name is compared. base must not be null, because its element is read
     * without a check.
     */
    public static boolean isXMLFtpPutRequest(XmlBindBase base) {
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
    public XMLFtpPutRequest exportXMLFtpPutRequest(boolean deepCopy) {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpPutRequest elem;
        // A deep copy comes from dom4j createCopy. A shallow copy starts from a fresh
        // ftpPutRequest element and gets only the attributes, such as sessionId, and no ftpFile
        // children.
        if (deepCopy) {
            elem = new XMLFtpPutRequest(element.createCopy());
        } else {
            elem = new XMLFtpPutRequest();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    /**
     * <p>
     * Imports another XMLFtpPutRequest into this XMLFtpPutRequest.
     * </p>
     * 
     * @param other XMLFtpPutRequest to import
     * @param deepCopy if <code>true</code> all sub-elements are copied
     */
    public void importXMLFtpPutRequest(XMLFtpPutRequest other, boolean deepCopy) {
        importXML(other, deepCopy);
    }
    
    /**
     * <p>
     * This function is a static factory method/function to create a
     * <code>XMLFtpPutRequest</code> object from a XML string. Returns
     * <code>null</code> if the root tag is not <code>ftpPutRequest</code>.
     * </p>
     * 
     * @param xmlText
     *            XML document text
     */
    public final static XMLFtpPutRequest fromStringXMLFtpPutRequest(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // isNull is tested before the tag name is read, so text that produced no element gives
        // null instead of reaching the name check.
        if (base.isNull() || !base.getTagName().equals(TAGNAME))
            return null;
        return new XMLFtpPutRequest(base);
    }

    protected String getPackageName() {
        return XMLFtpPutRequest.class.getPackage().getName();
    }

}
