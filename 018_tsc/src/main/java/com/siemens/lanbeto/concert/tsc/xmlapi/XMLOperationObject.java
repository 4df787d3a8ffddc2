/*
 * Wraps an operationObject DOM element that carries id, text and tooltip attributes and holds two
 * kinds of child elements: operation entries and nested operationObject entries, so objects can
 * form a tree. For each child kind there is indexed access, append, insert by position or before a
 * sibling, first-child lookup, listing, removal and search by attribute. Each of these works
 * directly on the element's child list, so the DOM is the shared state and every change shows up
 * through any wrapper on it. Static helpers check or parse the operationObject tag, and export and
 * import copy content deep or attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLOperationObject extends XmlBindBase
{
  public static final String	ID = "id";
  public static final String	TEXT = "text";
  public static final String	TOOLTIP = "tooltip";


  public static final String TAGNAME = "operationObject";

  public XMLOperationObject()
  {
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLOperationObject(XmlBindBase base)
  {
    super(base);
  }

  public XMLOperationObject(Element ele)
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
 * Overrides the inherited text accessors so the text lives in the text attribute of this element.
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


  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperation getOperation( int i )
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if (element != null)
    {
      XMLOperation xmlOperation = null;

      // The index counts every child element, not only operations: with children operationObject,
      // operation, getOperation(0) returns null and getOperation(1) returns the operation; an
      // index outside the child list makes List.get throw IndexOutOfBoundsException.
      Element elem = element.elements().get(i);
      if (elem != null && elem.getName().equals("operation"))
        xmlOperation = new XMLOperation(elem);

      return xmlOperation;
    }

    return (XMLOperation)null;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperation appendOperation()
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    // A fresh detached operation element is created and added as the last child; the returned
    // wrapper shares that element, so setters on it change this tree.
    XMLOperation elem = new XMLOperation();
    element.add(elem.getDomElement());
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperation insertOperation( int i )
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLOperation elem = new XMLOperation();
    // The position counts all child elements, and the list from elements() is treated as live, so
    // adding to it places the new element into this parent; a position beyond the child count
    // makes add throw IndexOutOfBoundsException.
    element.elements().add(i, elem.getDomElement());
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperation insertOperation(Element before)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null || before==null)
      return null;
    XMLOperation elem = new XMLOperation();

    // Finds before among the direct children by equals and inserts the new element at its index,
    // so it lands just ahead of it; if before is not a direct child, null is returned and the
    // created element is never attached.
    List list = element.elements();
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      if( ((Element)list.get(i)).equals(before) )
      {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }

    return null;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperation getFirstOperation(boolean create)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLOperation elem;
    // element(name) gives the first child with that tag, or null when there is none.
    Element childElem = element.element("operation");
    if(childElem!=null)
      elem = new XMLOperation(childElem);
    else if(create)
      return appendOperation();
    else
      return new XMLOperation(childElem);
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperation[] getAllOperation()
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;

    // Collects only operation children in document order, each wrapped in a new XMLOperation over
    // the same element; with no operations the result is an empty array, not null.
    List list = element.elements();
    ArrayList<XMLOperation> vec = new ArrayList<XMLOperation>(list.size());
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      Element elem = (Element)list.get(i);
      if( elem.getName().equals("operation") )
      {
        vec.add(new XMLOperation(elem));
      }

    }
    return vec.toArray(new XMLOperation[vec.size()]);
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public void removeOperation(XMLOperation toRemove)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    // Removal is handed to the inherited removeChild with the wrapper as given.
    removeChild(toRemove);
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperation findOperation(String attrName, String attrValue)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLOperation vRet = null;

    // The loop does not stop at a match, so the last matching operation wins: with two operations
    // whose id is a, findOperation("id", "a") returns the second; children lacking the attribute
    // are skipped, and no match gives null.
    List list = element.elements();
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      Element elem = (Element)list.get(i);
      if( elem.getName().equals("operation") )
      {
        String val = elem.attributeValue(attrName);
        if(val!=null)
          if(val.equals(attrValue))
          {
            vRet = new XMLOperation(elem);
          }
      }
    }

    return vRet;
  }
  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperationObject getOperationObject( int i )
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if (element != null)
    {
      XMLOperationObject xmlOperationObject = null;

      // Same indexing over all children as getOperation, but only a child tagged operationObject
      // gives a result.
      Element elem = element.elements().get(i);
      if (elem != null && elem.getName().equals("operationObject"))
        xmlOperationObject = new XMLOperationObject(elem);

      return xmlOperationObject;
    }

    return (XMLOperationObject)null;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperationObject appendOperationObject()
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    // Appends a nested operationObject as the last child, which is how the object tree grows by
    // one level.
    XMLOperationObject elem = new XMLOperationObject();
    element.add(elem.getDomElement());
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperationObject insertOperationObject( int i )
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLOperationObject elem = new XMLOperationObject();
    element.elements().add(i, elem.getDomElement());
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperationObject insertOperationObject(Element before)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null || before==null)
      return null;
    // As for operations, the new element is attached only when before is a direct child; otherwise
    // null is returned.
    XMLOperationObject elem = new XMLOperationObject();

    List list = element.elements();
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      if( ((Element)list.get(i)).equals(before) )
      {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }

    return null;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperationObject getFirstOperationObject(boolean create)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    XMLOperationObject elem;
    Element childElem = element.element("operationObject");
    if(childElem!=null)
      elem = new XMLOperationObject(childElem);
    else if(create)
      return appendOperationObject();
    else
      return new XMLOperationObject(childElem);
    return elem;
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperationObject[] getAllOperationObject()
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;

    List list = element.elements();
    // Lists only the directly nested operationObject children; deeper levels have to be reached
    // through each returned wrapper.
    ArrayList<XMLOperationObject> vec = new ArrayList<XMLOperationObject>(list.size());
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      Element elem = (Element)list.get(i);
      if( elem.getName().equals("operationObject") )
      {
        vec.add(new XMLOperationObject(elem));
      }

    }
    return vec.toArray(new XMLOperationObject[vec.size()]);
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public void removeOperationObject(XMLOperationObject toRemove)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    removeChild(toRemove);
  }

  //--------------------------------------------------------------------------------------------------------------------------------
  public XMLOperationObject findOperationObject(String attrName, String attrValue)
  //--------------------------------------------------------------------------------------------------------------------------------
  {
    warnIfNull();
    if(element==null)
      return null;
    // Searches direct operationObject children only, not deeper ones, and keeps the last match.
    XMLOperationObject vRet = null;

    List list = element.elements();
    int size = list.size();
    for(int i=0; i<size; i++)
    {
      Element elem = (Element)list.get(i);
      if( elem.getName().equals("operationObject") )
      {
        String val = elem.attributeValue(attrName);
        if(val!=null)
          if(val.equals(attrValue))
          {
            vRet = new XMLOperationObject(elem);
          }
      }
    }

    return vRet;
  }



  //------------------------------------------------------
  protected String getPackageName()
  //------------------------------------------------------
  {
    // Taken from the class object, so it follows the class's actual package.
    return XMLOperationObject.class.getPackage().getName();
  }

  //------------------------------------------------------
  public static boolean isXMLOperationObject(XmlBindBase element)
  //------------------------------------------------------
  {
    // The argument must be non-null; only the operationObject tag gives true.
    Element elem = element.getDomElement();
    if(elem!=null && elem.getName().equals(TAGNAME))
      return true;
    return false;
  }

  //------------------------------------------------------
  public XMLOperationObject exportXMLOperationObject(boolean deep)
  //------------------------------------------------------
  {
    warnIfNull();

    if(element==null)
      return null;

    XMLOperationObject elem;
    // A deep export copies every nested operation and operationObject with the element; the
    // shallow branch copies attributes only and leaves the new element without children.
    if(deep)
    {
      elem = new XMLOperationObject( element.createCopy() );
    }
    else
    {
      elem = new XMLOperationObject();
      elem.element.appendAttributes( this.element );
    }

    return elem;
  }

  //----------------------------------------------------------------------
  public void importXMLOperationObject(XMLOperationObject toImport, boolean deep)
  //----------------------------------------------------------------------
  {
    importXML(toImport, deep);
  }

  //------------------------------------------------------------------------------------
  public static final XMLOperationObject fromStringXMLOperationObject(String xmlText)
  //------------------------------------------------------------------------------------
  {
    // Returns a typed wrapper only when parsing left an element whose root tag is operationObject;
    // null otherwise.
    XmlBindBase dummy = new XmlBindBase();
    dummy.fromString(xmlText);

    if(!dummy.isNull())
      if(dummy.getTagName().equals(TAGNAME))
        return new XMLOperationObject(dummy);
    return null;
  }

}
