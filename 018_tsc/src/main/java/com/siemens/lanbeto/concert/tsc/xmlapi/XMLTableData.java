package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wraps a "tableData" element. Its "row" children hold the table values, but other child tags may
 * sit among them, so child positions and row positions can differ.
 */
public class XMLTableData extends XmlBindBase  
{

  /*****************************************************************************************************
   *                                     Constructor
   ****************************************************************************************************/  
  
  public
  XMLTableData()
  {
    super();
    // Only the no-argument constructor creates a fresh, detached "tableData" element. The other
    // two wrap whatever they are given, without checking the tag name.
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }
  
  
  
  public
  XMLTableData(XmlBindBase SourceElement)
  {
    super(SourceElement);
  }
  
  
  public
  XMLTableData(Element DomElement)
  {
    super(DomElement);
  }
  
    
  /*****************************************************************************************************
   *                                      Attributes
   ****************************************************************************************************/  
  
  /**
   * Disallow the receiver to submit this table data to a Server
   */
  final public static String DONTSUBMIT = "dontSubmit";
  
  
  public void
  setDontSubmit(boolean value) { setValueBool(DONTSUBMIT, value); }
  
  
  public boolean
  getDontSubmit() { return getValueBool(DONTSUBMIT); }

  
  public boolean
  hasDontSubmit() { return hasAttribute(DONTSUBMIT); }

  
  public void
  deleteDontSubmit() { deleteAttribute(DONTSUBMIT); }
    
  
  /*****************************************************************************************************
   *                                      Single Element Access
   ****************************************************************************************************/  
  
  /**
   * Returns the row at a given position
   * Position counts all child elements; returns null if the element there is not a "row" tag.
   */
  public XMLRow
  getRow(int position)
  {
    warnIfNull();
    if (element != null)
    {
      // Position counts every child, not only rows. An index outside 0..childCount-1 throws
      // IndexOutOfBoundsException from List.get, and XMLTableInput.getRow(int) relies on that to
      // return null.
      Element elem = element.elements().get(position);
      if (elem != null && elem.getName().equals("row"))
        return new XMLRow(elem);
    }
    return null;  
  }
  

