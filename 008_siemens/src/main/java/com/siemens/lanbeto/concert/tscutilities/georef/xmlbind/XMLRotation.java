/*
 * Wraps a dom4j element tagged "Rotation" and offers only construction, a tag check, copying out,
 * importing, and parsing from a string. The no-arg constructor creates a detached Rotation
 * element, while the other constructors wrap an existing element without checking that its name is
 * Rotation.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLRotation extends XmlBindBase
{
    public static final String TAGNAME = "Rotation";

    public XMLRotation()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLRotation( XmlBindBase other )
    {
        super(other);
    }

    public XMLRotation( Element elem )
    {
        super(elem);
    }

    /**
     * base must not be null. Only an exact, case-sensitive "Rotation" name counts.
     */
    public static boolean isXMLRotation( XmlBindBase base )
    {
        Element elem = base.getDomElement();
        if ( elem != null && elem.getName().compareTo(TAGNAME) == 0 ) 
            return true;
        return false;
    }

    public XMLRotation exportXMLRotation( boolean bExportChilds )
    {
        warnIfNull();
        if (element == null)
            return null;

        // The deep copy is detached from this element, so stripping its children when
        // bExportChilds is false does not touch the original.
        XMLRotation tmpXMLRotation = new XMLRotation(element.createCopy());
        if (!bExportChilds)
            tmpXMLRotation.deleteChilds();
        return tmpXMLRotation;
    }

    public void importXMLRotation( XMLRotation other, boolean bImportChilds )
    {
        importXML(other, bImportChilds);
    }    

    /**
     * Returns null when parsing leaves the binding null or when the root tag is not Rotation, for
     * example a Road string.
     */
    public final static XMLRotation fromStringXMLRotation(String msg)
    {
        XmlBindBase tmpBase = new XmlBindBase();
        tmpBase.fromString(msg);
        if ( tmpBase.isNull() || tmpBase.getTagName().compareTo(TAGNAME) != 0 )
            return null;

        return new XMLRotation(tmpBase);
    } 

    protected String getPackageName()
    {
        return XMLRotation.class.getPackage().getName();
    }

}
