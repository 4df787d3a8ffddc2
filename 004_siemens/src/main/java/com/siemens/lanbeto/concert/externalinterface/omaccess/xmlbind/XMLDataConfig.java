package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** \~english
XML map for tag "DataConfig". <BR>
  Attach configuration of all objectmanaged data. <BR>
**/
public class XMLDataConfig extends XmlBindBase
{
  /** \~english
    tagname, depends on implementation 
  **/
  public static final String TAGNAME = "DataConfig";


  /**
   * Creates a detached DataConfig element with no DeltaRefreshTypes children yet.
   */
  public XMLDataConfig()
  {
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLDataConfig( XmlBindBase xmlElem )
  {
    super( xmlElem );
  }

  public XMLDataConfig( Element inElement )
  {
    super( inElement );
  }


  /** \~english
    Get an XMLDeltaRefreshTypes element from list of sub elements, if no such child exists, an exception is thrown. <BR>
    \param      index Index of the child (0 .. size-1) 
    \return     Child element or null
    \remark     Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLDeltaRefreshTypes getDeltaRefreshTypes( int index )
  {
    warnIfNull();
    if ( element != null ) 
    {
      // elements() lists every child element whatever its tag, so index is a position among all
      // children, not among DeltaRefreshTypes only. An index outside the list throws
      // IndexOutOfBoundsException; a child with another tag at that index gives null.
      List list = element.elements();
      Element childElem = (Element) list.get( index );
      if ( childElem != null && childElem.getName().equals(XMLDeltaRefreshTypes.TAGNAME) )
        return new XMLDeltaRefreshTypes( childElem );
    }
    return null;
  }

  /** \~english
    Append a new XMLDeltaRefreshTypes element to the list of its sub elements. <BR>
    \return Created child element 
    \remark Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLDeltaRefreshTypes appendDeltaRefreshTypes()
  {
    warnIfNull();
    if ( element == null ) return null;
    XMLDeltaRefreshTypes newElem = new XMLDeltaRefreshTypes();
    // content() also holds text and comment nodes, so the new child goes after all existing
    // content of this element.
    element.content().add( newElem.getDomElement() );
    return newElem;
  }

  /** \~english
    Inserts an XMLDeltaRefreshTypes element into the list of its sub elements at the specified position. <BR>
    \param      index Insert point (0 .. size-1) 
    \return     Created child element 
    \remark     Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLDeltaRefreshTypes insertDeltaRefreshTypes( int index )
  {
    warnIfNull();
    if ( element == null ) return null;
    XMLDeltaRefreshTypes newElem = new XMLDeltaRefreshTypes();
    // The list from elements() is backed by this element, so adding to it inserts the child here.
    // The index counts all child elements, as in getDeltaRefreshTypes.
    element.elements().add( index, newElem.getDomElement() );
    return newElem;
  }

  /** \~english
    Inserts an XMLDeltaRefreshTypes element into the list of its sub elements just in front of a specified element. <BR>
    \param      before Element to insert before 
    \return     Created child element 
    \remark     Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLDeltaRefreshTypes insertDeltaRefreshTypes( Element before )
  {
    warnIfNull();
    if ( element == null || before == null ) return null;
    XMLDeltaRefreshTypes newElem = new XMLDeltaRefreshTypes();
    List list = element.elements();
    boolean bInList = false;
    int index = 0;
    for ( Iterator iter = list.iterator(); iter.hasNext(); ) 
    {
      // This local hides the field of the same name; inside the loop it is the child, not this
      // element.
      Element element = (Element) iter.next();
      if ( element.equals( before ) ) 
      {
        // The loop breaks right after adding, so the iterator never moves on over the changed
        // list.
        list.add( index, newElem.getDomElement() );
        bInList = true;
        break;
      }
      index ++;
    }
    // before is not a direct child: nothing was added and the created element is dropped.
    if ( !bInList ) newElem = null;
    return newElem;
  }

  /** \~english
    Get the first XMLDeltaRefreshTypes child, appending a new one if none exists and bCreateIfNull is set. <BR>
  **/
  public XMLDeltaRefreshTypes getFirstDeltaRefreshTypes( boolean bCreateIfNull )
  {
    warnIfNull();
    if ( element == null ) return null;
    Element childElem = element.element( XMLDeltaRefreshTypes.TAGNAME );
    if ( childElem == null && bCreateIfNull ) return appendDeltaRefreshTypes();
    // With no child and bCreateIfNull false, this wraps a null element instead of returning null.
    return new XMLDeltaRefreshTypes( childElem );
  }

  /** \~english
    Get a list of all corresponing sub elements. <BR>
    \return List of elements 
    \remark Uses libdom4j by #getDomElement
  **/
  public XMLDeltaRefreshTypes[] getAllDeltaRefreshTypes( )
  {
    warnIfNull(); 
    if ( element == null ) return null;
    Vector vector = new Vector();
    List list = element.elements();
    for ( Iterator iter = list.iterator(); iter.hasNext(); )
    {
      Element element = (Element) iter.next();
      if ( element.getName().equals(XMLDeltaRefreshTypes.TAGNAME) )
        vector.add( element );
    }
    // Empty array when no child matches; null only when this object wraps no element.
    XMLDeltaRefreshTypes[] retVal = new XMLDeltaRefreshTypes[ vector.size() ];
    for ( int i=0; i < vector.size(); i++ ) retVal[i] = new XMLDeltaRefreshTypes( (Element) vector.get(i) );
    return retVal;
  }

  /** \~english
    Remove child XMLDeltaRefreshTypes. <BR>
    \param      elem XMLDeltaRefreshTypes child. 
    \remark     Uses libdom4j by #getDomElement
  **/
  public void removeDeltaRefreshTypes( XMLDeltaRefreshTypes elem )
  {
    removeChild(elem);
  }

  /** \~english
    Find an XMLDeltaRefreshTypes element from list of sub elements. <BR>
    \param      attribute Attribute name (per definition, this should be part of the primary key of the element)
    \param      value Attribute value of the element to find 
    \return     Searched element or null if none has been found
    \remark     Uses libdom4j by #getDomElement
  **/
  public XMLDeltaRefreshTypes findDeltaRefreshTypes( String attribute, String value )
  {
    warnIfNull();
    if ( element == null ) return null;
    XMLDeltaRefreshTypes newElem = null;
    List list = element.elements();
    for ( Iterator iter = list.iterator(); iter.hasNext(); )
    {
      Element element = (Element) iter.next();
      // Children are searched in document order and the first match wins; a child lacking the
      // attribute never matches, and neither does a null value.
      if ( !element.getName().equals(XMLDeltaRefreshTypes.TAGNAME) ) continue;
      String attrValue = element.attributeValue(attribute);
      if ( attrValue == null || !attrValue.equals(value) ) continue;
      newElem = new XMLDeltaRefreshTypes( element );
      break;
    }
    return newElem;
  }


  public static boolean isXMLDataConfig( XmlBindBase xmlElem )
  {
    Element element = xmlElem.getDomElement();
    if ( element != null && element.getName().equals(TAGNAME) ) return true;
    return false;
  }
  
  public XMLDataConfig exportXMLDataConfig( boolean fullCopy )
  {
    warnIfNull();
    if ( element == null ) return null;
    // Deep copy detached from this tree; with fullCopy false, the copy loses its DeltaRefreshTypes
    // children while this element keeps them.
    XMLDataConfig newElem = new XMLDataConfig( this.element.createCopy() );
    if ( !fullCopy ) 
    { 
      newElem.deleteChilds();
    }
    return newElem;
  }
  
  public void importXMLDataConfig( XMLDataConfig from, boolean fullCopy )
  {
    importXML( from, fullCopy );
  }

  public static final XMLDataConfig fromStringXMLDataConfig( String xmlText )
  {
    XmlBindBase xmlElem = new XmlBindBase();
    xmlElem.fromString( xmlText );
    // Returns null unless the parsed root tag is exactly "DataConfig".
    if ( !xmlElem.isNull() && xmlElem.getTagName().equals(TAGNAME) ) 
    {
      return new XMLDataConfig( xmlElem );
    }
    return null;
  }

  protected String getPackageName()
  { return XMLDataConfig.class.getPackage().getName();
  }
}
