package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds one "fileChooserTask" element. Its scalar settings are attributes, and its file filters
 * are child elements of the same DOM element.
 */
public class XMLFileChooserTask extends XmlBindBase {
    public static final String OKACTIONID = "okActionId";
    public static final String SELECTION = "selection";
    public static final String FILEMODE = "fileMode";
    public static final String FLAGS = "flags";
    public static final String TAGNAME = "fileChooserTask";



    public XMLFileChooserTask() {
    	element = DocumentFactory.getInstance().createElement("fileChooserTask");
    }



    public XMLFileChooserTask(XmlBindBase base) {
    	super(base);
    }



    public XMLFileChooserTask(Element element) {
    	super(element);
    }


    public void setOkActionId(String value) {
    	setValueString("okActionId", value);
    }


    public String getOkActionId() {
    	return getValueString("okActionId");
    }


    public boolean hasOkActionId() {
    	return hasAttribute("okActionId");
    }


    public void deleteOkActionId() {
    	deleteAttribute("okActionId");
    }


    public void setSelection(String value) {
    	setValueString("selection", value);
    }


    public String getSelection() {
    	return getValueString("selection");
    }


    public boolean hasSelection() {
    	return hasAttribute("selection");
    }


    public void deleteSelection() {
    	deleteAttribute("selection");
    }


    public void setFileMode(boolean value) {
    	setValueBool("fileMode", value);
    }


    public boolean getFileMode() {
    	return getValueBool("fileMode");
    }


    public boolean hasFileMode() {
    	return hasAttribute("fileMode");
    }


    public void deleteFileMode() {
    	deleteAttribute("fileMode");
    }


    public void setFlags(int value) {
    	setValueInt("flags", value);
    }


    public int getFlags() {
    	return getValueInt("flags");
    }


    public boolean hasFlags() {
    	return hasAttribute("flags");
    }


    public void deleteFlags() {
    	deleteAttribute("flags");
    }



    /**
     * The index counts every child element, not only filters. A child with another name gives
     * null, and an index outside 0..size-1 throws IndexOutOfBoundsException from the list.
     */
    public XMLFileChooserFileFilter getFileChooserFileFilter(int index) {
        warnIfNull();
        if (element != null) {
            Element elem = element.elements().get(index);
            if (elem != null) {
                if (elem.getName().equals("fileChooserFileFilter")) {
                    return new XMLFileChooserFileFilter(elem);
                }
            }
        }
        return null;
    }



    public XMLFileChooserFileFilter appendFileChooserFileFilter() {
        warnIfNull();
        if (element == null)
            return null;

        XMLFileChooserFileFilter elem = new XMLFileChooserFileFilter();
        // The new filter goes after all existing children.
        element.add(elem.getDomElement());
        return elem;
    }



    public XMLFileChooserFileFilter insertFileChooserFileFilter(int index) {
        warnIfNull();
        if (element == null)
            return null;

        XMLFileChooserFileFilter elem = new XMLFileChooserFileFilter();
        // dom4j's elements() is a live list, so this insert places the child inside this element.
        // The index counts all child elements and must lie in 0..size.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }



    public XMLFileChooserFileFilter insertFileChooserFileFilter(Element before) {
        warnIfNull();
        if ((element == null) || (before == null)) {
            return null;
        }
        XMLFileChooserFileFilter elem = new XMLFileChooserFileFilter();
        List list = element.elements();
        int size = list.size();
        // The method returns right after the insert, so the growing list never disturbs the loop.
        // When before is not a child, null is returned and the new filter stays unattached.
        for (int i=0; i < size; i++) {
            if (((Element)list.get(i)).equals(before)) {
                list.add(i, elem.getDomElement());
                return elem;
            }
        }
        return null;
    }

    public XMLFileChooserFileFilter getFirstFileChooserFileFilter(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        // element(name) returns the first child with that name, even when children of other names
        // come before it.
        Element childElem = element.element("fileChooserFileFilter");
        if ((childElem == null) && bCreateIfNull) {
            return appendFileChooserFileFilter();
        }
    	// This line is also reached when no filter exists and creation was not requested. The
    	// returned wrapper then holds a null element instead of being null itself.
    	return new XMLFileChooserFileFilter(childElem);
    }



    public XMLFileChooserFileFilter[] getAllFileChooserFileFilter() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        List list = element.elements();
        // The list is sized for all children, but only filters are kept. Document order is
        // preserved, and an empty array means there are no filters.
        ArrayList<XMLFileChooserFileFilter> vector = new ArrayList<XMLFileChooserFileFilter>(list.size());
        int size = list.size();
        for (int i=0; i < size; i++) {
            Element elem = (Element)list.get(i);
            if (elem.getName().equals("fileChooserFileFilter")) {
                vector.add(new XMLFileChooserFileFilter(elem));
            }
        }
        return vector.toArray(new XMLFileChooserFileFilter[vector.size()]);
    }



