/*
 * Wraps a dom4j element tagged "ArrElem" and gives typed access to four kinds of child elements:
 * DataSourceId, ObjectId, ObjectType and Data. Each kind gets the same set of operations: fetch by
 * position, append, insert by index or before a given child, fetch the first (optionally creating
 * it), fetch all, remove, and find by attribute value. Every operation works on the inherited
 * element field, calls warnIfNull first and returns null when that field is null. Export, import
 * and string parsing sit at the end and work on the whole ArrElem.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Child kinds are told apart only by element name, compared exactly and case-sensitively with
 * compareTo, so a child named "dataSourceId" matches none of the accessors.
 */
public class XMLRelatedObjectsArrElem extends XmlBindBase
{
    /**
     * The no-arg constructor uses this name for new elements, and isXMLRelatedObjectsArrElem and
     * fromStringXMLRelatedObjectsArrElem check against it.
     */
    public static final String TAGNAME = "ArrElem";

    public XMLRelatedObjectsArrElem()
    {
        super();
        // The new element comes from the dom4j factory with no parent, so it belongs to no
        // document until a caller adds it somewhere.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Wraps an existing binding without checking its tag name; call isXMLRelatedObjectsArrElem
     * first when the source may be another element type.
     */
    public XMLRelatedObjectsArrElem( XmlBindBase other )
    {
        super(other);
    }

    public XMLRelatedObjectsArrElem( Element elem )
    {
        super(elem);
    }

    /**
     * The index counts every element child, whatever its name, not only DataSourceId ones. With
     * children [ObjectId, DataSourceId], index 0 gives null and index 1 gives the wrapper.
     */
    public XMLDataSourceId getDataSourceId( int index )
    {
        warnIfNull();
        if (element != null)
        {
            // An index below zero or at or past the number of element children makes the list
            // throw IndexOutOfBoundsException rather than return null.
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().compareTo("DataSourceId")==0)
            {
                return new XMLDataSourceId(elem);
            }
        }
        return null;
    }

