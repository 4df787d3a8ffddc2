/*
 * Wraps a dom4j element tagged DeleteTime in the XmlBindBase binding, with no typed accessors of
 * its own. Instances build a new element or wrap an existing one, and static methods check or
 * parse by root tag name.
 */
package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** XML map for tag "DeleteTime". <BR>
 **/
public class XMLDeleteTime extends XmlBindBase
{
  /** tagname, depends on implementation 
  **/
  public static final String TAGNAME = "DeleteTime";


  public XMLDeleteTime()
  {
    // The element is created detached and empty, and stays outside any document until a caller
    // attaches it.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLDeleteTime( XmlBindBase xmlElem )
  {
    super( xmlElem );
  }

  public XMLDeleteTime( Element inElement )
  {
    super( inElement );
  }


  public static boolean isXMLDeleteTime( XmlBindBase xmlElem )
  {
    Element element = xmlElem.getDomElement();
    if ( element != null && element.getName().equals(TAGNAME) ) return true;
    return false;
  }
  
  public XMLDeleteTime exportXMLDeleteTime( boolean fullCopy )
  {
    warnIfNull();
    if ( element == null ) return null;
    // The export is an independent deep copy, and when fullCopy is false its child content is then
    // removed with deleteChilds.
    XMLDeleteTime newElem = new XMLDeleteTime( this.element.createCopy() );
    if ( !fullCopy ) 
    { 
      newElem.deleteChilds();
    }
    return newElem;
  }
  
  public void importXMLDeleteTime( XMLDeleteTime from, boolean fullCopy )
  {
    importXML( from, fullCopy );
  }

  public static final XMLDeleteTime fromStringXMLDeleteTime( String xmlText )
  {
    XmlBindBase xmlElem = new XmlBindBase();
    xmlElem.fromString( xmlText );
    // Parsed text becomes an XMLDeleteTime only if an element was produced and its tag matches;
    // otherwise the result is null.
    if ( !xmlElem.isNull() && xmlElem.getTagName().equals(TAGNAME) ) 
    {
      return new XMLDeleteTime( xmlElem );
    }
    return null;
  }

  protected String getPackageName()
  { return XMLDeleteTime.class.getPackage().getName();
  }
}
