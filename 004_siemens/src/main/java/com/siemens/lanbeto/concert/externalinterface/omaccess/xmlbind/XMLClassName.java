/*
 * Wraps a dom4j element tagged ClassName in the XmlBindBase binding, with no attribute or child
 * accessors of its own. Callers build a fresh element or wrap an existing one, test or parse input
 * by root tag name, and export copies.
 */
package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** XML map for tag "ClassName". <BR>
 **/
public class XMLClassName extends XmlBindBase
{
  /** tagname, depends on implementation 
  **/
  public static final String TAGNAME = "ClassName";


  public XMLClassName()
  {
    // The element is created detached, so it belongs to no document until a caller adds it
    // somewhere.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLClassName( XmlBindBase xmlElem )
  {
    super( xmlElem );
  }

  public XMLClassName( Element inElement )
  {
    super( inElement );
  }


  public static boolean isXMLClassName( XmlBindBase xmlElem )
  {
    Element element = xmlElem.getDomElement();
    if ( element != null && element.getName().equals(TAGNAME) ) return true;
    return false;
  }
  
  public XMLClassName exportXMLClassName( boolean fullCopy )
  {
    warnIfNull();
    if ( element == null ) return null;
    // dom4j createCopy is a deep copy, so edits to the export leave this element unchanged; with
    // fullCopy false, deleteChilds then empties the copy.
    XMLClassName newElem = new XMLClassName( this.element.createCopy() );
    if ( !fullCopy ) 
    { 
      newElem.deleteChilds();
    }
    return newElem;
  }
  
  public void importXMLClassName( XMLClassName from, boolean fullCopy )
  {
    importXML( from, fullCopy );
  }

  public static final XMLClassName fromStringXMLClassName( String xmlText )
  {
    XmlBindBase xmlElem = new XmlBindBase();
    xmlElem.fromString( xmlText );
    // Text is wrapped only when parsing gave an element tagged ClassName; text whose root is
    // DeleteTime, for example, yields null.
    if ( !xmlElem.isNull() && xmlElem.getTagName().equals(TAGNAME) ) 
    {
      return new XMLClassName( xmlElem );
    }
    return null;
  }

  protected String getPackageName()
  { return XMLClassName.class.getPackage().getName();
  }
}
