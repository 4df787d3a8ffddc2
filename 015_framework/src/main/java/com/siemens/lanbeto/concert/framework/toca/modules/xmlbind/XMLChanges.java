package com.siemens.lanbeto.concert.framework.toca.modules.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * A container for a list of {@link XMLChange}.
 */
public class XMLChanges extends XmlBindBase
{
    /**
     * Tag Name for element changes
     * <p>
     * Not intended to be set by users just for information
     */
    public static final String TAGNAME = "changes";

    /**
     * Instantiation of class
     */
    public XMLChanges()
    {
        // Starts as a detached "changes" element with no children.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Instantiation of class based on XmlBindBase instance.
     *
     * @param _xml instance of <code>XmlBindBase</code>
     */
    public XMLChanges(XmlBindBase _xml)
    {
        super(_xml);
    }

    /**
     * Instantiation of class based on a DOM element
     *
     * @param _element instance of <code>Element</code>
     */
    public XMLChanges(Element _element)
    {
        super(_element);
    }

    /* child methods */

    /**
     * Returns the {@link XMLChange} child at the specified index position if exists.
     * <p>
     *
     * @param index (Index of childs starts with 0).
     * @return {@link XMLChange}
     */
    public XMLChange getChange(int index)
    {
        warnIfNull();
        if (element != null)
        {
            List<Element> list = element.elements();
            // The index runs over all element children, whatever their tag. Out of range throws
            // IndexOutOfBoundsException; a child that is not a change gives null.
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals(XMLChange.TAGNAME))
            {
                return new XMLChange(elem);
            }
        }
        return null;
    }
    /**
     * Appends {@link XMLChange} at the end of the childs list.
     *
     * @return {@link XMLChange}
     */
    public XMLChange appendChange()
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLChange elem = new XMLChange();
        // content() places the new change after any trailing text, as the last node.
        element.content().add(elem.getDomElement());
        return elem;
    }
    /**
     * Inserts {@link XMLChange} before the list position with index.
     *
     * @param index (Index of childs starts with 0).
     * @return {@link XMLChange}
     */
    public XMLChange insertChange(int index)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLChange elem = new XMLChange();
        // The index counts element children only; a value equal to their count appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }
    /**
     * Inserts {@link XMLChange} before the child exemplar.
     *
     * @param before A childelement of {@link XMLChange}.
     * @return {@link XMLChange}
     */
    public XMLChange insertChange(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
        {
            return null;
        }
        XMLChange elem = new XMLChange();
        List<Element> list = element.elements();
        boolean done = false;
        int i = 0;
        // The loop stops right after inserting, because advancing the iterator over the changed
        // list would throw ConcurrentModificationException. When before is not a direct child,
        // nothing is inserted and null is returned.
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
     * Returns the first {@link XMLChange} child if exists otherwise a wrapper around null.
     *
     * @param bCreateIfNull If true, an empty {@link XMLChange} instance would be appended at the end of the childlist and returned.
     * @return {@link XMLChange}
     *
     */
    public XMLChange getFirstChange(boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        // Matching uses XMLChange.TAGNAME, so renaming that constant changes which children count
        // as changes here and in the loops below.
        Element childElem = element.element(XMLChange.TAGNAME);
        if (childElem == null && bCreateIfNull)
        {
            return appendChange();
        }
        // With no change child and bCreateIfNull false, this wraps a null element rather than
        // returning null.
        return new XMLChange(childElem);
    }
    /**
     * Returns all instances of <code>XMLChange</code> in this instance as array.
     *
     * @return Array of <code>XMLChange</code>
     */
    public XMLChange[] getAllChange()
    {
        warnIfNull();
        if (element == null)
        {
            // Null only without an element. No change children gives an empty array; otherwise the
            // order is document order.
            return null;
        }
        Vector<Element> vector = new Vector<Element>();
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals(XMLChange.TAGNAME))
            {
                vector.add(elem);
            }
        }
        XMLChange[] retVal = new XMLChange[vector.size()];
        for (int i = 0; i < vector.size(); i++)
        {
            retVal[i] = new XMLChange(vector.get(i));
        }
        return retVal;
    }
    /**
     * Removes {@link XMLChange} if exists.
     *
     * @param elem
     */
    public void removeChange(XMLChange elem)
    {
        removeChild(elem);
    }
    /**
     * Find and returns the first {@link XMLChange} instance with the attribute set
     * to a value if exists or nullptr if not found.
     *
     * @param attribute Name of the attribute.
     * @param value Value of the attribute.
     * @return The found {@link XMLChange} instance or nullptr.
     */
    public XMLChange findChange(String attribute, String value)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLChange retVal = null;
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (!elem.getName().equals(XMLChange.TAGNAME))
            {
                continue;
            }
            String val = elem.attributeValue(attribute);
            // Children without the attribute never match, and the first match in document order
            // wins.
            if (val != null && val.equals(value))
            {
                retVal = new XMLChange(elem);
                break;
            }
        }
        return retVal;
    }

    /**
     * Determines the type of the object.
     *
     * @return Return <code>true</code> if <code>_element</code> represents a <code>XMLChanges</code> element otherwise
     *         <code>false</code>.
     */
    public static boolean isXMLChanges(XmlBindBase _element)
    {
        Element elem = _element.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME))
        {
            return true;
        }
        return false;
    }
    /**
     * Clones an XMLChanges instance.
     *
     * @param deepCopy
     *          true : All child elements are copied.
     *          false: Child elements are not copied.
     */
    public XMLChanges exportXMLChanges(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        // A deep copy without a parent; for a shallow export the children are removed afterwards.
        XMLChanges elem = new XMLChanges(element.createCopy());
        if (!deepCopy)
        {
            elem.deleteChilds();
        }
        return elem;
    }
    /**
     * Imports a XMLChanges instance into this object as new content.
     * <p>
     * @param other
     * <p>
     * @param deepCopy
     *          true : All child elements of <code>other</code> are copied.
     *          false: Child elements are not copied.
     */
    public void importXMLChanges(XMLChanges other, boolean deepCopy)
    {
        importXML(other, deepCopy);
    }
    /**
     * Generates a <code>XMLChanges</code> element.
     * <p>
     *
     * @param xmlText A string that represents the <code>XMLChanges</code> element.
     * @return Returns the <code>XMLChanges</code> element or <code>null</code>.
     */
    public static final XMLChanges fromStringXMLChanges(String xmlText)
    {
        XmlBindBase xml = new XmlBindBase();
        xml.fromString(xmlText);
        // Only a root tagged exactly "changes" is accepted; anything else, including a single
        // change, gives null.
        if (!xml.isNull() && xml.getTagName().equals(XMLChanges.TAGNAME))
        {
            return new XMLChanges(xml);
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
        return XMLChanges.class.getPackage().getName();
    }

}
