/*
 * Wraps a dom4j element tagged durationInput, an input type whose duration value is kept as an
 * int, together with a format string and an editable flag. Each property has set/get/has/delete
 * methods that pass a fixed key to the inherited int, string or boolean helpers, and has* tells an
 * absent attribute from a stored one. Static helpers check tag names and parse text into a
 * wrapper, and export copies the element whole or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDurationInput extends XMLInputType {

    public final static String VALUE = "value";

    public final static String FORMAT = "format";

    public final static String EDITABLE = "editable";

    public static final String TAGNAME = "durationInput";

    /**
     * Makes a detached durationInput element; the other constructors take existing content as is,
     * without a tag check.
     */
    public XMLDurationInput() {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLDurationInput(XmlBindBase in) {
        super(in);
    }

    public XMLDurationInput(Element e) {
        super(e);
    }

    /**
     * The value is stored as an int and nothing here fixes the unit it counts, so writers and
     * readers must agree on it.
     */
    public void setValue(int val) {
        setValueInt(VALUE, val);
    }

    public int getValue() {
        return getValueInt(VALUE);
    }

    public boolean hasValue() {
        return hasAttribute(VALUE);
    }

    public void deleteValue() {
        deleteAttribute(VALUE);
    }

    public void setFormat(String val) {
        setValueString(FORMAT, val);
    }

    public String getFormat() {
        return getValueString(FORMAT);
    }

    public boolean hasFormat() {
        return hasAttribute(FORMAT);
    }

    public void deleteFormat() {
        deleteAttribute(FORMAT);
    }

    public void setEditable(boolean val) {
        setValueBool(EDITABLE, val);
    }

    public boolean getEditable() {
        return getValueBool(EDITABLE);
    }

    public boolean hasEditable() {
        return hasAttribute(EDITABLE);
    }

    public void deleteEditable() {
        deleteAttribute(EDITABLE);
    }

    /*******************************************************************
     * global helper functions
     *******************************************************************/
    public static boolean isXMLDurationInput(XmlBindBase obj) {
        // Only the element name is tested; obj must not be null.
        Element e = obj.getDomElement();
        if (e != null) {
            if (e.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shallow export copies attributes only onto a fresh element; deep export clones the subtree
     * with createCopy.
     */
    public XMLDurationInput exportXMLDurationInput(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDurationInput newObj;
        if (deepCopy) {
            newObj = new XMLDurationInput(element.createCopy());
        } else {
            newObj = new XMLDurationInput();
            newObj.element.appendAttributes(element);
        }
        return newObj;
    }

    public void importXMLDurationInput(XMLDurationInput obj, boolean deep) {
        importXML(obj, deep);
    }

    /**
     * Returns null unless parsing produces an element named durationInput.
     */
    public static final XMLDurationInput fromStringXMLDurationInput(
            String valueToParse) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(valueToParse);

        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLDurationInput(base);
            }
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        return XMLDurationInput.class.getPackage().getName();
    }
}
