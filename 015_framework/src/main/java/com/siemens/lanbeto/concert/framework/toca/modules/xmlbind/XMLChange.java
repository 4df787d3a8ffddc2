package com.siemens.lanbeto.concert.framework.toca.modules.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * A toca change to add, replace or remove content from target file {@link XMLChanges#XMLChanges()}.
 */
public class XMLChange extends XmlBindBase
{
    /**
     * Each constant carries the lowercase text written to the type attribute. toString returns
     * that text, while name() and valueOf use the uppercase constant name, and getTypeEnum relies
     * on the text being the lowercase of the name.
     */
    public static enum Type
    {
        ADD("add"),
        REPLACE("replace"),
        REMOVE("remove");

        private String text;

        Type(String text)
        {
            this.text = text;
        }
        @Override
        public String toString()
        {
            return this.text;
        }
    }

    /**
     * The type of the change
     */
    public static final String TYPE = "type";

    /**
     * An optional id that identifies elements the change applies to.
     * <p>
     * If the pattern inside the id is omitted, it refers to all elements.
     */
    public static final String ID = "id";

    /**
     * Tag Name for element change
     * <p>
     * Not intended to be set by users just for information
     */
    public static final String TAGNAME = "change";

    /**
     * Instantiation of class
     */
    public XMLChange()
    {
        // A fresh, detached change element with no attributes, so hasType is false until a setter
        // runs.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Instantiation of class based on XmlBindBase instance.
     *
     * @param _xml instance of <code>XmlBindBase</code>
     */
    public XMLChange(XmlBindBase _xml)
    {
        super(_xml);
    }

    /**
     * Instantiation of class based on a DOM element
     *
     * @param _element instance of <code>Element</code>
     */
    public XMLChange(Element _element)
    {
        super(_element);
    }

    /* attributes methods */

    /**
     * Sets Attribute value <em>type</em>.
     *
     * @param value
     */
    public void setType(Type value)
    {
        // Writes the lowercase text, for example "replace", which matches what the isType checks
        // compare against. A null value throws NullPointerException.
        setValueString(TYPE, value.toString());
    }
    /**
     * Sets Attribute value <em>type</em>.
     *
     * @param value
     */
    public void setType(String value)
    {
        // The string is stored unchecked; a value other than add, replace or remove later makes
        // getTypeEnum throw.
        setValueString(TYPE, value);
    }
    /**
     * Returns Attribute value <em>type</em>.
     *
     * @return The value or empty string if not set.
     */
    public String getType()
    {
        return getValueString(TYPE);
    }
    /**
     * Returns if Attribute <em>type</em> is set.
     *
     * @return <code>true</code> if attribute is set.
     */
    public boolean hasType()
    {
        return hasAttribute(TYPE);
    }
    /**
     * Deletes Attribute value <em>type</em>.
     */
    public void deleteType()
    {
        deleteAttribute(TYPE);
    }

    /**
     * Sets Attribute value <em>id</em>.
     *
     * @param value
     */
    public void setId(String value)
    {
        setValueString(ID, value);
    }
    /**
     * Returns Attribute value <em>id</em>.
     *
     * @return The value or empty string if not set.
     */
    public String getId()
    {
        return getValueString(ID);
    }
    /**
     * Returns if Attribute <em>id</em> is set.
     *
     * @return <code>true</code> if attribute is set.
     */
    public boolean hasId()
    {
        return hasAttribute(ID);
    }
    /**
     * Deletes Attribute value <em>id</em>.
     */
    public void deleteId()
    {
        deleteAttribute(ID);
    }

    /* specific methods */

    public Type getTypeEnum()
    {
    	// The attribute is upper-cased before valueOf, so "add" and "ADD" both give ADD. An unset,
    	// empty or unknown type throws IllegalArgumentException.
    	return Type.valueOf(this.getValueString(TYPE).toUpperCase());
    }

    public void  setTypeAdd()
    {
    	setType(Type.ADD.toString());
    }

    public boolean isTypeAdd()
    {
    	// Without the attribute the answer is false, instead of comparing the empty default.
    	if (!hasType())
    	{
    		return false;
    	}
    	// The comparison is case-sensitive, so a stored "ADD" is not reported here even though
    	// getTypeEnum accepts it.
    	return (getType().equals(Type.ADD.toString()));
    }

    public void  setTypeReplace()
    {
    	setType(Type.REPLACE.toString());
    }

    public boolean isTypeReplace()
    {
    	if (!hasType())
    	{
    		return false;
    	}
    	return (getType().equals(Type.REPLACE.toString()));
    }

    public void  setTypeRemove()
    {
    	setType(Type.REMOVE.toString());
    }

    public boolean isTypeRemove()
    {
    	if (!hasType())
    	{
    		return false;
    	}
    	return (getType().equals(Type.REMOVE.toString()));
    }


    /* child methods */

    /**
     * Returns the {@link XMLTopics} child at the specified index position if exists.
     * <p>
     *
     * @param index (Index of childs starts with 0).
     * @return {@link XMLTopics}
     */
    public XMLTopics getTopics(int index)
    {
        // The index counts element children of every tag name, not text nodes. An index outside
        // that range throws IndexOutOfBoundsException, while a child of another tag at that index
        // gives null.
        warnIfNull();
        if (element != null)
        {
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("topics"))
            {
                return new XMLTopics(elem);
            }
        }
        return null;
    }
    /**
     * Appends {@link XMLTopics} at the end of the childs list.
     *
     * @return {@link XMLTopics}
     */
    public XMLTopics appendTopics()
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLTopics elem = new XMLTopics();
        // content() appends after any trailing text nodes, so the new element is always the last
        // node.
        element.content().add(elem.getDomElement());
        return elem;
    }
    /**
     * Inserts {@link XMLTopics} before the list position with index.
     *
     * @param index (Index of childs starts with 0).
     * @return {@link XMLTopics}
     */
    public XMLTopics insertTopics(int index)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLTopics elem = new XMLTopics();
        // Through elements() the index counts element children only, of any tag. An index equal to
        // their count appends.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }
    /**
     * Inserts {@link XMLTopics} before the child exemplar.
     *
     * @param before A childelement of {@link XMLTopics}.
     * @return {@link XMLTopics}
     */
    public XMLTopics insertTopics(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
        {
            return null;
        }
        XMLTopics elem = new XMLTopics();
        List<Element> list = element.elements();
        // Returns null if before is not a direct child element; the created wrapper is then
        // discarded and nothing is inserted.
        boolean done = false;
        int i = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            if (el.equals(before))
            {
                // The list changes during iteration, so the loop must break right after the
                // insert; calling next again would throw ConcurrentModificationException.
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
     * Returns the first {@link XMLTopics} child if exists otherwise a wrapper around null.
     *
     * @param bCreateIfNull If true, an empty {@link XMLTopics} instance would be appended at the end of the childlist and returned.
     * @return {@link XMLTopics}
     *
     */
    public XMLTopics getFirstTopics(boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        // Gives the first child with this tag in document order, or null.
        Element childElem = element.element("topics");
        if (childElem == null && bCreateIfNull)
        {
            return appendTopics();
        }
        // When no topics child exists and bCreateIfNull is false, this wraps a null element
        // instead of returning null.
        return new XMLTopics(childElem);
    }
    /**
     * Returns all instances of <code>XMLTopics</code> in this instance as array.
     *
     * @return Array of <code>XMLTopics</code>
     */
    public XMLTopics[] getAllTopics()
    {
        warnIfNull();
        if (element == null)
        {
            // Null only when this wrapper has no element. With no matching children the result is
            // an empty array; otherwise the order is document order.
            return null;
        }
        Vector<Element> vector = new Vector<Element>();
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("topics"))
            {
                vector.add(elem);
            }
        }
        XMLTopics[] retVal = new XMLTopics[vector.size()];
        for (int i = 0; i < vector.size(); i++)
        {
            retVal[i] = new XMLTopics(vector.get(i));
        }
        return retVal;
    }
    /**
     * Removes {@link XMLTopics} if exists.
     *
     * @param elem
     */
    public void removeTopics(XMLTopics elem)
    {
        removeChild(elem);
    }
    /**
     * Find and returns the first {@link XMLTopics} instance with the attribute set
     * to a value if exists or nullptr if not found.
     *
     * @param attribute Name of the attribute.
     * @param value Value of the attribute.
     * @return The found {@link XMLTopics} instance or nullptr.
     */
    public XMLTopics findTopics(String attribute, String value)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLTopics retVal = null;
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (!elem.getName().equals("topics"))
            {
                continue;
            }
            // A child lacking the attribute never matches, so a null value finds nothing. The
            // first match in document order wins.
            String val = elem.attributeValue(attribute);
            if (val != null && val.equals(value))
            {
                retVal = new XMLTopics(elem);
                break;
            }
        }
        return retVal;
    }

    /**
     * Returns the {@link XMLTopic} child at the specified index position if exists.
     * <p>
     *
     * @param index (Index of childs starts with 0).
     * @return {@link XMLTopic}
     */
    public XMLTopic getTopic(int index)
    {
        warnIfNull();
        if (element != null)
        {
            List<Element> list = element.elements();
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("topic"))
            {
                return new XMLTopic(elem);
            }
        }
        return null;
    }
    /**
     * Appends {@link XMLTopic} at the end of the childs list.
     *
     * @return {@link XMLTopic}
     */
    public XMLTopic appendTopic()
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLTopic elem = new XMLTopic();
        element.content().add(elem.getDomElement());
        return elem;
    }
    /**
     * Inserts {@link XMLTopic} before the list position with index.
     *
     * @param index (Index of childs starts with 0).
     * @return {@link XMLTopic}
     */
    public XMLTopic insertTopic(int index)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLTopic elem = new XMLTopic();
        // As in insertTopics(int), the index counts element children of every tag, so topics and
        // topic children share one numbering.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }
    /**
     * Inserts {@link XMLTopic} before the child exemplar.
     *
     * @param before A childelement of {@link XMLTopic}.
     * @return {@link XMLTopic}
     */
    public XMLTopic insertTopic(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
        {
            return null;
        }
        XMLTopic elem = new XMLTopic();
        List<Element> list = element.elements();
        boolean done = false;
        int i = 0;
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
     * Returns the first {@link XMLTopic} child if exists otherwise a wrapper around null.
     *
     * @param bCreateIfNull If true, an empty {@link XMLTopic} instance would be appended at the end of the childlist and returned.
     * @return {@link XMLTopic}
     *
     */
    public XMLTopic getFirstTopic(boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        // Only the first topic child is returned; later ones need getAllTopic or getTopic.
        Element childElem = element.element("topic");
        if (childElem == null && bCreateIfNull)
        {
            return appendTopic();
        }
        return new XMLTopic(childElem);
    }
    /**
     * Returns all instances of <code>XMLTopic</code> in this instance as array.
     *
     * @return Array of <code>XMLTopic</code>
     */
    public XMLTopic[] getAllTopic()
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        Vector<Element> vector = new Vector<Element>();
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (elem.getName().equals("topic"))
            {
                vector.add(elem);
            }
        }
        XMLTopic[] retVal = new XMLTopic[vector.size()];
        for (int i = 0; i < vector.size(); i++)
        {
            retVal[i] = new XMLTopic(vector.get(i));
        }
        return retVal;
    }
    /**
     * Removes {@link XMLTopic} if exists.
     *
     * @param elem
     */
    public void removeTopic(XMLTopic elem)
    {
        removeChild(elem);
    }
    /**
     * Find and returns the first {@link XMLTopic} instance with the attribute set
     * to a value if exists or nullptr if not found.
     *
     * @param attribute Name of the attribute.
     * @param value Value of the attribute.
     * @return The found {@link XMLTopic} instance or nullptr.
     */
    public XMLTopic findTopic(String attribute, String value)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        XMLTopic retVal = null;
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (!elem.getName().equals("topic"))
            {
                continue;
            }
            String val = elem.attributeValue(attribute);
            if (val != null && val.equals(value))
            {
                retVal = new XMLTopic(elem);
                break;
            }
        }
        return retVal;
    }

    /**
     * Determines the type of the object.
     *
     * @return Return <code>true</code> if <code>_element</code> represents a <code>XMLChange</code> element otherwise
     *         <code>false</code>.
     */
    public static boolean isXMLChange(XmlBindBase _element)
    {
        // _element must not be null. The tag comparison is exact and case-sensitive.
        Element elem = _element.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME))
        {
            return true;
        }
        return false;
    }
    /**
     * Clones an XMLChange instance.
     *
     * @param deepCopy
     *          true : All child elements are copied.
     *          false: Child elements are not copied.
     */
    public XMLChange exportXMLChange(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        // createCopy yields a deep copy with no parent, so edits to the result never reach this
        // tree. For a shallow copy, everything is copied first and the children are dropped
        // afterwards.
        XMLChange elem = new XMLChange(element.createCopy());
        if (!deepCopy)
        {
            elem.deleteChilds();
        }
        return elem;
    }
    /**
     * Imports a XMLChange instance into this object as new content.
     * <p>
     * @param other
     * <p>
     * @param deepCopy
     *          true : All child elements of <code>other</code> are copied.
     *          false: Child elements are not copied.
     */
    public void importXMLChange(XMLChange other, boolean deepCopy)
    {
        importXML(other, deepCopy);
    }
    /**
     * Generates a <code>XMLChange</code> element.
     * <p>
     *
     * @param xmlText A string that represents the <code>XMLChange</code> element.
     * @return Returns the <code>XMLChange</code> element or <code>null</code>.
     */
    public static final XMLChange fromStringXMLChange(String xmlText)
    {
        XmlBindBase xml = new XmlBindBase();
        xml.fromString(xmlText);
        // Returns null unless the parsed root tag is exactly "change"; a "changes" document is
        // rejected here.
        if (!xml.isNull() && xml.getTagName().equals(XMLChange.TAGNAME))
        {
            return new XMLChange(xml);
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
        return XMLChange.class.getPackage().getName();
    }

}
