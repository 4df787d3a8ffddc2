package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 *
 * Class for handling the tag 'KeepTime', wrapper class to access XML data from 'KeepTime'
 *
 */

public class XMLKeepTime extends XmlBindBase {

    // Name of XML-TAG for this object
    public static final String TAGNAME = "KeepTime";

    /**
     * Constructor for creating a new tag XMLKeepTime
     */
    public XMLKeepTime() {
        // The element is created without a parent and only joins a tree once a parent appends or
        // inserts it.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Copy-Constructor
     * @param values : The source for the new object
     */
    public XMLKeepTime(XmlBindBase values) {
        super(values);
    }

    /**
     * 
     * Default constructor for passing an existing Element
     * @param element : Element which is embedded by the object
     */
    public XMLKeepTime(Element element) {
        super(element);
    }

    /**
     * This method is used to check if a XmlBindBase object is a XMLKeepTime Object
     * @param elem : The XmlBindBase object to check
     * @return true if the elem object is a XMLKeepTime, false otherwise
     */
    public static boolean isXMLKeepTime(XmlBindBase elem) {
        // elem must not be null. Only the tag name is compared, not the Java class of the wrapper.
        Element e = elem.getDomElement();
        if (e != null && e.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * Creates a copy of the private XML tree
     * @param deep : if true every the element and all its children will be copied, if false only the element will be copied
     * @return A new XMLKeepTime object containing the copy
     */
    public XMLKeepTime exportXMLKeepTime(boolean deep) {
        warnIfNull();

        if (element == null) {
            return null;
        }
        // createCopy gives a deep copy. For a shallow export the children are removed from the
        // copy only, and the original keeps them.
        XMLKeepTime copy = new XMLKeepTime(element.createCopy());
        if (!deep) {
            copy.deleteChilds();
        }
        return copy;
    }

    /** Imports the provided XML-tree into the stored private member */
    public void importXMLKeepTime(XMLKeepTime elem, boolean deep) {
        importXML(elem, deep);
    }

    /** Creates an XMLKeepTime from a XML string that represents a XMLKeepTime object */
    public static final XMLKeepTime fromStringXMLKeepTime(String xmlString) {
        // The root tag is checked before the typed object is built, and any other root tag gives
        // null.
        XmlBindBase elem = new XmlBindBase();
        elem.fromString(xmlString);
        if (!elem.isNull() && elem.getTagName().equals(TAGNAME)) {
            return new XMLKeepTime(elem);
        } else {
            return null;
        }
    }

    /** Used to find the package name internally */
    protected String getPackageName() {
        return XMLKeepTime.class.getPackage().getName();
    }
}
