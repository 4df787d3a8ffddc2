package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** <p>XML-Binding-API for managing XML-element "dialogLayout"</p>
 *  
 *  <p>XML-Example:</p>
 *  <pre>     
 *  &lt;dialogLayout
 *       [image="string"]
 *       [printHeadline="string"]
 *       [printHeadlineNlsId="string"]
 *       [windowPositionSaveKey="string"]
 *       [windowPositionSaveType="both | location | size"]
 *       [bgImage="string"]
 *       [bgImageMode="string"]
 *       [gradientFill="string"]
 *       [filterInDashboard="true | false"]
 *       [actionIds="string"]
 *   /&gt;
 *  </pre>
 */
public class XMLDialogLayout extends XMLPanelType {
  /* Values of attribute WindowPositionSaveType */
  /**Values of attribute WindowPositionSaveType*/
  public static final String WINDOWPOSITIONSAVETYPE_BOTH = "both";
  /**@see #WINDOWPOSITIONSAVETYPE_BOTH*/
  public static final String WINDOWPOSITIONSAVETYPE_LOCATION = "location";
  /**@see #WINDOWPOSITIONSAVETYPE_BOTH*/
  public static final String WINDOWPOSITIONSAVETYPE_SIZE = "size";

  /* XML attribute names */
  /**XML attribute names*/
  public static final String IMAGE = "image";
  /**XML attribute printHeadline name*/
  public static final String PRINTHEADLINE = "printHeadline";
  /**XML attribute printHeadlineNlsId name*/
  public static final String PRINTHEADLINENLSID = "printHeadlineNlsId";
  /**@deprecated*/
  @Deprecated
  public static final String WINDOWPOSITIONSAVEKEY = "windowPositionSaveKey";
  /**XML attribute Window Position Save Type name*/
  public static final String WINDOWPOSITIONSAVETYPE = "windowPositionSaveType";
  /**@deprecated*/
  @Deprecated
  public static final String BGIMAGE = "bgImage";
  /**@deprecated*/
  @Deprecated
  public static final String BGIMAGEMODE = "bgImageMode";
  /**@deprecated*/
  @Deprecated
  public static final String GRADIENTFILL = "gradientFill";
  /**XML attribute filterInDashboard name*/
  public static final String FILTERINDASHBOARD = "filterInDashboard";
  /**XML attribute actionIds name*/
  public static final String ACTIONIDS = "actionIds";

  /* Tag name */
  /**Tag name*/
  public static final String TAGNAME = "dialogLayout";
  
  /** Constructor, which will initialize an XMLDialogLayout-Object bound to a new dialogLayout element
   */
  public XMLDialogLayout() {
    // The new element has no parent and no document until a caller adds it to a tree.
    this.element = DocumentFactory.getInstance().createElement(TAGNAME);
  }
  
  /** Constructor which will create an object and initialize it with given
   *  XmlBindBase-Object.
   *  
   *  @param base XmlBindBase-Object to reference to
   */
  public XMLDialogLayout(XmlBindBase base) {
    super(base);
  }

  /** Constructor which will create an object bound to the given element.
   *  
   *  @param element DOM element to bind to
   */
  public XMLDialogLayout(Element element) {
    super(element);
  }
  
  /**
   * Set image
   * @param value New value for image
   */
  public void setImage(final String value) {
    setValueString(IMAGE,value);
  }
  /**
   * Get image
   * @return Value of image
   */
  public String getImage() {
    return getValueString(IMAGE);
  }
  /**
   * Check if attribute image is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasImage() {
    return hasAttribute(IMAGE);
  }
  /**
   * Delete attribute image
   */
  public void deleteImage() {
    deleteAttribute(IMAGE);
  }
  /**
   * Set printHeadline
   * @param value New value for printHeadline
   */
  public void setPrintHeadline(final String value) {
    setValueString(PRINTHEADLINE,value);
  }
  /**
   * Get printHeadline
   * @return Value of printHeadline
   */
  public String getPrintHeadline() {
    return getValueString(PRINTHEADLINE);
  }
  /**
   * Check if attribute printHeadline is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasPrintHeadline() {
    return hasAttribute(PRINTHEADLINE);
  }
  /**
   * Delete attribute printHeadline
   */
  public void deletePrintHeadline() {
    deleteAttribute(PRINTHEADLINE);
  }

