package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Kurzbeschreibung
 * ----------------
 * API-Klasse fuer selectionType
 *
 *
 */
public class XMLSelectionType extends XMLInputType {

	/** Attribute-Konstante fuer Attribut "selectedIndices" */
	public final static String SELECTEDINDICES = "selectedIndices";

	/** Attribute-Konstante fuer Attribut "selectedNames" */
	public final static String SELECTEDNAMES = "selectedNames";

	/** Attribute-Konstante fuer Attribut "singleSelection" */
	public final static String SINGLESELECTION = "singleSelection";

	/** Attribute-Konstante fuer Attribut "requiresSelection" */
	public final static String REQUIRESSELECTION = "requiresSelection";

	/** Attribute-Konstante fuer Attribut "scrollToVisible" */
	public final static String SCROLLTOVISIBLE = "scrollToVisible";

	/** Namens-Konstante fuer das selectionType-Element */
	public final static String TAGNAME = "selectionType";

	/**
	 * Konstruktor XMLSelectionType
	 */
	public XMLSelectionType() {
		super();

		// Assigned after super(), so a new object always wraps a fresh, empty selectionType
		// element.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	/**
	 * Konstruktor XMLSelectionType
	 *
	 * @param other XmlBindBase
	 */
	public XMLSelectionType(XmlBindBase other) {
		super(other);
	}

	/**
	 * Konstruktor XMLSelectionType
	 *
	 * @param other Element
	 */
	public XMLSelectionType(Element other) {
		super(other);
	}

	/**
	 * Setzt den Wert fuer das Attribut "selectedIndices".
	 *
	 * @param value Wert fuer "selectedIndices".
	 */
	public void setSelectedIndices(String value) {
		setValueString(SELECTEDINDICES, value);
	}

	/**
	 * Holt den Wert fuer das Attribut "selectedIndices".
	 *
	 * @return the selectedIndices
	 */
	public String getSelectedIndices() {
		return getValueString(SELECTEDINDICES);
	}

	/**
	 * Prueft ob das Attribut "selectedIndices" gesetzt wurde.
	 *
	 * @return true, falls das Attribut "selectedIndices" gesetzt wurde.
	 */
	public boolean hasSelectedIndices() {
		return hasAttribute(SELECTEDINDICES);
	}

	/**
	 * Loescht das Attribut "selectedIndices".
	 */
	public void deleteSelectedIndices() {
		deleteAttribute(SELECTEDINDICES);
	}

	/**
	 * Setzt den Wert fuer das Attribut "selectedNames".
	 *
	 * @param value Wert fuer "selectedNames".
	 */
	public void setSelectedNames(String value) {
		setValueString(SELECTEDNAMES, value);
	}

	/**
	 * Holt den Wert fuer das Attribut "selectedNames".
	 *
	 * @return the selectedNames
	 */
	public String getSelectedNames() {
		return getValueString(SELECTEDNAMES);
	}

	/**
	 * Prueft ob das Attribut "selectedNames" gesetzt wurde.
	 *
	 * @return true, falls das Attribut "selectedNames" gesetzt wurde.
	 */
	public boolean hasSelectedNames() {
		return hasAttribute(SELECTEDNAMES);
	}

	/**
	 * Loescht das Attribut "selectedNames".
	 */
	public void deleteSelectedNames() {
		deleteAttribute(SELECTEDNAMES);
	}

	/**
	 * Setzt den Wert fuer das Attribut "singleSelection".
	 *
	 * @param value Wert fuer "singleSelection".
	 */
	public void setSingleSelection(boolean value) {
		setValueBool(SINGLESELECTION, value);
	}

	/**
	 * Holt den Wert fuer das Attribut "singleSelection".
	 *
	 * @return the singleSelection
	 */
	public boolean getSingleSelection() {
		return getValueBool(SINGLESELECTION);
	}

	/**
	 * Prueft ob das Attribut "singleSelection" gesetzt wurde.
	 *
	 * @return true, falls das Attribut "singleSelection" gesetzt wurde.
	 */
	public boolean hasSingleSelection() {
		return hasAttribute(SINGLESELECTION);
	}

	/**
	 * Loescht das Attribut "singleSelection".
	 */
	public void deleteSingleSelection() {
		deleteAttribute(SINGLESELECTION);
	}

	/**
	 * Setzt den Wert fuer das Attribut "requiresSelection".
	 *
	 * @param value Wert fuer "requiresSelection".
	 */
	public void setRequiresSelection(boolean value) {
		setValueBool(REQUIRESSELECTION, value);
	}

	/**
	 * Holt den Wert fuer das Attribut "requiresSelection".
	 *
	 * @return the requiresSelection
	 */
	public boolean getRequiresSelection() {
		return getValueBool(REQUIRESSELECTION);
	}

	/**
	 * Prueft ob das Attribut "requiresSelection" gesetzt wurde.
	 *
	 * @return true, falls das Attribut "requiresSelection" gesetzt wurde.
	 */
	public boolean hasRequiresSelection() {
		return hasAttribute(REQUIRESSELECTION);
	}

	/**
	 * Loescht das Attribut "requiresSelection".
	 */
	public void deleteRequiresSelection() {
		deleteAttribute(REQUIRESSELECTION);
	}

	/**
	 * Setzt den Wert fuer das Attribut "scrollToVisible".
	 *
	 * @param value Wert fuer "scrollToVisible".
	 */
	public void setScrollToVisible(String value) {
		setValueString(SCROLLTOVISIBLE, value);
	}

	/**
	 * Holt den Wert fuer das Attribut "scrollToVisible".
	 *
	 * @return the scrollToVisible
	 */
	public String getScrollToVisible() {
		return getValueString(SCROLLTOVISIBLE);
	}

	/**
	 * Prueft ob das Attribut "scrollToVisible" gesetzt wurde.
	 *
	 * @return true, falls das Attribut "scrollToVisible" gesetzt wurde.
	 */
	public boolean hasScrollToVisible() {
		return hasAttribute(SCROLLTOVISIBLE);
	}

	/**
	 * Loescht das Attribut "scrollToVisible".
	 */
	public void deleteScrollToVisible() {
		deleteAttribute(SCROLLTOVISIBLE);
	}

	/**
	 * Prueft, ob es sich bei dem Element xml um ein XMLSelectionType-Element
	 * handelt.
	 *
	 * @param xml Das zu untersuchende Element.
	 * @return true, falls es sich bei dem Element um ein XMLSelectionType
	 *         handelt.
	 */
	public static boolean isXMLSelectionType(XmlBindBase xml) {
		// Vergleich ueber den TagName
		Element elem = xml.getDomElement();

		// Only the local tag name is compared, case-sensitively. xml itself must not be null,
		// since getDomElement is called on it.
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}

		return false;
	}

