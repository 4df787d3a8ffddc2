/*
 * Binds a dom4j element tagged ftpGetRequest that holds a string path, long offset and length
 * attributes, and a list of ftpFile child elements. The child methods read and change the live
 * list from dom4j's elements(), so positional indexes count every child element, not only ftpFile
 * ones. Results are returned as new XMLFtpFile wrappers around the found child elements. Creation,
 * tag testing, copying and parsing mirror the other bindings in this document.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLFtpGetRequest extends XmlBindBase
{

    public XMLFtpGetRequest() {
        super();
        element = DocumentFactory.getInstance().createElement(
                  XMLFtpGetRequest.TAGNAME);
    }
        
    public XMLFtpGetRequest(XmlBindBase element)        { super(element); }

    public XMLFtpGetRequest(Element element)            { super(element); }

    public static final String PATH ="path";
    public static final String OFFSET ="offset";
    public static final String LENGTH ="length";

    public void setPath(String write)
    { setValueString(XMLFtpGetRequest.PATH, write); }

    public String getPath()
    { return getValueString(XMLFtpGetRequest.PATH); }

    public boolean hasPath()
    { return hasAttribute(XMLFtpGetRequest.PATH); }

    public void deletePath()
    { deleteAttribute(XMLFtpGetRequest.PATH); }

    /**
     * Offset and length are longs, so they can address positions past the int range. Nothing here
     * checks them against any file size.
     */
    public void setOffset(long write)
    { setValueLong(XMLFtpGetRequest.OFFSET, write); }

    public long getOffset()
    { return getValueLong(XMLFtpGetRequest.OFFSET); }

    public boolean hasOffset()
    { return hasAttribute(XMLFtpGetRequest.OFFSET); }

    public void deleteOffset()
    { deleteAttribute(XMLFtpGetRequest.OFFSET); }

    public void setLength(long write)
    { setValueLong(XMLFtpGetRequest.LENGTH, write); }

    public long getLength()
    { return getValueLong(XMLFtpGetRequest.LENGTH); }

    public boolean hasLength()
    { return hasAttribute(XMLFtpGetRequest.LENGTH); }

    public void deleteLength()
    { deleteAttribute(XMLFtpGetRequest.LENGTH); }

    /**
     * The index counts all child elements, and an index out of range throws
     * IndexOutOfBoundsException from the list. With children [other, ftpFile], index 0 gives null
     * and index 1 gives the wrapper.
     */
    public XMLFtpFile getFtpFile(int index)
    {
        warnIfNull();
        if (element != null) {
            Element elem = element.elements().get(index);
            if (elem == null)
                return null;
            if (elem.getName().equals(XMLFtpFile.TAGNAME)) {
                return new XMLFtpFile(elem);
            }
        }
        return null;
    }

    /**
     * Adds the new ftpFile after every existing child.
     */
    public XMLFtpFile appendFtpFile()
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpFile elem = new XMLFtpFile();
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * Valid indexes run from 0 to the current count of all child elements. Index 0 makes the new
     * child first, and any larger index throws.
     */
    public XMLFtpFile insertFtpFile(int index)
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpFile elem = new XMLFtpFile();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts before the first child for which equals returns true. If before is not found, the
     * method returns null and the new ftpFile stays unattached.
     */
    public XMLFtpFile insertFtpFile(Element before)
    {
        warnIfNull();
        if (element == null)
            return null;
        if (before == null)
            return null;

        XMLFtpFile elem = new XMLFtpFile();
        java.util.List list = element.elements();
        int size = list.size();
        for(int i=0; i<size; i++) {
            if (((Element)(list.get(i))).equals(before)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    /**
     * Uses the first child named ftpFile. When none exists and bCreateIfNull is false, the null
     * child still goes to the constructor, so the result is a wrapper rather than null.
     */
    public XMLFtpFile getFirstFtpFile(boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
            return null;
        Element childElem = element.element(XMLFtpFile.TAGNAME);
        if (childElem == null) {
            if (bCreateIfNull)
                return appendFtpFile();
        }
        return new XMLFtpFile(childElem);
    }

    /**
     * Keeps document order and skips other tags. The list's capacity is sized to all children as
     * an upper bound, and the array is empty when no ftpFile children exist.
     */
    public XMLFtpFile[] getAllFtpFile()
    {
        warnIfNull();
        if (element == null)
            return null;
        java.util.List list = element.elements();
        java.util.ArrayList<XMLFtpFile> vector =
        new java.util.ArrayList<XMLFtpFile>(list.size());
        Element elem;
        int size = list.size();
        for(int i=0; i<size; i++) {
            elem = (Element)(list.get(i));
            if (elem.getName().equals(XMLFtpFile.TAGNAME))
                vector.add(new XMLFtpFile(elem));
        }
        return vector.toArray(new XMLFtpFile[vector.size()]);
    }

    public void removeFtpFile(XMLFtpFile elem)
    { removeChild(elem); }

    /**
     * The loop does not stop at a match, so the last match wins. With two ftpFile children having
     * type="file", the second is returned. Children without the attribute are skipped, and null
     * means no match.
     */
    public XMLFtpFile findFtpFile(
               String attribute, String value)
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLFtpFile retVal = null;

        java.util.List list = element.elements();
        Element elem;
        String val;
        int size = list.size();
        for(int i=0; i<size; i++) {
            elem = (Element)(list.get(i));
            if (elem.getName().equals(XMLFtpFile.TAGNAME)) {
                val = elem.attributeValue(attribute);
                if ((val != null) && val.equals(value))
                    retVal = new XMLFtpFile(elem);
            }
        }

        return retVal;
    }

    public static final String TAGNAME = "ftpGetRequest";

    public static boolean isXMLFtpGetRequest(XmlBindBase element)
    {
        Element elem = element.getDomElement();
        if (elem == null)
            return false;
        if (elem.getName().equals(XMLFtpGetRequest.TAGNAME))
            return true;
        return false;
    }

    /**
     * A shallow export copies only the request's attributes, so its ftpFile children are dropped.
     * A deep copy keeps them.
     */
    public XMLFtpGetRequest exportXMLFtpGetRequest(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpGetRequest elem = null;
        if (deepCopy) {
            elem = new XMLFtpGetRequest(element.createCopy());
        }
        else {
            elem = new XMLFtpGetRequest();
            
            // adds copies of the attributes
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    public void importXMLFtpGetRequest(
               XMLFtpGetRequest elem, boolean bDeleteContent)
    {
        importXML(elem, bDeleteContent);
    }

    /**
     * Returns a wrapper only when the parsed root is named ftpGetRequest. Failed parsing or
     * another root tag returns null.
     */
    public static final XMLFtpGetRequest fromStringXMLFtpGetRequest(String text)
    {
        XmlBindBase elem = new XmlBindBase();
        elem.fromString(text);
        if (elem.isNull() == false) {
            if (elem.getTagName().equals(XMLFtpGetRequest.TAGNAME)) {
                return new XMLFtpGetRequest(elem);
            } else
                return null;
        } else
            return null;
    }

    protected String getPackageName()
    {
        return XMLFtpGetRequest.class.getPackage().getName();
    }

}