    public XMLDataSourceId appendDataSourceId()
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDataSourceId elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLDataSourceId();
        // content() holds text and other nodes as well as elements, so the new child goes after
        // everything already in the element.
        element.content().add( elem.getDomElement() );
        return elem;
    }

    /**
     * The index counts element children only and may run from 0 to their count. With two element
     * children, 0 puts the new one first and 2 puts it after both.
     */
    public XMLDataSourceId insertDataSourceId( int index )
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDataSourceId elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLDataSourceId();
        element.elements().add( index, elem.getDomElement() );
        return elem;
    }

    /**
     * Puts the new child directly before elementBefore, so it takes that child's position. If
     * elementBefore is not among this element's children, nothing is added and null comes back.
     */
    public XMLDataSourceId insertDataSourceId( Element elementBefore )
    {
        warnIfNull();
        if (element == null || elementBefore == null )
            return null;

        XMLDataSourceId elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLDataSourceId();
        List list = element.elements();
        boolean done = false;
        for (int i=0; i<list.size(); i++)
        {
            if ( ((Element)list.get(i)).equals(elementBefore) )
            {
                list.add( i, elem.getDomElement() ); 
                done = true;
                break;
            }
        }
        if ( !done )
          elem = null;

        return elem;
    }

    /**
     * With bCreateIfNull true this never returns null while element is set, because a missing
     * child is appended first.
     */
    public XMLDataSourceId getFirstDataSourceId( boolean bCreateIfNull )
    {
        warnIfNull();
        if (element == null)
            return null;

        // element(name) returns only the first child with that name; any later DataSourceId
        // children are ignored here.
        Element childElem = element.element("DataSourceId");
        if ( childElem == null && bCreateIfNull )
            return appendDataSourceId();

        // When no child exists and bCreateIfNull is false, childElem is null and is passed to the
        // wrapper constructor as it is.
        return new XMLDataSourceId( childElem );
    }

    /**
     * Collects matches first so the array can be sized exactly. When no child matches, the result
     * is an empty array; null is returned only when element itself is null.
     */
    public XMLDataSourceId[] getAllDataSourceId()
    {
        warnIfNull();
        if (element == null)
            return null;

        Vector vector       = new Vector();
        List   list         = element.elements();
        for (int i=0; i<list.size(); i++)
        {
            if (((Element)list.get(i)).getName().compareTo("DataSourceId")==0)
                vector.add(list.get(i));
        }
        XMLDataSourceId retVal[] = new XMLDataSourceId[vector.size()];
        for (int i=0; i<vector.size(); i++)
        {
            retVal[i] = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLDataSourceId((Element)vector.get(i));
        }
        return retVal;
    }

    public void removeDataSourceId( XMLDataSourceId elem )
    {
        removeChild(elem);
    }

    /**
     * The loop does not stop at a match, so the last matching child wins. With two DataSourceId
     * children both having id="7", findDataSourceId("id", "7") returns the second.
     */
    public XMLDataSourceId findDataSourceId( String attributeName, String attributeValue )
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLDataSourceId retVal             = null;
        List            list               = element.elements();
        for (int i=0; i<list.size(); i++)
        {
            Element elem = (Element)list.get(i);
            if ( elem.getName().compareTo("DataSourceId") == 0 )
            {
                // Children without the attribute give null here and are skipped. A null
                // attributeValue throws NullPointerException in compareTo as soon as a child
                // carries the attribute.
                String val = elem.attributeValue(attributeName);
                if (val != null && val.compareTo(attributeValue) == 0)
                {
                    retVal = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLDataSourceId(elem);
                }
           }
        }
        return retVal;
    }

    /**
     * Same rule as for DataSourceId: the index counts all element children, and null comes back
     * when the child at that position is not named ObjectId.
     */
    public XMLObjectId getObjectId( int index )
    {
        warnIfNull();
        if (element != null)
        {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().compareTo("ObjectId")==0)
            {
                return new XMLObjectId(elem);
            }
        }
        return null;
    }

    public XMLObjectId appendObjectId()
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLObjectId elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectId();
        // Appended through content(), so it lands after any text nodes; insertObjectId(int) counts
        // element children only.
        element.content().add( elem.getDomElement() );
        return elem;
    }

    public XMLObjectId insertObjectId( int index )
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLObjectId elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectId();
        element.elements().add( index, elem.getDomElement() );
        return elem;
    }

    /**
     * Returns null and adds nothing when elementBefore is not one of this element's children.
     */
    public XMLObjectId insertObjectId( Element elementBefore )
    {
        warnIfNull();
        if (element == null || elementBefore == null )
            return null;

        XMLObjectId elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectId();
        List list = element.elements();
        boolean done = false;
        for (int i=0; i<list.size(); i++)
        {
            if ( ((Element)list.get(i)).equals(elementBefore) )
            {
                list.add( i, elem.getDomElement() ); 
                done = true;
                break;
            }
        }
        if ( !done )
          elem = null;

        return elem;
    }

    /**
     * Only the first ObjectId child is considered; a new one is appended only when none exists and
     * bCreateIfNull is true.
     */
    public XMLObjectId getFirstObjectId( boolean bCreateIfNull )
    {
        warnIfNull();
        if (element == null)
            return null;

        Element childElem = element.element("ObjectId");
        if ( childElem == null && bCreateIfNull )
            return appendObjectId();

        return new XMLObjectId( childElem );
    }

    /**
     * Returns an empty array when there is no ObjectId child.
     */
    public XMLObjectId[] getAllObjectId()
    {
        warnIfNull();
        if (element == null)
            return null;

        Vector vector       = new Vector();
        List   list         = element.elements();
        for (int i=0; i<list.size(); i++)
        {
            if (((Element)list.get(i)).getName().compareTo("ObjectId")==0)
                vector.add(list.get(i));
        }
        XMLObjectId retVal[] = new XMLObjectId[vector.size()];
        for (int i=0; i<vector.size(); i++)
        {
            retVal[i] = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectId((Element)vector.get(i));
        }
        return retVal;
    }

    public void removeObjectId( XMLObjectId elem )
    {
        removeChild(elem);
    }

    /**
     * No break in the loop, so the last ObjectId child whose attribute equals attributeValue is
     * returned.
     */
    public XMLObjectId findObjectId( String attributeName, String attributeValue )
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLObjectId retVal             = null;
        List            list               = element.elements();
        for (int i=0; i<list.size(); i++)
        {
            Element elem = (Element)list.get(i);
            if ( elem.getName().compareTo("ObjectId") == 0 )
            {
                String val = elem.attributeValue(attributeName);
                if (val != null && val.compareTo(attributeValue) == 0)
                {
                    retVal = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectId(elem);
                }
           }
        }
        return retVal;
    }

    /**
     * Position counts every element child; a child at that position with another name yields null.
     */
    public XMLObjectType getObjectType( int index )
    {
        warnIfNull();
        if (element != null)
        {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().compareTo("ObjectType")==0)
            {
                return new XMLObjectType(elem);
            }
        }
        return null;
    }

    public XMLObjectType appendObjectType()
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLObjectType elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectType();
        element.content().add( elem.getDomElement() );
        return elem;
    }

    /**
     * Valid indexes run from 0 to the number of element children; beyond that the list throws.
     */
    public XMLObjectType insertObjectType( int index )
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLObjectType elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectType();
        element.elements().add( index, elem.getDomElement() );
        return elem;
    }

    /**
     * Returns null and leaves the tree unchanged when elementBefore is not found among the
     * children.
     */
    public XMLObjectType insertObjectType( Element elementBefore )
    {
        warnIfNull();
        if (element == null || elementBefore == null )
            return null;

        XMLObjectType elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectType();
        List list = element.elements();
        boolean done = false;
        for (int i=0; i<list.size(); i++)
        {
            if ( ((Element)list.get(i)).equals(elementBefore) )
            {
                list.add( i, elem.getDomElement() ); 
                done = true;
                break;
            }
        }
        if ( !done )
          elem = null;

        return elem;
    }

    public XMLObjectType getFirstObjectType( boolean bCreateIfNull )
    {
        warnIfNull();
        if (element == null)
            return null;

        Element childElem = element.element("ObjectType");
        if ( childElem == null && bCreateIfNull )
            return appendObjectType();

        return new XMLObjectType( childElem );
    }

    /**
     * Returns an empty array rather than null when no ObjectType child exists.
     */
    public XMLObjectType[] getAllObjectType()
    {
        warnIfNull();
        if (element == null)
            return null;

        Vector vector       = new Vector();
        List   list         = element.elements();
        for (int i=0; i<list.size(); i++)
        {
            if (((Element)list.get(i)).getName().compareTo("ObjectType")==0)
                vector.add(list.get(i));
        }
        XMLObjectType retVal[] = new XMLObjectType[vector.size()];
        for (int i=0; i<vector.size(); i++)
        {
            retVal[i] = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectType((Element)vector.get(i));
        }
        return retVal;
    }

    public void removeObjectType( XMLObjectType elem )
    {
        removeChild(elem);
    }

    /**
     * Last match wins, as the scan runs over all children.
     */
    public XMLObjectType findObjectType( String attributeName, String attributeValue )
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLObjectType retVal             = null;
        List            list               = element.elements();
        for (int i=0; i<list.size(); i++)
        {
            Element elem = (Element)list.get(i);
            if ( elem.getName().compareTo("ObjectType") == 0 )
            {
                String val = elem.attributeValue(attributeName);
                if (val != null && val.compareTo(attributeValue) == 0)
                {
                    retVal = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLObjectType(elem);
                }
           }
        }
        return retVal;
    }

    /**
     * Position counts every element child; a child at that position with another name yields null.
     */
    public XMLData getData( int index )
    {
        warnIfNull();
        if (element != null)
        {
            Element elem = element.elements().get(index);
            if (elem != null && elem.getName().compareTo("Data")==0)
            {
                return new XMLData(elem);
            }
        }
        return null;
    }

    public XMLData appendData()
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLData elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLData();
        element.content().add( elem.getDomElement() );
        return elem;
    }

    public XMLData insertData( int index )
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLData elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLData();
        element.elements().add( index, elem.getDomElement() );
        return elem;
    }

    /**
     * Returns null and adds nothing when elementBefore is not one of the children.
     */
    public XMLData insertData( Element elementBefore )
    {
        warnIfNull();
        if (element == null || elementBefore == null )
            return null;

        XMLData elem = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLData();
        List list = element.elements();
        boolean done = false;
        for (int i=0; i<list.size(); i++)
        {
            if ( ((Element)list.get(i)).equals(elementBefore) )
            {
                list.add( i, elem.getDomElement() ); 
                done = true;
                break;
            }
        }
        if ( !done )
          elem = null;

        return elem;
    }

    /**
     * Looks only at the first Data child; appends one when none exists and bCreateIfNull is true.
     */
    public XMLData getFirstData( boolean bCreateIfNull )
    {
        warnIfNull();
        if (element == null)
            return null;

        Element childElem = element.element("Data");
        if ( childElem == null && bCreateIfNull )
            return appendData();

        return new XMLData( childElem );
    }

    /**
     * Returns an empty array when there is no Data child.
     */
    public XMLData[] getAllData()
    {
        warnIfNull();
        if (element == null)
            return null;

        Vector vector       = new Vector();
        List   list         = element.elements();
        for (int i=0; i<list.size(); i++)
        {
            if (((Element)list.get(i)).getName().compareTo("Data")==0)
                vector.add(list.get(i));
        }
        XMLData retVal[] = new XMLData[vector.size()];
        for (int i=0; i<vector.size(); i++)
        {
            retVal[i] = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLData((Element)vector.get(i));
        }
        return retVal;
    }

    public void removeData( XMLData elem )
    {
        removeChild(elem);
    }

    /**
     * The scan runs to the end, so the last Data child whose attribute equals attributeValue is
     * returned.
     */
    public XMLData findData( String attributeName, String attributeValue )
    {
        warnIfNull();
        if (element == null)
            return null;

        XMLData retVal             = null;
        List            list               = element.elements();
        for (int i=0; i<list.size(); i++)
        {
            Element elem = (Element)list.get(i);
            if ( elem.getName().compareTo("Data") == 0 )
            {
                String val = elem.attributeValue(attributeName);
                if (val != null && val.compareTo(attributeValue) == 0)
                {
                    retVal = new com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLData(elem);
                }
           }
        }
        return retVal;
    }

    /**
     * base must not be null, since its element is read at once. Returns true only for an exact,
     * case-sensitive "ArrElem" name.
     */
    public static boolean isXMLRelatedObjectsArrElem( XmlBindBase base )
    {
        Element elem = base.getDomElement();
        if ( elem != null && elem.getName().compareTo(TAGNAME) == 0 ) 
            return true;
        return false;
    }

    public XMLRelatedObjectsArrElem exportXMLRelatedObjectsArrElem( boolean bExportChilds )
    {
        warnIfNull();
        if (element == null)
            return null;

        // createCopy makes a detached deep copy, so the steps below and later edits to the export
        // leave this element unchanged.
        XMLRelatedObjectsArrElem tmpXMLRelatedObjectsArrElem = new XMLRelatedObjectsArrElem(element.createCopy());
        if (!bExportChilds)
            tmpXMLRelatedObjectsArrElem.deleteChilds();
        return tmpXMLRelatedObjectsArrElem;
    }

    public void importXMLRelatedObjectsArrElem( XMLRelatedObjectsArrElem other, boolean bImportChilds )
    {
        importXML(other, bImportChilds);
    }    

    /**
     * Returns null when parsing leaves the temporary binding null or when the root tag is not
     * ArrElem; a string whose root is Road gives null.
     */
    public final static XMLRelatedObjectsArrElem fromStringXMLRelatedObjectsArrElem(String msg)
    {
        XmlBindBase tmpBase = new XmlBindBase();
        tmpBase.fromString(msg);
        if ( tmpBase.isNull() || tmpBase.getTagName().compareTo(TAGNAME) != 0 )
            return null;

        return new XMLRelatedObjectsArrElem(tmpBase);
    } 

    protected String getPackageName()
    {
        return XMLRelatedObjectsArrElem.class.getPackage().getName();
    }

}
