/*
 * Wraps a dom4j element tagged list, which holds an ordered series of parameter elements and an
 * optional name attribute. Each accessor builds a new XMLParameter around a child element, so
 * changes made through that wrapper land in the shared DOM tree. Most accessors first call
 * warnIfNull and return null when no element is wrapped. Settings uses this class to store arrays
 * and maps of values inside a section.
 */
package com.siemens.lanbeto.concert.framework.settings;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLList extends XmlBindBase {

    public static final String NAME = "name";
    public static final String TAGNAME = "list";

    public XMLList() {
        super();
        // A new list starts as a detached element and joins a tree only when a parent adds its DOM
        // element.
        element = DocumentFactory.getInstance().createElement("list");
    }

    public XMLList(XmlBindBase base) {
        super(base);
    }

    public XMLList(Element element) {
        super(element);
    }

    public void setName(String value) {
        setValueString("name", value);
    }

    public String getName() {
        return getValueString("name");
    }

    public boolean hasName() {
        return hasAttribute("name");
    }

    public void deleteName() {
        deleteAttribute("name");
    }

    /**
     * The index counts all child elements, not only parameters, so if child 2 is some other
     * element the result is null. An index outside the child count throws
     * IndexOutOfBoundsException.
     */
    public XMLParameter getParameter(int index) {
        warnIfNull();
        if (element != null) {
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("parameter")) {
                return new XMLParameter(elem);
            }
        }
        return null;
    }

    public XMLParameter appendParameter() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLParameter elem = new XMLParameter();
        // Adding to content() appends the new element after all existing children of the list.
        element.content().add(elem.getDomElement());
        return elem;
    }

    public XMLParameter insertParameter(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLParameter elem = new XMLParameter();
        // The index is a position among the child elements. The list that dom4j's elements()
        // returns is backed by the element, so adding to it inserts the new element into the tree.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Inserts a new parameter directly before the given child, which is found by walking the
     * children with equals. Returns null when before is null or is not a child of this list, for
     * example a parameter from another list.
     */
    public XMLParameter insertParameter(Element before) {
        warnIfNull();
        if (element != null && before != null) {
            XMLParameter elem = new XMLParameter();
            List<Element> list = element.elements();
            boolean done = false;
            int i = 0;
            Iterator<Element> iter = list.iterator();
            while (iter.hasNext()) {
                Element el = iter.next();
                if (el.equals(before)) {
                    list.add(i, elem.getDomElement());
                    done = true;
                    break;
                }
                i++;
            }
            if (!done) {
                elem = null;
            }
            return elem;
        }
        return null;
    }

    /**
     * Returns the first parameter child. When there is none and bCreateIfNull is false, the result
     * is a wrapper around a null element, not null itself.
     */
    public XMLParameter getFirstParameter(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("parameter");
        if (childElem == null && bCreateIfNull) {
            return appendParameter();
        }
        return new XMLParameter(childElem);
    }

    /**
     * Keeps only the parameter children, in document order; a list with none gives an array of
     * length zero.
     */
    public XMLParameter[] getAllParameter() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Vector<Element> vector = new Vector<Element>();
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        Iterator<Element> iter = list.iterator();
        while (iter.hasNext()) {
            Element elem = iter.next();
            if (elem.getName().equals("parameter")) {
                vector.add(elem);
            }
        }

        XMLParameter[] retVal = new XMLParameter[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            retVal[i] = new XMLParameter(vector.get(i));
        }
        return retVal;
    }

    public void removeParameter(XMLParameter elem) {
        removeChild(elem);
    }

    /**
     * Checks only parameter children, and requires the attribute to equal value exactly. An absent
     * attribute never matches, and the first match is returned.
     */
    public XMLParameter findParameter(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLParameter retVal = null;
        List<Element> list = element.elements();
        Iterator<Element> iter = list.iterator();
        while (iter.hasNext()) {
            Element elem = iter.next();
            if (!elem.getName().equals("parameter")) {
                continue;
            }
            String val = elem.attributeValue(attribute);
            if (val != null && val.equals(value)) {
                retVal = new XMLParameter(elem);
                break;
            }
        }
        return retVal;
    }

    public static boolean isXMLList(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null && elem.getName().equals("list")) {
            return true;
        }
        return false;
    }

    /**
     * createCopy copies the element together with its subtree and detaches it from the source.
     * When deepCopy is false, deleteChilds is then applied to the copy.
     */
    public XMLList exportXMLList(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLList elem = new XMLList(element.createCopy());
        if (!deepCopy) {
            elem.deleteChilds();
        }
        return elem;
    }

    public void importXMLList(XMLList other, boolean deepCopy) {
        importXML(other, deepCopy);
    }

    /**
     * Returns null unless the parsed base is not isNull and its root tag is list.
     */
    public final static XMLList fromStringXMLList(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        if (!base.isNull() && base.getTagName().equals("list")) {
            return new XMLList(base);
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        return XMLList.class.getPackage().getName();
    }

}
