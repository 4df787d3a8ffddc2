package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a checkBox element and adds the selectionSaveKey attribute to what XMLComponentType
 * provides.
 */
public class XMLCheckBox extends XMLComponentType
{
    // attribute names of attgroup name checkBox

    public static final String SELECTIONSAVEKEY = "selectionSaveKey";


    /** Tag name: checkBox */
    public final static String TAGNAME = "checkBox";

    /**
     * Create a new XMLCheckBox
     */
    public XMLCheckBox()
    {
        super();
        // Assigned after the superclass constructor, so any element set up there is replaced by a
        // fresh detached checkBox element.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Wraps the given element without checking its tag name; call isXMLCheckBox first when the tag
     * is uncertain.
     */
    public XMLCheckBox(XmlBindBase xmlObj)
    {
        super(xmlObj);
    }

    public XMLCheckBox(Element xmlObj)
    {
        super(xmlObj);
    }

    // access to selectionSaveKey

    /**
     * Sets the value for attribute selectionSaveKey.
     *
     * @param newValue the new value of selectionSaveKey
     */
    public void setSelectionSaveKey(String newValue)
    {
        setValueString(SELECTIONSAVEKEY, newValue);
    }

    /**
     * Returns the current value of attribute selectionSaveKey.
     *
     * @return the value of selectionSaveKey
     */
    public String getSelectionSaveKey()
    {
        return getValueString(SELECTIONSAVEKEY);
    }

    /**
     * Checks, if the attribute selectionSaveKey is not <code>null</code> set.
     *
     * @return true, if has selectionSaveKey
     */
    public boolean hasSelectionSaveKey()
    {
        return hasAttribute(SELECTIONSAVEKEY);
    }

    /**
     * Deletes the current value of attribute <code>selectionSaveKey</code>.
     */
    public void deleteSelectionSaveKey()
    {
        deleteAttribute(SELECTIONSAVEKEY);
    }

    /**
     * Checks, if the given XmlBindBase object is a XMLCheckBox object.
     *
     * @param xmlObj the given object
     *
     * @return true, if it is a XMLCheckBox
     */
    public static boolean isXMLCheckBox(XmlBindBase xmlObj)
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
     * Exports to a XMLCheckBox object as copy.
     *
     * @param bDeepCopy Flag, if it is a deep or a soft copy. If the copy
     *        is a flat one all attributes are copied only.
     *
     * @return XMLCheckBox element that is a copy of the object.
     */
    public XMLCheckBox exportXMLCheckBox(boolean bDeepCopy)
    {
        warnIfNull();

        if (element == null)
        {
            return null;
        }

        XMLCheckBox obj = null;
        if (bDeepCopy)
        {
            // A detached deep copy, so later edits to either tree do not affect the other.
            obj = new XMLCheckBox(element.createCopy());
        }
        else
        {
            // export only the attributes
            obj = new XMLCheckBox();
            // Only attributes are copied onto a new checkBox element; child elements are left out.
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
    public void importXMLCheckBox(XMLCheckBox xmlObj, boolean bDeepCopy)
    {
        importXML(xmlObj, bDeepCopy);
    }

    /*
     * Creates a wrapper object of this class and sets the current object,
     * if the object has the tag name checkBox.
     *
     * @param xmlText the XML text as a complete document.
     *
     * @return null, if nor successful or the wrapper object.
     */
    public static final XMLCheckBox fromStringXMLCheckBox(
        String xmlText)
    {
        XmlBindBase obj = new XmlBindBase();
        obj.fromString(xmlText);
        // Gives null both when parsing yields no element and when the root has another tag.
        if (!obj.isNull() && obj.getTagName().equals(TAGNAME))
        {
            return new XMLCheckBox(obj);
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
        return XMLCheckBox.class.getPackage().getName();
    }

}
