package com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Xml-Wrapper class for the following xml file element:
 * 
 * <?xml version="1.0" encoding="utf-8" standalone="no"?>
 * <TabbedConf verticalView="true">
 *   <TabbedConfPanel
 *     name="..."/>
 * </TabbedConf>
 */
public class XMLTabbedConf extends XmlBindBase
{
  /** contains the TabbedConf panels in a vertical view. */
  public static final String VERTICALVIEW = "verticalView";
  /** Tag name of the element. */
  public static final String TAGNAME = "TabbedConf";

  /** constructor */
  public XMLTabbedConf()
  {
    // Starts a detached TabbedConf element with no attributes and no panels.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }
  
  /** constructor */
  public XMLTabbedConf(XmlBindBase other)
  {
    super(other);
  }
  
  /** constructor */
  public XMLTabbedConf(Element elem)
  {
    super(elem);
  }
  
  /** verticalView attribute set method. */
  public void setVerticalView(boolean value)
  {
    setValueBool(VERTICALVIEW, value);
  }
  
  /** verticalView attribute get method. */
  public boolean getVerticalView()
  {
    return getValueBool(VERTICALVIEW);
  }
  
  /** verticalView: boolean. attribute existence test method. */
  public boolean hasVerticalView()
  {
    return hasAttribute(VERTICALVIEW);
  }
  
  /** verticalView attribute delete method. */
  public void deleteVerticalView()
  {
    deleteAttribute(VERTICALVIEW);
  }  
  
  /** Get the n-th Sub element panel.*/  
  public XMLTabbedConfPanel getTabbedConfPanel(int index)
  {
    warnIfNull();
    
    XMLTabbedConfPanel retVal = null;
  
    if (element != null)
    {
      List list = element.elements();
      // The index counts every child element, not only panels, and an index outside the list
      // throws IndexOutOfBoundsException. A child with another tag at that index yields null.
      Element elem = (Element)list.get(index);
      
      if (elem != null)
      {
        if (elem.getName().equals(XMLTabbedConfPanel.TAGNAME))
        {
          retVal = new XMLTabbedConfPanel(elem);
        }
      }
    }
      
    return retVal;
  }
  
  /** Append new Sub element panel.*/  
  public XMLTabbedConfPanel appendTabbedConfPanel()
  {
    warnIfNull();
    
    XMLTabbedConfPanel retVal = null;
  
    if (element == null)
    {
      return null;
    }
    
    XMLTabbedConfPanel elem = new XMLTabbedConfPanel();
    // The new panel is added as the last child node of this element.
    element.content().add(elem.getDomElement());  
    retVal = elem; 
    return retVal;
  }
  
  /** Insert new Sub element panel.*/  
  public XMLTabbedConfPanel insertTabbedConfPanel(int index)
  {
    warnIfNull();
    
    XMLTabbedConfPanel retVal = null;
  
    if (element == null)
    {
      return null;
    }
    
    XMLTabbedConfPanel elem = new XMLTabbedConfPanel();
    // The index counts child elements of any tag, so panels and other children share one
    // numbering. An index beyond the list size throws.
    element.elements().add(index, elem.getDomElement());  
    retVal = elem; 
    return retVal;
  }
  
  /** Insert new Sub element panel.*/  
  public XMLTabbedConfPanel insertTabbedConfPanel(Element before)
  {
    warnIfNull();
    
    XMLTabbedConfPanel retVal = null;
  
    // Without an anchor there is nothing to insert before, so null is returned.
    if ((element == null) || (before == null))
    {
      return null;
    }
    
    XMLTabbedConfPanel elem = new XMLTabbedConfPanel();
    List list = element.elements();
    
    boolean done = false;
    
    int i = 0;
    for (Iterator iter = list.iterator(); iter.hasNext();)
    {
      Element el = (Element)iter.next();
      // The anchor must be a direct child of this element. Otherwise nothing is inserted, the new
      // panel is dropped and null is returned.
      if (el.equals(before))
      {
        // The loop breaks right after this add, so the iterator is never advanced over the changed
        // list.
        list.add(i, elem.getDomElement());
        done = true;
        break;
      }
      i++;
    }
    
    if (done == true)
    {
      retVal = elem;
    }
    
    return retVal;
  }
  
  /** Get first Sub element panel.*/  
  public XMLTabbedConfPanel getFirstTabbedConfPanel(boolean bCreateIfNull)
  {
    warnIfNull();
    
    XMLTabbedConfPanel retVal = null;
  
    if (element == null)
    {
      return null;
    }  
    
    // This finds the first child with the panel tag, skipping children with other tags.
    Element childElem = element.element(XMLTabbedConfPanel.TAGNAME);
    
    // When no panel exists and bCreateIfNull is false, the else branch still returns a wrapper,
    // around a null element, not null itself.
    if ((childElem == null) && (bCreateIfNull == true))
    {
      retVal = appendTabbedConfPanel();
    }
    else
    {
      retVal = new XMLTabbedConfPanel(childElem);
    }
    
    return retVal;
  }
  
  /** Get all Sub elemenst panel.*/  
  public XMLTabbedConfPanel[] getAllTabbedConfPanel()
  {
    warnIfNull();
    
    XMLTabbedConfPanel[] retVal = null;
      
    if (element == null)
    {
      return null;
    }
    
    Vector<Element> vector = new Vector<Element>();
    
    List list = element.elements();
    for (Iterator iter = list.iterator(); iter.hasNext();)
    {
      Element elem = (Element)iter.next();
      
      if (elem.getName().equals(XMLTabbedConfPanel.TAGNAME))
      {
        vector.add(elem);
      }
    }
    
    // With no panels this is an empty array. Null is only returned when this wrapper has no
    // element.
    retVal = new XMLTabbedConfPanel[vector.size()];
    for (int i = 0; i < vector.size(); i++)
    {
      retVal[i] = new XMLTabbedConfPanel(vector.get(i));
    }  
    return retVal;
  }
  
  /** Remove Sub element panel.*/  
  public void removeTabbedConfPanel(XMLTabbedConfPanel elem)
  {
    removeChild(elem);
  }
  
  /** Find the first Sub element panel whose attribute has the given value.*/
  public XMLTabbedConfPanel findTabbedConfPanel(String attribute, String value)
  {
    warnIfNull();
    
    XMLTabbedConfPanel retVal = null;
  
    if (element == null)
    {
      return null;
    }
    
    List list = element.elements();
    for (Iterator iter = list.iterator(); iter.hasNext();)
    {
      Element elem = (Element)iter.next();
      
      // Children with other tags are skipped, so they can never match.
      if (elem.getName().equals(XMLTabbedConfPanel.TAGNAME) == false)
      {
        continue;
      }
        
      String val = elem.attributeValue(attribute);
      
      // A panel lacking the attribute never matches, and a null value matches nothing.
      if (val == null)
      {
        continue;
      }
      
      // The first match in document order wins. Later panels with the same value are not seen.
      if (val.equals(value))
      {
        retVal = new XMLTabbedConfPanel(elem);
        break;
      }
    }
    
    return retVal;
  }
  
  /** Check if the xml element is a XMLTabbedConf.*/
  public static boolean isXMLTabbedConf(XmlBindBase xml)
  {
    // The argument must be non-null, since it is dereferenced directly.
    Element elem = xml.getDomElement();
    
    if ((elem != null) && (elem.getName().equals(TAGNAME)))
    {
      return true;
    }
    
    return false;
  }
  
  /** returns a copy of this instance; child elements are only kept if cloneElementTree is set. */
  public XMLTabbedConf exportXMLTabbedConf(boolean cloneElementTree)
  { 
    warnIfNull();
    
    XMLTabbedConf retVal = null;
  
    if (element == null)
    {
      return null;
    }
    
    // The copy is detached from this document, so changes to it leave this element as it is.
    retVal = new XMLTabbedConf( element.createCopy());
    
    if (cloneElementTree == false)
    {
      retVal.deleteChilds();
    } 
    
    return retVal;
  }
  
  /** import data from another instance of XMLTabbedConf. */
  public void importXMLTabbedConf(XMLTabbedConf other, boolean cloneElementTree)
  {
    importXML(other, cloneElementTree);
  }

  /** Construct the instance from xml string. */
  public static final XMLTabbedConf fromStringXMLTabbedConf(String xmlText)
  {
    XMLTabbedConf retVal = null;
    
    XmlBindBase obj = new XmlBindBase();
    obj.fromString(xmlText);
    
    // Null is returned when the text yields no element or its root tag is not TabbedConf.
    if ((obj.isNull() == false) && (obj.getTagName().equals(TAGNAME)))
    {
      retVal = new XMLTabbedConf(obj);
    }     
    
    return retVal;
  }
    
  /** Get the package-name of the instance.*/
  protected String getPackageName()
  {
    // Reports the package of this class, for the base class to use.
    return XMLTabbedConf.class.getPackage().getName();
  }
  
  
}
