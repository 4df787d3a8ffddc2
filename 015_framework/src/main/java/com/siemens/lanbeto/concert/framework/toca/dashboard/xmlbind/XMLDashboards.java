/*
 * Wraps a dom4j "dashboards" element and manages its "dashboardPanel" children: fetching by
 * position, appending, inserting, listing, searching by attribute and removing. Most accessors
 * first call warnIfNull, then work on the inherited element field and return null when it is null.
 * New panels are created on their own and then attached to this element's child lists. Static
 * helpers check a wrapper's tag name and parse a string into this type.
 */
package com.siemens.lanbeto.concert.framework.toca.dashboard.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDashboards extends XmlBindBase {
  public static final String TAGNAME = "dashboards";

  public XMLDashboards() {
    element = DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLDashboards(XmlBindBase xmlBindBase) {
    super(xmlBindBase);
  }

  public XMLDashboards(Element elem) {
    super(elem);
  }

  /**
   * pos counts every child element, whatever its name; a child that is not a dashboardPanel gives
   * null, and a pos outside the list makes List.get throw.
   */
  public XMLDashboardPanel getDashboardPanel(int pos) {
    warnIfNull();
    Element elem = null;
    if (element != null) {
      List<Element> content = element.elements();
      elem = content.get(pos);
      if (elem != null) {
        if (elem.getName().equals("dashboardPanel")) {
          return new XMLDashboardPanel(elem);
        }
      }
    }
    return null;
  }

  public XMLDashboardPanel appendDashboardPanel() {
    warnIfNull();
    if (element == null)
      return null;
    XMLDashboardPanel elem = new XMLDashboardPanel();
    // content() also holds non-element nodes, so the new panel goes after every existing node.
    element.content().add(elem.getDomElement());
    return elem;
  }

  public XMLDashboardPanel insertDashboardPanel(int pos) {
    warnIfNull();
    if (element == null)
      return null;
    XMLDashboardPanel elem = new XMLDashboardPanel();
    // Here pos counts child elements only, as in getDashboardPanel.
    element.elements().add(pos, elem.getDomElement());
    return elem;
  }

  /**
   * The new panel goes just before ref, matched with equals; if ref is not a child, nothing is
   * added and null is returned.
   */
  public XMLDashboardPanel insertDashboardPanel(Element ref) {
    warnIfNull();
    if (element == null || ref == null)
      return null;
    XMLDashboardPanel elem = new XMLDashboardPanel();
    boolean found = false;
    List<Element> content = element.elements();
    Iterator<Element> it = content.iterator();
    int index = 0;
    while (it.hasNext()) {
      Element td = it.next();
      if (td.equals(ref)) {
        content.add(index, elem.getDomElement());
        found = true;
        break;
      }
      index++;
    }
    if (!found)
      elem = null;
    return elem;
  }

  /**
   * With no panel and create false, the result is a wrapper around a null element, not null
   * itself.
   */
  public XMLDashboardPanel getFirstDashboardPanel(boolean create) {
    warnIfNull();
    if (element == null)
      return null;
    Element elem = element.element("dashboardPanel");
    if (elem == null && create)
      return appendDashboardPanel();
    return new XMLDashboardPanel(elem);
  }

  /**
   * Panels come back in document order; an element without panels yields an empty array, not null.
   */
  public XMLDashboardPanel[] getAllDashboardPanel() {
    warnIfNull();
    if (element == null)
      return null;
    Vector<Element> vect = new Vector<>();
    Element elem = null;
    List<Element> content = element.elements();
    Iterator<Element> it = content.iterator();
    while (it.hasNext()) {
      elem = it.next();
      if (elem.getName().equals("dashboardPanel")) {
        vect.add(elem);
      }
    }
    XMLDashboardPanel vetPanel[] = new XMLDashboardPanel[vect.size()];
    for (int i = 0; i < vect.size(); i++) {
      vetPanel[i] = new XMLDashboardPanel(vect.get(i));
    }
    return vetPanel;
  }

  public void removeDashboardPanel(XMLDashboardPanel elem) {
    removeChild(elem);
  }

  /**
   * The first matching panel wins; a child lacking attrib never matches, and a null value matches
   * nothing.
   */
  public XMLDashboardPanel findDashboardPanel(String attrib, String value) {
    warnIfNull();
    if (element == null)
      return null;
    XMLDashboardPanel ret = null;
    List<Element> content = element.elements();
    Iterator<Element> it = content.iterator();
    while (it.hasNext()) {
      Element elem = it.next();
      if (!elem.getName().equals("dashboardPanel"))
        continue;
      String fnd = elem.attributeValue(attrib);
      if (fnd != null && fnd.equals(value)) {
        ret = new XMLDashboardPanel(elem);
        break;
      }
    }
    return ret;
  }

  //Sonstige Methoden-------------------------------------------------------------------
  public static boolean isXMLDashboards(XmlBindBase xmlBindBase) {
    // Only the tag name decides; a wrapper without a DOM element gives false.
    Element elem = xmlBindBase.getDomElement();
    if (elem != null) {
      if (elem.getName().equals(TAGNAME))
        return true;
    }
    return false;
  }

  /**
   * createCopy makes a detached deep copy, so deleteChilds strips only the copy when children is
   * false.
   */
  public XMLDashboards exportXMLDashboards(boolean children) {
    warnIfNull();
    if (element == null)
      return null;
    XMLDashboards xml = new XMLDashboards(element.createCopy());
    if (!children)
      xml.deleteChilds();
    return xml;
  }

  public void importXMLDashboards(XMLDashboards xml, boolean children) {
    importXML(xml, children);
  }

  /**
   * Parses through a plain XmlBindBase and rewraps only a non-null result whose root tag is
   * "dashboards"; anything else gives null.
   */
  public final static XMLDashboards fromStringXMLDashboards(String oneString) {
    XmlBindBase dummy = new XmlBindBase();
    dummy.fromString(oneString);
    if (!dummy.isNull() && dummy.getTagName().equals(TAGNAME))
      return new XMLDashboards(dummy);
    return null;
  }

  @Override
  protected String getPackageName() {
    return XMLDashboards.class.getPackage().getName();
  }

}
