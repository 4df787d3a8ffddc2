package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

/**
 * <b>Listitem</b>
 *
 */
public class XMLListItem
        extends com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextType {

    /**
     * <b>Layoutelement definieren, auf welchen dieses Layoutelement verweist (Hyperlink)</b>
     */
    public static final String LAYOUTREF = "layoutRef";
    /**
     * <b>Subsystem</b>
     */
    public static final String SUBSYSTEM = "subsystem";
    /**
     * <b>OperationId</b>
     */
    public static final String OPERATIONID = "operationId";
    /**
     * <b>SequenceId</b>
     */
    public static final String SEQUENCEID = "sequenceId";
    /**
     * <b>Hilfethemen anspringen</b>
     */
    public static final String TOPICREF = "topicRef";
    /**
     * <b>TOC: Lösch die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public static final String ISTABLEOFCONTENT = "isTableOfContent";
    /**
     * <b>TOC: Nummer des Eintrags in der Inhaltsverzeichnisliste</b>
     */
    public static final String CONTENTNUMBER = "contentNumber";
    /**
     * <b>Referenz zu einem Inhaltsverzeichniseintrag</b>
     */
    public static final String CONTENTREFID = "contentRefId";

    /**
     * TagName of the element {@link XMLListItem#XMLListItem()}
     */
    public static final String TAGNAME = "listItem";

    /**
     * Constructs a new xml element
     */
    public XMLListItem() {
        super();
        // Only this constructor creates a detached "listItem" element. The others wrap their
        // argument without checking its tag name.
        element = org.dom4j.DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Constructs a new xml element
     */
    public XMLListItem(com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase xmlBindBase) {
        super(xmlBindBase);
    }

    /**
     * Constructs a new xml element
     */
    public XMLListItem(org.dom4j.Element xmlElement) {
        super(xmlElement);
    }

    /**
     * <b>Layoutelement definieren, auf welchen dieses Layoutelement verweist (Hyperlink)</b>
     */
    public void setLayoutRef(java.lang.String value) {
        setValueString(LAYOUTREF, value);
    }

    /**
     * <b>Layoutelement definieren, auf welchen dieses Layoutelement verweist (Hyperlink)</b>
     */
    public java.lang.String getLayoutRef() {
        return getValueString(LAYOUTREF);
    }

    /**
     * <b>Layoutelement definieren, auf welchen dieses Layoutelement verweist (Hyperlink)</b>
     */
    public boolean hasLayoutRef() {
        return hasAttribute(LAYOUTREF);
    }

    /**
     * <b>Layoutelement definieren, auf welchen dieses Layoutelement verweist (Hyperlink)</b>
     */
    public void deleteLayoutRef() {
        deleteAttribute(LAYOUTREF);
    }

    /**
     * <b>Subsystem</b>
     */
    public void setSubsystem(java.lang.String value) {
        setValueString(SUBSYSTEM, value);
    }

    /**
     * <b>Subsystem</b>
     */
    public java.lang.String getSubsystem() {
        return getValueString(SUBSYSTEM);
    }

    /**
     * <b>Subsystem</b>
     */
    public boolean hasSubsystem() {
        return hasAttribute(SUBSYSTEM);
    }

    /**
     * <b>Subsystem</b>
     */
    public void deleteSubsystem() {
        deleteAttribute(SUBSYSTEM);
    }

    /**
     * <b>OperationId</b>
     */
    public void setOperationId(java.lang.String value) {
        setValueString(OPERATIONID, value);
    }

    /**
     * <b>OperationId</b>
     */
    public java.lang.String getOperationId() {
        return getValueString(OPERATIONID);
    }

    /**
     * <b>OperationId</b>
     */
    public boolean hasOperationId() {
        return hasAttribute(OPERATIONID);
    }

    /**
     * <b>OperationId</b>
     */
    public void deleteOperationId() {
        deleteAttribute(OPERATIONID);
    }

    /**
     * <b>SequenceId</b>
     */
    public void setSequenceId(java.lang.String value) {
        setValueString(SEQUENCEID, value);
    }

    /**
     * <b>SequenceId</b>
     */
    public java.lang.String getSequenceId() {
        return getValueString(SEQUENCEID);
    }

    /**
     * <b>SequenceId</b>
     */
    public boolean hasSequenceId() {
        return hasAttribute(SEQUENCEID);
    }

    /**
     * <b>SequenceId</b>
     */
    public void deleteSequenceId() {
        deleteAttribute(SEQUENCEID);
    }

    /**
     * <b>Hilfethemen anspringen</b>
     */
    public void setTopicRef(java.lang.String value) {
        setValueString(TOPICREF, value);
    }

    /**
     * <b>Hilfethemen anspringen</b>
     */
    public java.lang.String getTopicRef() {
        return getValueString(TOPICREF);
    }

    /**
     * <b>Hilfethemen anspringen</b>
     */
    public boolean hasTopicRef() {
        return hasAttribute(TOPICREF);
    }

    /**
     * <b>Hilfethemen anspringen</b>
     */
    public void deleteTopicRef() {
        deleteAttribute(TOPICREF);
    }

    /**
     * <b>TOC: Lösch die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public void setIsTableOfContent(boolean value) {
        // The attribute name matches XMLList's isTableOfContent, but here it is set per item and
        // is independent of the list's own flag.
        setValueBool(ISTABLEOFCONTENT, value);
    }

    /**
     * <b>TOC: Lösch die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public boolean getIsTableOfContent() {
        return getValueBool(ISTABLEOFCONTENT);
    }

    /**
     * <b>TOC: Lösch die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public boolean hasIsTableOfContent() {
        return hasAttribute(ISTABLEOFCONTENT);
    }

    /**
     * <b>TOC: Lösch die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public void deleteIsTableOfContent() {
        deleteAttribute(ISTABLEOFCONTENT);
    }

    /**
     * <b>TOC: Nummer des Eintrags in der Inhaltsverzeichnisliste</b>
     */
    public void setContentNumber(java.lang.String value) {
        // The content number is kept as a string, so comparing two numbers as strings puts "10"
        // before "9".
        setValueString(CONTENTNUMBER, value);
    }

    /**
     * <b>TOC: Nummer des Eintrags in der Inhaltsverzeichnisliste</b>
     */
    public java.lang.String getContentNumber() {
        return getValueString(CONTENTNUMBER);
    }

    /**
     * <b>TOC: Nummer des Eintrags in der Inhaltsverzeichnisliste</b>
     */
    public boolean hasContentNumber() {
        return hasAttribute(CONTENTNUMBER);
    }

    /**
     * <b>TOC: Nummer des Eintrags in der Inhaltsverzeichnisliste</b>
     */
    public void deleteContentNumber() {
        deleteAttribute(CONTENTNUMBER);
    }

    /**
     * <b>Referenz zu einem Inhaltsverzeichniseintrag</b>
     */
    public void setContentRefId(java.lang.String value) {
        // The reference is a plain string, and nothing here checks that it matches another entry.
        setValueString(CONTENTREFID, value);
    }

    /**
     * <b>Referenz zu einem Inhaltsverzeichniseintrag</b>
     */
    public java.lang.String getContentRefId() {
        return getValueString(CONTENTREFID);
    }

    /**
     * <b>Referenz zu einem Inhaltsverzeichniseintrag</b>
     */
    public boolean hasContentRefId() {
        return hasAttribute(CONTENTREFID);
    }

    /**
     * <b>Referenz zu einem Inhaltsverzeichniseintrag</b>
     */
    public void deleteContentRefId() {
        deleteAttribute(CONTENTREFID);
    }

    /**
     * Checks if the xmlbind object represents a object of class XMLListItem
     *
     * @param xmlbind The xml represented as a xml bind object
     * @return true if the xml represents a xml element of this class
     */
    public static boolean isXMLListItem(com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase xmlbind) {
        // XMLList selects its items by this same TAGNAME. Renaming the tag therefore also changes
        // which children a list treats as items.
        org.dom4j.Element elem = xmlbind.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * Exports the xml element to another xml element.
     *
     * @param deepCopy if <code>false</code> then only attributes are exported,
     *                 otherwise the xml is deep copied
     */
    public XMLListItem exportXMLListItem(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLListItem elem;
        if (deepCopy) {
            // createCopy brings along attributes, text and children, so the export does not depend
            // on this item.
            elem = new XMLListItem(element.createCopy());
        }
        else {
            // Only attributes are copied; the item's text content is not carried into the new
            // element.
            elem = new XMLListItem();
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    /**
     * Imports a xml object into this xml object
     *
     * @param xmlob    The object to import
     * @param deepCopy if <code>false</code> then only attributes are imported,
     *                 otherwise the xml is deep copied
     */
    public void importXMLListItem(XMLListItem xmlob, boolean deepCopy) {
        importXML(xmlob, deepCopy);
    }

    public static final XMLListItem fromStringXMLListItem(java.lang.String xml) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xml);
        // Null is returned unless the root tag is exactly "listItem" and xmlBind does not report
        // isNull.
        if (xmlBind.isNull() == false && xmlBind.getTagName().equals(XMLListItem.TAGNAME)) {
            return new XMLListItem(xmlBind);
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        return XMLListItem.class.getPackage().getName();
    }
}
