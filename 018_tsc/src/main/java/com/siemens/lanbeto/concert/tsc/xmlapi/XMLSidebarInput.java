package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Kurzbeschreibung
 * ----------------
 * API-Klasse fuer sidebarInput
 *
 *
 */
public class XMLSidebarInput extends XMLInputType {

	/** Wert-Konstante fuer "expand" */
	public final static String CMD_EXPAND = "expand";

	/** Wert-Konstante fuer "collapse" */
	public final static String CMD_COLLAPSE = "collapse";

	/** Wert-Konstante fuer "none" */
	public final static String CMD_NONE = "none";

	/** Attribute-Konstante fuer Attribut "cmd" */
	public final static String CMD = "cmd";

	/** Namens-Konstante fuer das sidebarInput-Element */
	public final static String TAGNAME = "sidebarInput";

	/**
	 * Konstruktor XMLSidebarInput
	 */
	public XMLSidebarInput() {
		super();

		// Assigned after super(), so a new object always wraps a fresh, empty sidebarInput
		// element.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Konstruktor XMLSidebarInput
	 *
	 * @param other XmlBindBase
	 */
	public XMLSidebarInput(XmlBindBase other) {
		super(other);
	}

	/**
	 * Konstruktor XMLSidebarInput
	 *
	 * @param other Element
	 */
	public XMLSidebarInput(Element other) {
		super(other);
	}

	/**
	 * Setzt den Wert fuer das Attribut "cmd".
	 *
	 * @param value Wert fuer "cmd".
	 */
	public void setCmd(String value) {
		setValueString(CMD, value);
	}

	/**
	 * Holt den Wert fuer das Attribut "cmd".
	 *
	 * @return the cmd
	 */
	public String getCmd() {
		return getValueString(CMD);
	}

	/**
	 * Prueft ob das Attribut "cmd" gesetzt wurde.
	 *
	 * @return true, falls das Attribut "cmd" gesetzt wurde.
	 */
	public boolean hasCmd() {
		return hasAttribute(CMD);
	}

	/**
	 * Loescht das Attribut "cmd".
	 */
	public void deleteCmd() {
		deleteAttribute(CMD);
	}

	/**
	 * Enum - Setzt "expand" fuer den Befehl.
	 */
	public void setCmdExpand() {
		setCmd(CMD_EXPAND);
	}

	/**
	 * Enum - Prueft, ob "expand" fuer den Befehl gesetzt ist.
	 */
	public boolean isCmdExpand() {
		// This is an exact, case-sensitive comparison. A cmd value other than the three constants
		// makes isCmdExpand, isCmdCollapse and isCmdNone all false.
		return getCmd().equals(CMD_EXPAND);
	}

	/**
	 * Enum - Setzt "collapse" fuer den Befehl.
	 */
	public void setCmdCollapse() {
		setCmd(CMD_COLLAPSE);
	}

	/**
	 * Enum - Prueft, ob "collapse" fuer den Befehl gesetzt ist.
	 */
	public boolean isCmdCollapse() {
		return getCmd().equals(CMD_COLLAPSE);
	}

	/**
	 * Enum - Setzt "none" fuer den Befehl.
	 */
	public void setCmdNone() {
		setCmd(CMD_NONE);
	}

	/**
	 * Enum - Prueft, ob "none" fuer den Befehl gesetzt ist.
	 */
	public boolean isCmdNone() {
		return getCmd().equals(CMD_NONE);
	}

	/**
	 * Prueft, ob es sich bei dem Element xml um ein XMLSidebarInput-Element
	 * handelt.
	 *
	 * @param xml Das zu untersuchende Element.
	 * @return true, falls es sich bei dem Element um ein XMLSidebarInput
	 *         handelt.
	 */
	public static boolean isXMLSidebarInput(XmlBindBase xml) {
		// Vergleich ueber den TagName
		Element elem = xml.getDomElement();

		// Only the local tag name is compared. xml itself must not be null.
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}

		return false;
	}

	/**
	 * Erzeugt ein neues XMLSidebarInput-Element mit Attributen
	 *
	 * @param copyContent true: kopiert auch alle Unterelemente
	 * @return neues XMLSidebarInput-Objekt
	 */
	public XMLSidebarInput exportXMLSidebarInput(boolean copyContent) {

		warnIfNull();
		
		if (element == null) {
			return null;
		}

		XMLSidebarInput elem;
		// This gives either a deep, detached copy with children or a fresh sidebarInput with only
		// the attributes. Nothing is shared with this element.
		if (copyContent) {
			elem = new XMLSidebarInput(element.createCopy());
		} else {
			elem = new XMLSidebarInput();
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
	public void importXMLSidebarInput(XMLSidebarInput other,
			boolean importChildren) {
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
	public static final XMLSidebarInput fromStringXMLSidebarInput(String xml) {

		// erst allgemeines Objekt erzeugen
		XmlBindBase elem = new XmlBindBase();
		// dann in das allgemeine Objekt schreiben
		elem.fromString(xml);
		// Null when the string yields no element or its root is not "sidebarInput".
		if (elem.isNull() || !elem.getTagName().equals(TAGNAME)) {
			return null;
		}

		return new XMLSidebarInput(elem);
	}

	/**
	 * meine Package bestimmen
	 *
	 * @return Name des eigenen Packages
	 */
	@Override
	protected String getPackageName() {
		// Taken from the class literal, so it follows the class if it moves to another package.
		return XMLSidebarInput.class.getPackage().getName();
	}
}
