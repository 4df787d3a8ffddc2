/*
 * Wraps a dom4j element tagged section and gives typed access to its name attribute and to its
 * parameter and list children. Each child accessor wraps a matching dom4j child in a new
 * XMLParameter or XMLList, so the wrapper and this section share the same element and edits
 * through it change this section's tree. Every child method first calls warnIfNull and returns
 * null when no element is bound. Parameters and lists sit side by side in one child sequence, so
 * the index-based methods count positions among all element children, not among one kind.
 */
package com.siemens.lanbeto.concert.framework.settings;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * The class XMLSection contains the xml attributes of section.
 */
public class XMLSection extends XmlBindBase {
    /**
     * Name of the xml tag.
     */
    public static final String TAGNAME = "section";
    // attributes
    public static final String NAME = "name";


    /*
     * CONSTRUCTOR
     */
    public XMLSection() {
        // Creates a standalone section element with no parent or document, ready to take children.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLSection(XmlBindBase parent) {
        super(parent);
    }

    public XMLSection(final Element domElement) {
        super(domElement);
    }

    /*
     * ATTRIBUTES
     */
    public void setName(final String value) {
        setValueString(NAME, value);
    }

    public String getName() {
        return getValueString(NAME);
    }

    public boolean hasName() {
        return hasAttribute(NAME);
    }

    public void deleteName() {
        deleteAttribute(NAME);
    }


    /*
     * CHILDREN
     */
    public XMLParameter getParameter(final int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        // The index addresses all element children, so for a section holding list, parameter,
        // parameter, index 1 yields a parameter while index 0 yields null; an index outside the
        // list throws IndexOutOfBoundsException from List.get.
        final List<Element> list = element.elements();
        final Element elem = list.get(index);
        if ((elem != null) && (elem.getName().equals("parameter"))) {
            return new XMLParameter(elem);
        }
        else {
            return null;
        }
    }

    public XMLParameter appendParameter() {
        warnIfNull();
        if (element == null) {
            return null;
        }

        final XMLParameter elem = new XMLParameter();
        // content() also holds text and other nodes, and appending there puts the new parameter
        // after everything already present.
        element.content().add(elem.getDomElement());
        return elem;
    }

    public XMLParameter insertParameter(final int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        final XMLParameter elem = new XMLParameter();
        // The insert goes through the elements() list, so the new child lands before the element
        // now at that index among element children; an index above the element count throws
        // IndexOutOfBoundsException.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    public XMLParameter insertParameter(final Element before) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        if (before == null) {
            return null;
        }

        // done records whether before was found among the children; if it was not, the new
        // parameter is never attached and null is returned.
        boolean done = false;
        final XMLParameter elem = new XMLParameter();
        final List<Element> list = element.elements();
        int i = 0;
        for (final Element el : list) {
            if (el.equals(before)) {
                // The break right after the insert stops the loop, so iteration never continues
                // over the changed list.
                list.add(i, elem.getDomElement());
                done = true;
                break;
            }
            i += 1;
        }

