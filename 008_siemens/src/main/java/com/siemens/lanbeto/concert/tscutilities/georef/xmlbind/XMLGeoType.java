/*
 * Wraps a dom4j element tagged GeoType, a leaf binding with no child accessors, which
 * XMLGeoSymbolArrElem creates and finds through TAGNAME. Besides construction, it offers a tag
 * check, copy, import and parse-from-text, and it defines string codes for geometry kinds.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** XML representation of GeoType object.
 *  This is a bind class for arbitrary XML objects.
 */
public class XMLGeoType extends XmlBindBase 
{
    /**
     * Creates a detached GeoType element, ready to be attached by appendGeoType or insertGeoType.
     */
    public XMLGeoType()
    {
        super();
        this.element = DocumentFactory.getInstance().createElement(TAGNAME);
    }
    
    public XMLGeoType(XmlBindBase obj)
    {
        super(obj);
    }
    
    public XMLGeoType(Element elem)
    {
        super(elem);
    }
    
    /** Static helper function to check whether an XmlBindBase object has the tag name defined in the receiving class */
    public static boolean isXMLGeoType(XmlBindBase src)
    {
        // src must be non-null; a null wrapped element yields false.
        Element elem = src.getDomElement();
        if (elem != null && elem.getName().compareTo(XMLGeoType.TAGNAME) == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * The codes are strings, so their leading zeros are kept. ELLIPSE has four characters where
     * the other codes have three.
     */
    public static final String POINT  = "100";
    public static final String LINE  = "010";
    public static final String AREA  = "001";
    public static final String ELLIPSE  = "0001";
    public static final String TAGNAME = "GeoType";
    public XMLGeoType exportXMLGeoType(boolean bDeepCopy)
    {
        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        // The copy is detached from this tree; for a shallow export, deleteChilds removes its
        // children.
        XMLGeoType obj = new XMLGeoType(this.element.createCopy());
        if (!bDeepCopy)
        {
            obj.deleteChilds();
        }
        return obj;
    }
    
    public void importXMLGeoType( XMLGeoType xmlObj, boolean bDeepCopy)
    {
        this.importXML(xmlObj, bDeepCopy);
    }
    
    public static final XMLGeoType fromStringXMLGeoType(String xmlText)
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Returns null unless parsing leaves an element whose root tag is exactly GeoType.
        if (!base.isNull() && base.getTagName().compareTo(TAGNAME) == 0)
        {
            return new XMLGeoType(base);
        }
        return null;
    }
    
    protected String getPackageName()
    {
        return XMLGeoType.class.getPackage().getName();
    }
}