  /**
   * Set printHeadlineNlsId
   * @param value New value for printHeadlineNlsId
   */
  public void setPrintHeadlineNlsId(final String value) {
    setValueString(PRINTHEADLINENLSID,value);
  }
  /**
   * Get printHeadlineNlsId
   * @return Value of printHeadlineNlsId
   */
  public String getPrintHeadlineNlsId() {
    return getValueString(PRINTHEADLINENLSID);
  }
  /**
   * Check if attribute printHeadlineNlsId is set/exists
   * @return true exists - false not existing attribute
   */
  public boolean hasPrintHeadlineNlsId() {
    return hasAttribute(PRINTHEADLINENLSID);
  }
  /**
   * Delete attribute printHeadlineNlsId
   */
  public void deletePrintHeadlineNlsId() {
    deleteAttribute(PRINTHEADLINENLSID);
  }

  /** @deprecated Tag windowPositionSaveKey */
  @Deprecated
  public void setWindowPositionSaveKey(final String value) {
    // The deprecated attribute is still read and written, so documents that carry it keep its
    // value.
    setValueString(WINDOWPOSITIONSAVEKEY,value);
  }
  /** @deprecated Tag windowPositionSaveKey */
  @Deprecated
  public String getWindowPositionSaveKey() {
    return getValueString(WINDOWPOSITIONSAVEKEY);
  }
  /** @deprecated Tag windowPositionSaveKey */
  @Deprecated
  public boolean hasWindowPositionSaveKey() {
    return hasAttribute(WINDOWPOSITIONSAVEKEY);
  }
  /** @deprecated Tag windowPositionSaveKey */
  @Deprecated
  public void deleteWindowPositionSaveKey() {
    deleteAttribute(WINDOWPOSITIONSAVEKEY);
  }

  /** Set windowPositionSaveType (both, location or size) */
  public void setWindowPositionSaveType(final String value) {
    setValueString(WINDOWPOSITIONSAVETYPE,value);
  }
  /** Get windowPositionSaveType */
  public String getWindowPositionSaveType() {
    return getValueString(WINDOWPOSITIONSAVETYPE);
  }
  /** Check if attribute windowPositionSaveType is set/exists */
  public boolean hasWindowPositionSaveType() {
    return hasAttribute(WINDOWPOSITIONSAVETYPE);
  }
  /** Delete attribute windowPositionSaveType */
  public void deleteWindowPositionSaveType() {
    deleteAttribute(WINDOWPOSITIONSAVETYPE);
  }

  /** @deprecated Tag bgImage */
  @Deprecated
  public void setBgImage(final String value) {
    setValueString(BGIMAGE,value);
  }
  /** @deprecated Tag bgImage */
  @Deprecated
  public String getBgImage() {
    return getValueString(BGIMAGE);
  }
  /** @deprecated Tag bgImage */
  @Deprecated
  public boolean hasBgImage() {
    return hasAttribute(BGIMAGE);
  }
  /** @deprecated Tag bgImage */
  @Deprecated
  public void deleteBgImage() {
    deleteAttribute(BGIMAGE);
  }

  /** @deprecated Tag bgImageMode */
  @Deprecated
  public void setBgImageMode(final String value) {
    setValueString(BGIMAGEMODE,value);
  }
  /** @deprecated Tag bgImageMode */
  @Deprecated
  public String getBgImageMode() {
    return getValueString(BGIMAGEMODE);
  }
  /** @deprecated Tag bgImageMode */
  @Deprecated
  public boolean hasBgImageMode() {
    return hasAttribute(BGIMAGEMODE);
  }
  /** @deprecated Tag bgImageMode */
  @Deprecated
  public void deleteBgImageMode() {
    deleteAttribute(BGIMAGEMODE);
  }

  /** @deprecated Tag gradientFill */
  @Deprecated
  public void setGradientFill(final String value) {
    setValueString(GRADIENTFILL,value);
  }
  /** @deprecated Tag gradientFill */
  @Deprecated
  public String getGradientFill() {
    return getValueString(GRADIENTFILL);
  }
  /** @deprecated Tag gradientFill */
  @Deprecated
  public boolean hasGradientFill() {
    return hasAttribute(GRADIENTFILL);
  }
  /** @deprecated Tag gradientFill */
  @Deprecated
  public void deleteGradientFill() {
    deleteAttribute(GRADIENTFILL);
  }

