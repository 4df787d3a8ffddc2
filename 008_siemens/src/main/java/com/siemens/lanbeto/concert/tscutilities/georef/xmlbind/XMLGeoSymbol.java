/*
 * Wraps a dom4j element tagged GeoSymbol and exposes its ArrElem children as XMLGeoSymbolArrElem
 * wrappers. Each accessor calls warnIfNull and then reads or edits the live child list of the
 * wrapped element. Changes made through append, insert or a returned wrapper therefore land
 * directly in this element's tree. Wrappers share the underlying dom4j nodes; only
 * exportXMLGeoSymbol makes a copy. Text input enters through fromStringXMLGeoSymbol, which checks
 * the root tag before wrapping.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** XML representation of GeoSymbol object.
 *  This is a bind class for arbitrary XML objects.
 */
public class XMLGeoSymbol extends XmlBindBase 
{
    /**
     * Creates a fresh, detached GeoSymbol element, so the wrapper is usable before it is attached
     * anywhere.
     */
    public XMLGeoSymbol()
    {
        super();
        this.element = DocumentFactory.getInstance().createElement(TAGNAME);
    }
    
    /**
     * Wraps the element held by another binding; unlike fromStringXMLGeoSymbol, this does not
     * check the tag name.
     */
    public XMLGeoSymbol(XmlBindBase obj)
    {
        super(obj);
    }
    
    /**
     * Wraps an existing dom4j element as it is, with no tag check.
     */
    public XMLGeoSymbol(Element elem)
    {
        super(elem);
    }
    
    /* type ArrElem of zero to n occurrences */
    public XMLGeoSymbolArrElem getGeoSymbolArrElem(int index)
    {
        warnIfNull();
        if (this.element != null)
        {
            // The index counts every child element, whatever its tag. With children ArrElem,
            // Other, ArrElem, index 2 yields the second ArrElem and index 1 yields null. An index
            // outside the list throws IndexOutOfBoundsException from List.get.
            Element elem = this.element.elements().get(index);
            if (elem != null && elem.getName().compareTo(XMLGeoSymbolArrElem.TAGNAME ) == 0 )
            {
                return new XMLGeoSymbolArrElem(elem);
            }
        }
        return null;
    }

    public XMLGeoSymbolArrElem appendGeoSymbolArrElem()
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLGeoSymbolArrElem elem = new XMLGeoSymbolArrElem();
            // Adding through content() rather than elements() places the new child at the very
            // end, after any trailing text nodes.
            this.element.content().add(elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLGeoSymbolArrElem insertGeoSymbolArrElem(int index)
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLGeoSymbolArrElem elem = new XMLGeoSymbolArrElem();
            // The position is counted among child elements only, the same way getGeoSymbolArrElem
            // counts it.
            this.element.elements().add(index, elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLGeoSymbolArrElem insertGeoSymbolArrElem(Element existingElem)
    {
        warnIfNull();
        if (this.element != null && existingElem != null)
        {
            XMLGeoSymbolArrElem elem = new XMLGeoSymbolArrElem();
            List list = this.element.elements();
            boolean bInserted = false;
            // Places the new child directly before existingElem, so the new ArrElem takes the
            // index existingElem had and the loop stops at the first match.
            for (int i = 0; i < list.size(); i++)
            {
                if (((Element)list.get(i)).equals(existingElem))
                {
                    list.add(i, elem.getDomElement());
                    bInserted = true;
                    break;
                }
            }
            // If existingElem is not a child of this element, nothing is added and the caller gets
            // null, the same result as for a null existingElem.
            if (!bInserted)
            {
                elem = null;
            }
            return elem;
        }
        return null;
    }
    

    /* convenience function */
    public XMLGeoSymbolArrElem getFirstGeoSymbolArrElem(boolean bCreateIfNull)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }
            
        // element(name) returns the first child with that tag, or null when there is none.
        Element elem = this.element.element(XMLGeoSymbolArrElem.TAGNAME);
        if (elem == null && bCreateIfNull)
        {
            return this.appendGeoSymbolArrElem();
        }
        // Also reached when no ArrElem exists and bCreateIfNull is false; the result then wraps a
        // null element instead of being null itself.
        return new XMLGeoSymbolArrElem(elem);
    }
    
