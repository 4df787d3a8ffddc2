package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 * Contains the definition of a table in the GUI.
 * This table definition is used to configure the
 * How the information passed inside the columns
 * and table data objects is visualized in the table.
 * Columns definition: This concerns basically the appearence
 *                     of the table: Is the colomn visible,
 *                     how wide in characters is the column,
 *                     which format (formula) is used to
 *                     extract values from TableData, which
 *                     data type is used for this column,
 *                     how to sort this column, ...
 * TableData:          Here the values in the table are provided.
 */
public class XMLTableInput extends XMLSelectionType  
{
  private static final Logger log = LoggerFactory.getLogger(XMLTableInput.class.getName());
  /**
   * Shared by all instances. It is only used to generate row names in setUniqueName.
   */
  private static final Random RANDOMNUMBER;
  
  static
  {
    // Seeded once, at class load, from the clock.
    RANDOMNUMBER = new Random(System.currentTimeMillis());
  }
  
  
  /*****************************************************************************************************
   *                                     Constructor
   ****************************************************************************************************/  
  
  public
  XMLTableInput()
  {
    super();
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  
  public
  XMLTableInput(XmlBindBase SourceElement)
  {
    super(SourceElement);
  }

  
  public
  XMLTableInput(Element DomElement)
  {
    super(DomElement);
  }
  
  
  /*****************************************************************************************************
   *                                            Delta refresh
   ****************************************************************************************************/
   
  /**
   * Inform the receiver that this table data is not the complete
   * data content. The data is appended to the already existing
   * data (issued in the past).
   * Continuing the data is marked with the <CODE>deltaRefreshPosition</CODE> property.
   */
  final public static String DELTAREFRESH = "deltaRefresh";
  
  
  public void
  setDeltaRefresh(boolean value) { setValueBool(DELTAREFRESH, value); }
  
  
  public boolean
  getDeltaRefresh() { return getValueBool(DELTAREFRESH); }

  
  public boolean
  hasDeltaRefresh() { return hasAttribute(DELTAREFRESH); }

  
  public void
  deleteDeltaRefresh() { deleteAttribute(DELTAREFRESH); }
  
  
  /**
   * Defines the position in the resource model from
   * which the data is appended (see <CODE>deltaRefresh</CODE>).
   * This property is only in connection with <CODE>deltaRefresh</CODE>==true). <B>(Long)</B>
   */
  final public static String DELTAREFRESHPOSITION = "deltaRefreshPosition";
  
  
  public void
  setDeltaRefreshPosition(long value) { setValueLong(DELTAREFRESHPOSITION, value); }
  
  
  public long
  getDeltaRefreshPosition() { return getValueLong(DELTAREFRESHPOSITION); }

  
  public boolean
  hasDeltaRefreshPosition() { return hasAttribute(DELTAREFRESHPOSITION); }

  
  public void
  deleteDeltaRefreshPosition() { deleteAttribute(DELTAREFRESHPOSITION); }

  
  /**
   * Defines the reference time (time stamp) from
   * which the data is appended (see <CODE>deltaRefresh</CODE>).
   * This property is only in connection with <CODE>deltaRefresh</CODE>==true).
   */
  final public static String DELTAREFRESHSTARTTIME = "deltaRefreshStartTime";
  
  
  public void
  setDeltaRefreshStartTime(XmlDateTime value) { setValueDateTime(DELTAREFRESHSTARTTIME, value); }
  
  
  public XmlDateTime
  getDeltaRefreshStartTime() { return getValueDateTime(DELTAREFRESHSTARTTIME); }

  
  public boolean
  hasDeltaRefreshStartTime() { return hasAttribute(DELTAREFRESHSTARTTIME); }

  
  public void
  deleteDeltaRefreshStartTime() { deleteAttribute(DELTAREFRESHSTARTTIME); }

  
  /**
   * This property hints the receiver how many objects the GUI expects in
   * the next delta refresh.
   */
  final public static String DELTAREFRESHMAXROWCOUNT = "deltaRefreshMaxRowCount";
  
  
  public void
  setDeltaRefreshMaxRowCount(int value) { setValueInt(DELTAREFRESHMAXROWCOUNT, value); }
  
  
  public int
  getDeltaRefreshMaxRowCount() { return getValueInt(DELTAREFRESHMAXROWCOUNT); }

  
  public boolean
  hasDeltaRefreshMaxRowCount() { return hasAttribute(DELTAREFRESHMAXROWCOUNT); }

  
  public void
  deleteDeltaRefreshMaxRowCount() { deleteAttribute(DELTAREFRESHMAXROWCOUNT); }
  
  
  /*****************************************************************************************************
   *                                     XML Attributes
   ****************************************************************************************************/
  

  /**
   * The table issues lazy rendering. The server detects the available screen
   * space in the client. It can either send the whole data matrix or a part of it 
   * that fits to the screen. If the table detects that the end of the available 
   * data is visible, the servers has to append the next chunk of data (delta refresh)
   * to the client.
   */
  final public static String LAZYLOADING = "lazyLoading";
  
  
  public void
  setLazyLoading(boolean value) { setValueBool(LAZYLOADING, value); }
  
  
  public boolean
  getLazyLoading() { return getValueBool(LAZYLOADING); }

  
  public boolean
  hasLazyLoading() { return hasAttribute(LAZYLOADING); }

  
  public void
  deleteLazyLoading() { deleteAttribute(LAZYLOADING); }

  
  
  /**
   * The content of this table is transmittet in JSON format.
   * GUI has to transform the JSON text to a table.
   */
  final public static String JSON = "json";
  
  
  public void
  setJson(boolean value) { setValueBool(JSON, value); }
  
  
  public boolean
  getJson() { return getValueBool(JSON); }

  
  public boolean
  hasJson() { return hasAttribute(JSON); }

  
  public void
  deleteJson() { deleteAttribute(JSON); }

  
  /**
   * GUI feature: Row height in pixel
   */
  final public static String ROWHEIGHT = "rowHeight";
  
  
  public void
  setRowHeight(int value) { setValueInt(ROWHEIGHT, value); }
  
  
  public int
  getRowHeight() { return getValueInt(ROWHEIGHT); }

  
  public boolean
  hasRowHeight() { return hasAttribute(ROWHEIGHT); }

  
  public void
  deleteRowHeight() { deleteAttribute(ROWHEIGHT); }

  
  /**
   * Indicate the GUI that the cells are not editable
   */
  final public static String READONLY = "readOnly";
  
  
  public void
  setReadOnly(boolean value) { setValueBool(READONLY, value); }
  
  
  public boolean
  getReadOnly() { return getValueBool(READONLY); }

  
  public boolean
  hasReadOnly() { return hasAttribute(READONLY); }

  
  public void
  deleteReadOnly() { deleteAttribute(READONLY); }

  
  /**
   * Exclude the column from being exported to a file when
   * exporting the content or when printing the table in the GUI.
   * This property is only used by the GUI.
   */
  final public static String IGNOREPRINTEXPORT = "ignorePrintExport";
  
  
  public void
  setIgnorePrintExport(boolean value) { setValueBool(IGNOREPRINTEXPORT, value); }
  
  
  public boolean
  getIgnorePrintExport() { return getValueBool(IGNOREPRINTEXPORT); }
  
  
  public boolean
  hasIgnorePrintExport() { return hasAttribute(IGNOREPRINTEXPORT); }

  
  public void
  deleteIgnorePrintExport() { deleteAttribute(IGNOREPRINTEXPORT); }
  
  
  /**
   * For local store of coloum settings in the GUI (document name, see DomElement).
   */
  final public static String TABLEID = "tableId";
  
  
  public void
  setTableId(String value) { setValueString(TABLEID, value); }
  
  
  public String
  getTableId() { return getValueString(TABLEID); }

  
  public boolean
  hasTableId() { return hasAttribute(TABLEID); }

  
  public void
  deleteTableId() { deleteAttribute(TABLEID); }

  
  /*****************************************************************************************************
   *                                      Single Element Access
   ****************************************************************************************************/  
  
  /**
   * Returns the columns at a given position
   * Position counts all child elements; returns null if the element there is not a "columns" tag.
   */
  public XMLColumns
  getColumns(int position)
  {
    warnIfNull();
    if (element != null)
    {
      Element elem = element.elements().get(position);
      if (elem != null && elem.getName().equals("columns"))
        return new XMLColumns(elem);
    }
    return null;  
  }
  

  /**
   * Appends a columns at the end of the child list
   * @return   The new child element
   */
  public XMLColumns
  appendColumns()
  {
    warnIfNull();
    if (element == null) return null;  
    XMLColumns elem = new XMLColumns();
    element.add(elem.getDomElement());
    return elem;
  }
  
  
  /**
   * Inserts a columns to a defined child position
   * @param  position  The child position to insert at
   * @return  The reference of the new element
   */
  public XMLColumns
  insertColumns(int position)
  {
    warnIfNull();
    if (element == null) return null;  
    XMLColumns elem = new XMLColumns();
    element.elements().add(position, elem.getDomElement());
    return elem;
  }
  
  
  /**
   * Inserts a columns at the position before a given DOM element
   * @param  domElement The element before the new element.
   * @return  The reference of the new element
   */
  public XMLColumns
  insertColumns(Element domElement)
  {
    warnIfNull();
    if (element == null || domElement == null) return null;  
    XMLColumns elem = new XMLColumns();
    List list = element.elements();
    int cnt = list.size();
    for (int i=0; i<cnt; i++)
    {
      if (((Element)list.get(i)).equals(domElement))
      {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    return null;
  }
  
  
  
  /**
   * Returns the first columns found. Columns are XML tags of type XMLColumns.
   * @param create    If no such tag can be found, create a new columns after the last tag.
   */
  public XMLColumns
  getFirstColumns(boolean create)
  {
    warnIfNull();
    if (element == null) return null;
    Element childElem = element.element("columns");
    if (childElem == null && create) return appendColumns();
    return new XMLColumns(childElem);
  }  
  
  
  
  /*****************************************************************************************************
   *                                      List Element Access
   ****************************************************************************************************/
  
  
  /**
   * Returns a current snapshot vector of all XML-Childs.
   */
  public XMLColumns[]
  getAllColumns()
  {
    warnIfNull();
    if (element == null) return null;
    List list = element.elements();
    ArrayList<XMLColumns> vector = new ArrayList<XMLColumns>(list.size());
    int cnt = list.size();
    for (int i=0; i<cnt; i++)
    {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("columns"))
        vector.add(new XMLColumns(elem));
    }
    return vector.toArray(new XMLColumns[vector.size()]);
  }
  
  
  /**
   * Removes the given columns from the XML document.
   * @param  Item   The columns to delete.
   */
  public void
  removeColumns(XMLColumns Item) { removeChild(Item); }

    
  
  /*****************************************************************************************************
   *                                      Searching
   ****************************************************************************************************/

  
  /**
   * Searches a single columns by a given attribute value.
   * Returns <CODE>null</CODE> if no object could be found.
   * @param  attributeName   The name of the attribute
   * @param  value   The value of the attribute
   */
  public XMLColumns
  findColumns(String attributeName, String value)
  {
    warnIfNull();
    if (element == null) return null;
    XMLColumns retVal = null;
    List list = element.elements();
    int cnt = list.size();
    for (int i=0; i<cnt; i++)
    {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("columns"))
      {
        String val = elem.attributeValue(attributeName);
        if (val != null && val.equals(value))
          retVal = new XMLColumns(elem);
      }
    }
    return retVal;
  }
  
  
  
  /*****************************************************************************************************
   *                                      Single Element Access
   ****************************************************************************************************/  
  
  /**
   * Returns the tabledata at a given position
   * Position counts all child elements; returns null if the element there is not a "tableData" tag.
   */
  public XMLTableData
  getTableData(int position)
  {
    warnIfNull();
    if (element != null)
    {
      Element elem = element.elements().get(position);
      if (elem != null && elem.getName().equals(XMLTableData.TAGNAME))
        return new XMLTableData(elem);
    }
    return null;  
  }
  

  /**
   * Appends a tabledata at the end of the child list
   * @return   The new child element
   */
  public XMLTableData
  appendTableData()
  {
    warnIfNull();
    if (element == null) return null;  
    XMLTableData elem = new XMLTableData();
    element.add(elem.getDomElement());
    return elem;
  }
  
  
  /**
   * Inserts a tabledata to a defined child position
   * @param  position  The child position to insert at
   * @return  The reference of the new element
   */
  public XMLTableData
  insertTableData(int position)
  {
    warnIfNull();
    if (element == null) return null;  
    XMLTableData elem = new XMLTableData();
    element.elements().add(position, elem.getDomElement());
    return elem;
  }
  
  
  /**
   * Inserts a tabledata at the position before a given DOM element
   * @param  domElement The element before the new element.
   * @return  The reference of the new element
   */
  public XMLTableData
  insertTableData(Element domElement)
  {
    warnIfNull();
    if (element == null || domElement == null) return null;  
    XMLTableData elem = new XMLTableData();
    List list = element.elements();
    int cnt = list.size();
    for (int i=0; i<cnt; i++)
    {
      if (((Element)list.get(i)).equals(domElement))
      {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    return null;
  }
  
  
  
  /**
   * Returns the first tabledata found. TableDatas are XML tags of type XMLTableData.
   * @param create    If no such tag can be found, create a new tabledata after the last tag.
   */
  public XMLTableData
  getFirstTableData(boolean create)
  {
    warnIfNull();
    if (element == null) return null;
    Element childElem = element.element(XMLTableData.TAGNAME);
    if (childElem == null && create) return appendTableData();
    return new XMLTableData(childElem);
  }  
  
  
  
  /*****************************************************************************************************
   *                                      List Element Access
   ****************************************************************************************************/
  
  
  /**
   * Returns a current snapshot vector of all XML-Childs.
   */
  public XMLTableData[]
  getAllTableData()
  {
    warnIfNull();
    if (element == null) return null;
    List list = element.elements();
    ArrayList<XMLTableData> vector = new ArrayList<XMLTableData>(list.size());
    int cnt = list.size();
    for (int i=0; i<cnt; i++)
    {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals(XMLTableData.TAGNAME))
        vector.add(new XMLTableData(elem));
    }
    return vector.toArray(new XMLTableData[vector.size()]);
  }
  
  
  /**
   * Removes the given tabledata from the XML document.
   * @param  Item   The tabledata to delete.
   */
  public void
  removeTableData(XMLTableData Item) { removeChild(Item); }

    
  
  /*****************************************************************************************************
   *                                      Searching
   ****************************************************************************************************/

  
  /**
   * Searches a single tabledata by a given attribute value.
   * Returns <CODE>null</CODE> if no object could be found.
   * @param  attributeName   The name of the attribute
   * @param  value   The value of the attribute
   */
  public XMLTableData
  findTableData(String attributeName, String value)
  {
    warnIfNull();
    if (element == null) return null;
    XMLTableData retVal = null;
    List list = element.elements();
    int cnt = list.size();
    for (int i=0; i<cnt; i++)
    {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals(XMLTableData.TAGNAME))
      {
        String val = elem.attributeValue(attributeName);
        if (val != null && val.equals(value))
          retVal = new XMLTableData(elem);
      }
    }
    return retVal;
  }
  
  
  /*****************************************************************************************************
   *                                      Methods
   ****************************************************************************************************/

  
  /**
   * Returns false if this objects DOM element is not from type "XMLTableInput".
   */
  static public boolean
  isXMLTableInput(XmlBindBase otherBase) 
  {
    Element elem = otherBase.getDomElement();
    if (elem == null || !elem.getName().equals(TAGNAME)) return false;
    return true;
  }
  
  
  /**
   * Creates a new XMLTableInput object and copies all attributes (deepCopy: the whole node tree) from this object.
   */
  public XMLTableInput
  exportXMLTableInput(boolean deepCopy)
  {
    warnIfNull();
    if (element == null) return null;
    XMLTableInput elem;
    if (deepCopy)
      elem = new XMLTableInput(element.createCopy());    
    else
    {
      elem = new XMLTableInput();
      elem.element.appendAttributes(element);
    }
    return elem;    
  }
  
  
  /**
   * Imports all attributes and (optional) the whole node tree.
   * The old content will lost.
   */
  public void
  importXMLTableInput(XMLTableInput srcElement, boolean importChilds)
  {
    importXML(srcElement, importChilds);    
  }
  
  
  /**
   * Creates a new XMLTableInput element from a given String.
   * Returns <CODE>null</CODE> if the tag type is invalid.
   */
  static public final XMLTableInput
  fromStringXMLTableInput(String value)
  {
    XmlBindBase b = new XmlBindBase();
    b.fromString(value);
    if (b.isNull() || ! b.getTagName().equals(TAGNAME)) return null;
    return new XMLTableInput(b);    
  }
  
  
  /**
   * Returns the package name used for object instantiation.
   */
  @Override
  protected String
  getPackageName() { return XMLTableInput.class.getPackage().getName(); }

  
  /*****************************************************************************************************
   * This method retrieves the number of columns defined in table
   ****************************************************************************************************/
  public int
  getColumnCount()
  {
    // A count query creates an empty "columns" child when none exists, so calling it can change
    // the document.
    return getFirstColumns(true).size();
  }
  
  
  /*****************************************************************************************************
   * This method retrieves the number of rows defined in table
   ****************************************************************************************************/
  public int
  getRowCount()
  {
    // Like getColumnCount, this creates an empty "tableData" child when none exists.
    return getFirstTableData(true).size();
  }
  
  /**
   * Retrieves the row at a given position.
   * Only the row in the table data is selected.
   * 
   * @param rowIndex The index of row to retrieve.
   * @return The row at given position or null if it doesn't exist.
   */
  public XMLRow
  getRow(int rowIndex)
  {
    // Only the first "tableData" child is consulted.
    XMLTableData tableData = getFirstTableData(false);
    if (tableData != null)
    {
      try
      {
        // rowIndex counts every child of the table data, not only rows. A negative or too-large
        // index throws inside and is turned into null below.
        return tableData.getRow(rowIndex);
      }
      catch(IndexOutOfBoundsException e)
      {
        return null; // row index is out of bounds.
      }
    }
    
    return null;
  }
  
  /**
   * Appends a new empty row to table.
   * The name of row is retrieved by generating random string
   * and validating uniqueness within all row names.
   * 
   * @return The index to the appended row.
   */
  public int
  appendRow()
  {
    // Creates the table data if needed, so appending never fails for want of a container.
    XMLTableData tableData = getFirstTableData(true);
    tableData.appendRow();
    
    // The new row is the last child, so its index is size() - 1. The same index is passed to
    // setUniqueName, which indexes getAllBaseContent().
    int last = tableData.size() - 1;
    setUniqueName(tableData, "row", last);
    
    return last;
  }
  
  /**
   * Appends a new empty row with the given name to table.
   * No name check is done.
   * 
   * @param rowName   The name of new row to append.
   * @return The index to the appended row.
   */
  public int
  appendRow(String rowName)
  {
    XMLTableData tableData = getFirstTableData(true);
    XMLRow r = tableData.appendRow();
    r.setName(rowName);
    return tableData.size() - 1;
  }
  
  
  /**
   * Removes the row at a given position.
   * The value is deleted only if value exists.
   * 
   * @param rowIndex The index of row to delete
   * @return <code>true</code> when value was deleted exists else <code>false</code>.
   */
  public boolean
  removeRow(int rowIndex)
  {
    boolean retVal = false;

    XMLTableData tableData = getFirstTableData(false);
    if(tableData != null)
    {
      XMLRow[] rows = tableData.getAllRow();
      
      // Here rowIndex counts only "row" children, as returned by getAllRow(). That differs from
      // getRow(int), which counts all children. Out-of-range indexes return false.
      if(rowIndex >= 0 && rowIndex < rows.length)
      {
        tableData.removeRow(rows[rowIndex]);
        retVal = true;
      }
    }
    
    return retVal;
  }
  
  
  /**
   * Inserts a new empty row to given row index.
   * If existing row is at this index then it and the rest
   * rows after it are shifted one row to right.
   * 
   * @param rowIndex The position to insert new row.
   * @return <code>true</code> when operation was successful else <code>false</code>.
   */
  public boolean
  insertNewRow(int rowIndex)
  {
    boolean retVal = false;
    // Unlike appendRow, this does not create the table data, so it returns false when there is
    // none.
    XMLTableData tableData = getFirstTableData(false);
    
    if(tableData != null)
    {
      try
      {
        // Valid positions are 0..childCount inclusive. Anything else throws
        // IndexOutOfBoundsException, which becomes false.
        tableData.insertRow(rowIndex);
        setUniqueName(tableData, "row", rowIndex);
        
        retVal = true;
      }
      catch(IndexOutOfBoundsException e)
      {
        return false;
      }
    }
    
    return retVal;
  }
  
  
  /**
   * Inserts a new given row to given index.
   * If existing row is at this index then it and the rest
   * rows after it are shifted one row to right.
   * 
   * @param rowIndex  The position to insert new row.
   * @param row The row to insert.
   * @return <code>true</code> when operation was successful else <code>false</code>.
   */
  public boolean
  insertNewRow(int rowIndex, XMLRow row)
  {
    boolean retVal = false;
    XMLTableData tableData = getFirstTableData(false);
    
    if(tableData != null)
    {
      try
      {
        XMLRow appendedRow = tableData.insertRow(rowIndex);
        // The import comes first so that the generated name set next replaces whatever name the
        // imported row carried.
        appendedRow.importXMLRow(row, true);
        
        // The inserted row sits at rowIndex among all children, which is the index setUniqueName
        // expects.
        setUniqueName(tableData, "row", rowIndex);
        
        retVal = true;
      }
      catch(IndexOutOfBoundsException e)
      {
        return false;
      }
    }
    
    return retVal;
  }
  
  
  
  /**
   * Inserts a new empty row to given index.
   * If existing row is at this index then it and the rest
   * rows after it are shifted one row to right.
   * 
   * <b>Attention:</b> No name check is done. If you don't guarantee that
   * name is unique then some rows may not be accessible.
   * 
   * @param rowIndex The position to insert new row.
   * @param rowName The name of the new row.
   * @return <code>true</code> when operation was successful else <code>false</code>.
   */
  public boolean
  insertNewRow(int rowIndex, String rowName)
  {
    boolean retVal = false;
    XMLTableData tableData = getFirstTableData(false);
    
    if(tableData != null)
    {
      try
      {
        XMLRow appendedRow = tableData.insertRow(rowIndex);
        // The given name is used as is. A duplicate leaves later rows with that name unreachable
        // by name.
        appendedRow.setName(rowName);
        retVal = true;
      }
      catch(IndexOutOfBoundsException e)
      {
        return false;
      }
    }
    
    return retVal;
  }
  
  
  public void
  removeAllRows()
  {
    // Creates the table data if absent, then deletes every child, not only rows.
    XMLTableData tableData = getFirstTableData(true);
    tableData.deleteChilds();
  }
  
  
  /**
   * Retrieves the content of cell in table at given location.
   * 
   * @param rowIndex The row where to look for content.
   * @param columnIndex The column index which defines cell in row.
   * @param createIfNotPresent <code>true</code> creates content if it doesn't exist else <code>false</code>.
   * @return The value of cell or <code>null</code> if it doesn't exist and createIfNotPresent is <code>false</code>
   */
  public XmlBindBase
  getValue(int rowIndex, int columnIndex, boolean createIfNotPresent)
  {
    // Columns are looked up in the first "columns" child, created if missing.
    XMLColumns columns = getFirstColumns(true);
    XmlBindBase baseContent = columns.getContentAt(columnIndex);
    return getValue(rowIndex, baseContent, createIfNotPresent);
  }
  
  
  /**
   * Retrieves the content of cell in table at given location.
   * 
   * @param rowIndex  The row where to look for content.
   * @param columnName The column name which defines cell in row.
   * @param createIfNotPresent <code>true</code> creates content if it doesn't exist else <code>false</code>.
   * @return The value of cell or <code>null</code> if it doesn't exist and createIfNotPresent is <code>false</code>.
   */
  public XmlBindBase
  getValue(int rowIndex, String columnName, boolean createIfNotPresent)
  {
    XMLColumns columns = getFirstColumns(true);
    // The column is found by its "name" attribute. An unknown name gives null, which the overload
    // below logs and answers with null.
    XmlBindBase baseContent = columns.findElementByAttribute("name", columnName);
    return getValue(rowIndex, baseContent, createIfNotPresent);
  }
  
  
  /**
   * Retrieves the content of cell in table at given location.
   * 
   * @param rowIndex  The row where to look for content.
   * @param columnBinder The column binder which defines cell in row.
   * @param createIfNotPresent <code>true</code> creates content if it doesn't exist else <code>false</code>.
   * @return The value of cell or <code>null</code> if it doesn't exist and createIfNotPresent is <code>false</code>
   */
  public XmlBindBase
  getValue(int rowIndex, XmlBindBase columnBinder, boolean createIfNotPresent)
  {
    XmlBindBase bindBase = null;
    warnIfNull();
    if (element == null)
      return bindBase;
    
    // A missing column is reported and answered with null, even when createIfNotPresent is true.
    if(columnBinder == null)
    {
      log.error("XMLTableInput::getValue(). Column not found (isNull()==true)");
      return bindBase;
    }
    
    XMLTableData tableData = getFirstTableData(false);
    // A cell is matched by the column's tag name and "name" attribute. For a column <int
    // name="speed"/>, the cell is the row's <int name="speed"> child.
    String attValue = columnBinder.getValueString("name");
    String tagName = columnBinder.getTagName();
    
    if(tableData != null)
    {
      // An out-of-range rowIndex throws IndexOutOfBoundsException from here; it is not caught in
      // this method.
      XMLRow row = tableData.getRow(rowIndex);
      if(row != null)
      {
        bindBase = row.findElementByAttribute("name", attValue, tagName);
        if(bindBase == null && createIfNotPresent == true)
        {
          // A new cell is appended at the end of the row, with the column's tag and name, so the
          // next lookup finds it.
          Element docElem = DocumentFactory.getInstance().createElement(tagName);
          row.getDomElement().add(docElem);
          bindBase = XmlBindUtil.toBindClass(new XmlBindBase(docElem), getPackageName());
          bindBase.setValueString("name", attValue);
        }
      }
    }
    
    return bindBase;
  }
  
  
  /**
   * Retrieves the rows which are defined as a selection in table.
   * 
   * @return The list of rows which are selected in table.
   */
  public XMLRow[] 
  getSelection()
  {
    // An empty or absent selection gives an empty array. A non-empty selection that parses to no
    // names gives null.
    if(getSelectedNames() == null || getSelectedNames().length() == 0)
    {
      return new XMLRow[0];
    }
    
    String names[] = getSelectedNamesVector();
    if(names == null || names.length == 0)
    {
      return null;
    }
    
    XMLRow rows[] = new XMLRow[names.length];
    int rowsIndex = 0;
    
    // The set gives constant-time lookups while scanning all rows. Duplicate selected names
    // collapse into one entry.
    HashSet<String> namesSet = new HashSet<String>();
    for(int i=0; i < names.length; i++)
    {
      namesSet.add(names[i]);
    }
    
    // Creates the table data if absent, so this query can change the document.
    XMLTableData data = getFirstTableData(true);
    
    // fill rows that they will be in the order as in table
    XMLRow allRows[] = data.getAllRow();
    // The result follows table order, not the order of the selected names.
    for(XMLRow row : allRows)
    {
      if(namesSet.contains(row.getName()))
      {
        // The array is sized to the number of names, so unmatched names leave trailing nulls.
        // Selecting "a", "b", "c" with only row "a" present gives [rowA, null, null]. The guard
        // stops overflow when several rows share a selected name.
        if(rowsIndex < rows.length)
        {
          rows[rowsIndex++] = row;
        }
      }
    }

    // Entries may be null at the end, so callers must check each one.
    return rows;
  }
  
  
  /**
   * Gives the child at elementIndex a random name with the given prefix
   * that is not used by any other child.
   */
  private void
  setUniqueName(XmlBindBase base, String prefixName, int elementIndex)
  {
    // Names of all children except the target are collected, so the target's own previous name
    // does not block reuse.
    HashSet<String> names = new HashSet<String>();
    XmlBindBase[] values = base.getAllBaseContent();
    
    // elementIndex indexes getAllBaseContent() and must lie within it, or the final assignment
    // throws.
    for(int i=0; i < values.length; i++)
    {
      if(i != elementIndex)
      {
        names.add(values[i].getValueString("name"));
      }
    }
    
    String rowName = null;
    do
    {
      // nextInt() may be negative: prefix "row" with -42 gives "row-42". The loop retries until it
      // finds a name no other child uses.
      rowName = prefixName + String.valueOf(RANDOMNUMBER.nextInt());
      if(names.contains(rowName))
      {
        rowName = null; //row name already in use. Regenerate.
      }
    }
    while(rowName == null);
    
    values[elementIndex].setValueString("name", rowName);
  }


  public static final String TAGNAME = "tableInput";
  
}
