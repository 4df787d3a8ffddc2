/*
 * Wraps the dom4j root element tagged programm, whose section children group the values that
 * Settings reads and writes. Most section accessors call warnIfNull, return null when no element
 * is wrapped, and otherwise wrap child elements in new XMLSection objects that edit the shared
 * tree in place. Search, insert, copy and parse helpers let callers build or find sections by
 * position, by neighbour or by an attribute value.
 */
package com.siemens.lanbeto.concert.framework.settings;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLProgramm extends XmlBindBase {

    public static final String NAME = "name";
    public static final String TAGNAME = "programm";

    public XMLProgramm() {
        super();
        // A detached root element; Settings uses one as the empty tree before load, or when load
        // produces nothing.
        element = DocumentFactory.getInstance().createElement("programm");
    }

    public XMLProgramm(XmlBindBase base) {
        super(base);
    }

    public XMLProgramm(Element element) {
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
     * Counts all child elements. With the children section, note, section, index 1 gives null and
     * index 2 gives the second section. An index beyond the children throws
     * IndexOutOfBoundsException.
     */
    public XMLSection getSection(int index) {
        warnIfNull();
        if (element != null) {
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("section")) {
                return new XMLSection(elem);
            }
        }
        return null;
    }

    public XMLSection appendSection() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSection elem = new XMLSection();
        // Appending to content() places the new section after every existing child, which is where
        // Settings puts the sections it creates.
        element.content().add(elem.getDomElement());
        return elem;
    }

    public XMLSection insertSection(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSection elem = new XMLSection();
        // elements() returns a list backed by the element, so this add inserts the section into
        // the tree at that child index.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Returns null if before is null or is not found among the children. Otherwise the new section
     * takes the position of before, and before moves one place later.
     */
    public XMLSection insertSection(Element before) {
        warnIfNull();
        if (element != null && before != null) {
            XMLSection elem = new XMLSection();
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
     * With no section child and bCreateIfNull false, the returned wrapper holds a null element
     * instead of being null, so callers test isNull.
     */
    public XMLSection getFirstSection(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("section");
        if (childElem == null && bCreateIfNull) {
            return appendSection();
        }
        return new XMLSection(childElem);
    }

    /**
     * Returns sections only, in document order. Settings.getValue depends on this order, because a
     * later duplicate section overrides an earlier one.
     */
    public XMLSection[] getAllSection() {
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
            if (elem.getName().equals("section")) {
                vector.add(elem);
            }
        }

        XMLSection[] retVal = new XMLSection[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            retVal[i] = new XMLSection(vector.get(i));
        }
        return retVal;
    }

    public void removeSection(XMLSection elem) {
        removeChild(elem);
    }

    /**
     * Matches the attribute value exactly and is case-sensitive. Returns the first matching
     * section or null, and Settings treats null as the signal to append a new section.
     */
    public XMLSection findSection(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLSection retVal = null;
        List<Element> list = element.elements();
        Iterator<Element> iter = list.iterator();
        while (iter.hasNext()) {
            Element elem = iter.next();
            if (!elem.getName().equals("section")) {
                continue;
            }
            String val = elem.attributeValue(attribute);
            if (val != null && val.equals(value)) {
                retVal = new XMLSection(elem);
                break;
            }
        }
        return retVal;
    }

    public static boolean isXMLProgramm(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null && elem.getName().equals("programm")) {
            return true;
        }
        return false;
    }

    /**
     * With deepCopy false, deleteChilds is applied to the new copy, so the source element is left
     * untouched.
     */
    public XMLProgramm exportXMLProgramm(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLProgramm elem = new XMLProgramm(element.createCopy());
        if (!deepCopy) {
            elem.deleteChilds();
        }
        return elem;
    }

    public void importXMLProgramm(XMLProgramm other, boolean deepCopy) {
        importXML(other, deepCopy);
    }

    /**
     * Returns null unless parsing leaves a base that is not isNull and whose root tag is programm.
     */
    public final static XMLProgramm fromStringXMLProgramm(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        if (!base.isNull() && base.getTagName().equals("programm")) {
            return new XMLProgramm(base);
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        return XMLProgramm.class.getPackage().getName();
    }

}
