/*
 * Wraps a dom4j element tagged ArrElem, the repeated child of a GeoSymbol, and manages four kinds
 * of child under it: Points, GeoType, Rotation and Name. Each kind gets the same operations:
 * indexed get, append, insert by index, insert before an element, first, all, remove and find by
 * attribute. All of them work on the live child list of the wrapped element, so each sees the
 * others' changes at once. The four kinds may be interleaved in any order, and index-based calls
 * count every child element regardless of kind. Points, Rotation and Name are matched by literal
 * tag strings, while GeoType uses XMLGeoType.TAGNAME.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** XML representation of GeoSymbol.ArrElem object.
 *  This is a bind class for arbitrary XML objects.
 */
public class XMLGeoSymbolArrElem extends XmlBindBase 
{
    /**
     * Creates a detached ArrElem element; XMLGeoSymbol builds one this way in its append and
     * insert methods before attaching it.
     */
    public XMLGeoSymbolArrElem()
    {
        super();
        this.element = DocumentFactory.getInstance().createElement(TAGNAME);
    }
    
    public XMLGeoSymbolArrElem(XmlBindBase obj)
    {
        super(obj);
    }
    
    /**
     * Wraps an existing element without checking its tag; XMLGeoSymbol relies on this for children
     * it has already matched by name.
     */
    public XMLGeoSymbolArrElem(Element elem)
    {
        super(elem);
    }
    
    /* type Points of zero to n occurrences */
    public XMLPoints getPoints(int index)
    {
        // Every accessor calls warnIfNull before testing element, and returns null when no element
        // is wrapped.
        warnIfNull();
        if (this.element != null)
        {
            // The index runs over child elements of all kinds. With children GeoType, Points,
            // Name, getPoints(1) returns the Points wrapper, while getPoints(0) returns null
            // because that child is a GeoType.
            Element elem = this.element.elements().get(index);
            if (elem != null && elem.getName().compareTo("Points") == 0 )
            {
                return new XMLPoints(elem);
            }
        }
        return null;
    }

    public XMLPoints appendPoints()
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLPoints elem = new XMLPoints();
            // Appends after all existing content, so a new Points follows any GeoType, Rotation or
            // Name already present.
            this.element.content().add(elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLPoints insertPoints(int index)
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLPoints elem = new XMLPoints();
            // The position is counted among child elements only, ignoring text nodes; an index
            // past the element count throws per the List contract.
            this.element.elements().add(index, elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLPoints insertPoints(Element existingElem)
    {
        warnIfNull();
        if (this.element != null && existingElem != null)
        {
            XMLPoints elem = new XMLPoints();
            List list = this.element.elements();
            boolean bInserted = false;
            for (int i = 0; i < list.size(); i++)
            {
                // Match found: the new Points goes immediately before existingElem and the scan
                // stops at this first match.
                if (((Element)list.get(i)).equals(existingElem))
                {
                    list.add(i, elem.getDomElement());
                    bInserted = true;
                    break;
                }
            }
            // A reference element that is not a direct child leaves the tree unchanged and
            // produces null.
            if (!bInserted)
            {
                elem = null;
            }
            return elem;
        }
        return null;
    }
    

    /* convenience function */
    public XMLPoints getFirstPoints(boolean bCreateIfNull)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }
            
        // Only the first Points child is considered. When bCreateIfNull is true and none exists, a
        // new one is appended at the end rather than placed first.
        Element elem = this.element.element("Points");
        if (elem == null && bCreateIfNull)
        {
            return this.appendPoints();
        }
        // With no Points child and bCreateIfNull false, this wraps a null element rather than
        // returning null.
        return new XMLPoints(elem);
    }
    
