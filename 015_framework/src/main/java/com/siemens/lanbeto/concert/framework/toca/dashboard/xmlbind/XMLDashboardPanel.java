/*
 * Wraps a dom4j dashboardPanel element through XmlBindBase. It has typed accessors for the
 * orientation, splitterDividerLocation and projects attributes, and methods to find, add and
 * insert two kinds of direct children: nested dashboardPanel elements and dashboardItem elements.
 * Panels can nest, and Dashboard walks the tree through getAllDashboardPanel and getAllContent.
 * The append and insert methods create a new wrapper, add its element to this element's children
 * and return that wrapper. Most methods call warnIfNull first and return null when no element is
 * wrapped.
 */
package com.siemens.lanbeto.concert.framework.toca.dashboard.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDashboardPanel extends XmlBindBase {

  /**
   * The attribute stores the lowercase text; getOrientationEnum maps it back by upper-casing it.
   */
  public enum Orientation {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical");

    private String text;

    Orientation(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
  };

   public final static String ORIENTATION = "orientation";
   public final static String SPLITTERDIVIDERLOCATION = "splitterDividerLocation";
   public final static String PROJECTS = "projects";
   public final static String TAGNAME = "dashboardPanel";

   public XMLDashboardPanel() {
     super();
     element = DocumentFactory.getInstance().createElement(TAGNAME);
   }

   public XMLDashboardPanel(XmlBindBase xmlObj) {
     super(xmlObj);
   }

   public XMLDashboardPanel(Element element){
     super(element);
   }

   public void setOrientation(Orientation val) {
     setValueString(ORIENTATION, val.toString());
   }

   public void setOrientation(String val) {
     setValueString(ORIENTATION, val);
   }

   public String getOrientation() {
     return getValueString(ORIENTATION);
   }

   public boolean hasOrientation() {
     return hasAttribute(ORIENTATION);
   }

   public void deleteOrientation() {
     deleteAttribute(ORIENTATION);
   }

   public void setSplitterDividerLocation(int val) {
     setValueInt(SPLITTERDIVIDERLOCATION, val);
   }

   public int getSplitterDividerLocation() {
     return getValueInt(SPLITTERDIVIDERLOCATION);
   }

   public boolean hasSplitterDividerLocation() {
     return hasAttribute(SPLITTERDIVIDERLOCATION);
   }

   public void deleteSplitterDividerLocation() {
     deleteAttribute(SPLITTERDIVIDERLOCATION);
   }

   public void setProjects(String val) {
     setValueString(PROJECTS, val);
   }

   public String getProjects() {
     return getValueString(PROJECTS);
   }

   public boolean hasProjects() {
     return hasAttribute(PROJECTS);
   }

   public void deleteProjects() {
     deleteAttribute(PROJECTS);
   }

   /**
    * Example: "vertical" becomes "VERTICAL" and maps to VERTICAL. A value that is not an enum name
    * makes valueOf throw IllegalArgumentException.
    */
   public Orientation getOrientationEnum() {
     return XMLDashboardPanel.Orientation.valueOf(getValueString(ORIENTATION).toUpperCase());
   }

   public void setOrientationHorizontal() {
     setOrientation(XMLDashboardPanel.Orientation.HORIZONTAL.toString());
   }

   /**
    * Returns false when the attribute is absent; the comparison is case-sensitive, so "Horizontal"
    * does not count.
    */
   public boolean isOrientationHorizontal() {
     if (!hasOrientation()) {
       return false;
     }
     return getOrientation().equals(XMLDashboardPanel.Orientation.HORIZONTAL.toString());
   }

   public void setOrientationVertical() {
     setOrientation(XMLDashboardPanel.Orientation.VERTICAL.toString());
   }

   public boolean isOrientationVertical() {
     if (!hasOrientation()) {
       return false;
     }
     return getOrientation().equals(XMLDashboardPanel.Orientation.VERTICAL.toString());
   }
    /**
     * The index counts every child element, not only panels. An out-of-range index throws from
     * List.get. An index that points at a non-panel element gives null. Example: with children
     * item, panel, index 1 returns the panel and index 0 returns null.
     */
    public XMLDashboardPanel getDashboardPanel(int index) {
      warnIfNull();

      if (element != null) {
       List<Element> list = element.elements();
       Element elem = list.get(index);

       if (elem != null && elem.getName().equals(XMLDashboardPanel.TAGNAME)) {
         return new XMLDashboardPanel(elem);
       }
     }
     return null;
    }

    public XMLDashboardPanel appendDashboardPanel(){
      warnIfNull();

      if (element == null) {
       return null;
      }

      XMLDashboardPanel elem = new XMLDashboardPanel();
      // Adds through content(), so the new panel goes after all existing nodes, text included.
      element.content().add(elem.getDomElement());

      return elem;
    }

    public XMLDashboardPanel insertDashboardPanel(int index){

      warnIfNull();

      if (element == null) {
        return null;
      }

      XMLDashboardPanel elem = new XMLDashboardPanel();
      // The index is taken in the element-only list, which dom4j backs by this element, so the
      // insert changes the document.
      element.elements().add(index, elem.getDomElement());

      return elem;
    }

    /**
     * Inserts a new panel just before insertBefore, found with equals among the direct child
     * elements. If insertBefore is not a direct child, nothing is inserted and the method returns
     * null.
     */
    public XMLDashboardPanel insertDashboardPanel(Element insertBefore){

      warnIfNull();

      if ( (element == null) || (insertBefore == null)) {
          return null;
      }

      XMLDashboardPanel elem = new XMLDashboardPanel();

      List<Element> list = element.elements();
      int i = 0;
      boolean done = false;

      // loop all subelements
      for (Iterator<Element> iter = list.iterator(); iter.hasNext(); ) {

        Element el = iter.next();

        if (el.equals(insertBefore)) {
          list.add(i, elem.getDomElement());
          done = true;
          // Stops as soon as the list has been changed, so iteration never continues over the
          // modified list.
          break;
        }
        i++;
      }
      if (!done) {
        elem = null;
      }

      return elem;
    }

    /**
     * If no panel child exists and toCreate is true, it appends one. If toCreate is false, it
     * returns a wrapper around a null element rather than null, so callers test the result with
     * isNull.
     */
    public XMLDashboardPanel getFirstDashboardPanel(boolean toCreate){
      warnIfNull();

      if (element == null) {
        return null;
      }

      Element childElem = element.element(XMLDashboardPanel.TAGNAME);

      if ( (childElem == null) && (toCreate)) {
        return appendDashboardPanel();
      }
      else {
        return new XMLDashboardPanel(childElem);
      }
    }

    /**
     * Collects the direct children tagged dashboardPanel in document order; with none, the result
     * is an empty array, and null only when no element is wrapped.
     */
    public XMLDashboardPanel[] getAllDashboardPanel(){

      warnIfNull();
      if (element == null) {
       return null;
      }

      XMLDashboardPanel[] retVal = null;
      Vector<Element> vector  = new Vector<Element>();

      List<Element> list = element.elements();
      // loop all elements
      for (Iterator<Element> iter = list.iterator(); iter.hasNext(); ) {

        Element elem = iter.next();
        if (elem.getName().equals(XMLDashboardPanel.TAGNAME)) {
          vector.add(elem);
        }
      }

      retVal = new XMLDashboardPanel[vector.size()];

      for (int i=0; i<vector.size(); i++) {
        retVal[i] = new XMLDashboardPanel(vector.get(i));
      }
      return retVal;
    }

    public void removeDashboardPanel(XMLDashboardPanel toRemove){
      removeChild(toRemove);
    }

    /**
     * Returns the first direct panel child whose attribute equals value exactly; a child without
     * the attribute never matches, and null means no match.
     */
    public XMLDashboardPanel findDashboardPanel(String attributeName, String value){
      warnIfNull();
      if (element == null) {
        return null;
      }

      XMLDashboardPanel retVal = null;

      List<Element> list = element.elements();
      // loop all subelements
      for (Iterator<Element> iter = list.iterator(); iter.hasNext(); ) {

        Element elem = iter.next();
        if (! elem.getName().equals(XMLDashboardPanel.TAGNAME)) {
            continue;
        }
        String val = elem.attributeValue(attributeName);
        if ( (val != null) && (val.equals(value))) {
          retVal = new XMLDashboardPanel(elem);
          break;
        }
      }
      return retVal;
    }

 /**
  * Same indexing rules as getDashboardPanel: the index counts all child elements, and an element
  * at that index that is not an item gives null.
  */
 public XMLDashboardItem getDashboardItem(int index) {
    warnIfNull();

    if (element != null) {
     List<Element> list = element.elements();
     Element elem = list.get(index);

     if (elem != null && elem.getName().equals(XMLDashboardItem.TAGNAME)) {
       return new XMLDashboardItem(elem);
     }
   }
   return null;
  }

  public XMLDashboardItem appendDashboardItem(){
    warnIfNull();

    if (element == null) {
     return null;
    }

    XMLDashboardItem elem = new XMLDashboardItem();
    // Adds through content(), placing the item after every existing node, panels included.
    element.content().add(elem.getDomElement());

    return elem;
  }

  public XMLDashboardItem insertDashboardItem(int index){

    warnIfNull();

    if (element == null) {
      return null;
    }

    XMLDashboardItem elem = new XMLDashboardItem();
    element.elements().add(index, elem.getDomElement());

    return elem;
  }

  /**
   * Same search as the panel version: returns null and inserts nothing when insertBefore is not a
   * direct child element.
   */
  public XMLDashboardItem insertDashboardItem(Element insertBefore){

    warnIfNull();

    if ( (element == null) || (insertBefore == null)) {
        return null;
    }

    XMLDashboardItem elem = new XMLDashboardItem();

    List<Element> list = element.elements();
    int i = 0;
    boolean done = false;

    // loop all subelements
    for (Iterator<Element> iter = list.iterator(); iter.hasNext(); ) {

      Element el = iter.next();

      if (el.equals(insertBefore)) {
        list.add(i, elem.getDomElement());
        done = true;
        break;
      }
      i++;
    }
    if (!done) {
      elem = null;
    }

    return elem;
  }

  /**
   * As with panels, a missing item and toCreate false returns a wrapper around a null element.
   */
  public XMLDashboardItem getFirstDashboardItem(boolean toCreate){
    warnIfNull();

    if (element == null) {
      return null;
    }

    Element childElem = element.element(XMLDashboardItem.TAGNAME);

    if ( (childElem == null) && (toCreate)) {
      return appendDashboardItem();
    }
    else {
      return new XMLDashboardItem(childElem);
    }
  }

  /**
   * Returns only direct dashboardItem children in document order; panels and nested items are not
   * included.
   */
  public XMLDashboardItem[] getAllDashboardItem(){

    warnIfNull();
    if (element == null) {
     return null;
    }

    XMLDashboardItem[] retVal = null;
    Vector<Element> vector  = new Vector<Element>();

    List<Element> list = element.elements();
    // loop all elements
    for (Iterator<Element> iter = list.iterator(); iter.hasNext(); ) {

      Element elem = iter.next();
      if (elem.getName().equals(XMLDashboardItem.TAGNAME)) {
        vector.add(elem);
      }
    }

    retVal = new XMLDashboardItem[vector.size()];

    for (int i=0; i<vector.size(); i++) {
      retVal[i] = new XMLDashboardItem(vector.get(i));
    }
    return retVal;
  }

  public void removeDashboardItem(XMLDashboardItem toRemove){
    removeChild(toRemove);
  }

  /**
   * Matches only direct dashboardItem children; the first exact attribute match wins.
   */
  public XMLDashboardItem findDashboardItem(String attributeName, String value){
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLDashboardItem retVal = null;

    List<Element> list = element.elements();
    // loop all subelements
    for (Iterator<Element> iter = list.iterator(); iter.hasNext(); ) {

      Element elem = iter.next();
      if (! elem.getName().equals(XMLDashboardItem.TAGNAME)) {
          continue;
      }
      String val = elem.attributeValue(attributeName);
      if ( (val != null) && (val.equals(value))) {
        retVal = new XMLDashboardItem(elem);
        break;
      }
    }
    return retVal;
  }

  /**
   * Looks only at the tag name; a wrapper with no element gives false.
   */
  public static boolean isXMLDashboardPanel(XmlBindBase xmlObj){
    Element elem = xmlObj.getDomElement();
    if (elem == null || !elem.getName().equals(TAGNAME)){
      return false;
    }
    return true;
  }

  /**
   * Works on a createCopy of this element, so the result is detached. With isDeep false,
   * deleteChilds is applied to the copy, not to this element.
   */
  public XMLDashboardPanel exportXMLDashboardPanel(boolean isDeep){

    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLDashboardPanel retVal = null;
    retVal = new XMLDashboardPanel(element.createCopy());

    if (!isDeep) {
      retVal.deleteChilds();
    }

    return retVal;
  }

  public void importXMLDashboardPanel(XMLDashboardPanel xmlDashboardPanel, boolean isDeep){

    importXML(xmlDashboardPanel, isDeep);
  }

  /**
   * Returns null when parsing yields no element or a root tag other than dashboardPanel.
   */
  public final static XMLDashboardPanel fromStringXMLDashboardPanel(String sXML) {

    XmlBindBase xmlObj = new XmlBindBase();
    xmlObj.fromString(sXML);
    if (xmlObj.isNull() || !xmlObj.getTagName().equals(TAGNAME)) {
      return null;
    }

    return new XMLDashboardPanel(xmlObj);
  }

  @Override
  protected String getPackageName() {
    return XMLDashboardPanel.class.getPackage().getName();
  }
}
