package com.siemens.lanbeto.concert.tsc.gui.user.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a UserSettings element whose UserSettingsEntry children are reached through the accessors
 * below. Children with other tags are skipped or give null.
 */
public class XMLUserSettings extends XmlBindBase
{
    public static final String TAGNAME = "UserSettings";

    /**
     * Creates a new, empty UserSettings element.
     */
    public XMLUserSettings()
    {
        super();
        // The wrapped element is a new UserSettings element that is not attached to any document.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLUserSettings(XmlBindBase other)
    {
        super(other);
    }

    /**
     * Creates a new XMLUserSettings instance wrapping the given DOM element.
     * 
     * @param elem
     *            The DOM element to be wrapped. Must not be null.
     */
    public XMLUserSettings(Element elem)
    {
        super(elem);
    }

    /**
     * Get the subelement UserSettingsEntry with the specified index within the
     * subelement list
     * 
     * @param index
     *            The index of subelement to be retrieved.
     */
    public XMLUserSettingsEntry getUserSettingsEntry(int index)
    {
        // The index counts all child elements, not only entries. A child with another tag at that
        // index gives null. An index out of range throws IndexOutOfBoundsException from List.get.
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        else
        {
            // get list containing all child elements
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
            // get the specified child element
            Element elem = list.get(index);
            if (elem != null && elem.getName().equals("UserSettingsEntry"))
                return new XMLUserSettingsEntry(elem);
            else
                return null;
        }
    }

    /**
     * Create a new subelement UserSettingsEntry and insert it as the last subelement
     * 
     * @return The new created element
     */
    public XMLUserSettingsEntry appendUserSettingsEntry()
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLUserSettingsEntry elem = new XMLUserSettingsEntry();
        // Adding to content() puts the entry after every existing node, including any text nodes.
        element.content().add(elem.getDomElement());
        return elem;
    }

    /**
     * Create a new subelement UserSettingsEntry and insert it as subelement on
     * specified position
     * 
     * @param index
     *            The index determines, on which position the subelement is to be
     *            inserted
     * @return The new created element
     */
    public XMLUserSettingsEntry insertUserSettingsEntry(int index)
    {
        warnIfNull();
        if (element == null)
        {
            return null;
        }
        else
        {
            XMLUserSettingsEntry elem = new XMLUserSettingsEntry();
            (element.elements()).add(index, elem.getDomElement());
            return elem;
        }
    }

