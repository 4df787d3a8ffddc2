package com.siemens.lanbeto.concert.tsc.filter;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * This XML element can be used to model a TSCFilter XML element
 * Following attributes are read from the TSCFilter XML element:
 * active
 * Following sub elements are read from the TSCFilter XML element:
 * TSCFilterEntry*
 * Following attributes are written to the TSCFilter XML element:
 * <TSCFilter active="">
 */
public class XMLTSCFilter extends XmlBindBase
{

  /** constant containing the tag name of this XMLTSCFilter XML element **/
  public static final  String        TAGNAME        = "TSCFilter";


  /************************************************************************************/
  /** constants containing the attribute names of the XMLTSCFilter XML element **/
  public static final  String        ACTIVE           = "active";


  /**
   * Constructor for the XMLTSCFilter object, which creates the XML
   * element TSCFilter.
   */
  public XMLTSCFilter()
  {
    super();
    // The new element is created on its own, outside any document, with the tag TSCFilter.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  /**
   * Constructor for the XMLTSCFilter object, which sets the mappedElement
   * of this instance
   * @param base the XmlBindBase element which should be wrapped
   */
  public XMLTSCFilter(XmlBindBase base)
  {
    super(base);
  }

  /**
   * Constructor for the XMLTSCFilter object, which sets the
   * underlying DOM element of this instance
   * @param elem DOM element which should be wrapped
   */
  public XMLTSCFilter(Element elem)
  {
    super(elem);
  }

  /**
   * setActive
   * @param bValue boolean value
   */
  public void setActive(boolean bValue)
  {
    setValueBool(ACTIVE, bValue);
  }

  /**
   * getActive
   * @return a boolean value
   */
  public boolean getActive()
  {
    return getValueBool(ACTIVE);
  }

  /**
   * checks if attribute active exists
   * @return true if the attribute exists
   */
  public boolean hasActive()
  {
    return hasAttribute(ACTIVE);
  }

  /**
   * deletes the attribute active if existing
   */
  public void deleteActive()
  {
    deleteAttribute(ACTIVE);
  }

  /**
   * gets the 'TSCFilterEntry' sub-element with given index.
   * @param  iIndex - index of sub element.  e.g. 0
   * @return - new XMLTSCFilterEntry object which represents
   *           this tsc_filter_entry structure, or null if the sub element
   *           at this index is no TSCFilterEntry
   */
  public XMLTSCFilterEntry getTSCFilterEntry(int iIndex)
  {
    // Index counts all child elements, not only TSCFilterEntry ones. An index outside the list
    // makes List.get throw. An in-range child with another tag gives null.
    warnIfNull();
    if (element != null)
    {
      List<Element> listElem = element.elements();
      Element       elem     = listElem.get(iIndex);

      if (
          (elem != null) && 
          (elem.getName().equals(com.siemens.lanbeto.concert.tsc.filter.XMLTSCFilterEntry.TAGNAME))
         )
      {
        return new XMLTSCFilterEntry(elem);
      }
    }
    return null;
  }

  /**
   * gets the new 'TSCFilterEntry' sub-element.
   * @return - new XMLTSCFilterEntry object which represents
   *           this tsc_filter_entry structure
   */
   public XMLTSCFilterEntry appendTSCFilterEntry()
   {
     warnIfNull();
     if (element == null)
     {
       return null;
     }

     XMLTSCFilterEntry response = new XMLTSCFilterEntry();

     // Added after all existing content, so the new entry becomes the last child.
     element.content().add(response.getDomElement());
     return response;
   }

   /**
   * gets the new 'TSCFilterEntry' sub-element at the given position.
   * @return - new XMLTSCFilterEntry object which represents
   *           this tsc_filter_entry structure
   */
  public XMLTSCFilterEntry insertTSCFilterEntry(int iPosition)
  {
    warnIfNull();
    if (element == null)
    {
      return null;
    }

    XMLTSCFilterEntry response = new XMLTSCFilterEntry();

    // Position is counted among all child elements, not only TSCFilterEntry ones.
    element.elements().add(iPosition, response.getDomElement());
    return response;
  }

  /**
  * gets the new 'TSCFilterEntry' sub-element before the given tsc_filter_entry element.
  * @return - new XMLTSCFilterEntry object which represents
  *           this tsc_filter_entry structure
  */
  public XMLTSCFilterEntry insertTSCFilterEntry(Element before)
  {
   warnIfNull();
   if ((element == null) || (before == null))
   {
     return null;
   }

   XMLTSCFilterEntry response = new XMLTSCFilterEntry();
   // iCount tracks the index of the current child so the new entry lands directly before the
   // matched one.
   List<Element> listElem = this.element.elements();
   int iCount = 0;
   boolean bFound = false;
   for (Iterator<Element> it=listElem.iterator(); it.hasNext(); )
   {
     Element currentElem = it.next();
     if (currentElem.equals(before))
     {
       listElem.add(iCount,response.getDomElement());
       bFound = true;

       // Leave the loop right after inserting, because the iterator must not be advanced once its
       // list has changed.
       break;
     }
     iCount++;
   }

   // If before is not a direct child, nothing is inserted and the new entry is discarded.
   if (!bFound)
   {
    response = null;
   }

   return response;
  }

  /**
   * gets the first 'TSCFilterEntry' direct sub-element
   * @param bCreateIfNull if true and no child exists: the child is created and appended
   * @return - the XMLTSCFilterEntry object or null
   */
  public XMLTSCFilterEntry getFirstTSCFilterEntry(boolean bCreateIfNull)
  {
    warnIfNull();
    if (element == null)
    {
      return null;
    }

    // Only the first direct child with the entry tag is found; deeper descendants are not
    // searched.
    Element childElem = this.element.element(com.siemens.lanbeto.concert.tsc.filter.XMLTSCFilterEntry.TAGNAME);

    if (
        (childElem == null) && 
        (bCreateIfNull)
       )
    {
      return appendTSCFilterEntry();
    }
    else
    {
      // With no child and bCreateIfNull false, this returns a wrapper around a null element, not
      // null itself.
      return new XMLTSCFilterEntry(childElem);
    }
  }

  /**
  * gets the array of direct sub-element elements 'TSCFilterEntry'
  * @return array with XMLTSCFilterEntry objects (empty if no elements exist)
  *         or null if the wrapped element is null
  */
  public XMLTSCFilterEntry[] getAllTSCFilterEntry()
  {
    warnIfNull();
    if (element == null)
    {
      return null;
    }

    // Matches are collected first so the result array can be sized exactly; document order is
    // kept.
    Vector<Element> vecResult = new Vector<Element>();
    List<Element>   listElem  = this.element.elements();

    for (Iterator<Element> it=listElem.iterator(); it.hasNext();)
    {
      Element elem = it.next();

      if (elem.getName().equals(com.siemens.lanbeto.concert.tsc.filter.XMLTSCFilterEntry.TAGNAME))
      {
        vecResult.add(elem);
      }
    }

    XMLTSCFilterEntry[] retVal = new XMLTSCFilterEntry[vecResult.size()];
    for (int i=0; i<vecResult.size(); i++)
    {
        retVal[i] = new XMLTSCFilterEntry (vecResult.get(i));
    }
    return retVal;
  }

  /**
   * removes the passed tsc_filter_entry element
   * @param sub - the passed tsc_filter_entry
   */
  public void removeTSCFilterEntry(XMLTSCFilterEntry sub)
  {
    removeChild(sub);
  }

  /**
   * finds the tsc_filter_entry with the passed attribute and value
   * @param attr - the attribute
   * @param value - the attribute value
   * @return the found tsc_filter_entry or null if nothing was found.
   */
  public XMLTSCFilterEntry findTSCFilterEntry(String attr, String value)
  {
    warnIfNull();
    if (element == null)
    {
      return null;
    }

    XMLTSCFilterEntry retVal = null;
    List<Element>     list   = this.element.elements();

    for (Iterator<Element> it = list.iterator(); it.hasNext(); )
    {
      Element elem = it.next();

      // Children with other tags are skipped, so only entries can match. The first match in
      // document order wins.
      if (!elem.getName().equals(com.siemens.lanbeto.concert.tsc.filter.XMLTSCFilterEntry.TAGNAME))
      {
        continue;
      }

      // A missing attribute gives null here and never matches, even when value is null.
      String attrVal = elem.attributeValue(attr);
      if ((attrVal != null) && 
          (attrVal.equals(value))
         )
      {
        retVal = new XMLTSCFilterEntry(elem);
        break;
      }
    }

    return retVal;
  }
  
  /**
   * checks if the wrapped element is a XMLTSCFilter element.
   * @param  base - XmlBindBase element
   * @return - true if the wrapped element is a tsc_filter element
   */
  public static boolean isXMLTSCFilter(XmlBindBase base)
  {
    // base must not be null; a wrapper around a null element gives false.
    Element elem = base.getDomElement();
    if ((elem != null) && 
        (elem.getName().equals(TAGNAME))
       )
    {
      return true;
    }
    return false;
  }

  /**
   * exports the current XMLTSCFilter object by creating a clone of it
   * @param  doDeep - if true a deep clone else a shallow clone
   * @return - the cloned object
   */
  public XMLTSCFilter exportXMLTSCFilter(boolean doDeep)
  {
    warnIfNull();
    if (element == null)
    {
      return null;
    }

    // The copy has no parent. A shallow export keeps the attributes and then drops every child.
    XMLTSCFilter result = new XMLTSCFilter(element.createCopy());

    if (!doDeep)
    {
      result.deleteChilds();
    }

    return result;
  }

  /**
   * imports the passed XMLTSCFilter object by creating a clone of it
   * @param  doDeep - if true a deep clone else a shallow clone
   * @param  cObj -  the object to import into this XMLTSCFilter
   */
  public void importXMLTSCFilter(XMLTSCFilter cObj, boolean doDeep)
  {
    importXML(cObj, doDeep);
  }

  /**
   * converts a string reprenstation of the XML into a instance of XMLTSCFilter
   * @param  sXML - the XML as string representation
   * @return - the parsed object if root tag is "TSCFilter" or else null.
   */
  public static final XMLTSCFilter fromStringXMLTSCFilter(String sXML)
  {
    // Parse into a plain wrapper first so the root tag can be checked before the typed object is
    // built.
    XmlBindBase obj = new XmlBindBase();

    obj.fromString(sXML);
    if ((!obj.isNull())        && 
        (obj.getTagName().equals(TAGNAME))
       )
    {
      return new XMLTSCFilter(obj);
    }
    return null;
  }

  protected String getPackageName()
  {
    return XMLTSCFilter.class.getPackage().getName();
  }
}
