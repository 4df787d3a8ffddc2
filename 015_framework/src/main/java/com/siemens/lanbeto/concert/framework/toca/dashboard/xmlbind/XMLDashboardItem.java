/*
 * Wraps a dom4j element with the tag dashboardItem through XmlBindBase and exposes its single
 * topicRef attribute through set, get, has and delete methods. The no-argument constructor creates
 * a new detached element. The other two constructors wrap an existing one without checking its
 * tag. The static helpers test whether an object is a dashboardItem and parse one from an XML
 * string. Export copies the element, and import delegates to the base class.
 */
package com.siemens.lanbeto.concert.framework.toca.dashboard.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDashboardItem extends XmlBindBase {

   public final static String TOPICREF = "topicRef";
   public final static String TAGNAME = "dashboardItem";

   public XMLDashboardItem() {
     super();
     // The new element belongs to no document until a parent adds it, as
     // XMLDashboardPanel.appendDashboardItem does.
     element = DocumentFactory.getInstance().createElement(TAGNAME);
   }

   public XMLDashboardItem(XmlBindBase xmlObj) {
     super(xmlObj);
   }

   public XMLDashboardItem(Element element){
     super(element);
   }

   public void setTopicRef(String val) {
     setValueString(TOPICREF, val);
   }

   public String getTopicRef() {
     return getValueString(TOPICREF);
   }

   public boolean hasTopicRef() {
     return hasAttribute(TOPICREF);
   }

   public void deleteTopicRef() {
     deleteAttribute(TOPICREF);
   }

  /**
   * Checks only the tag name; a wrapper with no element gives false.
   */
  public static boolean isXMLDashboardItem(XmlBindBase xmlObj){
    Element elem = xmlObj.getDomElement();
    if (elem == null || !elem.getName().equals(TAGNAME)){
      return false;
    }
    return true;
  }

  /**
   * Works on a createCopy of the element, so changes to the result leave this element unchanged;
   * when isDeep is false, deleteChilds is applied to the copy.
   */
  public XMLDashboardItem exportXMLDashboardItem(boolean isDeep){

    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLDashboardItem retVal = null;
    retVal = new XMLDashboardItem(element.createCopy());

    if (!isDeep) {
      retVal.deleteChilds();
    }

    return retVal;
  }

  public void importXMLDashboardItem(XMLDashboardItem xmlDashboardItem, boolean isDeep){

    importXML(xmlDashboardItem, isDeep);
  }

  /**
   * Returns null when parsing yields no element or a root whose tag is not dashboardItem.
   */
  public final static XMLDashboardItem fromStringXMLDashboardItem(String sXML) {

    XmlBindBase xmlObj = new XmlBindBase();
    xmlObj.fromString(sXML);
    if (xmlObj.isNull() || !xmlObj.getTagName().equals(TAGNAME)) {
      return null;
    }

    return new XMLDashboardItem(xmlObj);
  }

  @Override
  protected String getPackageName() {
    return XMLDashboardItem.class.getPackage().getName();
  }
}