    /**
     * Create a new subelement UserSettingsEntry and insert it as subelement before
     * the given one
     * 
     * @param before
     *            Existing element, before that the new one is to be inserted
     * @return The new created element
     */
    public XMLUserSettingsEntry insertUserSettingsEntry(Element before)
    {
        warnIfNull();
        if (element == null || before == null)
            return null;
        XMLUserSettingsEntry elem = new XMLUserSettingsEntry();
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        // If before is not a child of this element, nothing is inserted and null is returned. The
        // entry created above is then discarded.
        boolean done = false;
        int i = 0;
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element el = iter.next();
            // Matching uses equals on the dom4j element, not on its content.
            if (el.equals(before))
            {
                list.add(i, elem.getDomElement());
                done = true;
                break;
            }
            i++;
        }
        if (!done)
            elem = null;
        return elem;
    }

    /**
     * Get the first subelement UserSettingsEntry
     * 
     * @param bCreateIfNull
     *            This identifies whether a non existing element is to be created
     *            or not: true - element is created, false - element is not created
     */
    public XMLUserSettingsEntry getFirstUserSettingsEntry(boolean bCreateIfNull)
    {
        warnIfNull();
        if (element == null)
            return null;
        // When no entry exists and bCreateIfNull is false, the result is a wrapper around null,
        // not null. Callers have to check isNull.
        Element childElem = element.element("UserSettingsEntry");
        if (childElem == null && bCreateIfNull)
        {
            return appendUserSettingsEntry();
        }
        else
        {
            return new XMLUserSettingsEntry(childElem);
        }
    }

    /**
     * Get all subelements UserSettingsEntry as an array
     */
    public XMLUserSettingsEntry[] getAllUserSettingsEntry()
    {
        warnIfNull();
        if (element == null)
            return null;
        // Entries are collected in document order. When there are none, the result is an empty
        // array, not null.
        Vector<Element> _list = new Vector<Element>();
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (!elem.getName().equals("UserSettingsEntry"))
                continue;
            _list.add(elem);
        }
        XMLUserSettingsEntry[] retVal = new XMLUserSettingsEntry[_list.size()];
        for (int i = 0; i < _list.size(); i++)
        {
            retVal[i] = new XMLUserSettingsEntry(_list.get(i));
        }
        return retVal;
    }

    /**
     * Removes the given subelement.
     * 
     * @param elem
     *            The element to be removed.
     */
    public void removeUserSettingsEntry(XMLUserSettingsEntry elem)
    {
        removeChild(elem);
    }

    /**
     * Get the specified subelement which has the given specified values
     * 
     * @param attr
     *            Name of the attribute
     * @param aValue
     *            Value of the attribute
     * @return The first child that has the words as attribute
     */
    public XMLUserSettingsEntry findUserSettingsEntry(String attr, String aValue)
    {
        warnIfNull();
        if (element == null)
            return null;
        // Returns only the first match. An entry without the attribute never matches, and neither
        // does a null aValue.
        XMLUserSettingsEntry retVal = null;
        @SuppressWarnings("unchecked")
        List<Element> list = element.elements();
        for (Iterator<Element> iter = list.iterator(); iter.hasNext();)
        {
            Element elem = iter.next();
            if (!elem.getName().equals("UserSettingsEntry"))
                continue;
            String val = elem.attributeValue(attr);
            if (val != null && val.equals(aValue))
            {
                retVal = new XMLUserSettingsEntry(elem);
                break;
            }
        }
        return retVal;
    }

    /**
     * Checks if the given XML-element is a valid XMLUserSettings element.
     * 
     * @param base
     *            The XMLBase element to check.
     * @return True if the underlying representation is valid and of correct
     *         type(tagname).
     */
    public static boolean isXMLUserSettings(XmlBindBase base)
    {
        Element elem = base.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME))
            return true;
        return false;
    }

    /**
     * Export the current XMLUserSettings to a new object.
     * 
     * @param deepCopy
     *            If true the complete tree under the object is copied, otherwise only
     *            attributes.
     */
    public XMLUserSettings exportXMLUserSettings(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
            return null;
        // createCopy gives a detached copy, so changes to the export do not affect this element. A
        // shallow export keeps only the attributes.
        XMLUserSettings elem = new XMLUserSettings(element.createCopy());
        if (!deepCopy)
            elem.deleteChilds();
        return elem;
    }

    /**
     * Import as XMLUserSettings.
     * 
     * @param other
     *            The new XMLUserSettings to import.
     * @param deepCopy
     *            If true the complete tree under the object is copied, otherwise only
     *            attributes.
     */
    public void importXMLUserSettings(XMLUserSettings other, boolean deepCopy)
    {
        importXML(other, deepCopy);
    }

    /**
     * Create an XMLUserSettings element from xml string.
     * 
     * @param xmlText
     *            The xml string for the element.
     * @return null on errors or the created XMLUserSettings element.
     */
    public static final XMLUserSettings fromStringXMLUserSettings(String xmlText)
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Returns null when the text does not parse or its root tag is not UserSettings.
        if (!base.isNull() && base.getTagName().equals(TAGNAME))
            return new XMLUserSettings(base);
        return null;
    }

    /**
     * Get the package name of the xml-object, used for marshalling/unmashalling.
     * 
     * @return the package name
     */
    protected String getPackageName()
    {
        return XMLUserSettings.class.getPackage().getName();
    }
}
