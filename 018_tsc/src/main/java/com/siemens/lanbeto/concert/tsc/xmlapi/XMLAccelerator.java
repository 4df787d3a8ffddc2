/*
 * Wraps a DOM element named accelerator and exposes its keyStroke string attribute and its
 * spellCheck boolean attribute. Each attribute has set, get, has and delete methods that pass the
 * attribute name to the inherited value helpers. An instance is built from a fresh element, an
 * existing binding or element, or a parsed string. It can be exported as a deep copy or with its
 * attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLAccelerator extends XMLComponentType {

    public static final String KEYSTROKE = "keyStroke";
    public static final String SPELLCHECK = "spellCheck";

    public static final String TAGNAME = "accelerator";

    public XMLAccelerator() {
        super();
        // Only the no-argument constructor creates an element of its own; the other two
        // constructors take whatever the caller passes.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLAccelerator(XmlBindBase instance) {
        super(instance);
    }

    public XMLAccelerator(Element aElement) {
        super(aElement);
    }

    public void setKeyStroke(String aKeyStroke) {
        this.setValueString(KEYSTROKE, aKeyStroke);
    }

    public String getKeyStroke() {
        return this.getValueString(KEYSTROKE);
    }

    public boolean hasKeyStroke() {
        return this.hasAttribute(KEYSTROKE);
    }

    public void deleteKeyStroke() {
        this.deleteAttribute(KEYSTROKE);
    }

    public void setSpellCheck(boolean aSpellCheck) {
        this.setValueBool(SPELLCHECK, aSpellCheck);
    }

    public boolean getSpellCheck() {
        return this.getValueBool(SPELLCHECK);
    }

    public boolean hasSpellCheck() {
        return this.hasAttribute(SPELLCHECK);
    }

    public void deleteSpellCheck() {
        this.deleteAttribute(SPELLCHECK);
    }

    public static boolean isXMLAccelerator(XmlBindBase aInstance) {
        Element elem = aInstance.getDomElement();
        // Only the element name is checked, so any binding whose DOM element is named accelerator
        // passes, whatever its attributes are; aInstance itself must not be null.
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLAccelerator exportXMLAccelerator(boolean deep) {
        XMLAccelerator instance;
        warnIfNull();
        if (this.element == null) {
            return null;
        }
        // The deep branch duplicates the element with all its children. The shallow branch builds
        // a new empty accelerator element and copies only the attributes onto it, dropping any
        // child content.
        if (deep) {
            instance = new XMLAccelerator(this.element.createCopy());
        } else {
        instance = new XMLAccelerator();
            instance.element.appendAttributes(this.element);
        }
        return instance;
    }

    public void importXMLAccelerator(XMLAccelerator aInstance, boolean deep) {
        importXML(aInstance, deep);
    }

    public static final XMLAccelerator fromStringXMLAccelerator(String aString) {
        XmlBindBase instance = new XmlBindBase();
        instance.fromString(aString);
        // A string that parses but has a different root, such as a bitmap element, gives null
        // rather than a wrapper around the wrong tag.
        if ((!instance.isNull()) && instance.getTagName().equals(TAGNAME)) {
            return new XMLAccelerator(instance);
        }
        else {
            return null;
        }
    }

protected String getPackageName() {
    return XMLAccelerator.class.getPackage().getName();
}

}
