/*
 * Wraps a dom4j element tagged "Version" and offers only construction, a tag check, copying out,
 * importing from another Version, and parsing from a string. The no-arg constructor creates a
 * detached Version element. The wrapping constructors accept any element without checking its
 * name.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLVersion extends XmlBindBase
{
    public static final String TAGNAME = "Version";

    public XMLVersion()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLVersion( XmlBindBase other )
    {
        super(other);
    }

    public XMLVersion( Element elem )
    {
        super(elem);
    }

    /**
     * base must not be null. The tag must match "Version" exactly, including case.
     */
    public static boolean isXMLVersion( XmlBindBase base )
    {
        Element elem = base.getDomElement();
        if ( elem != null && elem.getName().compareTo(TAGNAME) == 0 ) 
            return true;
        return false;
    }

    public XMLVersion exportXMLVersion( boolean bExportChilds )
    {
        warnIfNull();
        if (element == null)
            return null;

        // The export is a detached deep copy, so deleting its children when bExportChilds is false
        // does not change this element.
        XMLVersion tmpXMLVersion = new XMLVersion(element.createCopy());
        if (!bExportChilds)
            tmpXMLVersion.deleteChilds();
        return tmpXMLVersion;
    }

    public void importXMLVersion( XMLVersion other, boolean bImportChilds )
    {
        importXML(other, bImportChilds);
    }    

    /**
     * Returns null when parsing leaves the binding null or when the root tag is not Version.
     */
    public final static XMLVersion fromStringXMLVersion(String msg)
    {
        XmlBindBase tmpBase = new XmlBindBase();
        tmpBase.fromString(msg);
        if ( tmpBase.isNull() || tmpBase.getTagName().compareTo(TAGNAME) != 0 )
            return null;

        return new XMLVersion(tmpBase);
    } 

    protected String getPackageName()
    {
        return XMLVersion.class.getPackage().getName();
    }

}
