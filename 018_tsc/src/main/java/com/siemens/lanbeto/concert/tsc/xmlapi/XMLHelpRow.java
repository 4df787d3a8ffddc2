/*
 * Wraps a helpRow element that carries five string attributes and holds helpCell children.
 * Children can be fetched by position, appended, inserted, looked up by attribute value, listed
 * and removed. The attribute methods pass a name constant to the inherited accessors, while the
 * child methods work on dom4j's list of all child elements and wrap each helpCell element they
 * find in a new XMLHelpCell. Positions count every child element, not only helpCells, so an index
 * and a place in the getAllHelpCell array can differ when other tags are present. Each child
 * method except removeHelpCell calls warnIfNull first and gives null when no element is wrapped.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLHelpRow
    extends XmlBindBase
{
    ///////////////////////////////////////////////////////////////////////////
    // Attribute define
    ///////////////////////////////////////////////////////////////////////////
    public final static String USER1 = "user1";
    /**
     * Attribute names as they appear in the XML. XMLHelpTable declares the same five names for its
     * own element.
     */
    public final static String USER2 = "user2";
    public final static String USER3 = "user3";
    public final static String USER4 = "user4";
    public final static String FILTER = "filter";

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute USER1
    ///////////////////////////////////////////////////////////////////////////
    public void setUser1( String user1 )
    {
        // Every accessor in this block and the ones below hands its name constant to the inherited
        // helper, so it reads or writes that attribute on the row's element only, never on its
        // cells.
        setValueString(  USER1, user1 );
    }

    public String getUser1()
    {
        return  getValueString(  USER1 );
    }

    public boolean hasUser1()
    {
        return  hasAttribute(  USER1 );
    }

    public void deleteUser1()
    {
        deleteAttribute(  USER1 );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute USER2
    ///////////////////////////////////////////////////////////////////////////
    public void setUser2( String user2 )
    {
        setValueString(  USER2, user2 );
    }

    public String getUser2()
    {
        return  getValueString(  USER2 );
    }

    public boolean hasUser2()
    {
        return  hasAttribute(  USER2 );
    }

    public void deleteUser2()
    {
        deleteAttribute(  USER2 );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute USER3
    ///////////////////////////////////////////////////////////////////////////
    public void setUser3( String user3 )
    {
        setValueString(  USER3, user3 );
    }

    public String getUser3()
    {
        return  getValueString(  USER3 );
    }

    public boolean hasUser3()
    {
        return  hasAttribute(  USER3 );
    }

    public void deleteUser3()
    {
        deleteAttribute(  USER3 );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute USER4
    ///////////////////////////////////////////////////////////////////////////
    public void setUser4( String user4 )
    {
        setValueString(  USER4, user4 );
    }

    public String getUser4()
    {
        return  getValueString(  USER4 );
    }

    public boolean hasUser4()
    {
        return  hasAttribute(  USER4 );
    }

    public void deleteUser4()
    {
        deleteAttribute(  USER4 );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute FILTER
    ///////////////////////////////////////////////////////////////////////////
    public void setFilter( String filter )
    {
        setValueString(  FILTER, filter );
    }

    public String getFilter()
    {
        return  getValueString(  FILTER );
    }

    public boolean hasFilter()
    {
        return  hasAttribute(  FILTER );
    }

    public void deleteFilter()
    {
        deleteAttribute(  FILTER );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for element HELPCELL
    ///////////////////////////////////////////////////////////////////////////
    public XMLHelpCell getHelpCell(int index)
    {
        Element ele = null;
        warnIfNull();

        if (element != null) {
            // The index counts all child elements. With children helpCell, other, helpCell, index
            // 1 gives null and index 2 gives the second cell. An index outside the list makes
            // List.get throw IndexOutOfBoundsException.
            ele = element.elements().get( index );
            if (ele != null && ele.getName().equals(XMLHelpCell.TAGNAME) ) {
                return(new XMLHelpCell(ele));
            }
        }
        return(null);
    }

    public XMLHelpCell appendHelpCell()
    {
        warnIfNull();

        if (element == null)
            return null;

        // The new cell starts detached and is added as the last child, so it follows every
        // existing child whatever its tag. The returned wrapper holds the element that is now in
        // the tree.
        XMLHelpCell elt = new XMLHelpCell();
        element.add( elt.getDomElement() );
        return(elt);
    }

    public XMLHelpCell insertHelpCell( int index )
    {
        warnIfNull();

        if (element == null )
            return null;

        XMLHelpCell elt = new XMLHelpCell();
        // dom4j's elements() list passes additions through to the parent, so the new cell lands
        // before the child now at that position. An index equal to the child count appends; a
        // negative or larger index throws.
        element.elements().add(index,elt.getDomElement());
        return(elt);
    }

    public XMLHelpCell insertHelpCell( Element bEle )
    {
        warnIfNull();

        if (element == null || bEle == null)
            return null;

        XMLHelpCell elt = new XMLHelpCell();
        List childList = element.elements();
        int max = childList.size();
        for( int i = 0; i < max; i++ ) {
           // Inserts before the first child equal to bEle and returns at once, so the loop never
           // runs over the grown list. When bEle is not a child of this row, nothing is inserted,
           // the new cell is dropped and null is returned.
           if( ((Element)childList.get(i)).equals(bEle) ) {
               childList.add( i, elt.getDomElement() );
               return(elt);
           }
        }
        return(null);
    }

    public XMLHelpCell getFirstHelpCell( boolean create )
    {
        // find first HelpCell element
        warnIfNull();

        if (element == null)
            return null;

        // element(name) yields the first child with that tag. If there is none and create is true,
        // a new cell is appended. If create is false, the missing element is wrapped, so the
        // caller still gets a wrapper and not null.
        Element ele = element.element( XMLHelpCell.TAGNAME );

        if ( (ele == null) && create )
            return( appendHelpCell() );

        return( new XMLHelpCell(ele) );
    }

    public XMLHelpCell[] getAllHelpCell()
    {
        warnIfNull();

        if (element == null)
            return null;

        java.util.List l = element.elements();
        java.util.ArrayList v = new java.util.ArrayList( l.size() );
        for (int i=0, m=l.size(); i<m; i++) {
            Element ele = (Element)l.get( i );
            // Only helpCell children are kept, in document order. A row with no cells gives an
            // empty array, not null.
            if (ele.getName().equals( XMLHelpCell.TAGNAME ))
                v.add( new XMLHelpCell( ele ) );
        }
        return( (XMLHelpCell[])v.toArray( new XMLHelpCell[ v.size() ] ) );
    }

    public void removeHelpCell( XMLHelpCell elt )
    {
        removeChild( (XmlBindBase)elt);
    }

    public XMLHelpCell findHelpCell( String atr, String val )
    {
        // find HelpCell element with exact Attribute values
        warnIfNull();

        if (element == null)
            return null;

        XMLHelpCell retVal = null;
        java.util.List l = element.elements();
        for (int i=0, m=l.size(); i<m; i++) {
            Element ele = (Element)l.get( i );
            if (ele.getName().equals( XMLHelpCell.TAGNAME )) {
                // A child without the attribute gives null and is skipped. The loop does not stop
                // at a match, so when several cells share the value, the last one in document
                // order is returned. A null val never matches.
                String at = ele.attributeValue( atr );

                if ((at != null) && at.equals( val )) {
                    retVal = new XMLHelpCell( ele );
                }
            }
        }
        return( retVal );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helper methods
    ///////////////////////////////////////////////////////////////////////////
    public final static String TAGNAME = "helpRow";

    public XMLHelpRow()
    {
        super();
        // Replaces the element with a new detached helpRow element. It stays outside any tree
        // until a table adds it, as XMLHelpTable.appendHelpRow does.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLHelpRow(XmlBindBase node)
    {
        super(node);
    }

    public XMLHelpRow(Element elt)
    {
        super(elt);
    }

    public static boolean isXMLHelpRow(XmlBindBase node)
    {
        Element ele = node.getDomElement();
        // Checks only the tag name, so a node of any wrapper class whose element is named helpRow
        // passes.
        if (ele != null && ele.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLHelpRow exportXMLHelpRow( boolean deepCopy )
    {
        XMLHelpRow elem;
        warnIfNull();

        if (element == null)
            return null;

        // A deep copy keeps every cell under the row. A shallow copy keeps only the row's own
        // attributes, so the copy has no cells.
        if (deepCopy) {
            elem = new XMLHelpRow  ( element.createCopy() );
        } else {
            elem = new XMLHelpRow  ();
            elem.element.appendAttributes( element );
        }
        return elem;
    }

    public void importXMLHelpRow( XMLHelpRow node, boolean deepCopy )
    {
        importXML( node, deepCopy );
    }

    public final static XMLHelpRow fromStringXMLHelpRow( String xmlString )
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString( xmlString );
        // Gives null both when parsing yields no element and when the root tag is something other
        // than helpRow.
        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLHelpRow( base );
            }
        }
        return null;
    }

    protected String getPackageName()
    {
        return(XMLHelpRow.class.getPackage().getName());
    }
}