  /**
   * Appends a row at the end of the child list
   * @return   The new child element
   */
  public XMLRow
  appendRow()
  {
    warnIfNull();
    if (element == null) return null;  
    XMLRow elem = new XMLRow();
    element.add(elem.getDomElement());
    return elem;
  }
  
  
  /**
   * Inserts a row to a defined child position
   * @param  position  The child position to insert at
   * @return  The reference of the new element
   */
  public XMLRow
  insertRow(int position)
  {
    warnIfNull();
    if (element == null) return null;  
    XMLRow elem = new XMLRow();
    // The list from elements() is backed by the element, so adding to it inserts into the DOM.
    // Position ranges over 0..childCount, and anything else throws IndexOutOfBoundsException.
    element.elements().add(position, elem.getDomElement());
    return elem;
  }
  
  
  /**
   * Inserts a row at the position before a given DOM element
   * @param  domElement The element before the new element.
   * @return  The reference of the new element
   */
  public XMLRow
  insertRow(Element domElement)
  {
    warnIfNull();
    if (element == null || domElement == null) return null;  
    XMLRow elem = new XMLRow();
    List list = element.elements();
    int cnt = list.size();
    for (int i=0; i<cnt; i++)
    {
      if (((Element)list.get(i)).equals(domElement))
      {
        // The new row takes the matched child's index, which shifts that child and all later ones
        // one place right.
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // When domElement is not a direct child, nothing is inserted and the row created above is
    // dropped.
    return null;
  }
  
  
  
  /**
   * Returns the first row found. Rows are XML tags of type XMLRow.
   * @param create    If no such tag can be found, create a new row after the last tag.
   */
  public XMLRow
  getFirstRow(boolean create)
  {
    warnIfNull();
    if (element == null) return null;
    Element childElem = element.element("row");
    if (childElem == null && create) return appendRow();
    // With create false and no "row" child, this wraps a null element rather than returning null.
    return new XMLRow(childElem);
  }  
  
  
  
  /*****************************************************************************************************
   *                                      List Element Access
   ****************************************************************************************************/
  
  
  /**
   * Returns a current snapshot vector of all XML-Childs.
   */
  public XMLRow[]
  getAllRow()
  {
    warnIfNull();
    if (element == null) return null;
    List list = element.elements();
    // The returned array is a fresh snapshot, but each entry shares its DOM element with the
    // document. Array indexes skip non-row children: for children row, x, row, index 1 is the
    // third child.
    ArrayList<XMLRow> vector = new ArrayList<XMLRow>(list.size());
    int cnt = list.size();
    for (int i=0; i<cnt; i++)
    {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("row"))
        vector.add(new XMLRow(elem));
    }
    return vector.toArray(new XMLRow[vector.size()]);
  }
  
  
  /**
   * Removes the given row from the XML document.
   * @param  Item   The row to delete.
   */
  public void
  removeRow(XMLRow Item) { removeChild(Item); }

  
  
  /*****************************************************************************************************
   *                                      Searching
   ****************************************************************************************************/

  
  /**
   * Searches a single row by a given attribute value.
   * Returns <CODE>null</CODE> if no object could be found.
   * @param  attributeName   The name of the attribute
   * @param  value   The value of the attribute
   */
  public XMLRow
  findRow(String attributeName, String value)
  {
    warnIfNull();
    if (element == null) return null;
    XMLRow retVal = null;
    List list = element.elements();
    int cnt = list.size();
    // The scan does not stop at the first hit, so when several rows match, the last one wins. A
    // row missing the attribute never matches, even when value is null.
    for (int i=0; i<cnt; i++)
    {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("row"))
      {
        String val = elem.attributeValue(attributeName);
        if (val != null && val.equals(value))
          retVal = new XMLRow(elem);
      }
    }
    return retVal;
  }
  
  
  /*****************************************************************************************************
   *                                      Methods
   ****************************************************************************************************/

  
  /**
   * Returns false if this objects DOM element is not from type "XMLTableData".
   */
  static public boolean
  isXMLTableData(XmlBindBase otherBase) 
  {
    // otherBase must not be null. Only the tag name is compared.
    Element elem = otherBase.getDomElement();
    if (elem == null || !elem.getName().equals(TAGNAME)) return false;
    return true;
  }
  
  
  /**
   * Creates a new XMLTableData object and copies all attributes (deepCopy: the whole node tree) from this object.
   */
  public XMLTableData
  exportXMLTableData(boolean deepCopy)
  {
    warnIfNull();
    if (element == null) return null;
    XMLTableData elem;
    // The deep copy is detached and carries all children. The shallow branch copies only this
    // element's attributes onto a new empty "tableData" element.
    if (deepCopy)
      elem = new XMLTableData(element.createCopy());    
    else
    {
      elem = new XMLTableData();
      elem.element.appendAttributes(element);
    }
    return elem;    
  }
  
  
  /**
   * Imports all attributes and (optional) the whole node tree.
   * The old content will lost.
   */
  public void
  importXMLTableData(XMLTableData srcElement, boolean importChilds)
  {
    importXML(srcElement, importChilds);    
  }
  
  
  /**
   * Creates a new XMLTableData element from a given String.
   * Returns <CODE>null</CODE> if the tag type is invalid.
   */
  static public final XMLTableData
  fromStringXMLTableData(String value)
  {
    XmlBindBase b = new XmlBindBase();
    b.fromString(value);
    // Input that parses to nothing, or whose root tag is not "tableData", yields null.
    if (b.isNull() || ! b.getTagName().equals(TAGNAME)) return null;
    return new XMLTableData(b);    
  }
  
  
  /**
   * Returns the package name used for object instantiation.
   */
  protected String
  getPackageName() { return XMLTableData.class.getPackage().getName(); }


  /**
   * Inserts a row at the position behind a given DOM element
   * @param  domElement The element behind which the new element is placed.
   * @return  The reference of the new element
   */
  public XMLRow
  insertRowBehind(Element domElement)
  {
    warnIfNull();
    if (element == null || domElement == null) return null;  
    XMLRow elem = new XMLRow();
    List list = element.elements();
    int cnt = list.size();
    for (int i=0; i<cnt; i++)
    {
      if (((Element)list.get(i)).equals(domElement))
      {
        // For the last child, i + 1 equals the list size, which List.add accepts, so the row is
        // appended at the end.
        list.add(i + 1, elem.getDomElement());
        return elem;
      }
    }
    return null;
  }

  public static final String TAGNAME = "tableData";
  
}
