package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

/**
 * <b>Beinhaltet das Ergebnis oder den Parameter einer Methode/Funktion
 * als Liste von Texten (async, sync)</b>
 * <p/>
 * Dem Funktionsaufruf kann die Eigenschaft zugeordnet werden dass es sich bei der Liste um ein
 * "Inhaltsverzeichnis" (table of contents) handelt.
 *
 */
public class XMLList
        extends com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase {

    /**
     * number
     */
    public static final String TYPE_NUMBER = "number";
    /**
     * enumeration
     */
    public static final String TYPE_ENUMERATION = "enumeration";

    /**
     * <b>Layoutelement definieren, auf welchen dieses Layoutelement verweist (Hyperlink)</b>
     */
    public static final String LAYOUTREF = "layoutRef";
    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public static final String USER1 = "user1";
    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public static final String USER2 = "user2";
    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public static final String USER3 = "user3";
    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public static final String USER4 = "user4";
    /**
     * <b>Liste hat auf jeden Fall einen Inhalt, in jedem Fall Nummer oder Name als Kennung</b>
     */
    public static final String TYPE = "type";
    /**
     * <b>Filter der angewendet wird um Ergebniswerte/Inhalte zu selektieren</b>
     */
    public static final String FILTER = "filter";
    /**
     * <b>Löscht die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public static final String ISTABLEOFCONTENT = "isTableOfContent";

    /**
     * TagName of the element {@link XMLList#XMLList()}
     */
    public static final String TAGNAME = "list";

    /**
     * Constructs a new xml element
     */
    public XMLList() {
        super();
        // Only the no-argument constructor creates its own element, a detached one named "list".
        // The other two wrap whatever they are given without checking its tag name.
        element = org.dom4j.DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Constructs a new xml element
     */
    public XMLList(com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase xmlBindBase) {
        super(xmlBindBase);
    }

    /**
     * Constructs a new xml element
     */
    public XMLList(org.dom4j.Element xmlElement) {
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
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public void setUser1(java.lang.String value) {
        setValueString(USER1, value);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public java.lang.String getUser1() {
        return getValueString(USER1);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public boolean hasUser1() {
        return hasAttribute(USER1);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public void deleteUser1() {
        deleteAttribute(USER1);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public void setUser2(java.lang.String value) {
        setValueString(USER2, value);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public java.lang.String getUser2() {
        return getValueString(USER2);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public boolean hasUser2() {
        return hasAttribute(USER2);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public void deleteUser2() {
        deleteAttribute(USER2);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public void setUser3(java.lang.String value) {
        setValueString(USER3, value);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public java.lang.String getUser3() {
        return getValueString(USER3);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public boolean hasUser3() {
        return hasAttribute(USER3);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public void deleteUser3() {
        deleteAttribute(USER3);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public void setUser4(java.lang.String value) {
        setValueString(USER4, value);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public java.lang.String getUser4() {
        return getValueString(USER4);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public boolean hasUser4() {
        return hasAttribute(USER4);
    }

    /**
     * <b>Anwendungsspezifische Erweiterungen: Datenfelder für spezifische Eigenheiten einer Anwendung</b>
     */
    public void deleteUser4() {
        deleteAttribute(USER4);
    }

    /**
     * <b>Liste hat auf jeden Fall einen Inhalt, in jedem Fall Nummer oder Name als Kennung</b>
     */
    public void setType(java.lang.String value) {
        setValueString(TYPE, value);
    }

    /**
     * <b>Liste hat auf jeden Fall einen Inhalt, in jedem Fall Nummer oder Name als Kennung</b>
     */
    public java.lang.String getType() {
        return getValueString(TYPE);
    }

    /**
     * <b>Liste hat auf jeden Fall einen Inhalt, in jedem Fall Nummer oder Name als Kennung</b>
     */
    public boolean hasType() {
        return hasAttribute(TYPE);
    }

    /**
     * <b>Liste hat auf jeden Fall einen Inhalt, in jedem Fall Nummer oder Name als Kennung</b>
     */
    public void deleteType() {
        deleteAttribute(TYPE);
    }

    /**
     * <b>Filter der angewendet wird um Ergebniswerte/Inhalte zu selektieren</b>
     */
    public void setFilter(java.lang.String value) {
        setValueString(FILTER, value);
    }

    /**
     * <b>Filter der angewendet wird um Ergebniswerte/Inhalte zu selektieren</b>
     */
    public java.lang.String getFilter() {
        return getValueString(FILTER);
    }

    /**
     * <b>Filter der angewendet wird um Ergebniswerte/Inhalte zu selektieren</b>
     */
    public boolean hasFilter() {
        return hasAttribute(FILTER);
    }

    /**
     * <b>Filter der angewendet wird um Ergebniswerte/Inhalte zu selektieren</b>
     */
    public void deleteFilter() {
        deleteAttribute(FILTER);
    }

    /**
     * <b>Löscht die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public void setIsTableOfContent(boolean value) {
        // The same attribute name, isTableOfContent, is also defined on list items, but this call
        // sets it only on the list element.
        setValueBool(ISTABLEOFCONTENT, value);
    }

    /**
     * <b>Löscht die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public boolean getIsTableOfContent() {
        return getValueBool(ISTABLEOFCONTENT);
    }

    /**
     * <b>Löscht die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public boolean hasIsTableOfContent() {
        return hasAttribute(ISTABLEOFCONTENT);
    }

    /**
     * <b>Löscht die Liste, wenn ein neues Inhaltsverzeichnis benötigt wird</b>
     */
    public void deleteIsTableOfContent() {
        deleteAttribute(ISTABLEOFCONTENT);
    }

    /**
     * <b>number</b>
     */
    public void setTypeNumber() {
        setType(TYPE_NUMBER);
    }

    /**
     * <b>Liste hat auf jeden Fall einen Inhalt, in jedem Fall Nummer oder Name als Kennung</b>
     */
    public boolean isTypeNumber() {
        // The comparison is exact and case-sensitive, so a stored "Number" does not count as
        // TYPE_NUMBER.
        return getType().equals(TYPE_NUMBER);
    }

    /**
     * <b>enumeration</b>
     */
    public void setTypeEnumeration() {
        setType(TYPE_ENUMERATION);
    }

    /**
     * <b>Liste hat auf jeden Fall einen Inhalt, in jedem Fall Nummer oder Name als Kennung</b>
     */
    public boolean isTypeEnumeration() {
        return getType().equals(TYPE_ENUMERATION);
    }

    /**
     * <b>Gets a child of this element</b>
     *
     * @param index The index of the child
     * @return The child or <code>null</code> if the child at this index is no list item
     */
    public com.siemens.lanbeto.concert.tsc.xmlapi.XMLListItem getListItem(int index) {
        // This and the other child accessors return null instead of throwing when this wrapper
        // holds no element.
        warnIfNull();
        if (element != null) {
            // The index counts every child element of this list, not only list items, and must lie
            // in 0..size-1. An index outside that range makes the java.util.List get throw
            // IndexOutOfBoundsException instead of returning null. A child at a valid index with
            // another tag name yields null.
            org.dom4j.Element elem = element.elements().get(index);
            if (elem != null && elem.getName().equals(XMLListItem.TAGNAME)) {
                return new com.siemens.lanbeto.concert.tsc.xmlapi.XMLListItem(elem);
            }
        }
        return null;
    }

    /**
     * <b>Appends a child element</b>
     *
     * @return The appended child element
     */
    public com.siemens.lanbeto.concert.tsc.xmlapi.XMLListItem appendListItem() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        com.siemens.lanbeto.concert.tsc.xmlapi.XMLListItem elem = new XMLListItem();
        // The wrapper and the child added here share one DOM element, so attributes set on the
        // returned item later show up in this list.
        element.add(elem.getDomElement());
        return elem;
    }

    /**
     * <b>Inserts a child element</b>
     *
     * @return The inserted child element
     */
    public XMLListItem insertListItem(int index) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        com.siemens.lanbeto.concert.tsc.xmlapi.XMLListItem elem = new XMLListItem();
        // dom4j's elements() list is backed by the element, so adding to it inserts the new item
        // into the document itself. The index counts all child elements and may range from 0 to
        // size: 0 puts the item first, size appends it.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * <b>Inserts a child element</b>
     *
     * @return The inserted child element
     */
    public XMLListItem insertListItem(org.dom4j.Element before) {
        warnIfNull();
        if (element == null || before == null) {
            return null;
        }
        com.siemens.lanbeto.concert.tsc.xmlapi.XMLListItem elem = new XMLListItem();
        java.util.List list = element.elements();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Children are matched with equals, and the new item takes index i, so it lands
            // directly in front of before. Returning at once keeps the loop from reading on in the
            // list that has just grown by one.
            if (((org.dom4j.Element) list.get(i)).equals(before)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        // before is not a direct child of this list. The created item stays unattached and the
        // caller gets null, exactly as for a null before.
        return null;
    }

    /**
     * Gets the first valid child.
     *
     * @param bCreateIfNull Creates the child if it was not yet set
     * @return The child; if nothing was found and the flag <b>bCreateIfNull</b>
     * was <code>false</code>, an item wrapping no element
     */
    public XMLListItem getFirstListItem(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // element(name) returns the first child with this tag name, so child elements with other
        // names in front of it are skipped.
        org.dom4j.Element childElem = element.element(XMLListItem.TAGNAME);
        // A child is appended only when no listItem exists and the flag is set. With the flag
        // clear, the returned item wraps a null element rather than being null itself, so callers
        // must check it before use.
        if (childElem == null && bCreateIfNull) {
            return appendListItem();
        }
        return new XMLListItem(childElem);
    }

    /**
     * Gets all valid children
     *
     * @return An array of children or <code>null</code> if this element is not set
     */
    public XMLListItem[] getAllListItem() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        java.util.List list = element.elements();
        // list.size() is only an upper bound for the capacity, since not every child needs to be a
        // list item.
        java.util.ArrayList<XMLListItem> vector = new java.util.ArrayList<XMLListItem>(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            org.dom4j.Element elem = (org.dom4j.Element) list.get(i);
            // Children with other tag names are left out. A list without items gives an empty
            // array, never null; null comes only from a wrapper with no element.
            if (elem.getName().equals(XMLListItem.TAGNAME)) {
                vector.add(new XMLListItem(elem));
            }
        }
        return vector.toArray(new XMLListItem[vector.size()]);
    }

    /**
     * <b>Removes a child element / deletes it</b>
     */
    public void removeListItem(XMLListItem elem) {
        removeChild(elem);
    }

    /**
     * <b>Search for a child element</b>
     * <p/>
     * Search for an attribute value and if the values are equal, returns the element
     *
     * @return found element or null
     */
    public XMLListItem findListItem(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        com.siemens.lanbeto.concert.tsc.xmlapi.XMLListItem retVal = null;
        java.util.List list = element.elements();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            org.dom4j.Element elem = (org.dom4j.Element) list.get(i);
            if (elem.getName().equals(XMLListItem.TAGNAME)) {
                String val = elem.attributeValue(attribute);
                // No break follows a match, so when several items carry the same attribute value,
                // the last one in document order is returned. An absent attribute gives null and
                // is skipped, so a null value never matches anything.
                if (val != null && val.equals(value)) {
                    retVal = new com.siemens.lanbeto.concert.tsc.xmlapi.XMLListItem(elem);
                }
            }
        }
        return retVal;
    }

    /**
     * Checks if the xmlbind object represents a object of class XMLList
     *
     * @param xmlbind The xml represented as a xml bind object
     * @return true if the xml represents a xml element of this class
     */
    public static boolean isXMLList(com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase xmlbind) {
        // Only the element name is compared, case-sensitively; attributes and children are not
        // checked. A null xmlbind throws NullPointerException on this call.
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
    public XMLList exportXMLList(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLList elem;
        if (deepCopy) {
            // createCopy copies attributes, text and children into a new element without a parent.
            // Later changes to the export therefore leave this list untouched.
            elem = new XMLList(element.createCopy());
        }
        else {
            // The shallow path starts from a fresh, empty list element and copies attributes only.
            // List items and text content are not carried over.
            elem = new XMLList();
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
    public void importXMLList(XMLList xmlob, boolean deepCopy) {
        importXML(xmlob, deepCopy);
    }

    public static final XMLList fromStringXMLList(java.lang.String xml) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xml);
        // Null is returned both when xmlBind reports isNull and when the root tag is anything
        // other than "list". For example, a string whose root is "listBox" also yields null here.
        if (xmlBind.isNull() == false && xmlBind.getTagName().equals(XMLList.TAGNAME)) {
            return new XMLList(xmlBind);
        }
        return null;
    }

    protected String getPackageName() {
        // The class literal fixes the package, so a subclass in another package still reports this
        // one.
        return XMLList.class.getPackage().getName();
    }
}
