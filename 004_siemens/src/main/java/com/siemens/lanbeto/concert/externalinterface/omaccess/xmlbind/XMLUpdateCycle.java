/*
 * Wraps a dom4j element tagged UpdateCycle; it has no typed attributes or children of its own,
 * only construction, a tag check, copy export, import and parsing from text. XMLType creates and
 * returns these wrappers for its UpdateCycle children.
 */
package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLUpdateCycle extends XmlBindBase
{
  public static final String TAGNAME = "UpdateCycle";
  
  public XMLUpdateCycle()
  {
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLUpdateCycle(XmlBindBase base)
  {
    super(base);
  }

  public XMLUpdateCycle(Element element)
  {
    super(element);
  }

  

  public static boolean isXMLUpdateCycle(XmlBindBase base)
  {
    Element elem = base.getDomElement();
    if ((elem != null) && (elem.getName().equals(TAGNAME)))
      return true;
    else
      return false;
  }

  public XMLUpdateCycle exportXMLUpdateCycle(boolean deepCopy)
  {
    warnIfNull();
    if (element == null)  return null;
    // The copy is detached from this element's document; a false deepCopy then removes its
    // children, leaving the tag and attributes.
    XMLUpdateCycle elem = new XMLUpdateCycle(element.createCopy());
    if (!deepCopy)  elem.deleteChilds();
    return elem;
  }

  public void importXMLUpdateCycle(XMLUpdateCycle other, boolean deepCopy)
  {
    importXML(other,deepCopy);
  }

  static public final XMLUpdateCycle fromStringXMLUpdateCycle(String xmlText)
  {
     XMLUpdateCycle retVal = null;
     XmlBindBase tmp = new XmlBindBase();
     tmp.fromString(xmlText);
     // Returns null when parsing leaves no element or when the root carries any other tag.
     if ((!tmp.isNull()) && (tmp.getTagName().equals(TAGNAME)))  retVal = new XMLUpdateCycle(tmp);
     return retVal;
  }

  protected String getPackageName()
  {
    return XMLUpdateCycle.class.getPackage().getName();
  }

};
