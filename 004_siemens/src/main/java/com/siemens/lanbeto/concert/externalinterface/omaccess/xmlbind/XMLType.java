/*
 * Wraps a dom4j element tagged Type and manages four kinds of child elements: ClassName,
 * UpdateCycle, KeepTime and DeleteTime. Each kind gets the same operations, which work directly on
 * the wrapped element's child list: index lookup, append, insert by index or before a sibling,
 * first, all, remove and find by attribute. Most of these call warnIfNull and return null when no
 * element is wrapped. The wrappers returned by append and insert hold the very element placed in
 * the tree, so attributes set through them appear in this Type element.
 */
package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLType extends XmlBindBase
{
  public static final String TAGNAME = "Type";
  
  public XMLType()
  {
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLType(XmlBindBase base)
  {
    super(base);
  }

  public XMLType(Element element)
  {
    super(element);
  }

  /**
   * i counts all child elements, not only ClassName ones, so with children [UpdateCycle,
   * ClassName] getClassName(1) returns the ClassName and getClassName(0) returns null; an i
   * outside 0..size-1 makes List.get throw IndexOutOfBoundsException.
   */
  public XMLClassName getClassName(int i)
  {
    warnIfNull();
    if (element != null){
      List list = element.elements();
      Element temp =  (Element) list.get(i);
      if  ((temp != null) && (temp.getName().equals("ClassName" ) ) )
        return new XMLClassName(temp);
    }
    return null;
  }

  /**
   * Adds to content(), which holds text and other nodes as well as elements, so the new child
   * always lands after every existing node.
   */
  public XMLClassName appendClassName()
  {
    warnIfNull();
    if (element == null)  return null;
    XMLClassName elem = new XMLClassName();
    element.content().add(elem.getDomElement());
    return elem;
  }  
  
  /**
   * The dom4j list from elements() writes through to the element, so index is a position among
   * element children only; index 0 puts the new child before the first child element, and an index
   * above the element count throws IndexOutOfBoundsException.
   */
  public XMLClassName insertClassName(int index)
  {
    warnIfNull();
    if (element == null)  return null;
    XMLClassName elem = new XMLClassName();
    element.elements().add(index,elem.getDomElement());
    return elem;
  }  

  /**
   * Walks the element children comparing with equals while counting positions, then inserts at
   * before's position so before shifts one place right. With children [UpdateCycle, ClassName,
   * KeepTime] and before being the KeepTime, i reaches 2 and the new ClassName becomes the third
   * child. If before is not found, the new element is never attached and null is returned.
   */
  public XMLClassName insertClassName(Element before)
  {
    warnIfNull();
    if ((element == null)||(before == null))  return null;
    XMLClassName elem = new XMLClassName();
    boolean done = false;
    List list = element.elements();
    int i=0;
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element el = (Element) iter.next();
      if (el.equals(before))
      {
        // The loop breaks right after this add, so the iterator is not advanced over the changed
        // list.
        list.add(i,elem.getDomElement());
        done = true;
        break;
      }
      i++;
    }
    if (!done) elem = null;
    return elem;
  }

  /**
   * Picks the first ClassName child in document order. With none present and bCreateIfNull false
   * it returns a wrapper around a null element rather than null itself; with bCreateIfNull true it
   * appends a new ClassName at the end.
   */
  public XMLClassName getFirstClassName(boolean bCreateIfNull)
  {
    warnIfNull();
    if (element == null)  return null;
    Element childElem = element.element("ClassName");
    if ((childElem == null) && (bCreateIfNull)) return appendClassName();
    return new XMLClassName(childElem);
  }

  /**
   * Gathers matches in document order first so the array can be sized exactly; no ClassName
   * children gives an empty array, while a missing wrapped element gives null.
   */
  public XMLClassName[] getAllClassName()
  {
    warnIfNull();
    if (element == null)  return null;
    Vector vector = new Vector();
    List list = element.elements();
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element elem = (Element) iter.next();
      if (elem.getName().equals("ClassName")) vector.add(elem);
    }
    XMLClassName[] retVal = new XMLClassName[vector.size()];
    for (int i=0; i<vector.size(); i++)
    {
      retVal[i] = new XMLClassName((Element) vector.get(i));
    }
    return retVal;
  }

  /**
   * Passes the wrapper to the base-class removal and, unlike the other accessors, makes no
   * warnIfNull call of its own.
   */
  public void removeClassName(XMLClassName elem)
  {
    this.removeChild(elem);
  }

  /**
   * Returns only the first ClassName child, in document order, whose named attribute equals value.
   * Children lacking the attribute are skipped, and a null value never matches because
   * equals(null) is false.
   */
  public XMLClassName findClassName(String attribute,String value)
  {
    warnIfNull();
    if (element == null)  return null;
    XMLClassName retVal = null;
    List list = element.elements();
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element elem = (Element) iter.next();
      if (elem.getName().equals("ClassName"))
      {
        String val = elem.attributeValue(attribute);
        if ((val!=null) && (val.equals(value)))
        {
          retVal = new XMLClassName(elem);
          break;
        }
      }
    }
    return retVal;
  }

  /**
   * Same positional rule as getClassName: i counts all child elements, and a child at i with
   * another name gives null.
   */
  public XMLUpdateCycle getUpdateCycle(int i)
  {
    warnIfNull();
    if (element != null){
      List list = element.elements();
      Element temp =  (Element) list.get(i);
      if  ((temp != null) && (temp.getName().equals("UpdateCycle" ) ) )
        return new XMLUpdateCycle(temp);
    }
    return null;
  }

  public XMLUpdateCycle appendUpdateCycle()
  {
    warnIfNull();
    if (element == null)  return null;
    XMLUpdateCycle elem = new XMLUpdateCycle();
    element.content().add(elem.getDomElement());
    return elem;
  }

  public XMLUpdateCycle insertUpdateCycle(int index)
  {
    warnIfNull();
    if (element == null)  return null;
    XMLUpdateCycle elem = new XMLUpdateCycle();
    element.elements().add(index,elem.getDomElement());
    return elem;
  }

  /**
   * Same search as insertClassName: the new UpdateCycle takes before's element position, or is
   * dropped and null returned when before is not a child.
   */
  public XMLUpdateCycle insertUpdateCycle(Element before)
  {
    warnIfNull();
    if ((element == null)||(before == null))  return null;
    XMLUpdateCycle elem = new XMLUpdateCycle();
    boolean done = false;
    List list = element.elements();
    int i=0;
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element el = (Element) iter.next();
      if (el.equals(before))
      {
        list.add(i,elem.getDomElement());
        done = true;
        break;
      }
      i++;
    }
    if (!done) elem = null;
    return elem;
  }

  /**
   * With no UpdateCycle child and bCreateIfNull false this yields a wrapper around a null element
   * rather than null.
   */
  public XMLUpdateCycle getFirstUpdateCycle(boolean bCreateIfNull)
  {
    warnIfNull();
    if (element == null)  return null;
    Element childElem = element.element("UpdateCycle");
    if ((childElem == null) && (bCreateIfNull)) return appendUpdateCycle();
    return new XMLUpdateCycle(childElem);
  }

  public XMLUpdateCycle[] getAllUpdateCycle()
  {
    warnIfNull();
    if (element == null)  return null;
    Vector vector = new Vector();
    List list = element.elements();
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element elem = (Element) iter.next();
      if (elem.getName().equals("UpdateCycle")) vector.add(elem);
    }
    XMLUpdateCycle[] retVal = new XMLUpdateCycle[vector.size()];
    for (int i=0; i<vector.size(); i++)
    {
      retVal[i] = new XMLUpdateCycle((Element) vector.get(i));
    }
    return retVal;
  }

  public void removeUpdateCycle(XMLUpdateCycle elem)
  {
    this.removeChild(elem);
  }

  public XMLUpdateCycle findUpdateCycle(String attribute,String value)
  {
    warnIfNull();
    if (element == null)  return null;
    XMLUpdateCycle retVal = null;
    List list = element.elements();
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element elem = (Element) iter.next();
      if (elem.getName().equals("UpdateCycle"))
      {
        String val = elem.attributeValue(attribute);
        if ((val!=null) && (val.equals(value)))
        {
          retVal = new XMLUpdateCycle(elem);
          break;
        }
      }
    }
    return retVal;
  }

  /**
   * Positional like the other index lookups: with children [ClassName, KeepTime], getKeepTime(0)
   * is null and getKeepTime(1) is the KeepTime.
   */
  public XMLKeepTime getKeepTime(int i)
  {
    warnIfNull();
    if (element != null){
      List list = element.elements();
      Element temp =  (Element) list.get(i);
      if  ((temp != null) && (temp.getName().equals("KeepTime" ) ) )
        return new XMLKeepTime(temp);
    }
    return null;
  }

  public XMLKeepTime appendKeepTime()
  {
    warnIfNull();
    if (element == null)  return null;
    XMLKeepTime elem = new XMLKeepTime();
    element.content().add(elem.getDomElement());
    return elem;
  }

  public XMLKeepTime insertKeepTime(int index)
  {
    warnIfNull();
    if (element == null)  return null;
    XMLKeepTime elem = new XMLKeepTime();
    element.elements().add(index,elem.getDomElement());
    return elem;
  }

  public XMLKeepTime insertKeepTime(Element before)
  {
    warnIfNull();
    if ((element == null)||(before == null))  return null;
    XMLKeepTime elem = new XMLKeepTime();
    boolean done = false;
    List list = element.elements();
    int i=0;
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element el = (Element) iter.next();
      if (el.equals(before))
      {
        list.add(i,elem.getDomElement());
        done = true;
        break;
      }
      i++;
    }
    if (!done) elem = null;
    return elem;
  }

  public XMLKeepTime getFirstKeepTime(boolean bCreateIfNull)
  {
    warnIfNull();
    if (element == null)  return null;
    Element childElem = element.element("KeepTime");
    if ((childElem == null) && (bCreateIfNull)) return appendKeepTime();
    return new XMLKeepTime(childElem);
  }

  /**
   * Empty array when there are no KeepTime children; null only when this wrapper holds no element.
   */
  public XMLKeepTime[] getAllKeepTime()
  {
    warnIfNull();
    if (element == null)  return null;
    Vector vector = new Vector();
    List list = element.elements();
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element elem = (Element) iter.next();
      if (elem.getName().equals("KeepTime")) vector.add(elem);
    }
    XMLKeepTime[] retVal = new XMLKeepTime[vector.size()];
    for (int i=0; i<vector.size(); i++)
    {
      retVal[i] = new XMLKeepTime((Element) vector.get(i));
    }
    return retVal;
  }

  public void removeKeepTime(XMLKeepTime elem)
  {
    this.removeChild(elem);
  }

  /**
   * First match only; a child whose attribute is missing counts as no match.
   */
  public XMLKeepTime findKeepTime(String attribute,String value)
  {
    warnIfNull();
    if (element == null)  return null;
    XMLKeepTime retVal = null;
    List list = element.elements();
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element elem = (Element) iter.next();
      if (elem.getName().equals("KeepTime"))
      {
        String val = elem.attributeValue(attribute);
        if ((val!=null) && (val.equals(value)))
        {
          retVal = new XMLKeepTime(elem);
          break;
        }
      }
    }
    return retVal;
  }

  public XMLDeleteTime getDeleteTime(int i)
  {
    warnIfNull();
    if (element != null){
      List list = element.elements();
      Element temp =  (Element) list.get(i);
      if  ((temp != null) && (temp.getName().equals("DeleteTime" ) ) )
        return new XMLDeleteTime(temp);
    }
    return null;
  }

  public XMLDeleteTime appendDeleteTime()
  {
    warnIfNull();
    if (element == null)  return null;
    XMLDeleteTime elem = new XMLDeleteTime();
    element.content().add(elem.getDomElement());
    return elem;
  }

  /**
   * index counts element children only, so text nodes between them do not shift the insert
   * position.
   */
  public XMLDeleteTime insertDeleteTime(int index)
  {
    warnIfNull();
    if (element == null)  return null;
    XMLDeleteTime elem = new XMLDeleteTime();
    element.elements().add(index,elem.getDomElement());
    return elem;
  }

  public XMLDeleteTime insertDeleteTime(Element before)
  {
    warnIfNull();
    if ((element == null)||(before == null))  return null;
    XMLDeleteTime elem = new XMLDeleteTime();
    boolean done = false;
    List list = element.elements();
    int i=0;
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element el = (Element) iter.next();
      if (el.equals(before))
      {
        list.add(i,elem.getDomElement());
        done = true;
        break;
      }
      i++;
    }
    if (!done) elem = null;
    return elem;
  }

  /**
   * Creates a DeleteTime only when bCreateIfNull is true; otherwise a missing child still comes
   * back as a wrapper around a null element.
   */
  public XMLDeleteTime getFirstDeleteTime(boolean bCreateIfNull)
  {
    warnIfNull();
    if (element == null)  return null;
    Element childElem = element.element("DeleteTime");
    if ((childElem == null) && (bCreateIfNull)) return appendDeleteTime();
    return new XMLDeleteTime(childElem);
  }

  public XMLDeleteTime[] getAllDeleteTime()
  {
    warnIfNull();
    if (element == null)  return null;
    Vector vector = new Vector();
    List list = element.elements();
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element elem = (Element) iter.next();
      if (elem.getName().equals("DeleteTime")) vector.add(elem);
    }
    XMLDeleteTime[] retVal = new XMLDeleteTime[vector.size()];
    for (int i=0; i<vector.size(); i++)
    {
      retVal[i] = new XMLDeleteTime((Element) vector.get(i));
    }
    return retVal;
  }

  public void removeDeleteTime(XMLDeleteTime elem)
  {
    this.removeChild(elem);
  }

  /**
   * Stops at the first DeleteTime whose attribute equals value, so later duplicates are never
   * returned.
   */
  public XMLDeleteTime findDeleteTime(String attribute,String value)
  {
    warnIfNull();
    if (element == null)  return null;
    XMLDeleteTime retVal = null;
    List list = element.elements();
    Iterator iter = list.iterator();
    while (iter.hasNext())
    {
      Element elem = (Element) iter.next();
      if (elem.getName().equals("DeleteTime"))
      {
        String val = elem.attributeValue(attribute);
        if ((val!=null) && (val.equals(value)))
        {
          retVal = new XMLDeleteTime(elem);
          break;
        }
      }
    }
    return retVal;
  }

  /**
   * Checks only the tag name, not namespace or content; a base with no element gives false.
   */
  public static boolean isXMLType(XmlBindBase base)
  {
    Element elem = base.getDomElement();
    if ((elem != null) && (elem.getName().equals(TAGNAME)))
      return true;
    else
      return false;
  }

  /**
   * createCopy yields a detached deep copy; with deepCopy false the copy keeps its tag and
   * attributes but has its children removed by deleteChilds.
   */
  public XMLType exportXMLType(boolean deepCopy)
  {
    warnIfNull();
    if (element == null)  return null;
    XMLType elem = new XMLType(element.createCopy());
    if (!deepCopy)  elem.deleteChilds();
    return elem;
  }

  public void importXMLType(XMLType other, boolean deepCopy)
  {
    importXML(other,deepCopy);
  }

  /**
   * Parses through a plain XmlBindBase first so the root tag can be checked before wrapping. It
   * returns null when parsing leaves no element or when the root is not Type, so text whose root
   * is UpdateCycle gives null.
   */
  static public final XMLType fromStringXMLType(String xmlText)
  {
     XMLType retVal = null;
     XmlBindBase tmp = new XmlBindBase();
     tmp.fromString(xmlText);
     if ((!tmp.isNull()) && (tmp.getTagName().equals(TAGNAME)))  retVal = new XMLType(tmp);
     return retVal;
  }

  protected String getPackageName()
  {
    return XMLType.class.getPackage().getName();
  }

};
