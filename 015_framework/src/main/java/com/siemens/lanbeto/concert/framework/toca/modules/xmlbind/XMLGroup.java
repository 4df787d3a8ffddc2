package com.siemens.lanbeto.concert.framework.toca.modules.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * A container referring a group of modules.
 */
public class XMLGroup extends XmlBindBase
{
    /**
     * Tag Name for element group
     * <p>
     * Not intended to be set by users just for information
     */
    public static final String TAGNAME = "group";

    /**
     * Instantiation of class
     */
    public XMLGroup()
    {
        // Starts as a detached "group" element without children.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Instantiation of class based on XmlBindBase instance.
     *
     * @param _xml instance of <code>XmlBindBase</code>
     */
    public XMLGroup(XmlBindBase _xml)
    {
        super(_xml);
    }

    /**
     * Instantiation of class based on a DOM element
     *
     * @param _element instance of <code>Element</code>
     */
    public XMLGroup(Element _element)
    {
        super(_element);
    }

    /* child methods */

    /**
     * Returns the {@link XMLModule} child at the specified index position if exists.
     * <p>
     *
     * @param index (Index of childs starts with 0).
     * @return {@link XMLModule}
     */
    public XMLModule getModule(int index)
    {
        warnIfNull();
        if (element != null)
        {
            List<Element> list = element.elements();
            // The index counts every element child, not only modules. An out-of-range index throws
            // IndexOutOfBoundsException; a non-module child at that position yields null.
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("module"))
            {
                return new XMLModule(elem);
            }
        }
        return null;
    }
    /**
     * Appends {@link XMLModule} at the end of the childs list.
     *
     * @return {@link XMLModule}
     */
    public XMLModule appendModule()
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLModule elem = new XMLModule();
        // Going through content() puts the module after any trailing text node, at the very end.
        element.content().add(elem.getDomElement());
        return elem;
    }
    /**
     * Inserts {@link XMLModule} before the list position with index.
     *
     * @param index (Index of childs starts with 0).
     * @return {@link XMLModule}
     */
    public XMLModule insertModule(int index)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLModule elem = new XMLModule();
        // Only element children are counted here, so text between modules does not shift the
        // index; an index equal to the element count appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }
    /**
     * Inserts {@link XMLModule} before the child exemplar.
     *
     * @param before A childelement of {@link XMLModule}.
     * @return {@link XMLModule}
     */
    public XMLModule insertModule(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
        {
            return null;
        }
        XMLModule elem = new XMLModule();
        List<Element> list = element.elements();
        boolean done = false;
        int i = 0;
        // The insert happens inside the iteration, so breaking at once is required to avoid
        // ConcurrentModificationException. An unknown before leaves the group untouched and yields
        // null.
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(before))
            {
                list.add(i, elem.getDomElement());
                done = true;
                break;
            }
            i++;
        }
        if (!done)
        {
            elem = null;
        }
        return elem;
    }
    /**
     * Returns the first {@link XMLModule} child if exists otherwise a wrapper around null.
     *
     * @param bCreateIfNull If true, an empty {@link XMLModule} instance would be appended at the end of the childlist and returned.
     * @return {@link XMLModule}
     *
     */
    public XMLModule getFirstModule(boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        // The literal tag "module" is matched here and in the loops below, so all of them must
        // change together.
        Element childElem = element.element("module");
        if (childElem == null && bCreateIfNull)
        {
            return appendModule();
        }
        // With no module child and bCreateIfNull false, the result wraps a null element and is not
        // null itself.
        return new XMLModule(childElem);
    }
    /**
     * Returns all instances of <code>XMLModule</code> in this instance as array.
     *
     * @return Array of <code>XMLModule</code>
     */
    public XMLModule[] getAllModule()
    {
        warnIfNull();
        if (element == null)
        {
            // Null only for a wrapper without an element. A group without modules gives an empty
            // array, otherwise modules in document order.
            return null;
        }
        Vector<Element> vector = new Vector<Element>();
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("module"))
            {
                vector.add(elem);
            }
        }
        XMLModule[] retVal = new XMLModule[vector.size()];
        for (int i = 0; i < vector.size(); i++)
        {
            retVal[i] = new XMLModule(vector.get(i));
        }
        return retVal;
    }
    /**
     * Removes {@link XMLModule} if exists.
     *
     * @param elem
     */
    public void removeModule(XMLModule elem)
    {
        removeChild(elem);
    }
    /**
     * Find and returns the first {@link XMLModule} instance with the attribute set
     * to a value if exists or nullptr if not found.
     *
     * @param attribute Name of the attribute.
     * @param value Value of the attribute.
     * @return The found {@link XMLModule} instance or nullptr.
     */
    public XMLModule findModule(String attribute, String value)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLModule retVal = null;
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (!elem.getName().equals("module"))
            {
                continue;
            }
            String val = elem.attributeValue(attribute);
            // A module missing the attribute is skipped, so searching for a null value never
            // succeeds; the earliest match is returned.
            if (val != null && val.equals(value))
            {
                retVal = new XMLModule(elem);
                break;
            }
        }
        return retVal;
    }

    /**
     * Determines the type of the object.
     *
     * @return Return <code>true</code> if <code>_element</code> represents a <code>XMLGroup</code> element otherwise
     *         <code>false</code>.
     */
    public static boolean isXMLGroup(XmlBindBase _element)
    {
        // A null argument throws NullPointerException. The name check is case-sensitive.
        Element elem = _element.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME))
        {
            return true;
        }
        return false;
    }
    /**
     * Clones an XMLGroup instance.
     *
     * @param deepCopy
     *          true : All child elements are copied.
     *          false: Child elements are not copied.
     */
    public XMLGroup exportXMLGroup(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        // The copy is deep and detached from any parent; a shallow export strips the children from
        // that copy.
        XMLGroup elem = new XMLGroup(element.createCopy());
        if (!deepCopy)
        {
            elem.deleteChilds();
        }
        return elem;
    }
    /**
     * Imports a XMLGroup instance into this object as new content.
     * <p>
     * @param other
     * <p>
     * @param deepCopy
     *          true : All child elements of <code>other</code> are copied.
     *          false: Child elements are not copied.
     */
    public void importXMLGroup(XMLGroup other, boolean deepCopy)
    {
        importXML(other, deepCopy);
    }
    /**
     * Generates a <code>XMLGroup</code> element.
     * <p>
     *
     * @param xmlText A string that represents the <code>XMLGroup</code> element.
     * @return Returns the <code>XMLGroup</code> element or <code>null</code>.
     */
    public static final XMLGroup fromStringXMLGroup(String xmlText)
    {
        XmlBindBase xml = new XmlBindBase();
        xml.fromString(xmlText);
        // Null is returned unless the root element is named exactly "group".
        if (!xml.isNull() && xml.getTagName().equals(XMLGroup.TAGNAME))
        {
            return new XMLGroup(xml);
        }
        return null;
    }
    /* library intern method */

    /**
     * Returns the package name as string.
     *
     * @return Package name.
     */
    @Override
    protected String getPackageName()
    {
        return XMLGroup.class.getPackage().getName();
    }
}
