package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds a "FilterConf" element. Unlike the other tags here, it starts with a capital letter. The
 * type attribute takes the TYPE_* values, and its entries are FilterConfEntry child elements.
 */
public class XMLFilterConf extends XmlBindBase {
    public static final String TYPE_SIMPLE = "simple";
    public static final String TYPE_ADVANCEDOR = "advancedOr";
    public static final String TYPE_SEARCHTEXT = "searchText";
    public static final String INVERTED = "inverted";
    public static final String TYPE = "type";
    /**
     * SEARCHTEXT names an attribute, while TYPE_SEARCHTEXT with the same text is a value of the
     * type attribute. The two are interchangeable only by accident of spelling.
     */
    public static final String SEARCHTEXT = "searchText";
    public static final String SEARCHTEXTNLSID = "searchTextNlsId";
    public static final String TAGNAME = "FilterConf";



    public XMLFilterConf() {
    	element = DocumentFactory.getInstance().createElement("FilterConf");
    }



    public XMLFilterConf(XmlBindBase base) {
    	super(base);
    }



    public XMLFilterConf(Element element) {
    	super(element);
    }


    public void setInverted(boolean value) {
    	setValueBool("inverted", value);
    }


    public boolean getInverted() {
    	return getValueBool("inverted");
    }


    public boolean hasInverted() {
    	return hasAttribute("inverted");
    }


    public void deleteInverted() {
    	deleteAttribute("inverted");
    }


    public void setType(String value) {
    	setValueString("type", value);
    }


    public String getType() {
    	return getValueString("type");
    }


    public boolean hasType() {
    	return hasAttribute("type");
    }


    public void deleteType() {
    	deleteAttribute("type");
    }


    public void setSearchText(String value) {
    	setValueString("searchText", value);
    }


    public String getSearchText() {
    	return getValueString("searchText");
    }


    public boolean hasSearchText() {
    	return hasAttribute("searchText");
    }


    public void deleteSearchText() {
    	deleteAttribute("searchText");
    }


    public void setSearchTextNlsId(String value) {
    	setValueString("searchTextNlsId", value);
    }


    public String getSearchTextNlsId() {
    	return getValueString("searchTextNlsId");
    }


    public boolean hasSearchTextNlsId() {
    	return hasAttribute("searchTextNlsId");
    }


    public void deleteSearchTextNlsId() {
    	deleteAttribute("searchTextNlsId");
    }

    /**
     * Setzt interpretiert "type" als "simple".
     */
    public void setTypeSimple() {
    	setType("simple");
    }

    /**
     * Prueft ob das Attribute "type" den Wert "simple" besitzt.
     *
     * @return True gdw. das Attribute "type" den Wert "simple" besitzt.
     */
    public boolean isTypeSimple() {
    	// The comparison is case-sensitive; "Simple" is not treated as simple.
    	return getType().equals("simple");
    }

    /**
     * Setzt interpretiert "type" als "advancedOr".
     */
    public void setTypeAdvancedOr() {
    	setType("advancedOr");
    }

    /**
     * Prueft ob das Attribute "type" den Wert "advancedOr" besitzt.
     *
     * @return True gdw. das Attribute "type" den Wert "advancedOr" besitzt.
     */
    public boolean isTypeAdvancedOr() {
    	return getType().equals("advancedOr");
    }

    /**
     * Setzt interpretiert "type" als "searchText".
     */
    public void setTypeSearchText() {
    	// This writes the type attribute only and leaves the searchText attribute as it is.
    	setType("searchText");
    }

    /**
     * Prueft ob das Attribute "type" den Wert "searchText" besitzt.
     *
     * @return True gdw. das Attribute "type" den Wert "searchText" besitzt.
     */
    public boolean isTypeSearchText() {
    	return getType().equals("searchText");
    }



    public XMLFilterConfEntry getFilterConfEntry(int index) {
        warnIfNull();
        if (element != null) {
            // The index counts every child element, so a non-entry child at that position gives
            // null. An index outside 0..size-1 throws from the list.
            Element elem = element.elements().get(index);
            if (elem != null) {
                if (elem.getName().equals("FilterConfEntry")) {
                    return new XMLFilterConfEntry(elem);
                }
            }
        }
        return null;
    }



    public XMLFilterConfEntry appendFilterConfEntry() {
        warnIfNull();
        if (element == null)
            return null;

        XMLFilterConfEntry elem = new XMLFilterConfEntry();
        // The new entry is added after all existing children.
        element.add(elem.getDomElement());
        return elem;
    }



