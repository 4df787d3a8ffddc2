/*
 * Wraps a dom4j element tagged durationPicker, a component type that adds no properties of its own
 * beyond the inherited component type. The code here only creates or wraps the element, checks
 * tags, parses text into an instance and copies the element whole or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDurationPicker extends XMLComponentType {

    public static final String TAGNAME = "durationPicker";

    /**
     * Creates a detached durationPicker element; the other two constructors wrap existing content
     * without checking its tag.
     */
    public XMLDurationPicker() {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLDurationPicker(XmlBindBase in) {
        super(in);
    }

    public XMLDurationPicker(Element e) {
        super(e);
    }

    /*******************************************************************
     * global helper functions
     *******************************************************************/
    public static boolean isXMLDurationPicker(XmlBindBase obj) {
        // Tests only the element name; obj must not be null.
        Element e = obj.getDomElement();
        if (e != null) {
            if (e.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * deepCopy false copies only attributes onto a fresh element, so any children are left behind;
     * true clones the subtree.
     */
    public XMLDurationPicker exportXMLDurationPicker(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDurationPicker newObj;
        if (deepCopy) {
            newObj = new XMLDurationPicker(element.createCopy());
        } else {
            newObj = new XMLDurationPicker();
            newObj.element.appendAttributes(element);
        }
        return newObj;
    }

    public void importXMLDurationPicker(XMLDurationPicker obj, boolean deep) {
        importXML(obj, deep);
    }

    /**
     * Null unless the parsed root element is named durationPicker.
     */
    public static final XMLDurationPicker fromStringXMLDurationPicker(
            String valueToParse) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(valueToParse);

        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLDurationPicker(base);
            }
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        return XMLDurationPicker.class.getPackage().getName();
    }
}
