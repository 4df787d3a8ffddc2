/*
 * Wraps a dom4j element tagged WebServiceConfig and stores its settings as attributes. There are
 * three longs (updateCycle, keepTime, deleteTime), one namespace string and five booleans
 * (createable, deletable, writeable, readable, compareOnChangeEvents). Each setting has the same
 * set, get, has and delete calls, mapped onto the XmlBindBase attribute helpers. Because the
 * getters for the long and boolean settings return primitives, the matching has call is how to
 * tell whether an attribute is present. Construction, tag check, export, import and parsing follow
 * the same pattern as the package's other binding classes.
 */
package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLWebServiceConfig extends XmlBindBase
{
  /**
   * These lower-case names are attributes on this element, distinct from the capitalised
   * UpdateCycle, KeepTime and DeleteTime child element tags handled by XMLType.
   */
  public static final String UPDATECYCLE = "updateCycle";
  public static final String KEEPTIME = "keepTime";
  public static final String DELETETIME = "deleteTime";
  public static final String NAMESPACEURI = "namespaceURI";
  public static final String CREATEABLE = "createable";
  public static final String DELETABLE = "deletable";
  public static final String WRITEABLE = "writeable";
  public static final String READABLE = "readable";
  public static final String COMPAREONCHANGEEVENTS = "compareOnChangeEvents";
  public static final String TAGNAME = "WebServiceConfig";
  
  public XMLWebServiceConfig()
  {
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLWebServiceConfig(XmlBindBase base)
  {
    super(base);
  }

  public XMLWebServiceConfig(Element element)
  {
    super(element);
  }

  public void setUpdateCycle(long value)
  {
    setValueLong(UPDATECYCLE,value);
  }
  
  /**
   * Returns a primitive long, so hasUpdateCycle is the check for whether the attribute exists at
   * all.
   */
  public long getUpdateCycle()
  {
    return getValueLong(UPDATECYCLE);
  }
  
  public boolean hasUpdateCycle()
  {
    return hasAttribute(UPDATECYCLE);
  }
  
  public void deleteUpdateCycle()
  {
    deleteAttribute(UPDATECYCLE);
  }

  public void setKeepTime(long value)
  {
    setValueLong(KEEPTIME,value);
  }
  
  public long getKeepTime()
  {
    return getValueLong(KEEPTIME);
  }
  
  public boolean hasKeepTime()
  {
    return hasAttribute(KEEPTIME);
  }
  
  public void deleteKeepTime()
  {
    deleteAttribute(KEEPTIME);
  }

  public void setDeleteTime(long value)
  {
    setValueLong(DELETETIME,value);
  }
  
  public long getDeleteTime()
  {
    return getValueLong(DELETETIME);
  }
  
  public boolean hasDeleteTime()
  {
    return hasAttribute(DELETETIME);
  }
  
  public void deleteDeleteTime()
  {
    deleteAttribute(DELETETIME);
  }

  /**
   * The only string-valued setting; it is written and read through setValueString and
   * getValueString.
   */
  public void setNamespaceURI(String value)
  {
    setValueString(NAMESPACEURI,value);
  }
  
  public String getNamespaceURI()
  {
    return getValueString(NAMESPACEURI);
  }
  
  public boolean hasNamespaceURI()
  {
    return hasAttribute(NAMESPACEURI);
  }
  
  public void deleteNamespaceURI()
  {
    deleteAttribute(NAMESPACEURI);
  }

  public void setCreateable(boolean value)
  {
    setValueBool(CREATEABLE,value);
  }
  
  /**
   * Primitive boolean result; hasCreateable separates an absent attribute from one holding false.
   */
  public boolean getCreateable()
  {
    return getValueBool(CREATEABLE);
  }
  
  public boolean hasCreateable()
  {
    return hasAttribute(CREATEABLE);
  }
  
  public void deleteCreateable()
  {
    deleteAttribute(CREATEABLE);
  }

  public void setDeletable(boolean value)
  {
    setValueBool(DELETABLE,value);
  }
  
  public boolean getDeletable()
  {
    return getValueBool(DELETABLE);
  }
  
  public boolean hasDeletable()
  {
    return hasAttribute(DELETABLE);
  }
  
  public void deleteDeletable()
  {
    deleteAttribute(DELETABLE);
  }

  public void setWriteable(boolean value)
  {
    setValueBool(WRITEABLE,value);
  }
  
  public boolean getWriteable()
  {
    return getValueBool(WRITEABLE);
  }
  
  public boolean hasWriteable()
  {
    return hasAttribute(WRITEABLE);
  }
  
  public void deleteWriteable()
  {
    deleteAttribute(WRITEABLE);
  }

  public void setReadable(boolean value)
  {
    setValueBool(READABLE,value);
  }
  
  public boolean getReadable()
  {
    return getValueBool(READABLE);
  }
  
  public boolean hasReadable()
  {
    return hasAttribute(READABLE);
  }
  
  public void deleteReadable()
  {
    deleteAttribute(READABLE);
  }

  public void setCompareOnChangeEvents(boolean value)
  {
    setValueBool(COMPAREONCHANGEEVENTS,value);
  }
  
  /**
   * Like the other flags, this reads the attribute through getValueBool, and
   * hasCompareOnChangeEvents reports whether it is present.
   */
  public boolean getCompareOnChangeEvents()
  {
    return getValueBool(COMPAREONCHANGEEVENTS);
  }
  
  public boolean hasCompareOnChangeEvents()
  {
    return hasAttribute(COMPAREONCHANGEEVENTS);
  }
  
  public void deleteCompareOnChangeEvents()
  {
    deleteAttribute(COMPAREONCHANGEEVENTS);
  }

  /**
   * Checks only the element's tag name; a base with no element gives false.
   */
  public static boolean isXMLWebServiceConfig(XmlBindBase base)
  {
    Element elem = base.getDomElement();
    if ((elem != null) && (elem.getName().equals(TAGNAME)))
      return true;
    else
      return false;
  }

  public XMLWebServiceConfig exportXMLWebServiceConfig(boolean deepCopy)
  {
    warnIfNull();
    if (element == null)  return null;
    // Copy is detached, and a shallow export strips its children while keeping every setting
    // attribute.
    XMLWebServiceConfig elem = new XMLWebServiceConfig(element.createCopy());
    if (!deepCopy)  elem.deleteChilds();
    return elem;
  }

  public void importXMLWebServiceConfig(XMLWebServiceConfig other, boolean deepCopy)
  {
    importXML(other,deepCopy);
  }

  static public final XMLWebServiceConfig fromStringXMLWebServiceConfig(String xmlText)
  {
     XMLWebServiceConfig retVal = null;
     XmlBindBase tmp = new XmlBindBase();
     tmp.fromString(xmlText);
     // Returns null unless the parsed root is WebServiceConfig, so text holding a Type document
     // yields null.
     if ((!tmp.isNull()) && (tmp.getTagName().equals(TAGNAME)))  retVal = new XMLWebServiceConfig(tmp);
     return retVal;
  }

  protected String getPackageName()
  {
    return XMLWebServiceConfig.class.getPackage().getName();
  }

};
