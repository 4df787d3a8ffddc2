/*
 * Wraps a dom4j element tagged "X" and offers construction, a tag check, copying out, importing,
 * and parsing from a string. The no-arg constructor builds a detached X element. The other
 * constructors wrap any element without checking that its name is X.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLX extends XmlBindBase
{
    public static final String TAGNAME = "X";

    public XMLX()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLX( XmlBindBase other )
    {
        super(other);
    }

    public XMLX( Element elem )
    {
        super(elem);
    }

    /**
     * base must not be null. Only an element named exactly "X" matches; "x" does not.
     */
    public static boolean isXMLX( XmlBindBase base )
    {
        Element elem = base.getDomElement();
        if ( elem != null && elem.getName().compareTo(TAGNAME) == 0 ) 
            return true;
        return false;
    }

    public XMLX exportXMLX( boolean bExportChilds )
    {
        warnIfNull();
        if (element == null)
            return null;

        // Detached deep copy, so removing its children leaves this element intact.
        XMLX tmpXMLX = new XMLX(element.createCopy());
        if (!bExportChilds)
            tmpXMLX.deleteChilds();
        return tmpXMLX;
    }

    public void importXMLX( XMLX other, boolean bImportChilds )
    {
        importXML(other, bImportChilds);
    }    

    /**
     * Returns null when parsing leaves the binding null or when the root tag is not X, for
     * instance a Y string.
     */
    public final static XMLX fromStringXMLX(String msg)
    {
        XmlBindBase tmpBase = new XmlBindBase();
        tmpBase.fromString(msg);
        if ( tmpBase.isNull() || tmpBase.getTagName().compareTo(TAGNAME) != 0 )
            return null;

        return new XMLX(tmpBase);
    } 

    protected String getPackageName()
    {
        return XMLX.class.getPackage().getName();
    }

}
