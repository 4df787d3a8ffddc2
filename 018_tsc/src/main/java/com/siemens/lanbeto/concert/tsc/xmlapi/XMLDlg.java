/*
 * Wraps a dom4j dlg element. Its string attributes and the boolean disableNls are handled like the
 * other xmlapi wrappers, and three kinds of child element (dialogData, dialogLayout and
 * dialogHelp) are each reached through the same set of methods. Positional methods count every
 * child element regardless of name and then check the name, while the all, first and find methods
 * filter by name. New children are created as detached wrappers and then attached by adding their
 * DOM element to this element's child list.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

public class XMLDlg extends XmlBindBase {
  /** attribute id of the sequenceId */
  public static final String SEQUENCEID = "sequenceId";

  /** attribute id of the description */
  public static final String DESCRIPTION = "description";

  /** attribute id of the fop */
  public static final String FOP = "fop";

  /** attribute id of the text */
  public static final String TEXT = "text";

  /** attribute id of the textNlsId */
  public static final String TEXTNLSID = "textNlsId";

  /** attribute id of the disableNls */
  public static final String DISABLENLS = "disableNls";

  /** tag name of the dlg */
  public static final String TAGNAME = "dlg";

  /**
   * Creates a detached dlg element with no attributes or children.
   */
  public XMLDlg() {
    element = org.dom4j.DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLDlg(XmlBindBase base) {
    super(base);
  }

  public XMLDlg(org.dom4j.Element element) {
    super(element);
  }

  public void setSequenceId(String value) {
    setValueString(SEQUENCEID, value);
  }

  public String getSequenceId() {
    return this.getValueString(SEQUENCEID);
  }

  public boolean hasSequenceId() {
    return this.hasAttribute(SEQUENCEID);
  }

  public void deleteSequenceId() {
    this.deleteAttribute(SEQUENCEID);
  }

  public void setDescription(String value) {
    setValueString(DESCRIPTION, value);
  }

  public String getDescription() {
    return this.getValueString(DESCRIPTION);
  }

  public boolean hasDescription() {
    return this.hasAttribute(DESCRIPTION);
  }

  public void deleteDescription() {
    this.deleteAttribute(DESCRIPTION);
  }

  public void setFop(String value) {
    setValueString(FOP, value);
  }

  public String getFop() {
    return this.getValueString(FOP);
  }

  public boolean hasFop() {
    return this.hasAttribute(FOP);
  }

  public void deleteFop() {
    this.deleteAttribute(FOP);
  }

  @Override
  public void setText(String value) {
    setValueString(TEXT, value);
  }

  @Override
  public String getText() {
    return this.getValueString(TEXT);
  }

  public boolean hasText() {
    return this.hasAttribute(TEXT);
  }

  public void deleteText() {
    this.deleteAttribute(TEXT);
  }

  public void setTextNlsId(String value) {
    setValueString(TEXTNLSID, value);
  }

  public String getTextNlsId() {
    return this.getValueString(TEXTNLSID);
  }

  public boolean hasTextNlsId() {
    return this.hasAttribute(TEXTNLSID);
  }

  public void deleteTextNlsId() {
    this.deleteAttribute(TEXTNLSID);
  }

  /**
   * Stored through the base class's boolean helper, unlike the string attributes above.
   */
  public void setDisableNls(boolean value) {
    setValueBool(DISABLENLS, value);
  }

  public boolean getDisableNls() {
    return this.getValueBool(DISABLENLS);
  }

  public boolean hasDisableNls() {
    return this.hasAttribute(DISABLENLS);
  }

  public void deleteDisableNls() {
    this.deleteAttribute(DISABLENLS);
  }

  /**
   * The index counts all child elements, not only dialogData ones: with children [dialogLayout,
   * dialogData], index 0 gives null and index 1 gives a wrapper. An index outside the child list
   * makes List.get throw IndexOutOfBoundsException instead of returning null.
   */
  public XMLDialogData getDialogData(int index) {
    warnIfNull();
    if (element != null) {
      org.dom4j.Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("dialogData")) {
        return new XMLDialogData(elem);
      }
    }
    return null;
  }

  /**
   * The new child goes after every existing child element, whatever its name.
   */
  public XMLDialogData appendDialogData() {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogData elem = new XMLDialogData();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Adds through the list returned by elements(), which dom4j keeps backed by the element, so the
   * insert changes the tree. The index is a position among all child elements, and a value greater
   * than the child count throws.
   */
  public XMLDialogData insertDialogData(int index) {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogData elem = new XMLDialogData();
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Looks for before among the direct children by equals; if it is not found, the new wrapper is
   * never attached and null is returned. Returning right after the add keeps the loop from running
   * on with indices shifted by the insert.
   */
  public XMLDialogData insertDialogData(org.dom4j.Element before) {
    warnIfNull();
    if (element == null || before == null)
      return null;

    XMLDialogData elem = new XMLDialogData();
    java.util.List list = element.elements();
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      org.dom4j.Element temp = (org.dom4j.Element) list.get(i);
      if (temp.equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    return null;
  }

  /**
   * When no dialogData child exists and bCreateIfNull is false, the result is a wrapper built from
   * a null element rather than null itself, so a non-null result does not mean a child was found.
   */
  public XMLDialogData getFirstDialogData(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null)
      return null;

    org.dom4j.Element childElem = element.element("dialogData");
    if (childElem == null && bCreateIfNull) {
      return appendDialogData();
    } else {
      return new XMLDialogData(childElem);
    }
  }

  /**
   * Keeps the document order of the matching children and returns an empty array when there are
   * none; null is returned only when this wrapper has no element.
   */
  public XMLDialogData[] getAllDialogData() {
    warnIfNull();
    if (element == null)
      return null;

    java.util.List list = element.elements();
    java.util.ArrayList<XMLDialogData> vector = new java.util.ArrayList<XMLDialogData>(list.size());
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      org.dom4j.Element elem = (org.dom4j.Element) list.get(i);
      if (elem.getName().equals("dialogData")) {
        vector.add(new XMLDialogData(elem));
      }
    }
    return vector.toArray(new XMLDialogData[vector.size()]);
  }

  /**
   * Removal is left to the inherited removeChild.
   */
  public void removeDialogData(XMLDialogData elem) {
    removeChild(elem);
  }

  /**
   * Every matching child is visited and each match overwrites the previous one, so the last match
   * wins: with two dialogData children whose name attribute is a, the second is returned. Children
   * lacking the attribute give a null value and are skipped.
   */
  public XMLDialogData findDialogData(String attribute, String value) {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogData retVal = null;
    java.util.List list = element.elements();
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      org.dom4j.Element elem = (org.dom4j.Element) list.get(i);
      if (elem.getName().equals("dialogData")) {
        String val = elem.attributeValue(attribute);
        if (val != null && val.equals(value)) {
          retVal = new XMLDialogData(elem);
        }
      }
    }
    return retVal;
  }

  /**
   * Same positional rule as getDialogData, checking for a dialogLayout element instead.
   */
  public XMLDialogLayout getDialogLayout(int index) {
    warnIfNull();
    if (element != null) {
      org.dom4j.Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("dialogLayout")) {
        return new XMLDialogLayout(elem);
      }
    }
    return null;
  }

  public XMLDialogLayout appendDialogLayout() {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogLayout elem = new XMLDialogLayout();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * As with insertDialogData, the index counts children of every kind, so inserting at 0 puts the
   * layout before any dialogData children.
   */
  public XMLDialogLayout insertDialogLayout(int index) {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogLayout elem = new XMLDialogLayout();
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  public XMLDialogLayout insertDialogLayout(org.dom4j.Element before) {
    warnIfNull();
    if (element == null || before == null)
      return null;

    XMLDialogLayout elem = new XMLDialogLayout();
    java.util.List list = element.elements();
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      org.dom4j.Element temp = (org.dom4j.Element) list.get(i);
      if (temp.equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    return null;
  }

  /**
   * Works like getFirstDialogData but for dialogLayout; the create branch appends at the end
   * rather than at a fixed position.
   */
  public XMLDialogLayout getFirstDialogLayout(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null)
      return null;

    org.dom4j.Element childElem = element.element("dialogLayout");
    if (childElem == null && bCreateIfNull) {
      return appendDialogLayout();
    } else {
      return new XMLDialogLayout(childElem);
    }
  }

  public XMLDialogLayout[] getAllDialogLayout() {
    warnIfNull();
    if (element == null)
      return null;

    java.util.List list = element.elements();
    java.util.ArrayList<XMLDialogLayout> vector = new java.util.ArrayList<XMLDialogLayout>(list.size());
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      org.dom4j.Element elem = (org.dom4j.Element) list.get(i);
      if (elem.getName().equals("dialogLayout")) {
        vector.add(new XMLDialogLayout(elem));
      }
    }
    return vector.toArray(new XMLDialogLayout[vector.size()]);
  }

  public void removeDialogLayout(XMLDialogLayout elem) {
    removeChild(elem);
  }

  /**
   * Returns the last dialogLayout whose attribute equals value, or null when none matches.
   */
  public XMLDialogLayout findDialogLayout(String attribute, String value) {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogLayout retVal = null;
    java.util.List list = element.elements();
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      org.dom4j.Element elem = (org.dom4j.Element) list.get(i);
      if (elem.getName().equals("dialogLayout")) {
        String val = elem.attributeValue(attribute);
        if (val != null && val.equals(value)) {
          retVal = new XMLDialogLayout(elem);
        }
      }
    }
    return retVal;
  }

  /**
   * The dialogHelp methods repeat the pattern used for dialogData and dialogLayout and differ only
   * in the tag name compared.
   */
  public XMLDialogHelp getDialogHelp(int index) {
    warnIfNull();
    if (element != null) {
      org.dom4j.Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("dialogHelp")) {
        return new XMLDialogHelp(elem);
      }
    }
    return null;
  }

  public XMLDialogHelp appendDialogHelp() {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogHelp elem = new XMLDialogHelp();
    element.add(elem.getDomElement());
    return elem;
  }

  public XMLDialogHelp insertDialogHelp(int index) {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogHelp elem = new XMLDialogHelp();
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * If before belongs to another parent, it is never found here, so null comes back and nothing is
   * added.
   */
  public XMLDialogHelp insertDialogHelp(org.dom4j.Element before) {
    warnIfNull();
    if (element == null || before == null)
      return null;

    XMLDialogHelp elem = new XMLDialogHelp();
    java.util.List list = element.elements();
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      org.dom4j.Element temp = (org.dom4j.Element) list.get(i);
      if (temp.equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    return null;
  }

  /**
   * Without bCreateIfNull, a missing dialogHelp still yields a wrapper around null.
   */
  public XMLDialogHelp getFirstDialogHelp(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null)
      return null;

    org.dom4j.Element childElem = element.element("dialogHelp");
    if (childElem == null && bCreateIfNull) {
      return appendDialogHelp();
    } else {
      return new XMLDialogHelp(childElem);
    }
  }

  public XMLDialogHelp[] getAllDialogHelp() {
    warnIfNull();
    if (element == null)
      return null;

    java.util.List list = element.elements();
    java.util.ArrayList<XMLDialogHelp> vector = new java.util.ArrayList<XMLDialogHelp>(list.size());
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      org.dom4j.Element elem = (org.dom4j.Element) list.get(i);
      if (elem.getName().equals("dialogHelp")) {
        vector.add(new XMLDialogHelp(elem));
      }
    }
    return vector.toArray(new XMLDialogHelp[vector.size()]);
  }

  public void removeDialogHelp(XMLDialogHelp elem) {
    removeChild(elem);
  }

  public XMLDialogHelp findDialogHelp(String attribute, String value) {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogHelp retVal = null;
    java.util.List list = element.elements();
    int size = list.size();
    for (int i = 0; i < size; ++i) {
      org.dom4j.Element elem = (org.dom4j.Element) list.get(i);
      if (elem.getName().equals("dialogHelp")) {
        String val = elem.attributeValue(attribute);
        if (val != null && val.equals(value)) {
          retVal = new XMLDialogHelp(elem);
        }
      }
    }
    return retVal;
  }

  /**
   * Matches on the element name alone; base must not be null.
   */
  public static boolean isXMLDlg(XmlBindBase base) {
    org.dom4j.Element elem = base.getDomElement();
    if (elem != null && elem.getName().equals(TAGNAME)) {
      return true;
    }
    return false;
  }

  /**
   * A deep copy includes all dialogData, dialogLayout and dialogHelp children. A shallow copy
   * keeps only the attributes of dlg, such as sequenceId and fop, and has no children.
   */
  public XMLDlg exportXMLDlg(boolean deepCopy) {
    warnIfNull();
    if (element == null)
      return null;

    XMLDlg elem;
    if (deepCopy) {
      elem = new XMLDlg(element.createCopy());
    } else {
      elem = new XMLDlg();
      elem.element.appendAttributes(element);
    }
    return elem;
  }

  /**
   * Copy behaviour, including what deepCopy changes, is decided by the inherited importXML.
   */
  public void importXMLDlg(XMLDlg other, boolean deepCopy) {
    importXML(other, deepCopy);
  }

  /**
   * Returns null when the text does not parse to an element or its root tag is not dlg, such as a
   * lone dialogData fragment.
   */
  public static final XMLDlg fromStringXMLDlg(String xmlText) {
    XmlBindBase base = new XmlBindBase();
    base.fromString(xmlText);
    if (!base.isNull() && base.getTagName().equals(TAGNAME)) {
      return new XMLDlg(base);
    }
    return null;
  }

  /**
   * Reports the package of this class through reflection rather than a literal string.
   */
  protected String getPackageName() {
    return XMLDlg.class.getPackage().getName();
  }

}
