/*
 * Wraps a dom4j element tagged OverrideTableConf and manages its TableConf children: reading them
 * by position, by order or by attribute value, adding them at the end or at a position, and
 * removing them. Each child accessor first calls warnIfNull and returns null when the wrapped
 * element is null. Positional methods index the full list of child elements, not only the
 * TableConf ones. The export, import and fromString methods copy, merge or parse whole
 * OverrideTableConf elements.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

// @formatter:off
//     <OverrideTableConf>
//         <TableConf>
//         </TableConf>
//     </OverrideTableConf>
// @formatter:on
@SuppressWarnings("serial")
public class XMLOverrideTableConf extends XmlBindBase {
    public static final String TAGNAME = "OverrideTableConf";

    // make an empty xml tree
    public XMLOverrideTableConf() {
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    // make a wrapper for the base class
    public XMLOverrideTableConf(XmlBindBase base) {
        super(base);
    }

    // wrap a DOM element
    public XMLOverrideTableConf(Element elem) {
        super(elem);
    }

    public XMLTableConf getTableConf(int iIdx) {
        warnIfNull();
        if (element != null) {
            // The index counts every child element, so with children [Other, TableConf] index 1
            // yields the TableConf and index 0 yields null; an index outside the list makes
            // List.get throw IndexOutOfBoundsException.
            Element elem = element.elements().get(iIdx);
            if (elem != null && elem.getName().equals("TableConf")) {
                return new XMLTableConf(elem);
            }
        }
        return null;
    }

    public XMLTableConf appendTableConf() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTableConf elem = new XMLTableConf();
        element.add(elem.getDomElement());
        return elem;
    }

    public XMLTableConf insertTableConf(int iIdx) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTableConf elem = new XMLTableConf();
        // The dom4j list from elements() writes through to the element, so the new child goes
        // before the one now at iIdx; the index again counts all child elements.
        element.elements().add(iIdx, elem.getDomElement());
        return elem;
    }

    public XMLTableConf insertTableConf(Element at) {
        warnIfNull();
        if (element == null || at == null) {
            return null;
        }
        XMLTableConf elem = new XMLTableConf();
        List list = element.elements();
        int iSize = list.size();
        // Inserts the new TableConf just before the given child; if at is not a child, nothing is
        // added and null is returned.
        for (int i = 0; i < iSize; i++) {
            if (((Element) list.get(i)).equals(at)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    public XMLTableConf getFirstTableConf(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        Element childElem = element.element("TableConf");
        // Creates a child only when none exists; with bCreateIfNull false and no child, the next
        // line wraps a null element instead of returning null.
        if (childElem == null && bCreateIfNull) {
            return appendTableConf();
        }

        return new XMLTableConf(childElem);
    }

    public XMLTableConf[] getAllTableConf() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List list = element.elements();
        ArrayList<XMLTableConf> vector = new ArrayList<XMLTableConf>(list.size());
        int iSize = list.size();
        for (int i = 0; i < iSize; i++) {
            Element elem = (Element) list.get(i);
            // Keeps document order and skips other child elements; with no TableConf children the
            // result is an empty array.
            if (elem.getName().equals("TableConf")) {
                vector.add(new XMLTableConf(elem));
            }
        }
        return vector.toArray(new XMLTableConf[vector
                .size()]);
    }

    public void removeTableConf(XMLTableConf elem) {
        removeChild(elem);
    }

    /**
     * based on the attribute value corresponding to attributeName it locates the matching XMLTableConf in the XML
     * hierarchy
     */
    public XMLTableConf findTableConf(String attributeName, String attributeValue) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTableConf retVal = null;

        List list = element.elements();
        int iSize = list.size();
        // The loop does not stop at a match, so the last match wins: with two children whose id is
        // "a", findTableConf("id", "a") returns the second. Children lacking the attribute give
        // null and are skipped.
        for (int i = 0; i < iSize; i++) {

            Element elem = (Element) list.get(i);
            if (elem.getName().equals("TableConf")) {
                String val = elem.attributeValue(attributeName);
                if ((val != null) && (val.equals(attributeValue))) {
                    retVal = new XMLTableConf(elem);
                }
            }
        }
        return retVal;
    }

    public static boolean isXMLOverrideTableConf(XmlBindBase base) {
        Element elem = base.getDomElement();
        // Checks only the tag name; base itself must not be null.
        if (elem != null && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLOverrideTableConf exportXMLOverrideTableConf(boolean cls) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLOverrideTableConf elem;
        // With cls true createCopy copies attributes and all descendants; with false the result is
        // a new empty OverrideTableConf holding only the attributes.
        if (cls) // full clone
        {
            elem = new XMLOverrideTableConf(element.createCopy());
        }
        else // only attributes without child nodes
        {
            elem = new XMLOverrideTableConf();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    public void importXMLOverrideTableConf(XMLOverrideTableConf elem, boolean cls) {
        importXML(elem, cls);
    }

    public static final XMLOverrideTableConf fromStringXMLOverrideTableConf(String text) {
        XmlBindBase b = new XmlBindBase();
        b.fromString(text);
        // Null both when the text yields no element and when its root tag differs.
        if (!b.isNull() && b.getTagName().equals(TAGNAME)) {
            return new XMLOverrideTableConf(b);
        }
        else {
            return null;
        }
    }

    /**
     * return absolute package name of this class
     */
    protected String getPackageName() {
        return XMLOverrideTableConf.class.getPackage().getName();
    }

}
