/*
 * Binds a progressBar XML element with three optional boolean attributes: vertical orientation,
 * whether a string is painted, and whether indeterminate mode is used. Set and get convert through
 * the inherited setValueBool and getValueBool, while has and delete test and remove the attribute
 * itself. The class extends XMLComponentType, and the static, export, import and fromString
 * methods test, copy, merge and parse whole progressBar elements.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

// @formatter:off
//     <progressBar
//         (@verticalOrientation)?
//         (@stringPainted)?
//         (@useIndeterminate)?
//     >
//     </>
// @formatter:on
@SuppressWarnings("serial")
public class XMLProgressBar extends XMLComponentType {
    /**
     * Attribute names matching the optional attributes in the layout above; each holds a boolean.
     */
    public static final String VERTICALORIENTATION = "verticalOrientation";
    public static final String STRINGPAINTED = "stringPainted";
    public static final String USEINDETERMINATE = "useIndeterminate";
    public static final String TAGNAME = "progressBar";

    // make an empty xml tree
    public XMLProgressBar() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    // make a wrapper for the base class
    public XMLProgressBar(XmlBindBase base) {
        super(base);
    }

    // wrap a DOM element
    public XMLProgressBar(Element elem) {
        super(elem);
    }

    public void setVerticalOrientation(boolean v) {
        setValueBool(VERTICALORIENTATION, v);
    }

    /**
     * The result is a primitive boolean, so an absent attribute cannot be told from a stored value
     * here; hasVerticalOrientation makes that distinction, and the same holds for the other two
     * getters.
     */
    public boolean getVerticalOrientation() {
        return getValueBool(VERTICALORIENTATION);
    }

    public boolean hasVerticalOrientation() {
        return hasAttribute(VERTICALORIENTATION);
    }

    public void deleteVerticalOrientation() {
        deleteAttribute(VERTICALORIENTATION);
    }

    public void setStringPainted(boolean v) {
        setValueBool(STRINGPAINTED, v);
    }

    public boolean getStringPainted() {
        return getValueBool(STRINGPAINTED);
    }

    public boolean hasStringPainted() {
        return hasAttribute(STRINGPAINTED);
    }

    public void deleteStringPainted() {
        deleteAttribute(STRINGPAINTED);
    }

    public void setUseIndeterminate(boolean v) {
        setValueBool(USEINDETERMINATE, v);
    }

    public boolean getUseIndeterminate() {
        return getValueBool(USEINDETERMINATE);
    }

    public boolean hasUseIndeterminate() {
        return hasAttribute(USEINDETERMINATE);
    }

    public void deleteUseIndeterminate() {
        deleteAttribute(USEINDETERMINATE);
    }

    public static boolean isXMLProgressBar(XmlBindBase base) {
        Element elem = base.getDomElement();
        // Matches on tag name alone; base must not be null.
        if (elem != null && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLProgressBar exportXMLProgressBar(boolean cls) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLProgressBar elem;
        // A full clone keeps attributes and children; otherwise only the attributes are copied
        // onto a new progressBar element.
        if (cls) // full clone
        {
            elem = new XMLProgressBar(element.createCopy());
        }
        else // only attributes without child nodes
        {
            elem = new XMLProgressBar();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    public void importXMLProgressBar(XMLProgressBar elem, boolean cls) {
        importXML(elem, cls);
    }

    public static final XMLProgressBar fromStringXMLProgressBar(String text) {
        XmlBindBase b = new XmlBindBase();
        b.fromString(text);
        // Null for text that yields no element or whose root tag is not progressBar.
        if (!b.isNull() && b.getTagName().equals(TAGNAME)) {
            return new XMLProgressBar(b);
        }
        else {
            return null;
        }
    }

    /**
     * return absolute package name of this class
     */
    @Override
    protected String getPackageName() {
        // Overrides the inherited method to report the package of XMLProgressBar itself.
        return XMLProgressBar.class.getPackage().getName();
    }

}
