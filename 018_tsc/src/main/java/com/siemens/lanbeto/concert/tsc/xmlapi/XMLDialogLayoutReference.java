/*
 * Wraps a dom4j element with the tag dialogLayoutReference and reads and writes its six string
 * attributes through set/get/has/delete methods that pass the attribute-name constants to the
 * XmlBindBase helpers. A wrapper can start from a new detached element, an existing dom4j element
 * or another XmlBindBase. Static helpers check or parse the tag name before wrapping, so callers
 * get either a matching wrapper or null.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

public class XMLDialogLayoutReference extends XmlBindBase {
  /** attribute id of the operationIdReference */
  public static final String OPERATIONIDREFERENCE = "operationIdReference";

  /** attribute id of the sequenceIdReference */
  public static final String SEQUENCEIDREFERENCE = "sequenceIdReference";

  /** attribute id of the text */
  public static final String TEXT = "text";

  /** attribute id of the textNlsId */
  public static final String TEXTNLSID = "textNlsId";

  /** attribute id of the tooltip */
  public static final String TOOLTIP = "tooltip";

  /** attribute id of the tooltipNlsId */
  public static final String TOOLTIPNLSID = "tooltipNlsId";

  /** tag name of the dialogLayoutReference */
  public static final String TAGNAME = "dialogLayoutReference";

  /**
   * Builds a fresh element that has no parent or document; it stays detached until a caller adds
   * its DOM element to a tree.
   */
  public XMLDialogLayoutReference() {
    element = org.dom4j.DocumentFactory.getInstance().createElement(TAGNAME);
  }

  public XMLDialogLayoutReference(XmlBindBase base) {
    super(base);
  }

  public XMLDialogLayoutReference(org.dom4j.Element element) {
    super(element);
  }

  public void setOperationIdReference(String value) {
    setValueString(OPERATIONIDREFERENCE, value);
  }

  public String getOperationIdReference() {
    return this.getValueString(OPERATIONIDREFERENCE);
  }

  public boolean hasOperationIdReference() {
    return this.hasAttribute(OPERATIONIDREFERENCE);
  }

  public void deleteOperationIdReference() {
    this.deleteAttribute(OPERATIONIDREFERENCE);
  }

  public void setSequenceIdReference(String value) {
    setValueString(SEQUENCEIDREFERENCE, value);
  }

  public String getSequenceIdReference() {
    return this.getValueString(SEQUENCEIDREFERENCE);
  }

  public boolean hasSequenceIdReference() {
    return this.hasAttribute(SEQUENCEIDREFERENCE);
  }

  public void deleteSequenceIdReference() {
    this.deleteAttribute(SEQUENCEIDREFERENCE);
  }

  /**
   * Overrides the inherited text accessor so that text is kept in the text attribute, paired with
   * textNlsId below.
   */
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

  public void setTooltip(String value) {
    setValueString(TOOLTIP, value);
  }

  public String getTooltip() {
    return this.getValueString(TOOLTIP);
  }

  public boolean hasTooltip() {
    return this.hasAttribute(TOOLTIP);
  }

  public void deleteTooltip() {
    this.deleteAttribute(TOOLTIP);
  }

  public void setTooltipNlsId(String value) {
    setValueString(TOOLTIPNLSID, value);
  }

  public String getTooltipNlsId() {
    return this.getValueString(TOOLTIPNLSID);
  }

  public boolean hasTooltipNlsId() {
    return this.hasAttribute(TOOLTIPNLSID);
  }

  public void deleteTooltipNlsId() {
    this.deleteAttribute(TOOLTIPNLSID);
  }

  /**
   * Tests only the element name, not the Java type of base, so any wrapper around a
   * dialogLayoutReference element qualifies; base itself must not be null, since getDomElement is
   * called on it directly.
   */
  public static boolean isXMLDialogLayoutReference(XmlBindBase base) {
    org.dom4j.Element elem = base.getDomElement();
    if (elem != null && elem.getName().equals(TAGNAME)) {
      return true;
    }
    return false;
  }

  /**
   * With deepCopy the whole subtree is copied via createCopy; otherwise the copy is a new element
   * holding only this element's attributes and no child nodes. Either copy is detached from the
   * source tree.
   */
  public XMLDialogLayoutReference exportXMLDialogLayoutReference(boolean deepCopy) {
    warnIfNull();
    if (element == null)
      return null;

    XMLDialogLayoutReference elem;
    if (deepCopy) {
      elem = new XMLDialogLayoutReference(element.createCopy());
    } else {
      elem = new XMLDialogLayoutReference();
      elem.element.appendAttributes(element);
    }
    return elem;
  }

  public void importXMLDialogLayoutReference(XMLDialogLayoutReference other, boolean deepCopy) {
    importXML(other, deepCopy);
  }

  /**
   * Parses into a temporary base wrapper and returns null when parsing leaves no element or the
   * root tag differs, for example text whose root is dlg.
   */
  public static final XMLDialogLayoutReference fromStringXMLDialogLayoutReference(String xmlText) {
    XmlBindBase base = new XmlBindBase();
    base.fromString(xmlText);
    if (!base.isNull() && base.getTagName().equals(TAGNAME)) {
      return new XMLDialogLayoutReference(base);
    }
    return null;
  }

  protected String getPackageName() {
    return XMLDialogLayoutReference.class.getPackage().getName();
  }

}
