/*
 * Wraps a dom4j element tagged embeddedDialog, a component type whose only property of its own is
 * the invokeArgs string. That string is handled by set/get/has/delete methods that pass a fixed
 * key to the inherited string helpers. Static helpers test tags and parse text into a wrapper, and
 * export copies the element whole or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLEmbeddedDialog extends XMLComponentType {

    public final static String INVOKEARGS = "invokeArgs";

    public static final String TAGNAME = "embeddedDialog";

    /**
     * Creates a detached embeddedDialog element; the wrapping constructors do not check the tag.
     */
    public XMLEmbeddedDialog() {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLEmbeddedDialog(XmlBindBase in) {
        super(in);
    }

    public XMLEmbeddedDialog(Element e) {
        super(e);
    }

    /**
     * The string is stored as given; no parsing or checking of the arguments happens in this
     * class.
     */
    public void setInvokeArgs(String val) {
        setValueString(INVOKEARGS, val);
    }

    public String getInvokeArgs() {
        return getValueString(INVOKEARGS);
    }

    public boolean hasInvokeArgs() {
        return hasAttribute(INVOKEARGS);
    }

    public void deleteInvokeArgs() {
        deleteAttribute(INVOKEARGS);
    }

    /*******************************************************************
     * global helper functions
     *******************************************************************/
    public static boolean isXMLEmbeddedDialog(XmlBindBase obj) {
        // Tests just the element name; obj must not be null.
        Element e = obj.getDomElement();
        if (e != null) {
            if (e.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A deep copy keeps children; a shallow copy keeps only attributes, written onto a fresh
     * element.
     */
    public XMLEmbeddedDialog exportXMLEmbeddedDialog(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLEmbeddedDialog newObj;
        if (deepCopy) {
            newObj = new XMLEmbeddedDialog(element.createCopy());
        } else {
            newObj = new XMLEmbeddedDialog();
            newObj.element.appendAttributes(element);
        }
        return newObj;
    }

    public void importXMLEmbeddedDialog(XMLEmbeddedDialog obj, boolean deep) {
        importXML(obj, deep);
    }

    /**
     * Null when parsing yields no element or a root other than embeddedDialog.
     */
    public static final XMLEmbeddedDialog fromStringXMLEmbeddedDialog(
            String valueToParse) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(valueToParse);

        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLEmbeddedDialog(base);
            }
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        return XMLEmbeddedDialog.class.getPackage().getName();
    }
}
