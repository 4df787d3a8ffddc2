/*
 * Wraps a helpTable element that has eight string attributes and a list of helpRow children, the
 * level above XMLHelpRow: a table holds rows and each row holds cells. Three of its attributes,
 * font, frame and caption, also get shortcut methods that write or compare one of the fixed values
 * declared at the top. The row methods work on dom4j's list of all child elements and wrap each
 * helpRow element in a new XMLHelpRow, so positions count every child element whatever its tag.
 * Creating, tag testing, copying and parsing from a string follow the same pattern as the row and
 * cell wrappers.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLHelpTable
    extends XmlBindBase
{
    /**
     * Fixed values used by the shortcut setters and tests below. FRAME_VISIBLE and CAPTION_VISIBLE
     * are the same string, as are the two unvisible values, so comparing either constant against
     * either attribute gives the same answer.
     */
    public final static String FONT_NORMAL = "normal";
    public final static String FONT_SMALL = "small";
    public final static String FRAME_VISIBLE = "visible";
    public final static String FRAME_UNVISIBLE = "unvisible";
    public final static String CAPTION_VISIBLE = "visible";
    public final static String CAPTION_UNVISIBLE = "unvisible";

    ///////////////////////////////////////////////////////////////////////////
    // Attribute define
    ///////////////////////////////////////////////////////////////////////////
    public final static String FONT = "font";
    /**
     * Attribute names as written in the XML. The last five match the names XMLHelpRow uses for its
     * own attributes, but each class reads them only from its own element.
     */
    public final static String FRAME = "frame";
    public final static String CAPTION = "caption";
    public final static String USER1 = "user1";
    public final static String USER2 = "user2";
    public final static String USER3 = "user3";
    public final static String USER4 = "user4";
    public final static String FILTER = "filter";

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute FONT
    ///////////////////////////////////////////////////////////////////////////
    public void setFont( String font )
    {
        // Each of the eight accessor groups hands its name constant to the inherited set, get, has
        // and delete helpers. The shortcut methods further down go through these same setters and
        // getters.
        setValueString(  FONT, font );
    }

    public String getFont()
    {
        return  getValueString(  FONT );
    }

    public boolean hasFont()
    {
        return  hasAttribute(  FONT );
    }

    public void deleteFont()
    {
        deleteAttribute(  FONT );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute FRAME
    ///////////////////////////////////////////////////////////////////////////
    public void setFrame( String frame )
    {
        setValueString(  FRAME, frame );
    }

    public String getFrame()
    {
        return  getValueString(  FRAME );
    }

    public boolean hasFrame()
    {
        return  hasAttribute(  FRAME );
    }

    public void deleteFrame()
    {
        deleteAttribute(  FRAME );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute CAPTION
    ///////////////////////////////////////////////////////////////////////////
    public void setCaption( String caption )
    {
        setValueString(  CAPTION, caption );
    }

    public String getCaption()
    {
        return  getValueString(  CAPTION );
    }

    public boolean hasCaption()
    {
        return  hasAttribute(  CAPTION );
    }

    public void deleteCaption()
    {
        deleteAttribute(  CAPTION );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for attribute USER1
    ///////////////////////////////////////////////////////////////////////////
    public void setUser1( String user1 )
    {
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
    // Methods for Attribute Font
    ///////////////////////////////////////////////////////////////////////////
    public void setFontNormal()
    {
        setFont(FONT_NORMAL);
    }

    public boolean isFontNormal()
    {
        // Uses an exact, case-sensitive String.equals on the stored font. A value of Normal, or
        // any value other than normal and small, makes both isFontNormal and isFontSmall false.
        return getFont().equals(FONT_NORMAL);
    }


    public void setFontSmall()
    {
        // The shortcut setters overwrite the attribute, so after setFontSmall, isFontSmall is true
        // and isFontNormal is false.
        setFont(FONT_SMALL);
    }

    public boolean isFontSmall()
    {
        return getFont().equals(FONT_SMALL);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for Attribute Frame
    ///////////////////////////////////////////////////////////////////////////
    public void setFrameVisible()
    {
        setFrame(FRAME_VISIBLE);
    }

    public boolean isFrameVisible()
    {
        // Compares the value from getFrame with String.equals, so only the exact string visible
        // counts; other spellings or cases make both frame checks false.
        return getFrame().equals(FRAME_VISIBLE);
    }


    public void setFrameUnvisible()
    {
        setFrame(FRAME_UNVISIBLE);
    }

    public boolean isFrameUnvisible()
    {
        // Frame and caption each have just two named values. A stored value outside that pair
        // makes both of its checks false, so a false from one check does not prove the other would
        // be true.
        return getFrame().equals(FRAME_UNVISIBLE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for Attribute Caption
    ///////////////////////////////////////////////////////////////////////////
    public void setCaptionVisible()
    {
        setCaption(CAPTION_VISIBLE);
    }

    public boolean isCaptionVisible()
    {
        // Works like the frame checks, reading through getCaption and matching only the exact
        // string visible.
        return getCaption().equals(CAPTION_VISIBLE);
    }


    public void setCaptionUnvisible()
    {
        setCaption(CAPTION_UNVISIBLE);
    }

    public boolean isCaptionUnvisible()
    {
        return getCaption().equals(CAPTION_UNVISIBLE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods for element HELPROW
    ///////////////////////////////////////////////////////////////////////////
    public XMLHelpRow getHelpRow(int index)
    {
        Element ele = null;
        warnIfNull();

        if (element != null) {
            // The index counts all child elements, not only rows. With children helpRow, other,
            // helpRow, index 1 gives null and index 2 gives the second row. An index outside the
            // list makes List.get throw IndexOutOfBoundsException.
            ele = element.elements().get( index );
            if (ele != null && ele.getName().equals(XMLHelpRow.TAGNAME) ) {
                return(new XMLHelpRow(ele));
            }
        }
        return(null);
    }

    public XMLHelpRow appendHelpRow()
    {
        warnIfNull();

        if (element == null)
            return null;

        // The new row starts detached, empty and without attributes, and is added after every
        // existing child. The caller fills it through the returned wrapper, for example with
        // appendHelpCell.
        XMLHelpRow elt = new XMLHelpRow();
        element.add( elt.getDomElement() );
        return(elt);
    }

    public XMLHelpRow insertHelpRow( int index )
    {
        warnIfNull();

        if (element == null )
            return null;

        XMLHelpRow elt = new XMLHelpRow();
        // Goes through dom4j's live child list, so the row is placed before the child now at that
        // position. An index equal to the child count appends; any index beyond that, or a
        // negative one, throws.
        element.elements().add(index,elt.getDomElement());
        return(elt);
    }

    public XMLHelpRow insertHelpRow( Element bEle )
    {
        warnIfNull();

        if (element == null || bEle == null)
            return null;

        XMLHelpRow elt = new XMLHelpRow();
        List childList = element.elements();
        int max = childList.size();
        for( int i = 0; i < max; i++ ) {
           // Inserts before the first child equal to bEle and returns right away, so the loop
           // never sees the grown list. If bEle is not a child of this table, the new row is
           // dropped and null is returned.
           if( ((Element)childList.get(i)).equals(bEle) ) {
               childList.add( i, elt.getDomElement() );
               return(elt);
           }
        }
        return(null);
    }

    public XMLHelpRow getFirstHelpRow( boolean create )
    {
        // find first HelpRow element
        warnIfNull();

        if (element == null)
            return null;

        // Finds the first helpRow child. Without one, create true appends an empty row. Create
        // false wraps the missing element, so the result is a wrapper rather than null.
        Element ele = element.element( XMLHelpRow.TAGNAME );

        if ( (ele == null) && create )
            return( appendHelpRow() );

        return( new XMLHelpRow(ele) );
    }

    public XMLHelpRow[] getAllHelpRow()
    {
        warnIfNull();

        if (element == null)
            return null;

        java.util.List l = element.elements();
        java.util.ArrayList v = new java.util.ArrayList( l.size() );
        for (int i=0, m=l.size(); i<m; i++) {
            Element ele = (Element)l.get( i );
            // Collects only helpRow children, in document order. A table with no rows gives an
            // empty array; null comes back only when no element is wrapped.
            if (ele.getName().equals( XMLHelpRow.TAGNAME ))
                v.add( new XMLHelpRow( ele ) );
        }
        return( (XMLHelpRow[])v.toArray( new XMLHelpRow[ v.size() ] ) );
    }

    public void removeHelpRow( XMLHelpRow elt )
    {
        removeChild( (XmlBindBase)elt);
    }

    public XMLHelpRow findHelpRow( String atr, String val )
    {
        // find HelpRow element with exact Attribute values
        warnIfNull();

        if (element == null)
            return null;

        XMLHelpRow retVal = null;
        java.util.List l = element.elements();
        for (int i=0, m=l.size(); i<m; i++) {
            Element ele = (Element)l.get( i );
            if (ele.getName().equals( XMLHelpRow.TAGNAME )) {
                // Children without the attribute are skipped. Scanning goes on after a hit, so
                // among rows sharing the value the last one in document order wins; a null val
                // matches nothing.
                String at = ele.attributeValue( atr );

                if ((at != null) && at.equals( val )) {
                    retVal = new XMLHelpRow( ele );
                }
            }
        }
        return( retVal );
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helper methods
    ///////////////////////////////////////////////////////////////////////////
    public final static String TAGNAME = "helpTable";

    public XMLHelpTable()
    {
        super();
        // Replaces the element with a new detached helpTable element that has no attributes or
        // rows until they are added.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLHelpTable(XmlBindBase node)
    {
        super(node);
    }

    public XMLHelpTable(Element elt)
    {
        super(elt);
    }

    public static boolean isXMLHelpTable(XmlBindBase node)
    {
        Element ele = node.getDomElement();
        // Checks only the tag name of the node's element; a node without an element gives false.
        if (ele != null && ele.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLHelpTable exportXMLHelpTable( boolean deepCopy )
    {
        XMLHelpTable elem;
        warnIfNull();

        if (element == null)
            return null;

        // A deep copy clones the table with all its rows and their cells. A shallow copy carries
        // over only the table's attributes, such as font and frame, and has no rows.
        if (deepCopy) {
            elem = new XMLHelpTable  ( element.createCopy() );
        } else {
            elem = new XMLHelpTable  ();
            elem.element.appendAttributes( element );
        }
        return elem;
    }

    public void importXMLHelpTable( XMLHelpTable node, boolean deepCopy )
    {
        importXML( node, deepCopy );
    }

    public final static XMLHelpTable fromStringXMLHelpTable( String xmlString )
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString( xmlString );
        if (!base.isNull()) {
            // Gives a wrapper only for text whose root tag is helpTable; anything else, including
            // a valid helpRow string, gives null.
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLHelpTable( base );
            }
        }
        return null;
    }

    protected String getPackageName()
    {
        // Returns the package of this class itself rather than that of a runtime subclass.
        return(XMLHelpTable.class.getPackage().getName());
    }
}
