/*
 * Wraps one numberInput DOM element and exposes its attributes as typed properties: an integer
 * value, integer lower and upper bounds, two boolean flags for those bounds, and a unit string.
 * Each property has set, get, has and delete methods that pass an attribute name constant to the
 * inherited XMLInputType helpers, so the element itself is the only state. The static helpers test
 * or parse the tag, and export and import copy content either with children or with attributes
 * only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLNumberInput extends XMLInputType
{
  /**
   * Attribute names under which each property is stored; the get, has and delete methods must use
   * the same constant as the matching setter, or they address a different attribute.
   */
  public static final String      VALUE                   = "value";
  public static final String      MINVALUE                = "minValue";
  public static final String      MAXVALUE                = "maxValue";
  public static final String      MINVALUEINCLUSIVE       = "minValueInclusive";
  public static final String      MAXVALUEINCLUSIVE       = "maxValueInclusive";
  public static final String      UNIT                    = "unit";


  public static final String TAGNAME = "numberInput";

  /**
   * Builds a fresh, detached element whose name equals TAGNAME, so the tag checks in
   * isXMLNumberInput and fromStringXMLNumberInput accept it.
   */
  public XMLNumberInput()
  {
    element = DocumentFactory.getInstance().createElement( "numberInput" );
  }

  public XMLNumberInput( XmlBindBase base )
  {
    super( base );
  }

  public XMLNumberInput( Element ele )
  {
    super( ele );
  }

  /**
   * Use hasValue to tell an absent attribute from a stored number, since getValue returns a
   * primitive int either way.
   */
  public void setValue( int value )
  {
    setValueInt( VALUE, value );       
  }

  public int getValue()
  {
    return getValueInt( VALUE );
  }

  public boolean hasValue()
  {
    return hasAttribute( VALUE );
  }

  public void deleteValue()
  {
    deleteAttribute( VALUE );
  }


  public void setMinValue( int value )
  {
    setValueInt( MINVALUE, value );       
  }

  public int getMinValue()
  {
    return getValueInt( MINVALUE );
  }

  public boolean hasMinValue()
  {
    return hasAttribute( MINVALUE );
  }

  public void deleteMinValue()
  {
    deleteAttribute( MINVALUE );
  }


  public void setMaxValue( int value )
  {
    setValueInt( MAXVALUE, value );       
  }

  public int getMaxValue()
  {
    return getValueInt( MAXVALUE );
  }

  public boolean hasMaxValue()
  {
    return hasAttribute( MAXVALUE );
  }

  public void deleteMaxValue()
  {
    deleteAttribute( MAXVALUE );
  }


  public void setMinValueInclusive( boolean value )
  {
    setValueBool( MINVALUEINCLUSIVE, value );       
  }

  public boolean getMinValueInclusive()
  {
    return getValueBool( MINVALUEINCLUSIVE );
  }

  public boolean hasMinValueInclusive()
  {
    return hasAttribute( MINVALUEINCLUSIVE );
  }

  public void deleteMinValueInclusive()
  {
    deleteAttribute( MINVALUEINCLUSIVE );
  }


  public void setMaxValueInclusive( boolean value )
  {
    setValueBool( MAXVALUEINCLUSIVE, value );       
  }

  public boolean getMaxValueInclusive()
  {
    return getValueBool( MAXVALUEINCLUSIVE );
  }

  public boolean hasMaxValueInclusive()
  {
    return hasAttribute( MAXVALUEINCLUSIVE );
  }

  public void deleteMaxValueInclusive()
  {
    deleteAttribute( MAXVALUEINCLUSIVE );
  }


  public void setUnit( String value )
  {
    setValueString( UNIT, value );       
  }

  public String getUnit()
  {
    return getValueString( UNIT );
  }

  public boolean hasUnit()
  {
    return hasAttribute( UNIT );
  }

  public void deleteUnit()
  {
    deleteAttribute( UNIT );
  }


  //------------------------------------------------------
  @Override
  protected String getPackageName()
  //------------------------------------------------------
  {
    // Taken from the class object rather than a literal, so it follows the class's actual package.
    return XMLNumberInput.class.getPackage().getName();
  }

  //------------------------------------------------------
  public static boolean isXMLNumberInput(XmlBindBase element)
  //------------------------------------------------------
  {
    // The argument must be non-null, because its DOM element is read before any check; a wrapper
    // with no element gives false, as does any tag other than numberInput.
    Element elem = element.getDomElement();
    if(elem!=null && elem.getName().equals(TAGNAME))
      return true;
    return false;
  }

  //------------------------------------------------------
  public XMLNumberInput exportXMLNumberInput(boolean deep)
  //------------------------------------------------------
  {
    warnIfNull();

    // With no underlying element there is nothing to copy, so null is returned after the warning.
    if(element==null)
      return null;

    XMLNumberInput elem;
    // A deep export copies the whole subtree via createCopy, attributes and child elements alike.
    if(deep)
    {
      elem = new XMLNumberInput( element.createCopy() );
    }
    else
    {
      // A shallow export starts from a new empty numberInput element and copies only the
      // attributes, so child elements are left out.
      elem = new XMLNumberInput();
      elem.element.appendAttributes( this.element );
    }

    return elem;
  }

  //----------------------------------------------------------------------
  public void importXMLNumberInput(XMLNumberInput toImport, boolean deep)
  //----------------------------------------------------------------------
  {
    importXML(toImport, deep);
  }

  //------------------------------------------------------------------------------------
  public static final XMLNumberInput fromStringXMLNumberInput(String xmlText)
  //------------------------------------------------------------------------------------
  {
    // Parses into a generic binding first and returns a typed wrapper only when parsing left an
    // element whose root tag is numberInput; any other root, such as operation, gives null.
    XmlBindBase dummy = new XmlBindBase();
    dummy.fromString(xmlText);

    if(!dummy.isNull())
      if(dummy.getTagName().equals(TAGNAME))
        return new XMLNumberInput(dummy);
    return null;
  }

}