        if (done== false) {
            return null;
        }
        return elem;
    }

    public XMLParameter getFirstParameter(final boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        // element() gives the first child named parameter in document order, or null when there is
        // none.
        Element childElem = element.element("parameter");
        if (childElem == null) {
            // With no parameter child and bCreateIfNull true, a fresh parameter is appended at the
            // end and returned; otherwise the null child is passed on to the XMLParameter
            // constructor.
            if (bCreateIfNull == true) {
                return appendParameter();
            }
        }
        return new XMLParameter(childElem);
    }

    public XMLParameter[] getAllParameter() {
        warnIfNull();
        if (element == null) {
            return null;
        }

        // Matches are gathered first so the array can be sized exactly; they keep document order,
        // and with no parameter children the result is an empty array, not null.
        final Vector<Element> vector = new Vector<Element>();

        final List<Element> list = element.elements();
        for (final Element elem : list) {
            if (elem.getName().equals("parameter")) {
                vector.add(elem);
            }
        }

        // create return value
        final XMLParameter[] retVal = new XMLParameter[vector.size()];
        for (int i=0; i<vector.size(); i++) {
            retVal[i] = new XMLParameter(vector.elementAt(i));
        }

        return retVal;
    }

    public void removeParameter(XMLParameter elem) {
        removeChild(elem);
    }

    public XMLParameter findParameter(final String attribute, final String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        XMLParameter retVal = null;

        final List<Element> list = element.elements();
        for (final Element elem : list) {
            if (!elem.getName().equals("parameter")) {
                continue;
            }

            // attributeValue gives null for a missing attribute, and that child is skipped; a null
            // value argument never matches because equals(null) is false. Only the first match in
            // document order is returned.
            final String val = elem.attributeValue(attribute);
            if ((val != null) && (val.equals(value))) {
                retVal = new XMLParameter(elem);
                break;
            }
        }
        return retVal;
    }


    /**
     * The list methods repeat the parameter methods with the tag list and the XMLList wrapper, and
     * the same index, insertion and search rules apply.
     */
    public XMLList getList(final int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        final List<Element> list = element.elements();
        final Element elem = list.get(index);
        if ((elem != null) && (elem.getName().equals("list"))) {
            return new XMLList(elem);
        }
        else {
            return null;
        }
    }

    public XMLList appendList() {
        warnIfNull();
        if (element == null) {
            return null;
        }

        final XMLList elem = new XMLList();
        element.content().add(elem.getDomElement());
        return elem;
    }

    public XMLList insertList(final int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        final XMLList elem = new XMLList();
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    public XMLList insertList(final Element before) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        if (before == null) {
            return null;
        }

        boolean done = false;
        final XMLList elem = new XMLList();
        final List<Element> list = element.elements();
        int i = 0;
        for (final Element el : list) {
            if (el.equals(before)) {
                list.add(i, elem.getDomElement());
                done = true;
                break;
            }
            i += 1;
        }

        if (done== false) {
            return null;
        }
        return elem;
    }

    public XMLList getFirstList(final boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        Element childElem = element.element("list");
        if (childElem == null) {
            if (bCreateIfNull == true) {
                return appendList();
            }
        }
        return new XMLList(childElem);
    }

    public XMLList[] getAllList() {
        warnIfNull();
        if (element == null) {
            return null;
        }

        final Vector<Element> vector = new Vector<Element>();

        final List<Element> list = element.elements();
        for (final Element elem : list) {
            if (elem.getName().equals("list")) {
                vector.add(elem);
            }
        }

        // create return value
        final XMLList[] retVal = new XMLList[vector.size()];
        for (int i=0; i<vector.size(); i++) {
            retVal[i] = new XMLList(vector.elementAt(i));
        }

        return retVal;
    }

    public void removeList(XMLList elem) {
        removeChild(elem);
    }

    public XMLList findList(final String attribute, final String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }

        XMLList retVal = null;

        final List<Element> list = element.elements();
        for (final Element elem : list) {
            if (!elem.getName().equals("list")) {
                continue;
            }

            final String val = elem.attributeValue(attribute);
            if ((val != null) && (val.equals(value))) {
                retVal = new XMLList(elem);
                break;
            }
        }
        return retVal;
    }


    /*
     * SUPPORT
     */
    /**
     * Returns the name of the package this binding class belongs to.
     * @return The package name.
     */
    @Override
    protected String getPackageName() {
        return XMLSection.class.getPackage().getName();
    }

    /**
     * Check if the given XmlBindBase contains a section.
     * @param parent may be a XmlBindBase which contains an XMLSection.
     * @return True if the given XmlBindBase is a XMLSection.
     */
    public static boolean isXMLSection(final XmlBindBase parent) {
        // parent must not be null; a wrapper with no bound element gives false.
        final Element elem = parent.getDomElement();
        if ((elem != null) && (elem.getName().equals(TAGNAME))) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Make a copy of this XMLSection object. The internal DOM4j object is copied.
     * @param deep - use this parameter to only copy attributes but not the sub-entities.
     * @return The new XMLSection instance.
     */
    public XMLSection exportXMLSection(final boolean deep) {
        warnIfNull();
        if (element == null) return null;

        // createCopy makes a detached copy of the element, so the returned section can change
        // without touching this one; when deep is false, deleteChilds is called on that copy, not
        // on this section.
        final XMLSection elem = new XMLSection(element.createCopy());
        if (!deep) elem.deleteChilds();
        return elem;
    }

    /**
     * Import the content of another XMLSection.
     * @param source the XMLSection to import from
     * @param deep - use this parameter to only copy attributes but not the sub-entities.
     */
    public void importXMLSection(final XMLSection source, final boolean deep) {
        importXML(source, deep);
    }

    /**
     * Create a new XMLSection instance from a string. Returns "null" if xmltext fails.
     * @param xmltext The xml tags converted to one single string
     * @return The new instance
     */
    static public final XMLSection fromStringXMLSection(final String xmltext) {
        // The text is parsed into a generic wrapper first so its root tag can be checked; a root
        // other than section, or text that leaves the wrapper null, gives null.
        final XmlBindBase elem = new XmlBindBase();
        elem.fromString(xmltext);
        if ((!elem.isNull()) && (elem.getTagName().equals(TAGNAME))) {
            return new XMLSection(elem);
        }
        else {
            return null;
        }
    }
}
