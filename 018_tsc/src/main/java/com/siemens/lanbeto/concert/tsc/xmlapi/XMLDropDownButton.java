/*
 * Wraps a dom4j element tagged dropDownButton, a component type with two boolean properties,
 * rightPopup and spellCheck. Each is reached through set/get/has/delete methods that pass a fixed
 * key to the inherited boolean helpers, and has* tells an absent attribute from a stored false.
 * Static helpers check whether an object's element carries this tag or parse text into a wrapper,
 * and export copies the element whole or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDropDownButton extends XMLComponentType {

    public final static String RIGHTPOPUP = "rightPopup";

    public final static String SPELLCHECK = "spellCheck";

    public static final String TAGNAME = "dropDownButton";

    /**
     * Creates a detached dropDownButton element; the wrapping constructors accept any element
     * without checking its tag.
     */
    public XMLDropDownButton() {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLDropDownButton(XmlBindBase in) {
        super(in);
    }

    public XMLDropDownButton(Element e) {
        super(e);
    }

    public void setRightPopup(boolean val) {
        setValueBool(RIGHTPOPUP, val);
    }

    public boolean getRightPopup() {
        return getValueBool(RIGHTPOPUP);
    }

    public boolean hasRightPopup() {
        return hasAttribute(RIGHTPOPUP);
    }

    public void deleteRightPopup() {
        deleteAttribute(RIGHTPOPUP);
    }

    public void setSpellCheck(boolean val) {
        setValueBool(SPELLCHECK, val);
    }

    public boolean getSpellCheck() {
        return getValueBool(SPELLCHECK);
    }

    public boolean hasSpellCheck() {
        return hasAttribute(SPELLCHECK);
    }

    public void deleteSpellCheck() {
        deleteAttribute(SPELLCHECK);
    }

    /*******************************************************************
     * global helper functions
     *******************************************************************/
    public static boolean isXMLDropDownButton(XmlBindBase obj) {
        // Compares only the element name; obj must not be null, and a wrapper holding no element
        // gives false.
        Element e = obj.getDomElement();
        if (e != null) {
            if (e.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With deepCopy false, only attributes are copied onto a new element, so child elements are
     * not carried over; true clones the whole subtree.
     */
    public XMLDropDownButton exportXMLDropDownButton(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDropDownButton newObj;
        if (deepCopy) {
            newObj = new XMLDropDownButton(element.createCopy());
        } else {
            newObj = new XMLDropDownButton();
            newObj.element.appendAttributes(element);
        }
        return newObj;
    }

    public void importXMLDropDownButton(XMLDropDownButton obj, boolean deep) {
        importXML(obj, deep);
    }

    /**
     * Null when the text does not parse to an element or its root tag differs from dropDownButton.
     */
    public static final XMLDropDownButton fromStringXMLDropDownButton(
            String valueToParse) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(valueToParse);

        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLDropDownButton(base);
            }
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        return XMLDropDownButton.class.getPackage().getName();
    }
}
