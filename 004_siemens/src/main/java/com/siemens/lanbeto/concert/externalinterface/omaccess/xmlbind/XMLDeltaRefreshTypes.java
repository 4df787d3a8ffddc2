package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** \~english
XML map for tag "DeltaRefreshTypes". <BR>
  A numerable of elements identifying dynamic types with changed data. 
**/
public class XMLDeltaRefreshTypes extends XmlBindBase
{
  /** \~english
    tagname, depends on implementation 
  **/
  public static final String TAGNAME = "DeltaRefreshTypes";


  /**
   * Creates a detached DeltaRefreshTypes element with neither Type nor DynType children.
   */
  public XMLDeltaRefreshTypes()
  {
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLDeltaRefreshTypes( XmlBindBase xmlElem )
  {
    super( xmlElem );
  }

  public XMLDeltaRefreshTypes( Element inElement )
  {
    super( inElement );
  }


  /** \~english
    Get an XMLType element from list of sub elements, if no such child exists, an exception is thrown. <BR>
    \param      index Index of the child (0 .. size-1) 
    \return     Child element or null
    \remark     Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLType getType( int index )
  {
    warnIfNull();
    if ( element != null ) 
    {
      // Type and DynType children share one list, so index counts both kinds. With children [Type,
      // DynType, Type], getType(1) gives null and getType(2) gives the second Type. An index past
      // the end throws IndexOutOfBoundsException.
      List list = element.elements();
      Element childElem = (Element) list.get( index );
      if ( childElem != null && childElem.getName().equals(XMLType.TAGNAME) )
        return new XMLType( childElem );
    }
    return null;
  }

  /** \~english
    Append a new XMLType element to the list of its sub elements. <BR>
    \return Created child element 
    \remark Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLType appendType()
  {
    warnIfNull();
    if ( element == null ) return null;
    XMLType newElem = new XMLType();
    // content() also holds text and comment nodes, so the new Type goes after all existing
    // content, after any DynType children too.
    element.content().add( newElem.getDomElement() );
    return newElem;
  }

  /** \~english
    Inserts an XMLType element into the list of its sub elements at the specified position. <BR>
    \param      index Insert point (0 .. size-1) 
    \return     Created child element 
    \remark     Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLType insertType( int index )
  {
    warnIfNull();
    if ( element == null ) return null;
    XMLType newElem = new XMLType();
    // The list from elements() is backed by this element; index counts every child element, Type
    // and DynType alike.
    element.elements().add( index, newElem.getDomElement() );
    return newElem;
  }

  /** \~english
    Inserts an XMLType element into the list of its sub elements just in front of a specified element. <BR>
    \param      before Element to insert before 
    \return     Created child element 
    \remark     Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLType insertType( Element before )
  {
    warnIfNull();
    if ( element == null || before == null ) return null;
    XMLType newElem = new XMLType();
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
    // before is not a direct child: nothing was added and the created Type is dropped.
    if ( !bInList ) newElem = null;
    return newElem;
  }

  /** \~english
    Get the first XMLType child, appending a new one if none exists and bCreateIfNull is set. <BR>
  **/
  public XMLType getFirstType( boolean bCreateIfNull )
  {
    warnIfNull();
    if ( element == null ) return null;
    Element childElem = element.element( XMLType.TAGNAME );
    if ( childElem == null && bCreateIfNull ) return appendType();
    // With no Type child and bCreateIfNull false, this wraps a null element instead of returning
    // null.
    return new XMLType( childElem );
  }

  /** \~english
    Get a list of all corresponing sub elements. <BR>
    \return List of elements 
    \remark Uses libdom4j by #getDomElement
  **/
  public XMLType[] getAllType( )
  {
    warnIfNull(); 
    if ( element == null ) return null;
    Vector vector = new Vector();
    List list = element.elements();
    for ( Iterator iter = list.iterator(); iter.hasNext(); )
    {
      Element element = (Element) iter.next();
      if ( element.getName().equals(XMLType.TAGNAME) )
        vector.add( element );
    }
    // Only Type children are collected, in document order; DynType children are skipped. Empty
    // array when none exist.
    XMLType[] retVal = new XMLType[ vector.size() ];
    for ( int i=0; i < vector.size(); i++ ) retVal[i] = new XMLType( (Element) vector.get(i) );
    return retVal;
  }

  /** \~english
    Remove child XMLType. <BR>
    \param      elem XMLType child. 
    \remark     Uses libdom4j by #getDomElement
  **/
  public void removeType( XMLType elem )
  {
    removeChild(elem);
  }

  /** \~english
    Find an XMLType element from list of sub elements. <BR>
    \param      attribute Attribute name (per definition, this should be part of the primary key of the element)
    \param      value Attribute value of the element to find 
    \return     Searched element or null if none has been found
    \remark     Uses libdom4j by #getDomElement
  **/
  public XMLType findType( String attribute, String value )
  {
    warnIfNull();
    if ( element == null ) return null;
    XMLType newElem = null;
    List list = element.elements();
    for ( Iterator iter = list.iterator(); iter.hasNext(); )
    {
      Element element = (Element) iter.next();
      // The first Type in document order with the exact attribute value wins; a child lacking the
      // attribute never matches, and neither does a null value.
      if ( !element.getName().equals(XMLType.TAGNAME) ) continue;
      String attrValue = element.attributeValue(attribute);
      if ( attrValue == null || !attrValue.equals(value) ) continue;
      newElem = new XMLType( element );
      break;
    }
    return newElem;
  }

  /** \~english
    Get an XMLDynType element from list of sub elements, if no such child exists, an exception is thrown. <BR>
    \param      index Index of the child (0 .. size-1) 
    \return     Child element or null
    \remark     Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLDynType getDynType( int index )
  {
    warnIfNull();
    if ( element != null ) 
    {
      List list = element.elements();
      // Same shared index as getType: with children [Type, DynType], getDynType(0) gives null and
      // getDynType(1) gives the DynType.
      Element childElem = (Element) list.get( index );
      if ( childElem != null && childElem.getName().equals(XMLDynType.TAGNAME) )
        return new XMLDynType( childElem );
    }
    return null;
  }

  /** \~english
    Append a new XMLDynType element to the list of its sub elements. <BR>
    \return Created child element 
    \remark Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLDynType appendDynType()
  {
    warnIfNull();
    if ( element == null ) return null;
    XMLDynType newElem = new XMLDynType();
    // Appended after all existing content, so it follows any Type children already present.
    element.content().add( newElem.getDomElement() );
    return newElem;
  }

  /** \~english
    Inserts an XMLDynType element into the list of its sub elements at the specified position. <BR>
    \param      index Insert point (0 .. size-1) 
    \return     Created child element 
    \remark     Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLDynType insertDynType( int index )
  {
    warnIfNull();
    if ( element == null ) return null;
    XMLDynType newElem = new XMLDynType();
    // index counts every child element, Type and DynType alike.
    element.elements().add( index, newElem.getDomElement() );
    return newElem;
  }

  /** \~english
    Inserts an XMLDynType element into the list of its sub elements just in front of a specified element. <BR>
    \param      before Element to insert before 
    \return     Created child element 
    \remark     Uses libdom4j: #getDomElement by #getDomElement
  **/
  public XMLDynType insertDynType( Element before )
  {
    warnIfNull();
    if ( element == null || before == null ) return null;
    XMLDynType newElem = new XMLDynType();
    List list = element.elements();
    boolean bInList = false;
    int index = 0;
    for ( Iterator iter = list.iterator(); iter.hasNext(); ) 
    {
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
    // before is not a direct child: nothing was added and the created DynType is dropped.
    if ( !bInList ) newElem = null;
    return newElem;
  }

  /** \~english
    Get the first XMLDynType child, appending a new one if none exists and bCreateIfNull is set. <BR>
  **/
  public XMLDynType getFirstDynType( boolean bCreateIfNull )
  {
    warnIfNull();
    if ( element == null ) return null;
    Element childElem = element.element( XMLDynType.TAGNAME );
    if ( childElem == null && bCreateIfNull ) return appendDynType();
    // With no DynType child and bCreateIfNull false, this wraps a null element instead of
    // returning null.
    return new XMLDynType( childElem );
  }

  /** \~english
    Get a list of all corresponing sub elements. <BR>
    \return List of elements 
    \remark Uses libdom4j by #getDomElement
  **/
  public XMLDynType[] getAllDynType( )
  {
    warnIfNull(); 
    if ( element == null ) return null;
    Vector vector = new Vector();
    List list = element.elements();
    for ( Iterator iter = list.iterator(); iter.hasNext(); )
    {
      Element element = (Element) iter.next();
      if ( element.getName().equals(XMLDynType.TAGNAME) )
        vector.add( element );
    }
    // Only DynType children are collected; Type children are skipped. Empty array when none exist,
    // null only when this wraps no element.
    XMLDynType[] retVal = new XMLDynType[ vector.size() ];
    for ( int i=0; i < vector.size(); i++ ) retVal[i] = new XMLDynType( (Element) vector.get(i) );
    return retVal;
  }

  /** \~english
    Remove child XMLDynType. <BR>
    \param      elem XMLDynType child. 
    \remark     Uses libdom4j by #getDomElement
  **/
  public void removeDynType( XMLDynType elem )
  {
    removeChild(elem);
  }

  /** \~english
    Find an XMLDynType element from list of sub elements. <BR>
    \param      attribute Attribute name (per definition, this should be part of the primary key of the element)
    \param      value Attribute value of the element to find 
    \return     Searched element or null if none has been found
    \remark     Uses libdom4j by #getDomElement
  **/
  public XMLDynType findDynType( String attribute, String value )
  {
    warnIfNull();
    if ( element == null ) return null;
    XMLDynType newElem = null;
    List list = element.elements();
    for ( Iterator iter = list.iterator(); iter.hasNext(); )
    {
      Element element = (Element) iter.next();
      // The first DynType in document order with the exact attribute value wins; a missing
      // attribute never matches.
      if ( !element.getName().equals(XMLDynType.TAGNAME) ) continue;
      String attrValue = element.attributeValue(attribute);
      if ( attrValue == null || !attrValue.equals(value) ) continue;
      newElem = new XMLDynType( element );
      break;
    }
    return newElem;
  }


  public static boolean isXMLDeltaRefreshTypes( XmlBindBase xmlElem )
  {
    Element element = xmlElem.getDomElement();
    if ( element != null && element.getName().equals(TAGNAME) ) return true;
    return false;
  }
  
  public XMLDeltaRefreshTypes exportXMLDeltaRefreshTypes( boolean fullCopy )
  {
    warnIfNull();
    if ( element == null ) return null;
    // Deep copy detached from this tree; with fullCopy false, only the copy is stripped of its
    // Type and DynType children.
    XMLDeltaRefreshTypes newElem = new XMLDeltaRefreshTypes( this.element.createCopy() );
    if ( !fullCopy ) 
    { 
      newElem.deleteChilds();
    }
    return newElem;
  }
  
  public void importXMLDeltaRefreshTypes( XMLDeltaRefreshTypes from, boolean fullCopy )
  {
    importXML( from, fullCopy );
  }

  public static final XMLDeltaRefreshTypes fromStringXMLDeltaRefreshTypes( String xmlText )
  {
    XmlBindBase xmlElem = new XmlBindBase();
    xmlElem.fromString( xmlText );
    // Returns null unless the parsed root tag is exactly "DeltaRefreshTypes".
    if ( !xmlElem.isNull() && xmlElem.getTagName().equals(TAGNAME) ) 
    {
      return new XMLDeltaRefreshTypes( xmlElem );
    }
    return null;
  }

  protected String getPackageName()
  { return XMLDeltaRefreshTypes.class.getPackage().getName();
  }
}
