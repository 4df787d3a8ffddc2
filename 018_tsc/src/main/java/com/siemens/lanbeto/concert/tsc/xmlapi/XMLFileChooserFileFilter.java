package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds one "fileChooserFileFilter" element with the extensions and description attributes.
 * XMLFileChooserTask creates, lists and searches these as its children.
 */
public class XMLFileChooserFileFilter extends XmlBindBase {
    public static final String EXTENSIONS = "extensions";
    public static final String DESCRIPTION = "description";
    public static final String TAGNAME = "fileChooserFileFilter";



    public XMLFileChooserFileFilter() {
    	// Creates a detached element named as TAGNAME with no attributes yet.
    	element = DocumentFactory.getInstance().createElement("fileChooserFileFilter");
    }



    public XMLFileChooserFileFilter(XmlBindBase base) {
    	super(base);
    }



    public XMLFileChooserFileFilter(Element element) {
    	super(element);
    }


    public void setExtensions(String value) {
    	setValueString("extensions", value);
    }


    public String getExtensions() {
    	return getValueString("extensions");
    }


    public boolean hasExtensions() {
    	return hasAttribute("extensions");
    }


    public void deleteExtensions() {
    	deleteAttribute("extensions");
    }


    public void setDescription(String value) {
    	setValueString("description", value);
    }


    public String getDescription() {
    	return getValueString("description");
    }


    public boolean hasDescription() {
    	return hasAttribute("description");
    }


    public void deleteDescription() {
    	deleteAttribute("description");
    }

    /**
 * Prueft ob ein gegebener XmlBindBase eine XMLFileChooserFileFilter darstellt.
 *
 * @param base
 *
	 *            XmlBindBase mit XMLFileChooserFileFilter um zu pruefen.
     * @return True gdw.XmlBindBase ein XMLFileChooserFileFilter ist.
     */
    public static boolean isXMLFileChooserFileFilter(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null) {
            // Only the element name is checked; a base without an element gives false.
            if (elem.getName().equals("fileChooserFileFilter"))
                return true;
        }
        return false;
    }


    /**
     * Exportiert das XMLFileChooserFileFilter als seine ergänzende Subklasse und deren Kinder, wenn vorhanden.
     *
     * @param deepCopy
     *
     *            Wenn false wird die Subklasse exportiert und dabei alle
     *            vorhandenen Kinder des XMLFileChooserFileFilters auf die Oberflaeche (ohne die Kinder!)
     *            heruntergestutzt. Wird true gegeben werden alle Kinder exportiert.
     *
     * @return XMLFileChooserFileFilter mit allen kindern. NullPointer falls das XMLFileChooserFileFilter
     *  null ist.
     */
    public XMLFileChooserFileFilter exportXMLFileChooserFileFilter(boolean deepCopy) {
    	warnIfNull();
    	if (element == null) {
    		return null;
        }
        XMLFileChooserFileFilter elem;
    	// A deep export copies the filter with all its children into a detached element.
    	if (deepCopy) {
            elem = new XMLFileChooserFileFilter(element.createCopy());
        } else {
            // A shallow export keeps the attributes only, so extensions and description carry over
            // but any children do not.
            elem = new XMLFileChooserFileFilter();
            elem.element.appendAttributes(element);
        }
        return elem;
    }


    /**
     * Importiert die Kinder der gegebenen XMLFileChooserFileFilter zu diesem XMLFileChooserFileFilter.
     * Alle alten Kinder werden vergessen. Danach ist this equivalent zu other.
     *
     * @param other
     *
	 *            XMLFileChooserFileFilter von dem importiert werden soll.
     * @param deepCopy
     *
     *            Wenn true wird das XMLFileChooserFileFilter tief kopiert, anderenfalls flach.<br>
     *            Wird ein true gegeben werden alle Kinder importiert und gespeichert.
     */
    public void importXMLFileChooserFileFilter(XMLFileChooserFileFilter other, boolean deepCopy) {
    	importXML(other, deepCopy);
    }


    /**
     * Konvertiert aus einem XML-String eine XMLFileChooserFileFilter. Die XML-Daten müssen ein
     * XMLFileChooserFileFilter mit kompletten Kinddaten enthalten.
     *
     * @param xmlText
     *
     *            XML-String mit XMLFileChooserFileFilter-Daten.
     *
     * @return XMLFileChooserFileFilter mit gegebener xmlText. Nullpointer im Fehlerfall.
     */
    public final static XMLFileChooserFileFilter fromStringXMLFileChooserFileFilter(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        // Returns null when the text does not parse and also when it parses to some other root
        // tag.
        base.fromString(xmlText);
        if (base.isNull()) {
            return null;
        }
        // The tag match is case-sensitive.
        if (!base.getTagName().equals(TAGNAME)) {
       	    return null;
        }
        return new XMLFileChooserFileFilter(base);
    }


    /**
     * Liefert den Namen des Paketes fuer diese generierte klasse zurueck
     */
    protected String getPackageName() {
    	return XMLFileChooserFileFilter.class.getPackage().getName();
    }
}