    public void removeFileChooserFileFilter(XMLFileChooserFileFilter elem) {
    	removeChild(elem);
    }

    public XMLFileChooserFileFilter findFileChooserFileFilter(String attribute, String value) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLFileChooserFileFilter retVal = null;
        List list = element.elements();
        int size = list.size();
        for (int i=0; i < size; i++) {
            Element elem = (Element)list.get(i);
            if (elem.getName().equals("fileChooserFileFilter")) {
                String val = elem.attributeValue(attribute);
                // A missing attribute reads as null and never matches, and neither does a null
                // value.
                if ((val != null) && val.equals(value)) {
                    // The scan does not stop at a match, so with duplicates the last matching
                    // filter wins.
                    retVal = new XMLFileChooserFileFilter(elem);
                }
            }
        }
    	return retVal;
    }

    /**
     * Prueft ob ein gegebener XmlBindBase eine XMLFileChooserTask darstellt.
     *
     * @param base
     *
	 *            XmlBindBase mit XMLFileChooserTask um zu pruefen.
     * @return True gdw.XmlBindBase ein XMLFileChooserTask ist.
     */
    public static boolean isXMLFileChooserTask(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null) {
            if (elem.getName().equals("fileChooserTask"))
                return true;
        }
        return false;
    }


    /**
     * Exportiert das XMLFileChooserTask als seine ergänzende Subklasse und deren Kinder, wenn vorhanden.
     *
     * @param deepCopy
     *
     *            Wenn false wird die Subklasse exportiert und dabei alle
     *            vorhandenen Kinder des XMLFileChooserTasks auf die Oberflaeche (ohne die Kinder!)
     *            heruntergestutzt. Wird true gegeben werden alle Kinder exportiert.
     *
     * @return XMLFileChooserTask mit allen kindern. NullPointer falls das XMLFileChooserTask
     *  null ist.
     */
    public XMLFileChooserTask exportXMLFileChooserTask(boolean deepCopy) {
    	warnIfNull();
    	if (element == null) {
    		return null;
        }
        XMLFileChooserTask elem;
    	if (deepCopy) {
            // A deep export copies the task together with all its filter children.
            elem = new XMLFileChooserTask(element.createCopy());
        } else {
            // A shallow export copies only the attributes, so the copy has no filters.
            elem = new XMLFileChooserTask();
            elem.element.appendAttributes(element);
        }
        return elem;
    }


    /**
     * Importiert die Kinder der gegebenen XMLFileChooserTask zu diesem XMLFileChooserTask. Alle alten
     * Kinder werden vergessen. Danach ist this equivalent zu other.
     *
     * @param other
     *
	 *            XMLFileChooserTask von dem importiert werden soll.
     * @param deepCopy
     *
     *            Wenn true wird das XMLFileChooserTask tief kopiert, anderenfalls flach.<br>
     *            Wird ein true gegeben werden alle Kinder importiert und gespeichert.
     */
    public void importXMLFileChooserTask(XMLFileChooserTask other, boolean deepCopy) {
    	importXML(other, deepCopy);
    }


    /**
     * Konvertiert aus einem XML-String eine XMLFileChooserTask. Die XML-Daten müssen ein XMLFileChooserTask
     * mit kompletten Kinddaten enthalten.
     *
     * @param xmlText
     *
     *            XML-String mit XMLFileChooserTask-Daten.
     *
     * @return XMLFileChooserTask mit gegebener xmlText. Nullpointer im Fehlerfall.
     */
    public final static XMLFileChooserTask fromStringXMLFileChooserTask(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        // Returns null for text that does not parse and for a root other than TAGNAME.
        base.fromString(xmlText);
        if (base.isNull()) {
            return null;
        }
        if (!base.getTagName().equals(TAGNAME)) {
       	    return null;
        }
        return new XMLFileChooserTask(base);
    }


    /**
     * Liefert den Namen des Paketes fuer diese generierte klasse zurueck
     */
    protected String getPackageName() {
    	return XMLFileChooserTask.class.getPackage().getName();
    }
}
