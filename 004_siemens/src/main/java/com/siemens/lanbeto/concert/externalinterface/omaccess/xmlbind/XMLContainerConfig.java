/*
 * Binds a dom4j element tagged ContainerConfig to typed access for two attributes, containerClass
 * as a string and initFromReal as a boolean. The accessors pass the attribute-name constants to
 * the base class helpers for setting, getting, testing and deleting values. The class also
 * provides tag-name checks, parsing from text and export as a copy, either full or without
 * children. There is no child-element API, so any nested content is reached only through the base
 * class.
 */
package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** XML map for tag "ContainerConfig". <BR>
 **/
public class XMLContainerConfig extends XmlBindBase
{
  /** tagname, depends on implementation 
  **/
  public static final String TAGNAME = "ContainerConfig";


  public XMLContainerConfig()
  {
    // The new element is detached and has no attributes, so every has method returns false until a
    // setter runs.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLContainerConfig( XmlBindBase xmlElem )
  {
    super( xmlElem );
  }

  public XMLContainerConfig( Element inElement )
  {
    super( inElement );
  }


  /**
   * One constant names the attribute for all four containerClass accessors, so changing it renames
   * the attribute in both reading and writing.
   */
  public static final String CONTAINERCLASS = "containerClass";
  /** Set attribute containerClass to a given value
  **/
  public void setContainerClass( String value )
  { setValueString( CONTAINERCLASS, value );
  }

  /** Get attribute containerClass
   *
    @return attribute value
  **/
  public String getContainerClass()
  { return getValueString( CONTAINERCLASS );
  }

  /** Check whether attribute containerClass is present
  **/
  public boolean hasContainerClass()
  { return hasAttribute( CONTAINERCLASS ); 
  }

  /** Delete attribute containerClass
  **/
  public void deleteContainerClass()
  { deleteAttribute( CONTAINERCLASS ); 
  }

  /**
   * The getter returns a primitive boolean and cannot signal absence, so callers that need to know
   * whether initFromReal exists must call hasInitFromReal first.
   */
  public static final String INITFROMREAL = "initFromReal";
  /** Set attribute initFromReal to a given value
  **/
  public void setInitFromReal( boolean value )
  { setValueBool( INITFROMREAL, value );
  }

  /** Get attribute initFromReal
   *
    @return attribute value
  **/
  public boolean getInitFromReal()
  { return getValueBool( INITFROMREAL );
  }

  /** Check whether attribute initFromReal is present
  **/
  public boolean hasInitFromReal()
  { return hasAttribute( INITFROMREAL ); 
  }

  /** Delete attribute initFromReal
  **/
  public void deleteInitFromReal()
  { deleteAttribute( INITFROMREAL ); 
  }


  public static boolean isXMLContainerConfig( XmlBindBase xmlElem )
  {
    Element element = xmlElem.getDomElement();
    if ( element != null && element.getName().equals(TAGNAME) ) return true;
    return false;
  }
  
  public XMLContainerConfig exportXMLContainerConfig( boolean fullCopy )
  {
    warnIfNull();
    if ( element == null ) return null;
    // The deep copy carries both attributes; with fullCopy false, deleteChilds removes child
    // content while the copied attributes stay in place.
    XMLContainerConfig newElem = new XMLContainerConfig( this.element.createCopy() );
    if ( !fullCopy ) 
    { 
      newElem.deleteChilds();
    }
    return newElem;
  }
  
  public void importXMLContainerConfig( XMLContainerConfig from, boolean fullCopy )
  {
    importXML( from, fullCopy );
  }

  public static final XMLContainerConfig fromStringXMLContainerConfig( String xmlText )
  {
    XmlBindBase xmlElem = new XmlBindBase();
    xmlElem.fromString( xmlText );
    // The parsed element is wrapped only when its tag is ContainerConfig; any other root tag
    // returns null even if parsing succeeded.
    if ( !xmlElem.isNull() && xmlElem.getTagName().equals(TAGNAME) ) 
    {
      return new XMLContainerConfig( xmlElem );
    }
    return null;
  }

  protected String getPackageName()
  { return XMLContainerConfig.class.getPackage().getName();
  }
}
