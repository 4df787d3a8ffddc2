package com.siemens.lanbeto.concert.tsc.gui.user.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * One user setting, held as attributes of a UserSettingsEntry element. Each attribute has set,
 * get, has and delete accessors.
 */
public class XMLUserSettingsEntry extends XmlBindBase
{
    /**
     * These are the attribute names as persisted. Renaming one stops stored settings from being
     * read under that accessor.
     */
    public static final String KEY = "key";
    public static final String SUBMITONSELECT = "submitOnSelect";
    public static final String ACTIONID = "actionId";
    public static final String VALUE = "value";
    public static final String VALUE2 = "value2";
    public static final String TAGNAME = "UserSettingsEntry";

    /**
     * Creates a new, empty UserSettingsEntry element.
     */
    public XMLUserSettingsEntry()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLUserSettingsEntry(XmlBindBase other)
    {
        super(other);
    }

    /**
     * Creates a new XMLUserSettingsEntry instance wrapping the given DOM element.
     * 
     * @param elem
     *            The DOM element to be wrapped. Must not be null.
     */
    public XMLUserSettingsEntry(Element elem)
    {
        super(elem);
    }

    /**
     * Set attribute for key
     */
    public void setKey(String value)
    {
        setValueString(KEY, value);
    }

    /**
     * Get the value of the attribute key
     */
    public String getKey()
    {
        return getValueString(KEY);
    }

    /**
     * Check existence of key
     */
    public boolean hasKey()
    {
        return hasAttribute(KEY);
    }

    /**
     * Removes the attribute key
     */
    public void deleteKey()
    {
        deleteAttribute(KEY);
    }

    /**
     * Set attribute for submitOnSelect
     */
    public void setSubmitOnSelect(boolean value)
    {
        setValueBool(SUBMITONSELECT, value);
    }

    /**
     * Get the value of the attribute submitOnSelect
     */
    public boolean getSubmitOnSelect()
    {
        return getValueBool(SUBMITONSELECT);
    }

    /**
     * Check existence of submitOnSelect
     */
    public boolean hasSubmitOnSelect()
    {
        return hasAttribute(SUBMITONSELECT);
    }

    /**
     * Removes the attribute submitOnSelect
     */
    public void deleteSubmitOnSelect()
    {
        deleteAttribute(SUBMITONSELECT);
    }

    /**
     * Set attribute for actionId
     */
    public void setActionId(String value)
    {
        setValueString(ACTIONID, value);
    }

    /**
     * Get the value of the attribute actionId
     */
    public String getActionId()
    {
        return getValueString(ACTIONID);
    }

    /**
     * Check existence of actionId
     */
    public boolean hasActionId()
    {
        return hasAttribute(ACTIONID);
    }

    /**
     * Removes the attribute actionId
     */
    public void deleteActionId()
    {
        deleteAttribute(ACTIONID);
    }

    /**
     * Set attribute for value
     */
    public void setValue(String value)
    {
        setValueString(VALUE, value);
    }

    /**
     * Get the value of the attribute value
     */
    public String getValue()
    {
        return getValueString(VALUE);
    }

    /**
     * Check existence of value
     */
    public boolean hasValue()
    {
        return hasAttribute(VALUE);
    }

    /**
     * Removes the attribute value
     */
    public void deleteValue()
    {
        deleteAttribute(VALUE);
    }

    /**
     * Set attribute for value2
     */
    public void setValue2(String value)
    {
        setValueString(VALUE2, value);
    }

    /**
     * Get the value of the attribute value2
     */
    public String getValue2()
    {
        return getValueString(VALUE2);
    }

    /**
     * Check existence of value2
     */
    public boolean hasValue2()
    {
        return hasAttribute(VALUE2);
    }

    /**
     * Removes the attribute value2
     */
    public void deleteValue2()
    {
        deleteAttribute(VALUE2);
    }

    /**
     * Checks if the given XML-element is a valid XMLUserSettingsEntry element.
     * 
     * @param base
     *            The XMLBase element to check.
     * @return True if the underlying representation is valid and of correct
     *         type(tagname).
     */
    public static boolean isXMLUserSettingsEntry(XmlBindBase base)
    {
        Element elem = base.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME))
            return true;
        return false;
    }

    /**
     * Export the current XMLUserSettingsEntry to a new object.
     * 
     * @param deepCopy
     *            If true the complete tree under the object is copied, otherwise only
     *            attributes.
     */
    public XMLUserSettingsEntry exportXMLUserSettingsEntry(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
            return null;
        // The copy is detached from the source element. Without deepCopy, its children are removed
        // and the attributes are kept.
        XMLUserSettingsEntry elem = new XMLUserSettingsEntry(element.createCopy());
        if (!deepCopy)
            elem.deleteChilds();
        return elem;
    }

    /**
     * Import as XMLUserSettingsEntry.
     * 
     * @param other
     *            The new XMLUserSettingsEntry to import.
     * @param deepCopy
     *            If true the complete tree under the object is copied, otherwise only
     *            attributes.
     */
    public void importXMLUserSettingsEntry(XMLUserSettingsEntry other, boolean deepCopy)
    {
        // Replaces this entry's content from other. With deepCopy false, only the attributes are
        // taken over.
        importXML(other, deepCopy);
    }

    /**
     * Create an XMLUserSettingsEntry element from xml string.
     * 
     * @param xmlText
     *            The xml string for the element.
     * @return null on errors or the created XMLUserSettingsEntry element.
     */
    public static final XMLUserSettingsEntry fromStringXMLUserSettingsEntry(String xmlText)
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Returns null when the text does not parse or its root tag is not UserSettingsEntry.
        if (!base.isNull() && base.getTagName().equals(TAGNAME))
            return new XMLUserSettingsEntry(base);
        return null;
    }

    /**
     * Get the package name of the xml-object, used for marshalling/unmashalling.
     * 
     * @return the package name
     */
    protected String getPackageName()
    {
        return XMLUserSettingsEntry.class.getPackage().getName();
    }
}
