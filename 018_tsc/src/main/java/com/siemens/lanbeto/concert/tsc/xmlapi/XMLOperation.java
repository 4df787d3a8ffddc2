/*
 * Wraps one operation DOM element and keeps its string properties (an id, display text, tooltip,
 * subsystem id and name, and a sequence id) plus one deprecated boolean as attributes of that
 * element. Every accessor group passes its attribute name constant to inherited XmlBindBase
 * helpers, so the element is the only state. The static helpers test or parse the operation tag,
 * and export and import copy a wrapper's content either deep or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLOperation extends XmlBindBase
{
  public static final String	ID = "id";
  public static final String	TEXT = "text";
  public static final String	TOOLTIP = "tooltip";
  public static final String  SUBSYSTEMID = "subsystemId";
  public static final String  SUBSYSTEMNAME = "subsystemName";
  @Deprecated
  public static final String	NOBEMA = "noBema";
  public static final String	SEQUENCEID = "sequenceId";


  public static final String TAGNAME = "operation";

  public XMLOperation()
  {
    // Creates a detached element named by TAGNAME, so the new wrapper passes isXMLOperation and
    // can be attached to a parent with appendOperation.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLOperation(XmlBindBase base)
  {
    super(base);
  }

  public XMLOperation(Element ele)
  {
    super(ele);
  }

public void setId( String value )
{
  setValueString( ID, value );    
}

public String getId()
{
  return getValueString( ID );
}

public boolean hasId()
{
  return hasAttribute( ID );
}

public void deleteId()
{
  deleteAttribute( ID );
}

/**
 * Overrides the inherited text accessors so the text is kept in the text attribute of this
 * element, next to the other properties.
 */
@Override
public void setText( String value )
{
  setValueString( TEXT, value );    
}

@Override
public String getText()
{
  return getValueString( TEXT );
}

public boolean hasText()
{
  return hasAttribute( TEXT );
}

public void deleteText()
{
  deleteAttribute( TEXT );
}

public void setTooltip( String value )
{
  setValueString( TOOLTIP, value );    
}

public String getTooltip()
{
  return getValueString( TOOLTIP );
}

public boolean hasTooltip()
{
  return hasAttribute( TOOLTIP );
}

public void deleteTooltip()
{
  deleteAttribute( TOOLTIP );
}

public void setSubsystemId( String value )
{
  setValueString( SUBSYSTEMID, value );    
}

public String getSubsystemId()
{
  return getValueString( SUBSYSTEMID );
}

public boolean hasSubsystemId()
{
  return hasAttribute( SUBSYSTEMID );
}

public void deleteSubsystemId()
{
  deleteAttribute( SUBSYSTEMID );
}

public void setSubsystemName( String value )
{
  setValueString( SUBSYSTEMNAME, value );    
}

public String getSubsystemName()
{
  return getValueString( SUBSYSTEMNAME );
}

public boolean hasSubsystemName()
{
  return hasAttribute( SUBSYSTEMNAME );
}

public void deleteSubsystemName()
{
  deleteAttribute( SUBSYSTEMNAME );
}

/**
 * Deprecated, but still backed by a boolean attribute through the inherited bool helpers;
 * hasNoBema tells an absent attribute apart from a stored false.
 */
@Deprecated
public void setNoBema( boolean value )
{
  setValueBool( NOBEMA, value );
}

@Deprecated
public boolean getNoBema()
{
  return getValueBool( NOBEMA );
}
@Deprecated
public boolean hasNoBema()
{
  return hasAttribute( NOBEMA );
}
@Deprecated
public void deleteNoBema()
{
  deleteAttribute( NOBEMA );
}


public void setSequenceId( String value )
{
  setValueString( SEQUENCEID, value );    
}

public String getSequenceId()
{
  return getValueString( SEQUENCEID );
}

public boolean hasSequenceId()
{
  return hasAttribute( SEQUENCEID );
}

public void deleteSequenceId()
{
  deleteAttribute( SEQUENCEID );
}


  //------------------------------------------------------
  protected String getPackageName()
  //------------------------------------------------------
  {
    return XMLOperation.class.getPackage().getName();
  }

  //------------------------------------------------------
  public static boolean isXMLOperation(XmlBindBase element)
  //------------------------------------------------------
  {
    // The argument must be non-null; false for a wrapper with no element or for any tag other than
    // operation.
    Element elem = element.getDomElement();
    if(elem!=null && elem.getName().equals(TAGNAME))
      return true;
    return false;
  }

  //------------------------------------------------------
  public XMLOperation exportXMLOperation(boolean deep)
  //------------------------------------------------------
  {
    warnIfNull();

    // Null is returned when there is no element to copy.
    if(element==null)
      return null;

    XMLOperation elem;
    if(deep)
    {
      // Deep export copies the element with all attributes and children; the shallow branch builds
      // a new operation element and copies attributes only.
      elem = new XMLOperation( element.createCopy() );
    }
    else
    {
      elem = new XMLOperation();
      elem.element.appendAttributes( this.element );
    }

    return elem;
  }

  //----------------------------------------------------------------------
  public void importXMLOperation(XMLOperation toImport, boolean deep)
  //----------------------------------------------------------------------
  {
    importXML(toImport, deep);
  }

  //------------------------------------------------------------------------------------
  public static final XMLOperation fromStringXMLOperation(String xmlText)
  //------------------------------------------------------------------------------------
  {
    // Returns a typed wrapper only when parsing left an element whose root tag is operation, and
    // null otherwise, for example for an operationObject root.
    XmlBindBase dummy = new XmlBindBase();
    dummy.fromString(xmlText);

    if(!dummy.isNull())
      if(dummy.getTagName().equals(TAGNAME))
        return new XMLOperation(dummy);
    return null;
  }

}
