package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds one "expandingSpacer" element. The typed setters write one of the three EXPANDDIRECTION_*
 * values into expandDirection, but setExpandDirection itself accepts any string.
 */
public class XMLExpandingSpacer extends XMLComponentType {
    public static final String EXPANDDIRECTION_HORIZONTAL = "horizontal";
    public static final String EXPANDDIRECTION_VERTICAL = "vertical";
    public static final String EXPANDDIRECTION_BOTH = "both";
    public static final String EXPANDDIRECTION = "expandDirection";
    public static final String TAGNAME = "expandingSpacer";



    /**
     * Creates a new element named as TAGNAME. It has no parent, no attributes and no children
     * until the caller adds them.
     */
    public XMLExpandingSpacer() {
    	element = DocumentFactory.getInstance().createElement("expandingSpacer");
    }



    public XMLExpandingSpacer(XmlBindBase base) {
    	super(base);
    }



    public XMLExpandingSpacer(Element element) {
    	super(element);
    }


    public void setExpandDirection(String value) {
    	setValueString("expandDirection", value);
    }


    public String getExpandDirection() {
    	return getValueString("expandDirection");
    }


    public boolean hasExpandDirection() {
    	return hasAttribute("expandDirection");
    }


    public void deleteExpandDirection() {
    	deleteAttribute("expandDirection");
    }

    /**
     * Setzt interpretiert "expandDirection" als "horizontal".
     */
    public void setExpandDirectionHorizontal() {
    	setExpandDirection("horizontal");
    }

    /**
     * Prueft ob das Attribute "expandDirection" den Wert "horizontal" besitzt.
     *
     * @return True gdw. das Attribute "expandDirection" den Wert "horizontal"
     * besitzt.
     */
    public boolean isExpandDirectionHorizontal() {
    	// The comparison is case-sensitive, so a stored "Horizontal" does not count as horizontal.
    	return getExpandDirection().equals("horizontal");
    }

    /**
     * Setzt interpretiert "expandDirection" als "vertical".
     */
    public void setExpandDirectionVertical() {
    	setExpandDirection("vertical");
    }

    /**
     * Prueft ob das Attribute "expandDirection" den Wert "vertical" besitzt.
     *
     * @return True gdw. das Attribute "expandDirection" den Wert "vertical"
     * besitzt.
     */
    public boolean isExpandDirectionVertical() {
    	return getExpandDirection().equals("vertical");
    }

    /**
     * Setzt interpretiert "expandDirection" als "both".
     */
    public void setExpandDirectionBoth() {
    	setExpandDirection("both");
    }

    /**
     * Prueft ob das Attribute "expandDirection" den Wert "both" besitzt.
     *
     * @return True gdw. das Attribute "expandDirection" den Wert "both" besitzt.
     */
    public boolean isExpandDirectionBoth() {
    	return getExpandDirection().equals("both");
    }

    /**
 * Prueft ob ein gegebener XmlBindBase eine XMLExpandingSpacer darstellt.
 *
 * @param base
 *
	 *            XmlBindBase mit XMLExpandingSpacer um zu pruefen.
     * @return True gdw.XmlBindBase ein XMLExpandingSpacer ist.
     */
    public static boolean isXMLExpandingSpacer(XmlBindBase base) {
        // Only the element name decides. Attributes and children are not looked at, and a base
        // without an element gives false.
        Element elem = base.getDomElement();
        if (elem != null) {
            if (elem.getName().equals("expandingSpacer"))
                return true;
        }
        return false;
    }


    /**
     * Exportiert das XMLExpandingSpacer als seine ergänzende Subklasse und deren Kinder, wenn vorhanden.
     *
     * @param deepCopy
     *
     *            Wenn false wird die Subklasse exportiert und dabei alle
     *            vorhandenen Kinder des XMLExpandingSpacers auf die Oberflaeche (ohne die Kinder!) heruntergestutzt.
     *            Wird true gegeben werden alle Kinder exportiert.
     *
     * @return XMLExpandingSpacer mit allen kindern. NullPointer falls das XMLExpandingSpacer selber
     *  null ist.
     */
    public XMLExpandingSpacer exportXMLExpandingSpacer(boolean deepCopy) {
    	warnIfNull();
    	if (element == null) {
    		return null;
        }
        XMLExpandingSpacer elem;
    	// A deep export copies the whole subtree into a detached element, so changes to the copy
    	// never reach this spacer.
    	if (deepCopy) {
            elem = new XMLExpandingSpacer(element.createCopy());
        } else {
            // A shallow export starts from a fresh element and copies only the attributes. Any
            // children are left out.
            elem = new XMLExpandingSpacer();
            elem.element.appendAttributes(element);
        }
        return elem;
    }


    /**
     * Importiert die Kinder der gegebenen XMLExpandingSpacer zu diesem XMLExpandingSpacer. Alle alten
     * Kinder werden vergessen. Danach ist this equivalent zu other.
     *
     * @param other
     *
	 *            XMLExpandingSpacer von dem importiert werden soll.
     * @param deepCopy
     *
     *            Wenn true wird das XMLExpandingSpacer tief kopiert, anderenfalls flach.<br>
     *            Wird ein true gegeben werden alle Kinder importiert und gespeichert.
     */
    public void importXMLExpandingSpacer(XMLExpandingSpacer other, boolean deepCopy) {
    	importXML(other, deepCopy);
    }


    /**
     * Konvertiert aus einem XML-String eine XMLExpandingSpacer. Die XML-Daten müssen ein
     * XMLExpandingSpacer mit kompletten Kinddaten enthalten.
     *
     * @param xmlText
     *
     *            XML-String mit XMLExpandingSpacer-Daten.
     *
     * @return XMLExpandingSpacer mit gegebener xmlText. Nullpointer im Fehlerfall.
     */
    public final static XMLExpandingSpacer fromStringXMLExpandingSpacer(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        // Both a parse failure and a root with a different tag give null, so callers cannot tell
        // the two cases apart.
        base.fromString(xmlText);
        if (base.isNull()) {
            return null;
        }
        // The tag match is case-sensitive, so "ExpandingSpacer" is rejected.
        if (!base.getTagName().equals(TAGNAME)) {
       	    return null;
        }
        return new XMLExpandingSpacer(base);
    }


    /**
     * Liefert den Namen des Paketes fuer diese generierte klasse zurueck
     */
    @Override
    protected String getPackageName() {
    	// Gives the package of this class at runtime, which is the package declared at the top of
    	// this file.
    	return XMLExpandingSpacer.class.getPackage().getName();
    }
}