	/**
	 * Erzeugt ein neues XMLSelectionType-Element mit Attributen
	 *
	 * @param copyContent true: kopiert auch alle Unterelemente
	 * @return neues XMLSelectionType-Objekt
	 */
	public XMLSelectionType exportXMLSelectionType(boolean copyContent) {

		warnIfNull();
		
		// Without an element there is nothing to copy, so the caller gets null rather than an
		// empty selectionType.
		if (element == null) {
			return null;
		}

		XMLSelectionType elem;
		// createCopy gives a deep, detached copy with all children. The other branch starts from a
		// fresh element and copies only the attributes. Neither result shares nodes with this
		// element.
		if (copyContent) {
			elem = new XMLSelectionType(element.createCopy());
		} else {
			elem = new XMLSelectionType();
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
	public void importXMLSelectionType(XMLSelectionType other,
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
	public static final XMLSelectionType fromStringXMLSelectionType(String xml) {

		// erst allgemeines Objekt erzeugen
		XmlBindBase elem = new XmlBindBase();
		// dann in das allgemeine Objekt schreiben
		elem.fromString(xml);
		// Null both when the string yields no element and when its root has another tag, e.g.
		// "<separator/>" gives null here.
		if (elem.isNull() || !elem.getTagName().equals(TAGNAME)) {
			return null;
		}

		return new XMLSelectionType(elem);
	}

	/**
	 * meine Package bestimmen
	 *
	 * @return Name des eigenen Packages
	 */
	@Override
	protected String getPackageName() {
		// Taken from the class literal, so the value follows the class if it moves to another
		// package.
		return XMLSelectionType.class.getPackage().getName();
	}

	/**
	 * Liefert die Indices aus dem Attribut <code>XMLSelectionType.SELECTEDINDICES</code>
	 * als Feld. Fehlt das Attribut, ist es leer oder keine kommagetrennte
	 * Zahlenliste, wird ein leeres Feld geliefert.
	 * 
	 * @return int[] - die ausgewaehlten Indices
	 */
    @SuppressWarnings("unchecked")
	public int[] getSelectedIndicesVector() {
        // Every rejected case returns this empty array, never null.
        int[] retVal = new int[0];
        if (this.hasSelectedIndices() == false) {
        	return retVal;
        }
        
        if (this.getSelectedIndices().length() == 0) {
        	return retVal;
        }
        
        // Only digits separated by single commas pass, with no spaces or signs. "3,7,12" gives {3,
        // 7, 12}; "3, 7", "-1" and "3," all give an empty array.
        if (this.getSelectedIndices().matches("[0-9]+(,[0-9]+)*") == false) {
        		return retVal;
        	}
        
        String[] values = this.getSelectedIndices().split(",");
        retVal = new int[values.length];
        for (int i=0; i < values.length; i++) {
        	String value = values[i].trim();
        	// A digit run above Integer.MAX_VALUE passes the pattern, but Integer.valueOf then
        	// throws NumberFormatException.
        	retVal[i] = Integer.valueOf(value).intValue();
        }
        
        return retVal;
    }

    /**
     * Setzt das Feld der Indices und fuegt Komma ein.
     * @param values
     */
    @SuppressWarnings("unchecked")
    public void setSelectedIndices(int[] values) {
    	// {3, 7} gives "3,7". An empty array sets the attribute to "", which
    	// getSelectedIndicesVector reads back as an empty array. values must not be null.
    	String value = new String();
    	for (int i=0; i < values.length; i++) {
    		if (i>0) {
    			value += ",";
    		}
    		value += values[i];
    	}
    	this.setSelectedIndices(value);
    }
    
    /**
     * Setzt das Feld der Indices und fuegt Komma ein.
     * @param values
     */
    @SuppressWarnings("unchecked")
    public void setSelectedIndices(Vector values) {
    	String value = new String();
    	// Elements that are neither Integer nor String add nothing, but their comma is still
    	// written. [1, null, 2] gives "1,,2", which getSelectedIndicesVector rejects as a whole.
    	// String elements are appended unchecked.
    	for (int i=0; i < values.size(); i++) {
    		if (i>0) {
    			value += ",";
    		}
    		if (values.get(i) instanceof Integer) {
    			value += String.valueOf(((Integer)values.get(i)).intValue());    			
    		}
    		else if (values.get(i) instanceof String) {
    			value += (String)values.get(i);
    		}
    	}
    	this.setSelectedIndices(value);
    }

    /**
     * Liefert die Namen aus dem Attribut <code>XMLSelectionType.SELECTEDNAMES</code>
     * als Feld. Ohne Wert wird ein leeres Feld geliefert.
     * 
     * @return String[] - die ausgewaehlten Namen
     */
    @SuppressWarnings("unchecked")
	public String[] getSelectedNamesVector() {
        if (this.getSelectedNames() == null) {
        	return new String[0];
        }
        else {
        	// String.split drops trailing empty parts: "a,,b" gives {"a", "", "b"}, "a,b," gives
        	// {"a", "b"}, and "" gives {""}. Names containing a comma cannot round-trip.
        	return this.getSelectedNames().split(",");
        }
    }

    /**
     * Liefert den ersten der ausgewaehlten Namen
     * @return der erste Name oder null
     */
    public String getSelectedFirstName() {
    	if (!this.hasSelectedNames()) {
    		return null;
    	}

    	String[] names = this.getSelectedNamesVector();
    	// A value made only of commas, such as ",,", splits into an empty array and ends here.
    	if (names == null || names.length == 0) {
    		return null;
    	}
    	
    	// For an attribute set to "", this returns "" rather than null, because the split yields
    	// one empty name.
    	return names[0];
    }

    /**
     * Setzt das Feld der Namen und fuegt Komma ein.
     * @param values
     */
    @SuppressWarnings("unchecked")
    public void setSelectedNames(String[] values) {
    	// Names are joined without escaping, so {"a,b", "c"} is read back as three names.
    	String value = new String();
    	for (int i=0; i < values.length; i++) {
    		if (i>0) {
    			value += ",";
    		}
			value += values[i];
    	}
    	this.setSelectedNames(value);
    }

    /**
     * Setzt das Feld der Namen und fuegt Komma ein.
     * @param values
     */
    @SuppressWarnings("unchecked")
    public void setSelectedNames(Vector values) {
    	String value = new String();
    	// Non-String elements are skipped but keep their separator, so ["a", 5, "b"] gives "a,,b".
    	for (int i=0; i < values.size(); i++) {
    		if (i>0) {
    			value += ",";
    		}
    		if (values.get(i) instanceof String) {
    			value += (String)values.get(i);
    		}
    	}
    	this.setSelectedNames(value);
    }

	
}
