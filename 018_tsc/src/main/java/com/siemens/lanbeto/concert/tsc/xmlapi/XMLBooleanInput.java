/*
 * Wraps a dom4j element tagged booleanInput and exposes two boolean attributes, value and
 * editable, each with set, get, has and delete methods that pass the attribute name to inherited
 * helpers. A wrapper can be built around a new detached element, an existing XmlBindBase or a raw
 * Element. The static tag check, the string parser and the export and import methods move data
 * between these forms. Every accessor reads and writes the inherited element field.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLBooleanInput extends XMLInputType
{
    //------------------------------------------------------------------------
    //	Constants
    //------------------------------------------------------------------------
    public static final String VALUE = "value";
    /**
     * Attribute names as they appear in the XML; each accessor pair below passes one of them to
     * the inherited helpers.
     */
    public static final String EDITABLE = "editable";

    /**
     * The constructor creates elements with this exact name, and isXMLBooleanInput and
     * fromStringXMLBooleanInput compare against it case-sensitively.
     */
    public static final String TAGNAME = "booleanInput";

    //------------------------------------------------------------------------
    //	Constructors / Initialization
    //------------------------------------------------------------------------
    public XMLBooleanInput()
    {
        // Builds a detached booleanInput element with no attributes from the shared dom4j factory
        // and stores it in the inherited field.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLBooleanInput(XmlBindBase bindBase)
    {
        // No tag check happens here, so callers unsure of the element's name should test it with
        // isXMLBooleanInput first.
        super(bindBase);
    }

    public XMLBooleanInput(Element newElem)
    {
        super(newElem);
    }

    //------------------------------------------------------------------------
    //	encapsulated members
    //------------------------------------------------------------------------
    /**
     * @param value boolean value
     */
    public void setValue(boolean value)
    {
        setValueBool(VALUE, value);
    }

    /**
     * @return boolean
     */
    public boolean getValue()
    {
        return getValueBool(VALUE);
    }

    public boolean hasValue()
    {
        // Reports presence only, which lets a caller tell an absent attribute apart from a stored
        // false before calling getValue.
        return hasAttribute(VALUE);
    }

    public void deleteValue()
    {
        deleteAttribute(VALUE);
    }

    /**
    * @param value boolean value
    */
    public void setEditable(boolean value)
    {
        setValueBool(EDITABLE, value);
    }

    /**
     * @return boolean
     */
    public boolean getEditable()
    {
        return getValueBool(EDITABLE);
    }

    public boolean hasEditable()
    {
        return hasAttribute(EDITABLE);
    }

    public void deleteEditable()
    {
        deleteAttribute(EDITABLE);
    }

    //------------------------------------------------------------------------
    //	Static methods
    //------------------------------------------------------------------------
    public static boolean isXMLBooleanInput(XmlBindBase bindBase)
    {
        Element elem = bindBase.getDomElement();
        // A binding without an element yields false instead of failing, and because the comparison
        // is exact, a differently cased tag also yields false.
        if (elem != null && elem.getName().equals(TAGNAME))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public XMLBooleanInput exportXMLBooleanInput(boolean deepCopy)
    {
        XMLBooleanInput elem;

        // warnIfNull reports an empty wrapper, and the check that follows then returns null rather
        // than dereferencing the missing element.
        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        if (deepCopy)
        {
            // Deep copy: createCopy clones the element with its attributes and all child content
            // into a new detached element.
            elem = new XMLBooleanInput(this.element.createCopy());
        }
        else
        {
            // Shallow copy: starts from a fresh booleanInput element and copies only the
            // attributes, so value=true and editable=false carry over but child nodes do not.
            elem = new XMLBooleanInput();
            elem.element.appendAttributes(this.element);
        }
        return elem;
    }

    public void importXMLBooleanInput(XMLBooleanInput elem, boolean deepCopy)
    {
        // Delegates entirely to the inherited importXML and passes the deepCopy flag through
        // unchanged.
        importXML(elem, deepCopy);
    }

    public static final XMLBooleanInput fromStringXMLBooleanInput(String str)
    {
        XmlBindBase bindBase = new XmlBindBase();
        // Parses the text into a new binding; null is returned both when parsing yields no element
        // and when the root tag differs, for example a string whose root is button.
        bindBase.fromString(str);
        if (!bindBase.isNull() && bindBase.getTagName().equals(TAGNAME))
        {
            return new XMLBooleanInput(bindBase);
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
        // Taken from the class object at run time, so it follows the class if it moves to another
        // package.
        return XMLBooleanInput.class.getPackage().getName();
    }

}