  /** Set filterInDashboard */
  public void setFilterInDashboard(final boolean value) {
    setValueBool(FILTERINDASHBOARD,value);
  }
  /** Get filterInDashboard */
  public boolean getFilterInDashboard() {
    return getValueBool(FILTERINDASHBOARD);
  }
  /** Check if attribute filterInDashboard is set/exists */
  public boolean hasFilterInDashboard() {
    return hasAttribute(FILTERINDASHBOARD);
  }
  /** Delete attribute filterInDashboard */
  public void deleteFilterInDashboard() {
    deleteAttribute(FILTERINDASHBOARD);
  }

  public void setActionIds(final String list) {
    // The list is stored as one string exactly as given; no splitting or separator handling
    // happens here.
    setValueString(ACTIONIDS,list);
  }

  public String getActionIds() {
    return getValueString(ACTIONIDS);
  }

  public boolean hasActionIds() {
    return hasAttribute(ACTIONIDS);
  }

  public void deleteActionIds() {
    deleteAttribute(ACTIONIDS);
  }

  /* Values of attribute WindowPositionSaveType */

  public void setWindowPositionSaveTypeBoth() {
    // This writes one of the three listed values. setWindowPositionSaveType itself stores any
    // string without checking it.
    setWindowPositionSaveType(WINDOWPOSITIONSAVETYPE_BOTH);
  }

  public boolean isWindowPositionSaveTypeBoth() {
    // The comparison is exact and case-sensitive, so "Both" is not taken as both.
    return getWindowPositionSaveType().equals(WINDOWPOSITIONSAVETYPE_BOTH);
  }

  public void setWindowPositionSaveTypeLocation() {
    setWindowPositionSaveType(WINDOWPOSITIONSAVETYPE_LOCATION);
  }

  public boolean isWindowPositionSaveTypeLocation() {
    // The comparison is exact and case-sensitive against "location".
    return getWindowPositionSaveType().equals(WINDOWPOSITIONSAVETYPE_LOCATION);
  }

  public void setWindowPositionSaveTypeSize() {
    setWindowPositionSaveType(WINDOWPOSITIONSAVETYPE_SIZE);
  }

  public boolean isWindowPositionSaveTypeSize() {
    // The comparison is exact and case-sensitive against "size".
    return getWindowPositionSaveType().equals(WINDOWPOSITIONSAVETYPE_SIZE);
  }

  public static boolean isXMLDialogLayout(XmlBindBase base) {
    // base must not be null. A base bound to no element gives false.
    Element elem =  base.getDomElement();
    if (elem != null && elem.getName().equals(TAGNAME)) {
      return true;
    } else {
      return false;
    }
  }

  public XMLDialogLayout exportXMLDialogLayout(boolean deepCopy) {
    warnIfNull();
    if (this.element == null) return null;
    XMLDialogLayout elem;
    if (deepCopy) {
      // Deep copy: createCopy duplicates the element with all descendants, detached from this
      // tree.
      elem = new XMLDialogLayout(this.element.createCopy());
    } else {
      elem = new XMLDialogLayout();
      // Shallow copy: only the attributes are carried over onto a fresh element; child elements
      // are left out.
      elem.element.appendAttributes(this.element);
    }
    return elem;
  }

  public void importXMLDialogLayout(XMLDialogLayout element, boolean deepCopy) {
    importXML(element,deepCopy);
  }

  public static final XMLDialogLayout fromStringXMLDialogLayout(String str) {
    XmlBindBase base = new XmlBindBase();
    base.fromString(str);
    // isNull is tested first, so getTagName is only asked of a parsed base. A root with another
    // tag gives null.
    if (base.isNull() || !base.getTagName().equals(TAGNAME)) {
      return null;
    }
    return new XMLDialogLayout(base);
  }

  @Override
  protected String getPackageName() {
    return (XMLDialogLayout.class.getPackage().getName());
  }
}
