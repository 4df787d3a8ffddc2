package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds one "FilterConfEntry" element with the single attribute nlsId. XMLFilterConf holds these
 * as its children.
 */
public class XMLFilterConfEntry extends XmlBindBase {
    public static final String NLSID = "nlsId";
    public static final String TAGNAME = "FilterConfEntry";



    public XMLFilterConfEntry() {
    	// Creates a detached element named as TAGNAME with no nlsId yet.
    	element = DocumentFactory.getInstance().createElement("FilterConfEntry");
    }



    public XMLFilterConfEntry(XmlBindBase base) {
    	super(base);
    }



    public XMLFilterConfEntry(Element element) {
    	super(element);
    }


    public void setNlsId(String value) {
    	setValueString("nlsId", value);
    }


    public String getNlsId() {
    	return getValueString("nlsId");
    }


    public boolean hasNlsId() {
    	return hasAttribute("nlsId");
    }


    public void deleteNlsId() {
    	deleteAttribute("nlsId");
    }

    /**
     * Prueft ob ein gegebener XmlBindBase eine XMLFilterConfEntry darstellt.
     *
     * @param base
     *
	 *            XmlBindBase mit XMLFilterConfEntry um zu pruefen.
     * @return True gdw.XmlBindBase ein XMLFilterConfEntry ist.
     */
    public static boolean isXMLFilterConfEntry(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null) {
            // Only the name decides, and case matters; a base without an element gives false.
            if (elem.getName().equals("FilterConfEntry"))
                return true;
        }
        return false;
    }


    /**
     * Exportiert das XMLFilterConfEntry als seine ergänzende Subklasse und deren Kinder, wenn vorhanden.
     *
     * @param deepCopy
     *
     *            Wenn false wird die Subklasse exportiert und dabei alle
     *            vorhandenen Kinder des XMLFilterConfEntrys auf die Oberflaeche (ohne die Kinder!)
     *            heruntergestutzt. Wird true gegeben werden alle Kinder exportiert.
     *
     * @return XMLFilterConfEntry mit allen kindern. NullPointer falls das XMLFilterConfEntry
     *  null ist.
     */
    public XMLFilterConfEntry exportXMLFilterConfEntry(boolean deepCopy) {
    	warnIfNull();
    	if (element == null) {
    		return null;
        }
        XMLFilterConfEntry elem;
    	if (deepCopy) {
            // A deep export copies the entry with any children into a detached element.
            elem = new XMLFilterConfEntry(element.createCopy());
        } else {
            // A shallow export copies only the attributes, so nlsId carries over but children do
            // not.
            elem = new XMLFilterConfEntry();
            elem.element.appendAttributes(element);
        }
        return elem;
    }


    /**
     * Importiert die Kinder der gegebenen XMLFilterConfEntry zu diesem XMLFilterConfEntry. Alle alten
     * Kinder werden vergessen. Danach ist this equivalent zu other.
     *
     * @param other
     *
	 *            XMLFilterConfEntry von dem importiert werden soll.
     * @param deepCopy
     *
     *            Wenn true wird das XMLFilterConfEntry tief kopiert, anderenfalls flach.<br>
     *            Wird ein true gegeben werden alle Kinder importiert und gespeichert.
     */
    public void importXMLFilterConfEntry(XMLFilterConfEntry other, boolean deepCopy) {
    	importXML(other, deepCopy);
    }


    /**
     * Konvertiert aus einem XML-String eine XMLFilterConfEntry. Die XML-Daten müssen ein
     * XMLFilterConfEntry mit kompletten Kinddaten enthalten.
     *
     * @param xmlText
     *
     *            XML-String mit XMLFilterConfEntry-Daten.
     *
     * @return XMLFilterConfEntry mit gegebener xmlText. Nullpointer im Fehlerfall.
     */
    public final static XMLFilterConfEntry fromStringXMLFilterConfEntry(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        // Returns null both when the text does not parse and when its root is another tag.
        base.fromString(xmlText);
        if (base.isNull()) {
            return null;
        }
        if (!base.getTagName().equals(TAGNAME)) {
       	    return null;
        }
        return new XMLFilterConfEntry(base);
    }


    /**
     * Liefert den Namen des Paketes fuer diese generierte klasse zurueck
     */
    protected String getPackageName() {
    	// Gives the package of this class at runtime, the same as declared at the top.
    	return XMLFilterConfEntry.class.getPackage().getName();
    }
}
