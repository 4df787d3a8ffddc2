package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

/**
 * <b>Listbox</b>
 *
 */
public class XMLListBox
        extends com.siemens.lanbeto.concert.tsc.xmlapi.XMLComponentType {

    /**
     * none
     */
    public static final String SORTSELECTIONLIST_NONE = "none";
    /**
     * ascending
     */
    public static final String SORTSELECTIONLIST_ASCENDING = "ascending";
    /**
     * descending
     */
    public static final String SORTSELECTIONLIST_DESCENDING = "descending";
    /**
     * default
     */
    public static final String SORTTYPE_DEFAULT = "default";
    /**
     * mixed
     */
    public static final String SORTTYPE_MIXED = "mixed";
    /**
     * <b>Doppelclick funktioniert wie ben.Enter (Default Enter oder Enter mit aktivierter Action)</b>
     */
    public static final String DOUBLECLICKDEFAULT = "doubleClickDefault";
    /**
     * <b>Doppelclick löst Action aus</b>
     */
    public static final String SUBMITONDOUBLECLICK = "submitOnDoubleClick";
    /**
     * <b>Spezielle Action die ausgelöst werden soll bei Enter/Doppelclick</b>
     */
    public static final String SUBMITONDOUBLECLICKACTIONID = "submitOnDoubleClickActionId";
    /**
     * <b>List wird sortiert über den Wert eines Attributs.</b>
     */
    public static final String SORTSELECTIONLIST = "sortSelectionList";
    /**
     * <b>Attributname für Sortierung</b>
     */
    public static final String SORTATTRIBUTENAME = "sortAttributeName";
    /**
     * <b>Art der Sortierung</b>
     */
    public static final String SORTTYPE = "sortType";
    /**
     * <b>Falls eine andere Selektion aktiv sein sollte wird diese sichtbar gemacht.</b>
     */
    @Deprecated
    public static final String ENSURESELECTIONVISIBLE = "ensureSelectionVisible";
    /**
     * <b>Name der Schriftart</b>
     */
    @Deprecated
    public static final String FONTNAME = "fontName";
    /**
     * <b>Größe der Schriftart</b>
     */
    @Deprecated
    public static final String FONTSIZE = "fontSize";
    /**
     * <b>Fettschrift</b>
     */
    @Deprecated
    public static final String FONTBOLD = "fontBold";
    /**
     * <b>Kursivschrift</b>
     */
    @Deprecated
    public static final String FONTITALIC = "fontItalic";

    /**
     * TagName of the element {@link XMLListBox#XMLListBox()}
     */
    public static final String TAGNAME = "listBox";

    /**
     * Constructs a new xml element
     */
    public XMLListBox() {
        super();
        // Only this constructor creates a new detached "listBox" element. The others wrap their
        // argument without checking its tag name.
        element = org.dom4j.DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Constructs a new xml element
     */
    public XMLListBox(com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase xmlBindBase) {
        super(xmlBindBase);
    }

    /**
     * Constructs a new xml element
     */
    public XMLListBox(org.dom4j.Element xmlElement) {
        super(xmlElement);
    }

    /**
     * <b>Doppelclick funktioniert wie ben.Enter (Default Enter oder Enter mit aktivierter Action)</b>
     */
    public void setDoubleClickDefault(boolean value) {
        // doubleClickDefault and submitOnDoubleClick are independent boolean attributes. Both may
        // be set on the same list box.
        setValueBool(DOUBLECLICKDEFAULT, value);
    }

    /**
     * <b>Doppelclick funktioniert wie ben.Enter (Default Enter oder Enter mit aktivierter Action)</b>
     */
    public boolean getDoubleClickDefault() {
        return getValueBool(DOUBLECLICKDEFAULT);
    }

    /**
     * <b>Doppelclick funktioniert wie ben.Enter (Default Enter oder Enter mit aktivierter Action)</b>
     */
    public boolean hasDoubleClickDefault() {
        return hasAttribute(DOUBLECLICKDEFAULT);
    }

    /**
     * <b>Doppelclick funktioniert wie ben.Enter (Default Enter oder Enter mit aktivierter Action)</b>
     */
    public void deleteDoubleClickDefault() {
        deleteAttribute(DOUBLECLICKDEFAULT);
    }

    /**
     * <b>Doppelclick löst Action aus</b>
     */
    public void setSubmitOnDoubleClick(boolean value) {
        setValueBool(SUBMITONDOUBLECLICK, value);
    }

    /**
     * <b>Doppelclick löst Action aus</b>
     */
    public boolean getSubmitOnDoubleClick() {
        return getValueBool(SUBMITONDOUBLECLICK);
    }

    /**
     * <b>Doppelclick löst Action aus</b>
     */
    public boolean hasSubmitOnDoubleClick() {
        return hasAttribute(SUBMITONDOUBLECLICK);
    }

    /**
     * <b>Doppelclick löst Action aus</b>
     */
    public void deleteSubmitOnDoubleClick() {
        deleteAttribute(SUBMITONDOUBLECLICK);
    }

    /**
     * <b>Spezielle Action die ausgelöst werden soll bei Enter/Doppelclick</b>
     */
    public void setSubmitOnDoubleClickActionId(java.lang.String value) {
        // The action id is a separate attribute from submitOnDoubleClick, and setting it does not
        // set the flag.
        setValueString(SUBMITONDOUBLECLICKACTIONID, value);
    }

    /**
     * <b>Spezielle Action die ausgelöst werden soll bei Enter/Doppelclick</b>
     */
    public java.lang.String getSubmitOnDoubleClickActionId() {
        return getValueString(SUBMITONDOUBLECLICKACTIONID);
    }

    /**
     * <b>Spezielle Action die ausgelöst werden soll bei Enter/Doppelclick</b>
     */
    public boolean hasSubmitOnDoubleClickActionId() {
        return hasAttribute(SUBMITONDOUBLECLICKACTIONID);
    }

    /**
     * <b>Spezielle Action die ausgelöst werden soll bei Enter/Doppelclick</b>
     */
    public void deleteSubmitOnDoubleClickActionId() {
        deleteAttribute(SUBMITONDOUBLECLICKACTIONID);
    }

    /**
     * <b>List wird sortiert über den Wert eines Attributs.</b>
     */
    public void setSortSelectionList(java.lang.String value) {
        setValueString(SORTSELECTIONLIST, value);
    }

    /**
     * <b>List wird sortiert über den Wert eines Attributs.</b>
     */
    public java.lang.String getSortSelectionList() {
        return getValueString(SORTSELECTIONLIST);
    }

    /**
     * <b>List wird sortiert über den Wert eines Attributs.</b>
     */
    public boolean hasSortSelectionList() {
        return hasAttribute(SORTSELECTIONLIST);
    }

    /**
     * <b>List wird sortiert über den Wert eines Attributs.</b>
     */
    public void deleteSortSelectionList() {
        deleteAttribute(SORTSELECTIONLIST);
    }

    /**
     * <b>Attributname für Sortierung</b>
     */
    public void setSortAttributeName(java.lang.String value) {
        // The attribute name is stored as a plain string. Nothing here checks that the list items
        // actually carry an attribute of that name.
        setValueString(SORTATTRIBUTENAME, value);
    }

    /**
     * <b>Attributname für Sortierung</b>
     */
    public java.lang.String getSortAttributeName() {
        return getValueString(SORTATTRIBUTENAME);
    }

    /**
     * <b>Attributname für Sortierung</b>
     */
    public boolean hasSortAttributeName() {
        return hasAttribute(SORTATTRIBUTENAME);
    }

    /**
     * <b>Attributname für Sortierung</b>
     */
    public void deleteSortAttributeName() {
        deleteAttribute(SORTATTRIBUTENAME);
    }

    /**
     * <b>Art der Sortierung</b>
     */
    public void setSortType(java.lang.String value) {
        setValueString(SORTTYPE, value);
    }

    /**
     * <b>Art der Sortierung</b>
     */
    public java.lang.String getSortType() {
        return getValueString(SORTTYPE);
    }

    /**
     * <b>Art der Sortierung</b>
     */
    public boolean hasSortType() {
        return hasAttribute(SORTTYPE);
    }

    /**
     * <b>Art der Sortierung</b>
     */
    public void deleteSortType() {
        deleteAttribute(SORTTYPE);
    }

    /**
     * <b>Falls eine andere Selektion aktiv sein sollte wird diese sichtbar gemacht.</b>
     */
    @Deprecated
    public void setEnsureSelectionVisible(boolean value) {
        // Deprecated attributes are still written and read like all the others. Both export paths
        // copy every attribute, so they keep these values as well.
        setValueBool(ENSURESELECTIONVISIBLE, value);
    }

    /**
     * <b>Falls eine andere Selektion aktiv sein sollte wird diese sichtbar gemacht.</b>
     */
    @Deprecated
    public boolean getEnsureSelectionVisible() {
        return getValueBool(ENSURESELECTIONVISIBLE);
    }

    /**
     * <b>Falls eine andere Selektion aktiv sein sollte wird diese sichtbar gemacht.</b>
     */
    @Deprecated
    public boolean hasEnsureSelectionVisible() {
        return hasAttribute(ENSURESELECTIONVISIBLE);
    }

    /**
     * <b>Falls eine andere Selektion aktiv sein sollte wird diese sichtbar gemacht.</b>
     */
    @Deprecated
    public void deleteEnsureSelectionVisible() {
        deleteAttribute(ENSURESELECTIONVISIBLE);
    }

    /**
     * <b>Name der Schriftart</b>
     */
    @Deprecated
    public void setFontName(java.lang.String value) {
        setValueString(FONTNAME, value);
    }

    /**
     * <b>Name der Schriftart</b>
     */
    @Deprecated
    public java.lang.String getFontName() {
        return getValueString(FONTNAME);
    }

    /**
     * <b>Name der Schriftart</b>
     */
    @Deprecated
    public boolean hasFontName() {
        return hasAttribute(FONTNAME);
    }

    /**
     * <b>Name der Schriftart</b>
     */
    @Deprecated
    public void deleteFontName() {
        deleteAttribute(FONTNAME);
    }

    /**
     * <b>Größe der Schriftart</b>
     */
    @Deprecated
    public void setFontSize(int value) {
        // Unlike the other font settings, which are strings or booleans, the size is written
        // through setValueInt as an integer attribute.
        setValueInt(FONTSIZE, value);
    }

    /**
     * <b>Größe der Schriftart</b>
     */
    @Deprecated
    public int getFontSize() {
        return getValueInt(FONTSIZE);
    }

    /**
     * <b>Größe der Schriftart</b>
     */
    @Deprecated
    public boolean hasFontSize() {
        return hasAttribute(FONTSIZE);
    }

    /**
     * <b>Größe der Schriftart</b>
     */
    @Deprecated
    public void deleteFontSize() {
        deleteAttribute(FONTSIZE);
    }

    /**
     * <b>Fettschrift</b>
     */
    @Deprecated
    public void setFontBold(boolean value) {
        setValueBool(FONTBOLD, value);
    }

    /**
     * <b>Fettschrift</b>
     */
    @Deprecated
    public boolean getFontBold() {
        return getValueBool(FONTBOLD);
    }

    /**
     * <b>Fettschrift</b>
     */
    @Deprecated
    public boolean hasFontBold() {
        return hasAttribute(FONTBOLD);
    }

    /**
     * <b>Fettschrift</b>
     */
    @Deprecated
    public void deleteFontBold() {
        deleteAttribute(FONTBOLD);
    }

    /**
     * <b>Kursivschrift</b>
     */
    @Deprecated
    public void setFontItalic(boolean value) {
        setValueBool(FONTITALIC, value);
    }

    /**
     * <b>Kursivschrift</b>
     */
    @Deprecated
    public boolean getFontItalic() {
        return getValueBool(FONTITALIC);
    }

    /**
     * <b>Kursivschrift</b>
     */
    @Deprecated
    public boolean hasFontItalic() {
        return hasAttribute(FONTITALIC);
    }

    /**
     * <b>Kursivschrift</b>
     */
    @Deprecated
    public void deleteFontItalic() {
        deleteAttribute(FONTITALIC);
    }

    /**
     * <b>none</b>
     */
    public void setSortSelectionListNone() {
        // These setters only ever write one of the three constants. The plain setter accepts any
        // string, and a value outside the constants makes all three is* checks return false.
        setSortSelectionList(SORTSELECTIONLIST_NONE);
    }

    /**
     * <b>List wird sortiert über den Wert eines Attributs.</b>
     */
    public boolean isSortSelectionListNone() {
        // The match is exact and case-sensitive, so "None" or "NONE" returns false.
        return getSortSelectionList().equals(SORTSELECTIONLIST_NONE);
    }

    /**
     * <b>ascending</b>
     */
    public void setSortSelectionListAscending() {
        setSortSelectionList(SORTSELECTIONLIST_ASCENDING);
    }

    /**
     * <b>List wird sortiert über den Wert eines Attributs.</b>
     */
    public boolean isSortSelectionListAscending() {
        return getSortSelectionList().equals(SORTSELECTIONLIST_ASCENDING);
    }

    /**
     * <b>descending</b>
     */
    public void setSortSelectionListDescending() {
        setSortSelectionList(SORTSELECTIONLIST_DESCENDING);
    }

    /**
     * <b>List wird sortiert über den Wert eines Attributs.</b>
     */
    public boolean isSortSelectionListDescending() {
        return getSortSelectionList().equals(SORTSELECTIONLIST_DESCENDING);
    }

    /**
     * <b>default</b>
     */
    public void setSortTypeDefault() {
        // sortType is a separate attribute from sortSelectionList, and setting one never changes
        // the other.
        setSortType(SORTTYPE_DEFAULT);
    }

    /**
     * <b>Art der Sortierung</b>
     */
    public boolean isSortTypeDefault() {
        return getSortType().equals(SORTTYPE_DEFAULT);
    }

    /**
     * <b>mixed</b>
     */
    public void setSortTypeMixed() {
        setSortType(SORTTYPE_MIXED);
    }

    /**
     * <b>Art der Sortierung</b>
     */
    public boolean isSortTypeMixed() {
        return getSortType().equals(SORTTYPE_MIXED);
    }

    /**
     * Checks if the xmlbind object represents a object of class XMLListBox
     *
     * @param xmlbind The xml represented as a xml bind object
     * @return true if the xml represents a xml element of this class
     */
    public static boolean isXMLListBox(com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase xmlbind) {
        org.dom4j.Element elem = xmlbind.getDomElement();
        // Only the local tag name is compared, case-sensitively. A null xmlbind throws
        // NullPointerException here.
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
    public XMLListBox exportXMLListBox(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLListBox elem;
        if (deepCopy) {
            // A deep copy takes the whole subtree into a new element without a parent, so editing
            // the export does not affect this box.
            elem = new XMLListBox(element.createCopy());
        }
        else {
            // The shallow path copies only attributes onto a fresh "listBox" element, leaving all
            // child elements behind.
            elem = new XMLListBox();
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
    public void importXMLListBox(XMLListBox xmlob, boolean deepCopy) {
        importXML(xmlob, deepCopy);
    }

    public static final XMLListBox fromStringXMLListBox(java.lang.String xml) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xml);
        // A string whose root is not "listBox" gives null, just like one for which xmlBind reports
        // isNull.
        if (xmlBind.isNull() == false && xmlBind.getTagName().equals(XMLListBox.TAGNAME)) {
            return new XMLListBox(xmlBind);
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        // The class literal keeps this package even when a subclass elsewhere calls the method.
        return XMLListBox.class.getPackage().getName();
    }
}
