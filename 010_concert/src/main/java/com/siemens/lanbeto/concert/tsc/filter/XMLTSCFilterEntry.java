package com.siemens.lanbeto.concert.tsc.filter;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * This XML element can be used to model a TSCFilterEntry XML element
 * Following attributes are read from the TSCFilterEntry XML element:
 * subsystemId operationId sequenceId filterId
 * Following sub elements are read from the TSCFilterEntry XML element:
 * -none-
 * Following attributes are written to the TSCFilterEntry XML element:
 * <TSCFilterEntry subsystemId="" operationId="" sequenceId="" filterId="">
 */
public class XMLTSCFilterEntry extends XmlBindBase
{

  /** constant containing the tag name of this XMLTSCFilterEntry XML element **/
  public static final  String        TAGNAME        = "TSCFilterEntry";


  /************************************************************************************/
  /** constants containing the attribute names of the XMLTSCFilterEntry XML element **/
  public static final  String        SUBSYSTEMID      = "subsystemId";
  public static final  String        OPERATIONID      = "operationId";
  public static final  String        SEQUENCEID       = "sequenceId";
  public static final  String        FILTERID         = "filterId";


  /**
   * Constructor for the XMLTSCFilterEntry object, which creates the XML
   * element TSCFilterEntry.
   */
  public XMLTSCFilterEntry()
  {
    super();
    // The new element is created on its own, outside any document, with the tag TSCFilterEntry.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  /**
   * Constructor for the XMLTSCFilterEntry object, which sets the mappedElement
   * of this instance
   * @param base the XmlBindBase element which should be wrapped
   */
  public XMLTSCFilterEntry(XmlBindBase base)
  {
    super(base);
  }

  /**
   * Constructor for the XMLTSCFilterEntry object, which sets the
   * underlying DOM element of this instance
   * @param elem DOM element which should be wrapped
   */
  public XMLTSCFilterEntry(Element elem)
  {
    super(elem);
  }

  /**
   * setSubsystemId
   * @param sValue String
   */
  public void setSubsystemId(String sValue)
  {
    // All four ids are kept as string attributes on this element, under the names defined above.
    setValueString(SUBSYSTEMID, sValue);
  }

  /**
   * getSubsystemId
   * @return a String
   */
  public String getSubsystemId()
  {
    return getValueString(SUBSYSTEMID);
  }

  /**
   * checks if attribute subsystemId exists
   * @return true if the attribute exists
   */
  public boolean hasSubsystemId()
  {
    return hasAttribute(SUBSYSTEMID);
  }

  /**
   * deletes the attribute subsystemId if existing
   */
  public void deleteSubsystemId()
  {
    deleteAttribute(SUBSYSTEMID);
  }

  /**
   * setOperationId
   * @param sValue String
   */
  public void setOperationId(String sValue)
  {
    setValueString(OPERATIONID, sValue);
  }

  /**
   * getOperationId
   * @return a String
   */
  public String getOperationId()
  {
    return getValueString(OPERATIONID);
  }

  /**
   * checks if attribute operationId exists
   * @return true if the attribute exists
   */
  public boolean hasOperationId()
  {
    return hasAttribute(OPERATIONID);
  }

  /**
   * deletes the attribute operationId if existing
   */
  public void deleteOperationId()
  {
    deleteAttribute(OPERATIONID);
  }

  /**
   * setSequenceId
   * @param sValue String
   */
  public void setSequenceId(String sValue)
  {
    setValueString(SEQUENCEID, sValue);
  }

  /**
   * getSequenceId
   * @return a String
   */
  public String getSequenceId()
  {
    return getValueString(SEQUENCEID);
  }

  /**
   * checks if attribute sequenceId exists
   * @return true if the attribute exists
   */
  public boolean hasSequenceId()
  {
    return hasAttribute(SEQUENCEID);
  }

  /**
   * deletes the attribute sequenceId if existing
   */
  public void deleteSequenceId()
  {
    deleteAttribute(SEQUENCEID);
  }

  /**
   * setFilterId
   * @param sValue String
   */
  public void setFilterId(String sValue)
  {
    setValueString(FILTERID, sValue);
  }

  /**
   * getFilterId
   * @return a String
   */
  public String getFilterId()
  {
    return getValueString(FILTERID);
  }

  /**
   * checks if attribute filterId exists
   * @return true if the attribute exists
   */
  public boolean hasFilterId()
  {
    return hasAttribute(FILTERID);
  }

  /**
   * deletes the attribute filterId if existing
   */
  public void deleteFilterId()
  {
    deleteAttribute(FILTERID);
  }
  
  /**
   * checks if the wrapped element is a XMLTSCFilterEntry element.
   * @param  base - XmlBindBase element
   * @return - true if the wrapped element is a tsc_filter_entry element
   */
  public static boolean isXMLTSCFilterEntry(XmlBindBase base)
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
   * exports the current XMLTSCFilterEntry object by creating a clone of it
   * @param  doDeep - if true a deep clone else a shallow clone
   * @return - the cloned object
   */
  public XMLTSCFilterEntry exportXMLTSCFilterEntry(boolean doDeep)
  {
    warnIfNull();
    if (element == null)
    {
      return null;
    }

    // The copy has no parent. Entries are written without sub-elements, so a shallow copy differs
    // only when children were added by other means.
    XMLTSCFilterEntry result = new XMLTSCFilterEntry(element.createCopy());

    if (!doDeep)
    {
      // Shallow export keeps the attributes and removes all children.
      result.deleteChilds();
    }

    return result;
  }

  /**
   * imports the passed XMLTSCFilterEntry object by creating a clone of it
   * @param  doDeep - if true a deep clone else a shallow clone
   * @param  cObj -  the object to import into this XMLTSCFilterEntry
   */
  public void importXMLTSCFilterEntry(XMLTSCFilterEntry cObj, boolean doDeep)
  {
    importXML(cObj, doDeep);
  }

  /**
   * converts a string reprenstation of the XML into a instance of XMLTSCFilterEntry
   * @param  sXML - the XML as string representation
   * @return - the parsed object if root tag is "TSCFilterEntry" or else null.
   */
  public static final XMLTSCFilterEntry fromStringXMLTSCFilterEntry(String sXML)
  {
    // Parse into a plain wrapper first so the root tag can be checked before the typed object is
    // built.
    XmlBindBase obj = new XmlBindBase();

    obj.fromString(sXML);
    // Null is returned when parsing left no element or the root tag is not TSCFilterEntry.
    if ((!obj.isNull())               && 
        (obj.getTagName().equals(TAGNAME))
       )
    {
      return new XMLTSCFilterEntry(obj);
    }
    return null;
  }

  protected String getPackageName()
  {
    return XMLTSCFilterEntry.class.getPackage().getName();
  }
}