    public XMLFilterConfEntry insertFilterConfEntry(int index) {
        warnIfNull();
        if (element == null)
            return null;

        XMLFilterConfEntry elem = new XMLFilterConfEntry();
        // The live list from elements() makes this insert land in this element. The index counts
        // all children and must lie in 0..size.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }



    public XMLFilterConfEntry insertFilterConfEntry(Element before) {
        warnIfNull();
        if ((element == null) || (before == null)) {
            return null;
        }
        XMLFilterConfEntry elem = new XMLFilterConfEntry();
        List list = element.elements();
        int size = list.size();
        // The method returns as soon as it inserts, so the loop never sees the enlarged list. If
        // before is not a child, null is returned and the new entry is discarded.
        for (int i=0; i < size; i++) {
            if (((Element)list.get(i)).equals(before)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    public XMLFilterConfEntry getFirstFilterConfEntry(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // Takes the first child named "FilterConfEntry", regardless of other children before it.
        Element childElem = element.element("FilterConfEntry");
        if ((childElem == null) && bCreateIfNull) {
            return appendFilterConfEntry();
        }
    	// This line is also reached when no entry exists and creation was not requested. The
    	// wrapper then holds a null element rather than being null.
    	return new XMLFilterConfEntry(childElem);
    }



    public XMLFilterConfEntry[] getAllFilterConfEntry() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List list = element.elements();
        // Only entries are collected, in document order. No entries gives an empty array, while a
        // null element gives null.
        ArrayList<XMLFilterConfEntry> vector = new ArrayList<XMLFilterConfEntry>(list.size());
        int size = list.size();
        for (int i=0; i < size; i++) {
            Element elem = (Element)list.get(i);
            if (elem.getName().equals("FilterConfEntry")) {
                vector.add(new XMLFilterConfEntry(elem));
            }
        }
        return vector.toArray(new XMLFilterConfEntry[vector.size()]);
    }



    public void removeFilterConfEntry(XMLFilterConfEntry elem) {
    	removeChild(elem);
    }

    public XMLFilterConfEntry findFilterConfEntry(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFilterConfEntry retVal = null;
        List list = element.elements();
        int size = list.size();
        for (int i=0; i < size; i++) {
            Element elem = (Element)list.get(i);
            if (elem.getName().equals("FilterConfEntry")) {
                String val = elem.attributeValue(attribute);
                // A missing attribute or a null value never matches.
                if ((val != null) && val.equals(value)) {
                    // The loop keeps going after a match, so with several matches the last one is
                    // returned.
                    retVal = new XMLFilterConfEntry(elem);
                }
            }
        }
    	return retVal;
    }

    /**
     * Prueft ob ein gegebener XmlBindBase eine XMLFilterConf darstellt.
     *
     * @param base
     *
	 *            XmlBindBase mit XMLFilterConf um zu pruefen.
     * @return True gdw.XmlBindBase ein XMLFilterConf ist.
     */
    public static boolean isXMLFilterConf(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null) {
            if (elem.getName().equals("FilterConf"))
                return true;
        }
        return false;
    }


    /**
     * Exportiert das XMLFilterConf als seine ergänzende Subklasse und deren Kinder, wenn vorhanden.
     *
     * @param deepCopy
     *
     *            Wenn false wird die Subklasse exportiert und dabei alle
     *            vorhandenen Kinder des XMLFilterConfs auf die Oberflaeche (ohne die Kinder!) heruntergestutzt.
     *            Wird true gegeben werden alle Kinder exportiert.
     *
     * @return XMLFilterConf mit allen kindern. NullPointer falls das XMLFilterConf null ist.
     */
    public XMLFilterConf exportXMLFilterConf(boolean deepCopy) {
    	warnIfNull();
    	if (element == null) {
    		return null;
        }
        XMLFilterConf elem;
    	if (deepCopy) {
            // A deep export copies this configuration with all its entries into a detached
            // element.
            elem = new XMLFilterConf(element.createCopy());
        } else {
            // A shallow export copies only the attributes, so inverted, type and the search texts
            // carry over without any entries.
            elem = new XMLFilterConf();
            elem.element.appendAttributes(element);
        }
        return elem;
    }


    /**
     * Importiert die Kinder der gegebenen XMLFilterConf zu diesem XMLFilterConf. Alle alten Kinder werden
     * vergessen. Danach ist this equivalent zu other.
     *
     * @param other
     *
	 *            XMLFilterConf von dem importiert werden soll.
     * @param deepCopy
     *
     *            Wenn true wird das XMLFilterConf tief kopiert, anderenfalls flach.<br>
     *            Wird ein true gegeben werden alle Kinder importiert und gespeichert.
     */
    public void importXMLFilterConf(XMLFilterConf other, boolean deepCopy) {
    	importXML(other, deepCopy);
    }


    /**
     * Konvertiert aus einem XML-String eine XMLFilterConf. Die XML-Daten müssen ein XMLFilterConf mit
     * kompletten Kinddaten enthalten.
     *
     * @param xmlText
     *
     *            XML-String mit XMLFilterConf-Daten.
     *
     * @return XMLFilterConf mit gegebener xmlText. Nullpointer im Fehlerfall.
     */
    public final static XMLFilterConf fromStringXMLFilterConf(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        // Returns null for text that does not parse and for any root other than "FilterConf". The
        // match is case-sensitive.
        base.fromString(xmlText);
        if (base.isNull()) {
            return null;
        }
        if (!base.getTagName().equals(TAGNAME)) {
       	    return null;
        }
        return new XMLFilterConf(base);
    }


    /**
     * Liefert den Namen des Paketes fuer diese generierte klasse zurueck
     */
    protected String getPackageName() {
    	return XMLFilterConf.class.getPackage().getName();
    }
}
