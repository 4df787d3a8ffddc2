package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Kurzbeschreibung<br>
 * ----------------<br>
 * API-Klasse fuer Separator.
 * 
 *
 */
public class XMLSeparator extends XMLComponentType {

	/** Wert-Konstante fuer "horizontal" */
	public final static String DIRECTION_HORIZONTAL = "horizontal";

	/** Wert-Konstante fuer "vertical" */
	public final static String DIRECTION_VERTICAL = "vertical";

	/** Attribute-Konstante fuer Attribut "direction" */
	public final static String DIRECTION = "direction";

	/** Namens-Konstante fuer das separator-Element */
	public final static String TAGNAME = "separator";

	/**
	 * Konstruktor XMLSeparator
	 */
	public XMLSeparator() {
		super();

		// Assigned after super(), so a new object always wraps a fresh, empty separator element.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Konstruktor XMLSeparator
	 *
	 * @param other XmlBindBase
	 */
	public XMLSeparator(XmlBindBase other) {
		super(other);
	}

	/**
	 * Konstruktor XMLSeparator
	 *
	 * @param other Element
	 */
	public XMLSeparator(Element other) {
		super(other);
	}

	/**
	 * Setzt den Wert fuer das Attribut "direction".
	 *
	 * @param value Wert fuer "direction".
	 */
	public void setDirection(String value) {
		setValueString(DIRECTION, value);
	}

	/**
	 * Holt den Wert fuer das Attribut "direction".
	 *
	 * @return the direction
	 */
	public String getDirection() {
		return getValueString(DIRECTION);
	}

	/**
	 * Prueft ob das Attribut "direction" gesetzt wurde.
	 *
	 * @return true, falls das Attribut "direction" gesetzt wurde.
	 */
	public boolean hasDirection() {
		return hasAttribute(DIRECTION);
	}

	/**
	 * Loescht das Attribut "direction".
	 */
	public void deleteDirection() {
		deleteAttribute(DIRECTION);
	}

	/**
	 * Enum - Setzt "horizontal" fuer die Richtung.
	 */
	public void setDirectionHorizontal() {
		setDirection(DIRECTION_HORIZONTAL);
	}

	/**
	 * Enum - Prueft, ob "horizontal" fuer die Richtung gesetzt ist.
	 */
	public boolean isDirectionHorizontal() {
		// This is an exact, case-sensitive match with the constant. A direction of "Horizontal" is
		// neither horizontal nor vertical.
		return getDirection().equals(DIRECTION_HORIZONTAL);
	}

	/**
	 * Enum - Setzt "vertical" fuer die Richtung.
	 */
	public void setDirectionVertical() {
		setDirection(DIRECTION_VERTICAL);
	}

	/**
	 * Enum - Prueft, ob "vertical" fuer die Richtung gesetzt ist.
	 */
	public boolean isDirectionVertical() {
		return getDirection().equals(DIRECTION_VERTICAL);
	}

	/**
	 * Prueft, ob es sich bei dem Element xml um ein XMLSeparator-Element
	 * handelt.
	 *
	 * @param xml Das zu untersuchende Element.
	 * @return true, falls es sich bei dem Element um ein XMLSeparator handelt.
	 */
	public static boolean isXMLSeparator(XmlBindBase xml) {
		// Vergleich ueber den TagName
		Element elem = xml.getDomElement();

		// Only the local tag name is compared. xml itself must not be null.
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}

		return false;
	}

	/**
	 * Erzeugt ein neues XMLSeparator-Element mit Attributen
	 *
	 * @param copyContent true: kopiert auch alle Unterelemente
	 * @return neues XMLSeparator-Objekt
	 */
	public XMLSeparator exportXMLSeparator(boolean copyContent) {

		warnIfNull();
		
		if (element == null) {
			return null;
		}

		XMLSeparator elem;
		// This gives either a deep, detached copy with children or a fresh separator carrying only
		// the attributes. The result shares no nodes with this element.
		if (copyContent) {
			elem = new XMLSeparator(element.createCopy());
		} else {
			elem = new XMLSeparator();
			// Nur die Attribute kopieren.
			elem.element.appendAttributes(element);
		}
		return elem;
	}

	/**
	 * Importiert den Inhalt aus other in das Element dieser Klasse.
	 *
	 * @param other Das zu importierende Element
	 * @param importChildren true: importiert auch die Unterelemente
	 */
	public void importXMLSeparator(XMLSeparator other, boolean importChildren) {
		importXML(other, importChildren);
	}

	/**
	 * Erzeugt ein Objekt diesen Typs aus einem XML-String.
	 *
	 * Achtung: liefert null, falls der String kein Element diesen Typs
	 * enthaelt.
	 *
	 * @param xml , konkrete XML-String-Darstellung
	 * @return das erzeugte Objekt oder null
	 */
	public static final XMLSeparator fromStringXMLSeparator(String xml) {

		// erst allgemeines Objekt erzeugen
		XmlBindBase elem = new XmlBindBase();
		// dann in das allgemeine Objekt schreiben
		elem.fromString(xml);
		// Null when the string yields no element or its root is not "separator".
		if (elem.isNull() || !elem.getTagName().equals(TAGNAME)) {
			return null;
		}

		return new XMLSeparator(elem);
	}

	/**
	 * meine Package bestimmen
	 *
	 * @return Name des eigenen Packages
	 */
	@Override
	protected String getPackageName() {
		// Taken from the class literal, so it follows the class if it moves to another package.
		return XMLSeparator.class.getPackage().getName();
	}
}
