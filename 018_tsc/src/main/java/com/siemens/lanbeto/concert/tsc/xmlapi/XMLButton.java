/*
 * Binds a dom4j button element and exposes six attributes: defaultButton, escButton, invisible and
 * spellCheck as booleans, and image and buttonType as strings. Each attribute has set, get, has
 * and delete methods that forward its name constant to the inherited typed helpers. buttonType
 * also has set and test shortcuts for four fixed values. Static and instance helpers check a
 * binding's tag, parse a button from a string, and copy the element out or in either deeply or
 * with attributes only; the class keeps no state beyond the inherited element.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLButton extends XMLComponentType
{
    //------------------------------------------------------------------------
    //	Constants
    //------------------------------------------------------------------------
    public static final String BUTTONTYPE_NORMAL = "normal";
    public static final String BUTTONTYPE_FLAT = "flat";
    public static final String BUTTONTYPE_TOP = "top";
    public static final String BUTTONTYPE_BADGE = "badge";
    
    /**
     * Attribute names exactly as written in the XML; each accessor group passes one of these to
     * the inherited helpers.
     */
    public static final String DEFAULTBUTTON = "defaultButton";
    public static final String ESCBUTTON = "escButton";
    public static final String IMAGE = "image";
    public static final String INVISIBLE = "invisible";
    public static final String SPELLCHECK = "spellCheck";
    public static final String BUTTONTYPE = "buttonType";

    /**
     * New instances are created with this name, and the static check and the parser accept only
     * this exact, case-sensitive tag.
     */
    public static final String TAGNAME = "button";

    //------------------------------------------------------------------------
    //	Constructors / Initialization
    //------------------------------------------------------------------------
    public XMLButton()
    {
        // Builds a detached button element with no attributes and assigns it directly to the
        // inherited field.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLButton(XmlBindBase bindBase)
    {
        // The wrapped binding is accepted whatever its tag, so use isXMLButton first when the
        // source is uncertain.
        super(bindBase);
    }

    public XMLButton(Element newElem)
    {
        super(newElem);
    }

    //------------------------------------------------------------------------
    //	encapsulated members
    //------------------------------------------------------------------------

    /**
     * @param value boolean value
     */
    public void setDefaultButton(boolean value)
    {
        setValueBool(DEFAULTBUTTON, value);
    }

    /**
     * @return boolean
     */
    public boolean getDefaultButton()
    {
        return getValueBool(DEFAULTBUTTON);
    }

    public boolean hasDefaultButton()
    {
        return hasAttribute(DEFAULTBUTTON);
    }

    public void deleteDefaultButton()
    {
        deleteAttribute(DEFAULTBUTTON);
    }

    /**
     * @param value boolean value
     */
    public void setEscButton(boolean value)
    {
        setValueBool(ESCBUTTON, value);
    }

    /**
     * @return boolean
     */
    public boolean getEscButton()
    {
        return getValueBool(ESCBUTTON);
    }

    public boolean hasEscButton()
    {
        return hasAttribute(ESCBUTTON);
    }

    public void deleteEscButton()
    {
        deleteAttribute(ESCBUTTON);
    }

    /**
    * @param value java.lang.String
    */
    public void setImage(String value)
    {
        // The image reference is stored exactly as given, with no checking of its content.
        setValueString(IMAGE, value);
    }

    /**
     * @return java.lang.String
     */
    public String getImage()
    {
        return getValueString(IMAGE);
    }

    public boolean hasImage()
    {
        return hasAttribute(IMAGE);
    }

    public void deleteImage()
    {
        deleteAttribute(IMAGE);
    }

    /**
     * @param value boolean value
     */
    public void setInvisible(boolean value)
    {
        setValueBool(INVISIBLE, value);
    }

    /**
     * @return boolean
     */
    public boolean getInvisible()
    {
        return getValueBool(INVISIBLE);
    }

    public boolean hasInvisible()
    {
        return hasAttribute(INVISIBLE);
    }

    public void deleteInvisible()
    {
        deleteAttribute(INVISIBLE);
    }

    public void setSpellCheck(boolean value)
    {
        setValueBool(SPELLCHECK, value);
    }

    public boolean getSpellCheck()
    {
        return getValueBool(SPELLCHECK);
    }

    public boolean hasSpellCheck()
    {
        return hasAttribute(SPELLCHECK);
    }

    public void deleteSpellCheck()
    {
        deleteAttribute(SPELLCHECK);
    }

    /**
     * Specifies the type of button
     * @param value java.lang.String
     */
    public void setButtonType(String value)
    {
        // Any string is accepted here, not only the four BUTTONTYPE constants; for other stored
        // values, all four isButtonTypeX tests return false.
        setValueString(BUTTONTYPE, value);
    }

    /**
     * Specifies the type of button
     * @return java.lang.String
     */
    public String getButtonType()
    {
        return getValueString(BUTTONTYPE);
    }

    public boolean hasButtonType()
    {
        return hasAttribute(BUTTONTYPE);
    }

    public void deleteButtonType()
    {
        deleteAttribute(BUTTONTYPE);
    }

    /**
     * Specifies the type of button. enum definition consists of the following elements:
     * normal, flat, top, badge
     */
    public void setButtonTypeNormal()
    {
        // Writes the constant through setButtonType, replacing whatever type was stored before.
        setButtonType(BUTTONTYPE_NORMAL);
    }

    /**
     * Specifies the type of button. enum definition consists of the following elements:
     * normal, flat, top, badge
     */
    public boolean isButtonTypeNormal()
    {
        // The comparison with the stored attribute is exact and case-sensitive, so a stored Normal
        // does not match normal; the other three tests work the same way.
        return getButtonType().equals(BUTTONTYPE_NORMAL);
    }

    public void setButtonTypeFlat()
    {
        setButtonType(BUTTONTYPE_FLAT);
    }

    public boolean isButtonTypeFlat()
    {
        return getButtonType().equals(BUTTONTYPE_FLAT);
    }

    public void setButtonTypeTop()
    {
        setButtonType(BUTTONTYPE_TOP);
    }

    public boolean isButtonTypeTop()
    {
        return getButtonType().equals(BUTTONTYPE_TOP);
    }

    public void setButtonTypeBadge()
    {
        setButtonType(BUTTONTYPE_BADGE);
    }

    public boolean isButtonTypeBadge()
    {
        return getButtonType().equals(BUTTONTYPE_BADGE);
    }

    //------------------------------------------------------------------------
    //	Static methods
    //------------------------------------------------------------------------
    public static boolean isXMLButton(XmlBindBase bindBase)
    {
        Element elem = bindBase.getDomElement();
        // A binding whose DOM element is null yields false, as does any element whose name is not
        // exactly button.
        if (elem != null && elem.getName().equals(TAGNAME))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public XMLButton exportXMLButton(boolean deepCopy)
    {
        XMLButton elem;

        // warnIfNull reports an empty wrapper, and the following check returns null instead of
        // copying a missing element.
        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        if (deepCopy)
        {
            // The deep branch clones attributes and all descendants with createCopy into a new
            // detached element.
            elem = new XMLButton(this.element.createCopy());
        }
        else
        {
            // The shallow branch copies only the attributes onto a fresh button element, so image
            // and buttonType carry over but any child nodes are dropped.
            elem = new XMLButton();
            elem.element.appendAttributes(this.element);
        }
        return elem;
    }

    public void importXMLButton(XMLButton elem, boolean deepCopy)
    {
        // Forwards to the inherited importXML with the same deepCopy meaning as the export.
        importXML(elem, deepCopy);
    }

    public static final XMLButton fromStringXMLButton(String str)
    {
        XmlBindBase bindBase = new XmlBindBase();
        // Null is returned both when the string parses to nothing and when its root tag is not
        // button.
        bindBase.fromString(str);
        if (!bindBase.isNull() && bindBase.getTagName().equals(TAGNAME))
        {
            return new XMLButton(bindBase);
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
        // Resolved at run time from the class object rather than from a literal.
        return XMLButton.class.getPackage().getName();
    }

//      	    *** NO SUBELEMENTS ***

}
