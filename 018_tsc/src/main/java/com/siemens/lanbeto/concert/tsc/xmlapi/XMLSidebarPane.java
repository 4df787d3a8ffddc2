package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Kurzbeschreibung
 * ----------------
 * API-Klasse fuer sidebarPane
 * 
 *
 */
public class XMLSidebarPane extends XMLComponentType {

	/** Attribute-Konstante fuer Attribut "stateSaveKey" */
	public final static String STATESAVEKEY = "stateSaveKey";

	/** Namens-Konstante fuer das sidebarPane-Element */
	public final static String TAGNAME = "sidebarPane";

	/**
	 * Konstruktor XMLSidebarPane
	 */
	public XMLSidebarPane() {
		super();

		// Assigned after super(), so a new object always wraps a fresh, empty sidebarPane element.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Konstruktor XMLSidebarPane
	 *
	 * @param other XmlBindBase
	 */
	public XMLSidebarPane(XmlBindBase other) {
		super(other);
	}

	/**
	 * Konstruktor XMLSidebarPane
	 *
	 * @param other Element
	 */
	public XMLSidebarPane(Element other) {
		super(other);
	}

	/**
	 * Setzt den Wert fuer das Attribut "stateSaveKey".
	 *
	 * @param value Wert fuer "stateSaveKey".
	 */
	public void setStateSaveKey(String value) {
		setValueString(STATESAVEKEY, value);
	}

	/**
	 * Holt den Wert fuer das Attribut "stateSaveKey".
	 *
	 * @return the stateSaveKey
	 */
	public String getStateSaveKey() {
		return getValueString(STATESAVEKEY);
	}

	/**
	 * Prueft ob das Attribut "stateSaveKey" gesetzt wurde.
	 *
	 * @return true, falls das Attribut "stateSaveKey" gesetzt wurde.
	 */
	public boolean hasStateSaveKey() {
		return hasAttribute(STATESAVEKEY);
	}

	/**
	 * Loescht das Attribut "stateSaveKey".
	 */
	public void deleteStateSaveKey() {
		deleteAttribute(STATESAVEKEY);
	}

	/**
	 * Wandelt eines der untergeordneten Elemente in ein XMLPanel um. Hierbei
	 * wird auf den Typ des Elements geprueft.
	 *
	 * @param index : Index des umzuwandelnden Elements
	 * @return Das Resultat bei Erfolg, ansonsten null.
	 */
	public XMLPanel getPanel(int index) {
		
		warnIfNull();
	    
		// index counts child elements of every tag, not only panels. An index outside 0..size-1
		// throws IndexOutOfBoundsException from List.get. A child at that position with another
		// tag gives null.
		if (element != null) {
			// Kindelement holen
			Element elem = element.elements().get(index);

			if ((elem != null) && (elem.getName().equals("panel"))) {
				return new XMLPanel(elem);
			}
		}

		return null;
	}

	/**
	 * Haengt ein neues Kind-Element vom Typ <code>XMLPanel</code> am Ende an.
	 *
	 * @return XMLPanel - das neue Element
	 */
	@SuppressWarnings("unchecked")
	public XMLPanel appendPanel() {

		warnIfNull();
	    
		if (element == null) {
			return null;
		}

		// Jetzt neu anlegen
		XMLPanel elem = new XMLPanel();
		// The new panel always goes after every existing child, whatever its tag.
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * Ein neues Kind-Element vom Typ <code>XMLPanel</code> an Position
	 * <code>index</code> einfuegen. Bestehende Elemente rutschen weiter.
	 *
	 * @return <code>XMLPanel</code> : das neue Element
	 */
	@SuppressWarnings("unchecked")
	public XMLPanel insertPanel(int index) {

		warnIfNull();
	    
		if (element == null) {
			return null;
		}

		// Jetzt neu anlegen
		XMLPanel elem = new XMLPanel();
		// elements() is dom4j's live child list, so adding to it inserts into this element. index
		// counts children of every tag and may equal the child count to append.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * Ein neues Kind-Element vom Typ <code>XMLPanel</code> vor dem
	 * uebergebenen Kind-Element einfuegen. Bestehende Elemente rutschen weiter.
	 *
	 * @return <code>XMLPanel</code> : das neue Element oder null, falls
	 *         <code>child</code> nicht gefunden wurde
	 */
	@SuppressWarnings("unchecked")
	public XMLPanel insertPanel(Element child) {

		warnIfNull();
	    
		if (element == null || child == null) {
			return null;
		}

	    // Jetzt neu anlegen
		XMLPanel elem = new XMLPanel();
		// Elemente durchgehen
		List<Element> childVector = element.elements();
		// The new panel is created before the search. If child is not a direct child of this
		// element, the panel is dropped and null is returned.
		int vectorSize = childVector.size();
		for (int i = 0; i < vectorSize; i++) {
			// vectorSize is read once. This holds only because the method returns right after the
			// insert.
			if (childVector.get(i).equals(child)) {
				// Element gefunden, neues Element setzen
				childVector.add(i, elem.getDomElement());
				// Fertig
				return elem;
			}
		}
		// Abbruch ohne Element
		return null;
	}

	/**
	 * Liefert das erste Kind-Element vom Typ <code>XMLPanel</code>; legt
	 * eines an, falls keines vorhanden ist und <code>create</code> gesetzt ist.
	 *
	 * @return <code>XMLPanel</code> : das gesuchte Element
	 */
	public XMLPanel getFirstPanel(boolean create) {

		warnIfNull();
	    
	    if (element == null) {
	      return null;
	    }

		Element childElem = element.element("panel");
	    // Without create, a missing child is passed on to the XMLPanel constructor as null instead
	    // of returning null.
	    if ((childElem == null) && (create == true)) {
	      return appendPanel();
	    }

	    return new XMLPanel(childElem);
	}

	/**
	 * Liefert alle Kind-Elemente vom Typ <code>XMLPanel</code>.
	 */
	@SuppressWarnings("unchecked")
	public XMLPanel[] getAllPanel() {

		warnIfNull();
	    
		// Null only when there is no element. Having no panel children gives an empty array.
		// Panels keep document order.
		if (element == null) {
			return null;
		}

	    // Elemente durchgehen und "merken"
		List<Element> childVector = element.elements();
		List<XMLPanel> retVector = new ArrayList<XMLPanel>(childVector.size());

		int vectorSize = childVector.size();
		for (int i = 0; i < vectorSize; i++) {
			Element elem = childVector.get(i);
	    	if (elem.getName().equals("panel")) {
	    		retVector.add(new XMLPanel(elem));
	    	}
	    }
	    
		// Zurueckkonvertieren in korrektes Array
		return retVector
	        .toArray(new XMLPanel[retVector.size()]);
	}    

	/**
	 * Entfernt ein Element
	 */
	public void removePanel(XMLPanel elem) {
		removeChild(elem);
	}

	/**
	 * Sucht ein Element, dessen Attribut <code>attribute</code> den Wert
	 * <code>value</code> aufweist.
	 *
	 * @param attribute : Das zu uberpruefende Attribut
	 * @param value : Der Wert des Attributs
	 * @return XMLPanel : Das gesuchte Element
	 */
	@SuppressWarnings("unchecked")
	public XMLPanel findPanel(String attribute, String value) {

		warnIfNull();
	    
		if (element == null) {
			return null;
		}
		
		XMLPanel retVal = null;

	    // Elemente durchgehen und "merken"
		List<Element> childVector = element.elements();
		int vectorSize = childVector.size();
		// The loop does not stop at a match, so the last matching panel wins. Children lacking the
		// attribute never match, and a null value never matches.
		for (int i = 0; i < vectorSize; i++) {
			Element elem = childVector.get(i);
	    	if (elem.getName().equals("panel")) {
		    	String val = elem.attributeValue(attribute);
		    	if (val != null && val.equals(value)) {
		    		retVal = new XMLPanel(elem);
		    	}
	    	}
	    }
	    
		return retVal;
	}    

	/**
	 * Wandelt eines der untergeordneten Elemente in ein XMLEmbeddedDialog
	 * um. Hierbei wird auf den Typ des Elements geprueft.
	 *
	 * @param index : Index des umzuwandelnden Elements
	 * @return Das Resultat bei Erfolg, ansonsten null.
	 */
	public XMLEmbeddedDialog getEmbeddedDialog(int index) {
		
		warnIfNull();
	    
		// The same index rules as getPanel apply: all child tags count, and out-of-range indices
		// throw.
		if (element != null) {
			// Kindelement holen
			Element elem = element.elements().get(index);

			if ((elem != null) && (elem.getName().equals("embeddedDialog"))) {
				return new XMLEmbeddedDialog(elem);
			}
		}

		return null;
	}

	/**
	 * Haengt ein neues Kind-Element vom Typ <code>XMLEmbeddedDialog</code>
	 * am Ende an.
	 *
	 * @return XMLEmbeddedDialog - das neue Element
	 */
	@SuppressWarnings("unchecked")
	public XMLEmbeddedDialog appendEmbeddedDialog() {

		warnIfNull();
	    
		if (element == null) {
			return null;
		}

		// Jetzt neu anlegen
		XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
		element.add(elem.getDomElement());
		return elem;
	}

	/**
	 * Ein neues Kind-Element vom Typ <code>XMLEmbeddedDialog</code> an Position
	 * <code>index</code> einfuegen. Bestehende Elemente rutschen weiter.
	 *
	 * @return <code>XMLEmbeddedDialog</code> : das neue Element
	 */
	@SuppressWarnings("unchecked")
	public XMLEmbeddedDialog insertEmbeddedDialog(int index) {

		warnIfNull();
	    
		if (element == null) {
			return null;
		}

		// Jetzt neu anlegen
		XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
		// Same live-list insert as insertPanel. index counts children of every tag.
		element.elements().add(index, elem.getDomElement());
		return elem;
	}

	/**
	 * Ein neues Kind-Element vom Typ <code>XMLEmbeddedDialog</code> vor dem
	 * uebergebenen Kind-Element einfuegen. Bestehende Elemente rutschen weiter.
	 *
	 * @return <code>XMLEmbeddedDialog</code> : das neue Element oder null,
	 *         falls <code>child</code> nicht gefunden wurde
	 */
	@SuppressWarnings("unchecked")
	public XMLEmbeddedDialog insertEmbeddedDialog(Element child) {

		warnIfNull();
	    
		if (element == null || child == null) {
			return null;
		}

	    // Jetzt neu anlegen
		XMLEmbeddedDialog elem = new XMLEmbeddedDialog();
		// Elemente durchgehen
		List<Element> childVector = element.elements();
		// The dialog is created before the search and dropped if child is not found.
		int vectorSize = childVector.size();
		for (int i = 0; i < vectorSize; i++) {
			if (childVector.get(i).equals(child)) {
				// Element gefunden, neues Element setzen
				childVector.add(i, elem.getDomElement());
				// Fertig
				return elem;
			}
		}
		// Abbruch ohne Element
		return null;
	}

	/**
	 * Liefert das erste Kind-Element vom Typ <code>XMLEmbeddedDialog</code>;
	 * legt eines an, falls keines vorhanden ist und <code>create</code>
	 * gesetzt ist.
	 *
	 * @return <code>XMLEmbeddedDialog</code> : das gesuchte Element
	 */
	public XMLEmbeddedDialog getFirstEmbeddedDialog(boolean create) {

		warnIfNull();
	    
	    if (element == null) {
	      return null;
	    }

		Element childElem = element.element("embeddedDialog");
	    // Without create, a missing child is passed on to the XMLEmbeddedDialog constructor as
	    // null.
	    if ((childElem == null) && (create == true)) {
	      return appendEmbeddedDialog();
	    }

	    return new XMLEmbeddedDialog(childElem);
	}

	/**
	 * Liefert alle Kind-Elemente vom Typ <code>XMLEmbeddedDialog</code>.
	 */
	@SuppressWarnings("unchecked")
	public XMLEmbeddedDialog[] getAllEmbeddedDialog() {

		warnIfNull();
	    
		// Null only without an element. Otherwise the array is possibly empty and in document
		// order.
		if (element == null) {
			return null;
		}

	    // Elemente durchgehen und "merken"
		List<Element> childVector = element.elements();
		List<XMLEmbeddedDialog> retVector = new ArrayList<XMLEmbeddedDialog>(childVector.size());

		int vectorSize = childVector.size();
		for (int i = 0; i < vectorSize; i++) {
			Element elem = childVector.get(i);
	    	if (elem.getName().equals("embeddedDialog")) {
	    		retVector.add(new XMLEmbeddedDialog(elem));
	    	}
	    }
	    
		// Zurueckkonvertieren in korrektes Array
		return retVector
	        .toArray(new XMLEmbeddedDialog[retVector.size()]);
	}    

	/**
	 * Entfernt ein Element
	 */
	public void removeEmbeddedDialog(XMLEmbeddedDialog elem) {
		removeChild(elem);
	}

	/**
	 * Sucht ein Element, dessen Attribut <code>attribute</code> den Wert
	 * <code>value</code> aufweist.
	 *
	 * @param attribute : Das zu uberpruefende Attribut
	 * @param value : Der Wert des Attributs
	 * @return XMLEmbeddedDialog : Das gesuchte Element
	 */
	@SuppressWarnings("unchecked")
	public XMLEmbeddedDialog findEmbeddedDialog(String attribute, String value) {

		warnIfNull();
	    
		if (element == null) {
			return null;
		}
		
		XMLEmbeddedDialog retVal = null;

	    // Elemente durchgehen und "merken"
		List<Element> childVector = element.elements();
		int vectorSize = childVector.size();
		// As in findPanel, the last matching embeddedDialog wins.
		for (int i = 0; i < vectorSize; i++) {
			Element elem = childVector.get(i);
	    	if (elem.getName().equals("embeddedDialog")) {
		    	String val = elem.attributeValue(attribute);
		    	if (val != null && val.equals(value)) {
		    		retVal = new XMLEmbeddedDialog(elem);
		    	}
	    	}
	    }
	    
		return retVal;
	}    

	/**
	 * Prueft, ob es sich bei dem Element xml um ein XMLSidebarPane-Element
	 * handelt.
	 *
	 * @param xml Das zu untersuchende Element.
	 * @return true, falls es sich bei dem Element um ein XMLSidebarPane
	 *         handelt.
	 */
	public static boolean isXMLSidebarPane(XmlBindBase xml) {
		// Vergleich ueber den TagName
		Element elem = xml.getDomElement();

		// Only the local tag name is compared. xml itself must not be null.
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}

		return false;
	}

	/**
	 * Erzeugt ein neues XMLSidebarPane-Element mit Attributen
	 *
	 * @param copyContent true: kopiert auch alle Unterelemente
	 * @return neues XMLSidebarPane-Objekt
	 */
	public XMLSidebarPane exportXMLSidebarPane(boolean copyContent) {

		warnIfNull();
		
		if (element == null) {
			return null;
		}

		XMLSidebarPane elem;
		// This gives either a deep, detached copy including panels and dialogs, or a fresh
		// sidebarPane with only the attributes.
		if (copyContent) {
			elem = new XMLSidebarPane(element.createCopy());
		} else {
			elem = new XMLSidebarPane();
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
	public void importXMLSidebarPane(XMLSidebarPane other, boolean importChildren) {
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
	public static final XMLSidebarPane fromStringXMLSidebarPane(String xml) {

		// erst allgemeines Objekt erzeugen
		XmlBindBase elem = new XmlBindBase();
		// dann in das allgemeine Objekt schreiben
		elem.fromString(xml);
		// Null when the string yields no element or its root is not "sidebarPane".
		if (elem.isNull() || !elem.getTagName().equals(TAGNAME)) {
			return null;
		}

		return new XMLSidebarPane(elem);
	}

	/**
	 * meine Package bestimmen
	 *
	 * @return Name des eigenen Packages
	 */
	@Override
	protected String getPackageName() {
		// Taken from the class literal, so it follows the class if it moves to another package.
		return XMLSidebarPane.class.getPackage().getName();
	}
}
