/*
 * Binds a dom4j buttonGroup element and exposes its layout settings as attributes: verticalLayout
 * as a boolean, five integer sizes and counts, and selectionSaveKey as a string. Every attribute
 * has set, get, has and delete methods that forward its name constant to the inherited typed
 * helpers. The remaining methods check a binding's tag, parse a group from a string, and export or
 * import the element either deeply or with attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLButtonGroup extends XMLComponentType
{
    //------------------------------------------------------------------------
    //	Constants
    //------------------------------------------------------------------------
    public static final String VERTICALLAYOUT = "verticalLayout";
    public static final String LAYOUTSPACING = "layoutSpacing";
    public static final String LAYOUTMARGIN = "layoutMargin";
    public static final String NUMBEROFBUTTONS = "numberOfButtons";
    public static final String BUTTONWIDTH = "buttonWidth";
    public static final String BUTTONHEIGHT = "buttonHeight";
    public static final String SELECTIONSAVEKEY = "selectionSaveKey";

    /**
     * The constructor creates elements with this name, and the static check and parser match it
     * exactly and case-sensitively.
     */
    public static final String TAGNAME = "buttonGroup";

    //------------------------------------------------------------------------
    //	Constructors / Initialization
    //------------------------------------------------------------------------
    public XMLButtonGroup()
    {
        // Builds a detached buttonGroup element with no attributes and stores it in the inherited
        // field.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLButtonGroup(XmlBindBase bindBase)
    {
        // No tag check is made on the wrapped binding; test with isXMLButtonGroup first when its
        // source is uncertain.
        super(bindBase);
    }

    public XMLButtonGroup(Element newElem)
    {
        super(newElem);
    }

    //------------------------------------------------------------------------
    //	encapsulated members
    //------------------------------------------------------------------------

    /**
     * verticalLayout defines the alignment of the button group.
     * @param value boolean value
     */
    public void setVerticalLayout(boolean value)
    {
        setValueBool(VERTICALLAYOUT, value);
    }

    /**
     * verticalLayout defines the alignment of the button group.
     * @return boolean
     */
    public boolean getVerticalLayout()
    {
        return getValueBool(VERTICALLAYOUT);
    }

    public boolean hasVerticalLayout()
    {
        return hasAttribute(VERTICALLAYOUT);
    }

    public void deleteVerticalLayout()
    {
        deleteAttribute(VERTICALLAYOUT);
    }

    /**
     * @param value int value
     */
    public void setLayoutSpacing(int value)
    {
        // Nothing here checks the range, so zero or negative spacing is written as given; the same
        // holds for every int setter in this class.
        setValueInt(LAYOUTSPACING, value);
    }

    /**
     * @return int
     */
    public int getLayoutSpacing()
    {
        return getValueInt(LAYOUTSPACING);
    }

    public boolean hasLayoutSpacing()
    {
        return hasAttribute(LAYOUTSPACING);
    }

    public void deleteLayoutSpacing()
    {
        deleteAttribute(LAYOUTSPACING);
    }

    /**
    * @param value int value
    */
    public void setLayoutMargin(int value)
    {
        setValueInt(LAYOUTMARGIN, value);
    }

    /**
     * @return int
     */
    public int getLayoutMargin()
    {
        return getValueInt(LAYOUTMARGIN);
    }

    public boolean hasLayoutMargin()
    {
        return hasAttribute(LAYOUTMARGIN);
    }

    public void deleteLayoutMargin()
    {
        deleteAttribute(LAYOUTMARGIN);
    }

    /**
    * @param value int value
    */
    public void setNumberOfButtons(int value)
    {
        // This value is only an attribute, and nothing in this class creates or counts buttons to
        // match it.
        setValueInt(NUMBEROFBUTTONS, value);
    }

    /**
     * @return int
     */
    public int getNumberOfButtons()
    {
        return getValueInt(NUMBEROFBUTTONS);
    }

    public boolean hasNumberOfButtons()
    {
        return hasAttribute(NUMBEROFBUTTONS);
    }

    public void deleteNumberOfButtons()
    {
        deleteAttribute(NUMBEROFBUTTONS);
    }

    /**
     * @param value int
     */
    public void setButtonWidth(int value)
    {
        // Width and height are separate attributes, so either can be set, read or deleted without
        // affecting the other.
        setValueInt(BUTTONWIDTH, value);
    }

    /**
     * @return int
     */
    public int getButtonWidth()
    {
        return getValueInt(BUTTONWIDTH);
    }

    public boolean hasButtonWidth()
    {
        return hasAttribute(BUTTONWIDTH);
    }

    public void deleteButtonWidth()
    {
        deleteAttribute(BUTTONWIDTH);
    }
    /**
     * @param value int
     */
    public void setButtonHeight(int value)
    {
        setValueInt(BUTTONHEIGHT, value);
    }

    /**
     * @return int
     */
    public int getButtonHeight()
    {
        return getValueInt(BUTTONHEIGHT);
    }

    public boolean hasButtonHeight()
    {
        return hasAttribute(BUTTONHEIGHT);
    }

    public void deleteButtonHeight()
    {
        deleteAttribute(BUTTONHEIGHT);
    }
    /**
    * @param value java.lang.String
    */
    public void setSelectionSaveKey(String value)
    {
        // The key is stored as given, with no checking of format or emptiness.
        setValueString(SELECTIONSAVEKEY, value);
    }

    /**
     * @return java.lang.String
     */
    public String getSelectionSaveKey()
    {
        return getValueString(SELECTIONSAVEKEY);
    }

    public boolean hasSelectionSaveKey()
    {
        return hasAttribute(SELECTIONSAVEKEY);
    }

    public void deleteSelectionSaveKey()
    {
        deleteAttribute(SELECTIONSAVEKEY);
    }

    //------------------------------------------------------------------------
    //	Static methods
    //------------------------------------------------------------------------
    public static boolean isXMLButtonGroup(XmlBindBase bindBase)
    {
        Element elem = bindBase.getDomElement();
        // A binding with no DOM element yields false instead of throwing, and only an exact
        // buttonGroup name yields true.
        if (elem != null && elem.getName().equals(TAGNAME))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public XMLButtonGroup exportXMLButtonGroup(boolean deepCopy)
    {
        XMLButtonGroup elem;

        // warnIfNull signals an empty wrapper, and the null check that follows makes the export
        // return null in that case.
        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        if (deepCopy)
        {
            // Deep export clones the whole subtree with createCopy, giving a detached element that
            // later edits to this one do not touch.
            elem = new XMLButtonGroup(this.element.createCopy());
        }
        else
        {
            // Shallow export copies attributes only, for example verticalLayout=true and
            // numberOfButtons=3, onto a fresh buttonGroup element, and child nodes are not copied.
            elem = new XMLButtonGroup();
            elem.element.appendAttributes(this.element);
        }
        return elem;
    }

    public void importXMLButtonGroup(XMLButtonGroup elem, boolean deepCopy)
    {
        // Delegates entirely to the inherited importXML, keeping the same deepCopy flag.
        importXML(elem, deepCopy);
    }

    public static final XMLButtonGroup fromStringXMLButtonGroup(String str)
    {
        XmlBindBase bindBase = new XmlBindBase();
        // A string that parses to no element, or to a root other than buttonGroup, yields null
        // rather than a wrapper.
        bindBase.fromString(str);
        if (!bindBase.isNull() && bindBase.getTagName().equals(TAGNAME))
        {
            return new XMLButtonGroup(bindBase);
        }
        else
        {
            return null;
        }
    }

    //------------------------------------------------------------------------
    //	Utility methods
    //------------------------------------------------------------------------
    /**
     * @return the package name of this binding class
     */
    @Override
    protected String getPackageName()
    {
        // Taken from the class object at run time, so it tracks the actual package of this class.
        return XMLButtonGroup.class.getPackage().getName();
    }

//      	    *** NO SUBELEMENTS ***

}
