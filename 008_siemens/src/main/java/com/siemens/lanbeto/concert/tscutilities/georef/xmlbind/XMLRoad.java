/*
 * Wraps a dom4j element tagged "Road" with no typed child accessors. It offers construction, a tag
 * check, copying out, importing from another Road, and parsing from a string. The no-arg
 * constructor builds a detached Road element; the wrapping constructors take any element without
 * checking its name.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLRoad extends XmlBindBase
{
    public static final String TAGNAME = "Road";

    public XMLRoad()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLRoad( XmlBindBase other )
    {
        super(other);
    }

    public XMLRoad( Element elem )
    {
        super(elem);
    }

    /**
     * base must not be null. The name check is exact and case-sensitive.
     */
    public static boolean isXMLRoad( XmlBindBase base )
    {
        Element elem = base.getDomElement();
        if ( elem != null && elem.getName().compareTo(TAGNAME) == 0 ) 
            return true;
        return false;
    }

    public XMLRoad exportXMLRoad( boolean bExportChilds )
    {
        warnIfNull();
        if (element == null)
            return null;

        // createCopy gives a detached deep copy, so dropping children on the export leaves this
        // element intact.
        XMLRoad tmpXMLRoad = new XMLRoad(element.createCopy());
        if (!bExportChilds)
            tmpXMLRoad.deleteChilds();
        return tmpXMLRoad;
    }

    public void importXMLRoad( XMLRoad other, boolean bImportChilds )
    {
        importXML(other, bImportChilds);
    }    

    /**
     * Returns null when the parse leaves the binding null or when the root tag is anything other
     * than Road.
     */
    public final static XMLRoad fromStringXMLRoad(String msg)
    {
        XmlBindBase tmpBase = new XmlBindBase();
        tmpBase.fromString(msg);
        if ( tmpBase.isNull() || tmpBase.getTagName().compareTo(TAGNAME) != 0 )
            return null;

        return new XMLRoad(tmpBase);
    } 

    protected String getPackageName()
    {
        return XMLRoad.class.getPackage().getName();
    }

}
