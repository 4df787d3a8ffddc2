/*
 * Wraps a dom4j element tagged "ToRoad" and offers construction, a tag check, copying out,
 * importing, and parsing from a string. The no-arg constructor creates a detached ToRoad element.
 * The other constructors wrap whatever element they are given, so callers check the name with
 * isXMLToRoad when they need to.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLToRoad extends XmlBindBase
{
    public static final String TAGNAME = "ToRoad";

    public XMLToRoad()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLToRoad( XmlBindBase other )
    {
        super(other);
    }

    public XMLToRoad( Element elem )
    {
        super(elem);
    }

    /**
     * base must not be null. The name must equal "ToRoad" exactly; "Road" does not match.
     */
    public static boolean isXMLToRoad( XmlBindBase base )
    {
        Element elem = base.getDomElement();
        if ( elem != null && elem.getName().compareTo(TAGNAME) == 0 ) 
            return true;
        return false;
    }

    public XMLToRoad exportXMLToRoad( boolean bExportChilds )
    {
        warnIfNull();
        if (element == null)
            return null;

        // createCopy gives a detached deep copy, so removing children from it leaves this element
        // unchanged.
        XMLToRoad tmpXMLToRoad = new XMLToRoad(element.createCopy());
        if (!bExportChilds)
            tmpXMLToRoad.deleteChilds();
        return tmpXMLToRoad;
    }

    public void importXMLToRoad( XMLToRoad other, boolean bImportChilds )
    {
        importXML(other, bImportChilds);
    }    

    /**
     * Returns null when parsing leaves the binding null or when the root tag is something other
     * than ToRoad.
     */
    public final static XMLToRoad fromStringXMLToRoad(String msg)
    {
        XmlBindBase tmpBase = new XmlBindBase();
        tmpBase.fromString(msg);
        if ( tmpBase.isNull() || tmpBase.getTagName().compareTo(TAGNAME) != 0 )
            return null;

        return new XMLToRoad(tmpBase);
    } 

    protected String getPackageName()
    {
        return XMLToRoad.class.getPackage().getName();
    }

}
