package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds one "filler" element with a single string attribute, value.
 */
public class XMLFiller extends XmlBindBase {
    public static final String VALUE = "value";
    public static final String TAGNAME = "filler";



    public XMLFiller() {
    	// Creates a detached element named as TAGNAME with no value set.
    	element = DocumentFactory.getInstance().createElement("filler");
    }



    public XMLFiller(XmlBindBase base) {
    	super(base);
    }



    public XMLFiller(Element element) {
    	super(element);
    }


    public void setValue(String value) {
    	setValueString("value", value);
    }


    public String getValue() {
    	return getValueString("value");
    }


    public boolean hasValue() {
    	return hasAttribute("value");
    }


    public void deleteValue() {
    	deleteAttribute("value");
    }

    /**
     * Prueft ob ein gegebener XmlBindBase eine XMLFiller darstellt.
     *
     * @param base
     *
	 *            XmlBindBase mit XMLFiller um zu pruefen.
     * @return True gdw.XmlBindBase ein XMLFiller ist.
     */
    public static boolean isXMLFiller(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null) {
            // Only the name decides; a base without an element gives false.
            if (elem.getName().equals("filler"))
                return true;
        }
        return false;
    }


    /**
     * Exportiert das XMLFiller als seine ergänzende Subklasse und deren Kinder, wenn vorhanden.
     *
     * @param deepCopy
     *
     *            Wenn false wird die Subklasse exportiert und dabei alle
     *            vorhandenen Kinder des XMLFillers auf die Oberflaeche (ohne die Kinder!) heruntergestutzt.
     *            Wird true gegeben werden alle Kinder exportiert.
     *
     * @return XMLFiller mit allen kindern. NullPointer falls das XMLFiller null ist.
     */
    public XMLFiller exportXMLFiller(boolean deepCopy) {
    	warnIfNull();
    	if (element == null) {
    		return null;
        }
        XMLFiller elem;
    	if (deepCopy) {
            // A deep export copies the whole subtree into a detached element.
            elem = new XMLFiller(element.createCopy());
        } else {
            // A shallow export copies only the attributes, so value survives but children do not.
            elem = new XMLFiller();
            elem.element.appendAttributes(element);
        }
        return elem;
    }


    /**
     * Importiert die Kinder der gegebenen XMLFiller zu diesem XMLFiller. Alle alten Kinder werden
     * vergessen. Danach ist this equivalent zu other.
     *
     * @param other
     *
	 *            XMLFiller von dem importiert werden soll.
     * @param deepCopy
     *
     *            Wenn true wird das XMLFiller tief kopiert, anderenfalls flach.<br>
     *            Wird ein true gegeben werden alle Kinder importiert und gespeichert.
     */
    public void importXMLFiller(XMLFiller other, boolean deepCopy) {
    	importXML(other, deepCopy);
    }


    /**
     * Konvertiert aus einem XML-String eine XMLFiller. Die XML-Daten müssen ein XMLFiller mit kompletten
     * Kinddaten enthalten.
     *
     * @param xmlText
     *
     *            XML-String mit XMLFiller-Daten.
     *
     * @return XMLFiller mit gegebener xmlText. Nullpointer im Fehlerfall.
     */
    public final static XMLFiller fromStringXMLFiller(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        // Returns null both for unparsable text and for a root with another tag.
        base.fromString(xmlText);
        if (base.isNull()) {
            return null;
        }
        // The tag match is case-sensitive.
        if (!base.getTagName().equals(TAGNAME)) {
       	    return null;
        }
        return new XMLFiller(base);
    }


    /**
     * Liefert den Namen des Paketes fuer diese generierte klasse zurueck
     */
    protected String getPackageName() {
    	return XMLFiller.class.getPackage().getName();
    }
}
