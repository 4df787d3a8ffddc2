/*
 * Binds a preferences XML element with two string attributes: key, naming the preference, and xml,
 * holding a serialized XML string as an attribute value rather than as child elements. Each
 * attribute has set, get, has and delete methods forwarding to the inherited attribute helpers,
 * and the remaining methods test, copy, merge and parse whole preferences elements.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Preferences element
 */
@SuppressWarnings("serial")
public class XMLPreferences extends XmlBindBase {
    /**
     * preferences key
     */
    public static final String KEY = "key";
    /**
     * serialized XML string
     */
    public static final String XML = "xml";
    public static final String TAGNAME = "preferences";

    // make an empty xml tree
    public XMLPreferences() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    // make a wrapper for the base class
    public XMLPreferences(XmlBindBase base) {
        super(base);
    }

    // wrap a DOM element
    public XMLPreferences(Element elem) {
        super(elem);
    }

    public void setKey(String v) {
        setValueString(KEY, v);
    }

    public String getKey() {
        return getValueString(KEY);
    }

    public boolean hasKey() {
        return hasAttribute(KEY);
    }

    public void deleteKey() {
        deleteAttribute(KEY);
    }

    /**
     * The whole serialized XML sits in one attribute, so its markup is held as text, not as child
     * nodes of this element.
     */
    public void setXml(String v) {
        setValueString(XML, v);
    }

    public String getXml() {
        return getValueString(XML);
    }

    public boolean hasXml() {
        return hasAttribute(XML);
    }

    public void deleteXml() {
        deleteAttribute(XML);
    }

    /**
     * Only the tag name is checked; a preferences element without key or xml still passes.
     */
    public static boolean isXMLPreferences(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLPreferences exportXMLPreferences(boolean cls) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLPreferences elem;
        // With cls true every attribute and child node is copied; with false only the attributes,
        // including key and xml.
        if (cls) // full clone
        {
            elem = new XMLPreferences(element.createCopy());
        }
        else // only attributes without child nodes
        {
            elem = new XMLPreferences();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    public void importXMLPreferences(XMLPreferences elem, boolean cls) {
        importXML(elem, cls);
    }

    public static final XMLPreferences fromStringXMLPreferences(String text) {
        XmlBindBase b = new XmlBindBase();
        b.fromString(text);
        // Null for unparsable text or a root tag other than preferences.
        if (!b.isNull() && b.getTagName().equals(TAGNAME)) {
            return new XMLPreferences(b);
        }
        else {
            return null;
        }
    }

    /**
     * return absolute package name of this class
     */
    protected String getPackageName() {
        return XMLPreferences.class.getPackage().getName();
    }

}