    /* convenience function */
    public XMLPoints[] getAllPoints()
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        // A first pass collects the matches so the result array holds exactly the Points children;
        // when there are none, the array has length zero.
        Vector v = new Vector();
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            if (((Element)list.get(i)).getName().compareTo("Points") == 0)
            {
                v.add(list.get(i));
            }
        }
        XMLPoints[] obj = new XMLPoints[v.size()];
        for (int i = 0; i < v.size(); i++)
        {
            obj[i] = new XMLPoints((Element)v.get(i));
        }
        return obj;
    }

    
    public void removePoints(XMLPoints obj)
    {
        // Removal is left entirely to the base class removeChild.
        this.removeChild(obj); 
    }

    /* Gets last element where specified 
    * attribute attrName matches attrValue or returns null otherwise 
    */
    public XMLPoints findPoints(String attrName, String attrValue)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        // The loop has no break, so the last Points in document order with a matching value is
        // returned. A null attrValue throws as soon as a Points child carries attrName.
        XMLPoints foundObj = null;
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            Element elem = (Element)list.get(i);
            if (elem.getName().compareTo("Points") == 0)
            {
                String value = elem.attributeValue(attrName);
                if (value != null && value.compareTo(attrValue) == 0)
                {
                    foundObj = new XMLPoints(elem);
                }
            }
        }
        return foundObj;
        
    }

    public XMLGeoType getGeoType(int index)
    {
        warnIfNull();
        if (this.element != null)
        {
            // Indexing works as in getPoints: an index at or beyond the number of child elements
            // throws IndexOutOfBoundsException.
            Element elem = this.element.elements().get(index);
            // The tag is compared against XMLGeoType.TAGNAME, the same constant XMLGeoType uses to
            // create its element, so lookup and creation stay in step.
            if (elem != null && elem.getName().compareTo(XMLGeoType.TAGNAME ) == 0 )
            {
                return new XMLGeoType(elem);
            }
        }
        return null;
    }

    public XMLGeoType appendGeoType()
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLGeoType elem = new XMLGeoType();
            // Each call adds another GeoType; nothing here limits an ArrElem to a single one.
            this.element.content().add(elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLGeoType insertGeoType(int index)
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLGeoType elem = new XMLGeoType();
            this.element.elements().add(index, elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLGeoType insertGeoType(Element existingElem)
    {
        warnIfNull();
        if (this.element != null && existingElem != null)
        {
            XMLGeoType elem = new XMLGeoType();
            List list = this.element.elements();
            boolean bInserted = false;
            for (int i = 0; i < list.size(); i++)
            {
                if (((Element)list.get(i)).equals(existingElem))
                {
                    // The new GeoType takes the index existingElem had, shifting it and every
                    // later child up by one.
                    list.add(i, elem.getDomElement());
                    bInserted = true;
                    break;
                }
            }
            if (!bInserted)
            {
                elem = null;
            }
            return elem;
        }
        return null;
    }
    

    /* convenience function */
    public XMLGeoType getFirstGeoType(boolean bCreateIfNull)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }
            
        // Finds the first GeoType by the shared constant; when bCreateIfNull is true, a missing
        // one is appended after any children already present.
        Element elem = this.element.element(XMLGeoType.TAGNAME);
        if (elem == null && bCreateIfNull)
        {
            return this.appendGeoType();
        }
        return new XMLGeoType(elem);
    }
    
    /* convenience function */
    public XMLGeoType[] getAllGeoType()
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        Vector v = new Vector();
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            if (((Element)list.get(i)).getName().compareTo(XMLGeoType.TAGNAME) == 0)
            {
                v.add(list.get(i));
            }
        }
        // Returns an empty array, not null, when the wrapped element has no GeoType child.
        XMLGeoType[] obj = new XMLGeoType[v.size()];
        for (int i = 0; i < v.size(); i++)
        {
            obj[i] = new XMLGeoType((Element)v.get(i));
        }
        return obj;
    }

    
    public void removeGeoType(XMLGeoType obj)
    {
        this.removeChild(obj); 
    }

    /* Gets last element where specified 
    * attribute attrName matches attrValue or returns null otherwise 
    */
    public XMLGeoType findGeoType(String attrName, String attrValue)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        // Matching is exact and case-sensitive through String.compareTo; a child lacking attrName
        // is skipped because attributeValue returns null for it.
        XMLGeoType foundObj = null;
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            Element elem = (Element)list.get(i);
            if (elem.getName().compareTo(XMLGeoType.TAGNAME) == 0)
            {
                String value = elem.attributeValue(attrName);
                if (value != null && value.compareTo(attrValue) == 0)
                {
                    foundObj = new XMLGeoType(elem);
                }
            }
        }
        return foundObj;
        
    }

    public XMLRotation getRotation(int index)
    {
        warnIfNull();
        if (this.element != null)
        {
            // Rotation children are matched by the literal tag Rotation, so a differently cased
            // tag does not count.
            Element elem = this.element.elements().get(index);
            if (elem != null && elem.getName().compareTo("Rotation") == 0 )
            {
                return new XMLRotation(elem);
            }
        }
        return null;
    }

    public XMLRotation appendRotation()
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLRotation elem = new XMLRotation();
            // Like the other appends, this goes through content(), so the new Rotation is the last
            // node of the element.
            this.element.content().add(elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLRotation insertRotation(int index)
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLRotation elem = new XMLRotation();
            // Inserting at index 0 makes the new Rotation the first child element of any kind.
            this.element.elements().add(index, elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLRotation insertRotation(Element existingElem)
    {
        warnIfNull();
        if (this.element != null && existingElem != null)
        {
            XMLRotation elem = new XMLRotation();
            List list = this.element.elements();
            boolean bInserted = false;
            for (int i = 0; i < list.size(); i++)
            {
                if (((Element)list.get(i)).equals(existingElem))
                {
                    // The new Rotation lands directly before existingElem; the loop stops at the
                    // first match.
                    list.add(i, elem.getDomElement());
                    bInserted = true;
                    break;
                }
            }
            if (!bInserted)
            {
                elem = null;
            }
            return elem;
        }
        return null;
    }
    

    /* convenience function */
    public XMLRotation getFirstRotation(boolean bCreateIfNull)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }
            
        // Only the first Rotation counts; with bCreateIfNull false and none present, the caller
        // gets a wrapper around null.
        Element elem = this.element.element("Rotation");
        if (elem == null && bCreateIfNull)
        {
            return this.appendRotation();
        }
        return new XMLRotation(elem);
    }
    
    /* convenience function */
    public XMLRotation[] getAllRotation()
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        Vector v = new Vector();
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            // Children of other kinds are skipped, so the array order follows document order among
            // Rotation children only.
            if (((Element)list.get(i)).getName().compareTo("Rotation") == 0)
            {
                v.add(list.get(i));
            }
        }
        XMLRotation[] obj = new XMLRotation[v.size()];
        for (int i = 0; i < v.size(); i++)
        {
            obj[i] = new XMLRotation((Element)v.get(i));
        }
        return obj;
    }

    
    public void removeRotation(XMLRotation obj)
    {
        this.removeChild(obj); 
    }

    /* Gets last element where specified 
    * attribute attrName matches attrValue or returns null otherwise 
    */
    public XMLRotation findRotation(String attrName, String attrValue)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        // The last Rotation whose attribute equals attrValue wins, because matches keep
        // overwriting foundObj.
        XMLRotation foundObj = null;
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            Element elem = (Element)list.get(i);
            if (elem.getName().compareTo("Rotation") == 0)
            {
                String value = elem.attributeValue(attrName);
                if (value != null && value.compareTo(attrValue) == 0)
                {
                    foundObj = new XMLRotation(elem);
                }
            }
        }
        return foundObj;
        
    }

    public XMLName getName(int index)
    {
        warnIfNull();
        if (this.element != null)
        {
            // The index counts all child elements, so a Name is returned only when the element at
            // that overall position is a Name.
            Element elem = this.element.elements().get(index);
            if (elem != null && elem.getName().compareTo("Name") == 0 )
            {
                return new XMLName(elem);
            }
        }
        return null;
    }

    public XMLName appendName()
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLName elem = new XMLName();
            // A new Name goes after everything already present, including any Points, GeoType or
            // Rotation.
            this.element.content().add(elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLName insertName(int index)
    {
        warnIfNull();
        if (this.element != null)
        {
            XMLName elem = new XMLName();
            // Insert position among child elements; an index equal to the element count is the
            // furthest allowed by the List contract.
            this.element.elements().add(index, elem.getDomElement());
            return elem;
        }
        return null;
    }
    
    public XMLName insertName(Element existingElem)
    {
        warnIfNull();
        if (this.element != null && existingElem != null)
        {
            XMLName elem = new XMLName();
            List list = this.element.elements();
            boolean bInserted = false;
            for (int i = 0; i < list.size(); i++)
            {
                // Match found: the new Name is placed before existingElem and the scan stops.
                if (((Element)list.get(i)).equals(existingElem))
                {
                    list.add(i, elem.getDomElement());
                    bInserted = true;
                    break;
                }
            }
            if (!bInserted)
            {
                // existingElem was not a direct child, so the newly built Name stays detached and
                // null is returned.
                elem = null;
            }
            return elem;
        }
        return null;
    }
    

    /* convenience function */
    public XMLName getFirstName(boolean bCreateIfNull)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }
            
        // Looks up the first Name child by its literal tag.
        Element elem = this.element.element("Name");
        if (elem == null && bCreateIfNull)
        {
            return this.appendName();
        }
        return new XMLName(elem);
    }
    
    /* convenience function */
    public XMLName[] getAllName()
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        Vector v = new Vector();
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            // Exact, case-sensitive tag comparison selects Name children for the result array.
            if (((Element)list.get(i)).getName().compareTo("Name") == 0)
            {
                v.add(list.get(i));
            }
        }
        XMLName[] obj = new XMLName[v.size()];
        for (int i = 0; i < v.size(); i++)
        {
            obj[i] = new XMLName((Element)v.get(i));
        }
        return obj;
    }

    
    public void removeName(XMLName obj)
    {
        this.removeChild(obj); 
    }

    /* Gets last element where specified 
    * attribute attrName matches attrValue or returns null otherwise 
    */
    public XMLName findName(String attrName, String attrValue)
    {
        warnIfNull();

        if (this.element == null)
        {
            return null;
        }

        // Returns the last Name in document order whose attrName equals attrValue, or null when
        // none match.
        XMLName foundObj = null;
        List list = this.element.elements();
        for (int i = 0; i < list.size(); i++)
        {
            Element elem = (Element)list.get(i);
            if (elem.getName().compareTo("Name") == 0)
            {
                String value = elem.attributeValue(attrName);
                if (value != null && value.compareTo(attrValue) == 0)
                {
                    foundObj = new XMLName(elem);
                }
            }
        }
        return foundObj;
        
    }

 
    /** Static helper function to check whether an XmlBindBase object has the tag name defined in the receiving class */
    public static boolean isXMLGeoSymbolArrElem(XmlBindBase src)
    {
        // src must be non-null; a wrapper holding no element yields false.
        Element elem = src.getDomElement();
        if (elem != null && elem.getName().compareTo(XMLGeoSymbolArrElem.TAGNAME) == 0)
        {
            return true;
        }
        return false;
    }

    public static final String TAGNAME = "ArrElem";
    public XMLGeoSymbolArrElem exportXMLGeoSymbolArrElem(boolean bDeepCopy)
    {
        warnIfNull();
        if (this.element == null)
        {
            return null;
        }
        // createCopy gives a detached deep copy; for a shallow export, deleteChilds then strips
        // its children.
        XMLGeoSymbolArrElem obj = new XMLGeoSymbolArrElem(this.element.createCopy());
        if (!bDeepCopy)
        {
            obj.deleteChilds();
        }
        return obj;
    }
    
    public void importXMLGeoSymbolArrElem( XMLGeoSymbolArrElem xmlObj, boolean bDeepCopy)
    {
        // Delegates to the base importXML with the same deep-copy flag.
        this.importXML(xmlObj, bDeepCopy);
    }
    
    public static final XMLGeoSymbolArrElem fromStringXMLGeoSymbolArrElem(String xmlText)
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Only text whose root tag is exactly ArrElem is accepted; anything else, or text the base
        // cannot turn into an element, gives null.
        if (!base.isNull() && base.getTagName().compareTo(TAGNAME) == 0)
        {
            return new XMLGeoSymbolArrElem(base);
        }
        return null;
    }
    
    protected String getPackageName()
    {
        // Reports this class's own package name to the base class.
        return XMLGeoSymbolArrElem.class.getPackage().getName();
    }
}
