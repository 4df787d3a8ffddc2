/*
 * Wraps a dom4j element tagged with the lowercase name link. It offers the same construction, tag
 * check, copy, import and parse-from-text operations as the other bindings, but no child
 * accessors. Tag comparisons are case-sensitive, so an element named Link does not qualify.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** XML representation of link object.
 *  This is a bind class for arbitrary XML objects.
 */
public class XMLLink extends XmlBindBase 
{
    public XMLLink()
    {
        super();
        // Creates a detached element named link.
        this.element = DocumentFactory.getInstance().createElement(TAGNAME);
    }
    
    public XMLLink(XmlBindBase obj)
    {
        super(obj);
    }
    
    public XMLLink(Element elem)
    {
        super(elem);
    }
    
    /** Static helper function to check whether an XmlBindBase object has the tag name defined in the receiving class */
    public static boolean isXMLLink(XmlBindBase src)
    {
        // src must be non-null; only a null wrapped element is tolerated, and it yields false.
        Element elem = src.getDomElement();
        if (elem != null && elem.getName().compareTo(XMLLink.TAGNAME) == 0)
        {
            return true;
        }
        return false;
    }

    public static final String TAGNAME = "link";
    public XMLLink exportXMLLink(boolean bDeepCopy)
    {
        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        // createCopy gives a detached deep copy; for a shallow export, deleteChilds then removes
        // its children.
        XMLLink obj = new XMLLink(this.element.createCopy());
        if (!bDeepCopy)
        {
            obj.deleteChilds();
        }
        return obj;
    }
    
    public void importXMLLink( XMLLink xmlObj, boolean bDeepCopy)
    {
        this.importXML(xmlObj, bDeepCopy);
    }
    
    public static final XMLLink fromStringXMLLink(String xmlText)
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Null unless the parsed root tag is exactly link.
        if (!base.isNull() && base.getTagName().compareTo(TAGNAME) == 0)
        {
            return new XMLLink(base);
        }
        return null;
    }
    
    protected String getPackageName()
    {
        return XMLLink.class.getPackage().getName();
    }
}