    /* convenience function */
    public XMLGeoSymbolArrElem[] getAllGeoSymbolArrElem()
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        // Matches are gathered first so the array can be sized exactly; an element with no ArrElem
        // children yields an empty array, not null.
        Vector v = new Vector();
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            if (((Element)list.get(i)).getName().compareTo(XMLGeoSymbolArrElem.TAGNAME) == 0)
            {
                v.add(list.get(i));
            }
        }
        XMLGeoSymbolArrElem[] obj = new XMLGeoSymbolArrElem[v.size()];
        for (int i = 0; i < v.size(); i++)
        {
            obj[i] = new XMLGeoSymbolArrElem((Element)v.get(i));
        }
        return obj;
    }

    
    public void removeGeoSymbolArrElem(XMLGeoSymbolArrElem obj)
    {
        // Removal is left entirely to the base class removeChild.
        this.removeChild(obj); 
    }

    /* Gets last element where specified 
    * attribute attrName matches attrValue or returns null otherwise 
    */
    public XMLGeoSymbolArrElem findGeoSymbolArrElem(String attrName, String attrValue)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        // The loop never breaks, so each later match overwrites foundObj and the last ArrElem in
        // document order wins. attrValue must be non-null once a candidate carries the attribute,
        // because compareTo(null) throws.
        XMLGeoSymbolArrElem foundObj = null;
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            Element elem = (Element)list.get(i);
            if (elem.getName().compareTo(XMLGeoSymbolArrElem.TAGNAME) == 0)
            {
                String value = elem.attributeValue(attrName);
                if (value != null && value.compareTo(attrValue) == 0)
                {
                    foundObj = new XMLGeoSymbolArrElem(elem);
                }
            }
        }
        return foundObj;
        
    }

 
    /** Static helper function to check whether an XmlBindBase object has the tag name defined in the receiving class */
    public static boolean isXMLGeoSymbol(XmlBindBase src)
    {
        // src itself must not be null; only a wrapper whose element is null is tolerated, and it
        // yields false.
        Element elem = src.getDomElement();
        if (elem != null && elem.getName().compareTo(XMLGeoSymbol.TAGNAME) == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * This tag is shared by the no-arg constructor, the tag checks and the lookups that
     * XMLGeoSymbolArrElem performs on its own children.
     */
    public static final String TAGNAME = "GeoSymbol";
    public XMLGeoSymbol exportXMLGeoSymbol(boolean bDeepCopy)
    {
        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        // createCopy yields a detached deep copy, so edits to the export never reach this tree.
        // For a shallow export, the copy's children are then removed by deleteChilds.
        XMLGeoSymbol obj = new XMLGeoSymbol(this.element.createCopy());
        if (!bDeepCopy)
        {
            obj.deleteChilds();
        }
        return obj;
    }
    
    public void importXMLGeoSymbol( XMLGeoSymbol xmlObj, boolean bDeepCopy)
    {
        // Delegates to the base importXML, passing the same deep-copy flag.
        this.importXML(xmlObj, bDeepCopy);
    }
    
    public static final XMLGeoSymbol fromStringXMLGeoSymbol(String xmlText)
    {
        XmlBindBase base = new XmlBindBase();
        // Parsing goes through a plain XmlBindBase so the root tag can be checked before a typed
        // wrapper is built.
        base.fromString(xmlText);
        // Text that yields no element, or whose root tag is not exactly GeoSymbol, gives null.
        if (!base.isNull() && base.getTagName().compareTo(TAGNAME) == 0)
        {
            return new XMLGeoSymbol(base);
        }
        return null;
    }
    
    protected String getPackageName()
    {
        // Reports this class's own package name to the base class.
        return XMLGeoSymbol.class.getPackage().getName();
    }
}
