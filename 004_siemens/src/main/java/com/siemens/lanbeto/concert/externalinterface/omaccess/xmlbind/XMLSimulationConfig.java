/*
 * Wraps a dom4j element tagged SimulationConfig and exposes a single boolean attribute, buffered,
 * through set, get, has and delete calls that pass straight to the XmlBindBase helpers. An
 * instance comes from the no-arg constructor (a fresh detached element), from an existing element
 * or base, or from text through the static parser, which yields null unless the root tag matches.
 */
package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLSimulationConfig extends XmlBindBase
{
  /**
   * Attribute name used by all four buffered accessors; getBuffered returns a primitive boolean,
   * so hasBuffered is how a caller tells an absent attribute from one set to false.
   */
  public static final String BUFFERED = "buffered";
  public static final String TAGNAME = "SimulationConfig";
  
  public XMLSimulationConfig()
  {
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLSimulationConfig(XmlBindBase base)
  {
    super(base);
  }

  public XMLSimulationConfig(Element element)
  {
    super(element);
  }

  public void setBuffered(boolean value)
  {
    setValueBool(BUFFERED,value);
  }
  
  public boolean getBuffered()
  {
    return getValueBool(BUFFERED);
  }
  
  public boolean hasBuffered()
  {
    return hasAttribute(BUFFERED);
  }
  
  public void deleteBuffered()
  {
    deleteAttribute(BUFFERED);
  }
  
  public static boolean isXMLSimulationConfig(XmlBindBase base)
  {
    Element elem = base.getDomElement();
    if ((elem != null) && (elem.getName().equals(TAGNAME)))
      return true;
    else 
      return false;
  }
  
  public XMLSimulationConfig exportXMLSimulationConfig(boolean deepCopy)
  {
    warnIfNull();
    if (element == null)  return null;
    // createCopy gives a detached deep copy, so edits to the export do not reach this element; a
    // shallow export then has its copied children removed by deleteChilds.
    XMLSimulationConfig elem = new XMLSimulationConfig(element.createCopy());
    if (!deepCopy)  elem.deleteChilds();
    return elem;
  }
  
  public void importXMLSimulationConfig(XMLSimulationConfig other, boolean deepCopy)
  {
    importXML(other,deepCopy);
  }
  
  static public final XMLSimulationConfig fromStringXMLSimulationConfig(String xmlText)
  {
     XMLSimulationConfig retVal = null;
     XmlBindBase tmp = new XmlBindBase();
     tmp.fromString(xmlText);
     if ((!tmp.isNull()) && (tmp.getTagName().equals(TAGNAME)))  retVal = new XMLSimulationConfig(tmp);
     return retVal;
  }
  
  protected String getPackageName()
  {
    return XMLSimulationConfig.class.getPackage().getName();
  }

};
