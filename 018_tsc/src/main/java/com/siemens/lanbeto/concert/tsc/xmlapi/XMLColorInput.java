package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a colorInput element. color is an int attribute and actionId a string attribute, added to
 * what XMLInputType provides.
 */
public class XMLColorInput extends XMLInputType
{
    // attribute names of attgroup name colorInput

    public static final String COLOR = "color";

    public static final String ACTIONID = "actionId";


    /** Tag name: colorInput */
    public final static String TAGNAME = "colorInput";

    /**
     * Create a new XMLColorInput
     */
    public XMLColorInput()
    {
        super();
        // Assigned after the superclass constructor, so any element set up there is replaced by a
        // fresh detached colorInput element.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Wraps the given element without checking its tag name; call isXMLColorInput first when the
     * tag is uncertain.
     */
    public XMLColorInput(XmlBindBase xmlObj)
    {
        super(xmlObj);
    }

    public XMLColorInput(Element xmlObj)
    {
        super(xmlObj);
    }

    // access to color

    /**
     * Sets the value for attribute color.
     *
     * @param newValue the new value of color
     */
    public void setColor(int newValue)
    {
        setValueInt(COLOR, newValue);
    }

    /**
     * Returns the current value of attribute color.
     *
     * @return the value of color
     */
    public int getColor()
    {
        // getColor returns a plain int and cannot signal absence; call hasColor first when the
        // attribute may be missing.
        return getValueInt(COLOR);
    }

    /**
     * Checks, if the attribute color is not <code>null</code> set.
     *
     * @return true, if has color
     */
    public boolean hasColor()
    {
        return hasAttribute(COLOR);
    }

    /**
     * Deletes the current value of attribute <code>color</code>.
     */
    public void deleteColor()
    {
        deleteAttribute(COLOR);
    }

    // access to actionId

    /**
     * Sets the value for attribute actionId.
     *
     * @param newValue the new value of actionId
     */
    public void setActionId(String newValue)
    {
        setValueString(ACTIONID, newValue);
    }

    /**
     * Returns the current value of attribute actionId.
     *
     * @return the value of actionId
     */
    public String getActionId()
    {
        return getValueString(ACTIONID);
    }

    /**
     * Checks, if the attribute actionId is not <code>null</code> set.
     *
     * @return true, if has actionId
     */
    public boolean hasActionId()
    {
        return hasAttribute(ACTIONID);
    }

    /**
     * Deletes the current value of attribute <code>actionId</code>.
     */
    public void deleteActionId()
    {
        deleteAttribute(ACTIONID);
    }

    /**
     * Checks, if the given XmlBindBase object is a XMLColorInput object.
     *
     * @param xmlObj the given object
     *
     * @return true, if it is a XMLColorInput
     */
    public static boolean isXMLColorInput(XmlBindBase xmlObj)
    {
        // xmlObj must not be null; a wrapper with no element gives false.
        Element tmpElement = xmlObj.getDomElement();
        if ( (tmpElement != null) && (tmpElement.getName().equals(TAGNAME)))
        {
            return true;
        }
        return false;

    }

    /**
     * Exports to a XMLColorInput object as copy.
     *
     * @param bDeepCopy Flag, if it is a deep or a soft copy. If the copy
     *        is a flat one all attributes are copied only.
     *
     * @return XMLColorInput element that is a copy of the object.
     */
    public XMLColorInput exportXMLColorInput(boolean bDeepCopy)
    {
        warnIfNull();

        if (element == null)
        {
            return null;
        }

        XMLColorInput obj = null;
        if (bDeepCopy)
        {
            // A detached deep copy, so later edits to either tree do not affect the other.
            obj = new XMLColorInput(element.createCopy());
        }
        else
        {
            // export only the attributes
            obj = new XMLColorInput();
            // Only attributes are copied onto a new colorInput element; child elements are left
            // out.
            obj.element.appendAttributes(element);
        }
        return obj;
    }

    /**
     * Imports the given XML object and fills the current object
     * with data. If the object was created soft only the attributes are
     * copied.
     *
     * @param xmlObj the object to import
     * @param bDeepCopy Flag, if it is a deep or a soft copy. If the copy
     *        is a flat one all attributes are copied only.
     */
    public void importXMLColorInput(XMLColorInput xmlObj, boolean bDeepCopy)
    {
        importXML(xmlObj, bDeepCopy);
    }

    /*
     * Creates a wrapper object of this class and sets the current object,
     * if the object has the tag name colorInput.
     *
     * @param xmlText the XML text as a complete document.
     *
     * @return null, if nor successful or the wrapper object.
     */
    public static final XMLColorInput fromStringXMLColorInput(
        String xmlText)
    {
        XmlBindBase obj = new XmlBindBase();
        obj.fromString(xmlText);
        // Gives null both when parsing yields no element and when the root has another tag.
        if (!obj.isNull() && obj.getTagName().equals(TAGNAME))
        {
            return new XMLColorInput(obj);
        }
        return null;
    }

    /**
     * Gets the package of this class.
     *
     * @return the package of the class
     */
    @Override
    protected String getPackageName()
    {
        // The class literal keeps the result at this class's package, even for subclasses.
        return XMLColorInput.class.getPackage().getName();
    }

}
