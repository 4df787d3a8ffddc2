/*
 * Wraps a dom4j element tagged "Y" and offers construction, a tag check, copying out, importing,
 * and parsing from a string. The no-arg constructor builds a detached Y element. The wrapping
 * constructors take any element without checking that its name is Y.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLY extends XmlBindBase
{
    public static final String TAGNAME = "Y";

    public XMLY()
    {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLY( XmlBindBase other )
    {
        super(other);
    }

    public XMLY( Element elem )
    {
        super(elem);
    }

    /**
     * base must not be null. Only an element named exactly "Y" matches.
     */
    public static boolean isXMLY( XmlBindBase base )
    {
        Element elem = base.getDomElement();
        if ( elem != null && elem.getName().compareTo(TAGNAME) == 0 ) 
            return true;
        return false;
    }

    public XMLY exportXMLY( boolean bExportChilds )
    {
        warnIfNull();
        if (element == null)
            return null;

        // Detached deep copy, so removing its children leaves this element intact.
        XMLY tmpXMLY = new XMLY(element.createCopy());
        if (!bExportChilds)
            tmpXMLY.deleteChilds();
        return tmpXMLY;
    }

    public void importXMLY( XMLY other, boolean bImportChilds )
    {
        importXML(other, bImportChilds);
    }    

    /**
     * Returns null when parsing leaves the binding null or when the root tag is not Y, for
     * instance an X string.
     */
    public final static XMLY fromStringXMLY(String msg)
    {
        XmlBindBase tmpBase = new XmlBindBase();
        tmpBase.fromString(msg);
        if ( tmpBase.isNull() || tmpBase.getTagName().compareTo(TAGNAME) != 0 )
            return null;

        return new XMLY(tmpBase);
    } 

    protected String getPackageName()
    {
        return XMLY.class.getPackage().getName();
    }

}
