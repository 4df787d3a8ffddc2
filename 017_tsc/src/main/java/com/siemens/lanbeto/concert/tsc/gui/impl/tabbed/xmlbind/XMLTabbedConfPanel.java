package com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Xml-Wrapper class for the following xml file element:
 * 
 * <?xml version="1.0" encoding="utf-8" standalone="no"?>
 * <TabbedConfPanel
 *   name="..."
 *   invisible="..."
 *   collapsed="..."
 *   height="..."/>
 */
public class XMLTabbedConfPanel extends XmlBindBase
{
  /** optional name for the panel */
  public static final String NAME = "name";
  /** optional: true = invisible */
  public static final String INVISIBLE = "invisible";
  /** optional: true = collapsed */
  public static final String COLLAPSED = "collapsed";
  /** optional height of the panel */
  public static final String HEIGHT = "height";
  /** Tag name of the element. */
  public static final String TAGNAME = "TabbedConfPanel";

  /** constructor */
  public XMLTabbedConfPanel()
  {
    // Starts a detached TabbedConfPanel element with none of the optional attributes set.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }
  
  /** constructor */
  public XMLTabbedConfPanel(XmlBindBase other)
  {
    super(other);
  }
  
  /** constructor */
  public XMLTabbedConfPanel(Element elem)
  {
    super(elem);
  }
  
  /** name attribute set method. */
  public void setName(String value)
  {
    setValueString(NAME, value);
  }
  
  /** name attribute get method. */
  public String getName()
  {
    return getValueString(NAME);
  }
  
  /** name: string. attribute existence test method. */
  public boolean hasName()
  {
    // Tells an absent name apart from one that was set.
    return hasAttribute(NAME);
  }
  
  /** name attribute delete method. */
  public void deleteName()
  {
    deleteAttribute(NAME);
  }  
  
  /** invisible attribute set method. */
  public void setInvisible(boolean value)
  {
    setValueBool(INVISIBLE, value);
  }
  
  /** invisible attribute get method. */
  public boolean getInvisible()
  {
    return getValueBool(INVISIBLE);
  }
  
  /** invisible: boolean. attribute existence test method. */
  public boolean hasInvisible()
  {
    return hasAttribute(INVISIBLE);
  }
  
  /** invisible attribute delete method. */
  public void deleteInvisible()
  {
    deleteAttribute(INVISIBLE);
  }  
  
  /** collapsed attribute set method. */
  public void setCollapsed(boolean value)
  {
    setValueBool(COLLAPSED, value);
  }
  
  /** collapsed attribute get method. */
  public boolean getCollapsed()
  {
    return getValueBool(COLLAPSED);
  }
  
  /** collapsed: boolean. attribute existence test method. */
  public boolean hasCollapsed()
  {
    return hasAttribute(COLLAPSED);
  }
  
  /** collapsed attribute delete method. */
  public void deleteCollapsed()
  {
    deleteAttribute(COLLAPSED);
  }  
  
  /** height attribute set method. */
  public void setHeight(int value)
  {
    // Stored as an attribute, so the height survives a round trip through the XML text.
    setValueInt(HEIGHT, value);
  }
  
  /** height attribute get method. */
  public int getHeight()
  {
    return getValueInt(HEIGHT);
  }
  
  /** height: integer. attribute existence test method. */
  public boolean hasHeight()
  {
    // Check this before reading the height, to tell a stored value from a missing attribute.
    return hasAttribute(HEIGHT);
  }
  
  /** height attribute delete method. */
  public void deleteHeight()
  {
    deleteAttribute(HEIGHT);
  }  
  
  /** Check if the xml element is a XMLTabbedConfPanel.*/
  public static boolean isXMLTabbedConfPanel(XmlBindBase xml)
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
  public XMLTabbedConfPanel exportXMLTabbedConfPanel(boolean cloneElementTree)
  { 
    warnIfNull();
    
    XMLTabbedConfPanel retVal = null;
  
    if (element == null)
    {
      return null;
    }
    
    // The copy is detached from the source document. Without cloneElementTree only the attributes
    // are kept.
    retVal = new XMLTabbedConfPanel( element.createCopy());
    
    if (cloneElementTree == false)
    {
      retVal.deleteChilds();
    } 
    
    return retVal;
  }
  
  /** import data from another instance of XMLTabbedConfPanel. */
  public void importXMLTabbedConfPanel(XMLTabbedConfPanel other, boolean cloneElementTree)
  {
    importXML(other, cloneElementTree);
  }

  /** Construct the instance from xml string. */
  public static final XMLTabbedConfPanel fromStringXMLTabbedConfPanel(String xmlText)
  {
    XMLTabbedConfPanel retVal = null;
    
    XmlBindBase obj = new XmlBindBase();
    obj.fromString(xmlText);
    
    // Null is returned when the text yields no element or its root tag is not TabbedConfPanel.
    if ((obj.isNull() == false) && (obj.getTagName().equals(TAGNAME)))
    {
      retVal = new XMLTabbedConfPanel(obj);
    }     
    
    return retVal;
  }
    
  /** Get the package-name of the instance.*/
  protected String getPackageName()
  {
    // Reports the package of this class, for the base class to use.
    return XMLTabbedConfPanel.class.getPackage().getName();
  }
  
  
}
