package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds an ftpPutResponse element that carries only a sessionId attribute; there are no child
 * accessors.
 */
public class XMLFtpPutResponse extends XmlBindBase
{
    public static final String SESSIONID = "sessionId";
    public static final String TAGNAME = "ftpPutResponse";
    /**
     * Creates a new ftpPutResponse element with no parent.
     */
    public XMLFtpPutResponse() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }
    public XMLFtpPutResponse(XmlBindBase base) {
        super(base);
    }
    public XMLFtpPutResponse(Element element) {
        super(element);
    }

    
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
     * Only the root element's name is checked; a null base throws.
     */
    public static boolean isXMLFtpPutResponse(XmlBindBase base) {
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
    public XMLFtpPutResponse exportXMLFtpPutResponse(boolean deepCopy) {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpPutResponse elem;
        if (deepCopy) {
            elem = new XMLFtpPutResponse(element.createCopy());
        } else {
            // Shallow copy: only the attributes are copied onto a fresh element with no parent, so
            // any children are dropped.
            elem = new XMLFtpPutResponse();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    /**
     * <p>
     * Imports another XMLFtpPutResponse into this XMLFtpPutResponse.
     * </p>
     * 
     * @param other XMLFtpPutResponse to import
     * @param deepCopy if <code>true</code> all sub-elements are copied
     */
    public void importXMLFtpPutResponse(XMLFtpPutResponse other, boolean deepCopy) {
        importXML(other, deepCopy);
    }
    
    /**
     * <p>
     * This function is a static factory method/function to create a
     * <code>XMLFtpPutResponse</code> object from a XML string. Returns
     * <code>null</code> if the root tag is not <code>ftpPutResponse</code>.
     * </p>
     * 
     * @param xmlText
     *            XML document text
     */
    public final static XMLFtpPutResponse fromStringXMLFtpPutResponse(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Returns null if the text yields no element or its root tag is not ftpPutResponse.
        if (base.isNull() || !base.getTagName().equals(TAGNAME))
            return null;
        return new XMLFtpPutResponse(base);
    }

    protected String getPackageName() {
        return XMLFtpPutResponse.class.getPackage().getName();
    }

}
