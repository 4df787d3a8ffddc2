/*
 * Binds one dom4j element named "FromRoad", with creation, an exact name test, copy-out, import
 * and parsing from text. Its tag differs from the "Distance_FromRoad" tag, so elements of that
 * other kind are rejected here. Export returns a detached copy whose children are dropped unless a
 * deep copy is asked for.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLFromRoad extends XmlBindBase {

	public static final String	TAGNAME					= "FromRoad";
	

	public XMLFromRoad() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLFromRoad(XmlBindBase base) {
		super(base);
	}
	
	public XMLFromRoad(Element elem) {
		super(elem);
	}

	/**
	 * Only an element named exactly "FromRoad" gives true. A missing element and a
	 * "Distance_FromRoad" element both give false.
	 */
	public static boolean isXMLFromRoad(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem==null) {
			return false;
		}
		if (elem.getName().compareTo(TAGNAME)==0) {
			return true;
		}
		return false;
	}

    public XMLFromRoad exportXMLFromRoad(boolean deepCopy) {
        warnIfNull();
        if (element==null) {
            return null;
        }
    	// createCopy copies the subtree. A shallow export then clears children on the copy, not on
    	// this element.
    	XMLFromRoad elem = new XMLFromRoad(element.createCopy());
    	if (!deepCopy) {
    		elem.deleteChilds();
    	}
    	return elem; 
    }

    public void importXMLFromRoad(XMLFromRoad newElement, boolean keepSubTree) {
        importXML(newElement, keepSubTree);
    }

    public static final XMLFromRoad fromStringXMLFromRoad(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Null is returned when the parse gives no element or a root tag other than "FromRoad".
        if ((base.isNull()) || (base.getTagName().compareTo(TAGNAME) != 0)) {
            return null;
        }
        return new XMLFromRoad(base);
    }

    protected String getPackageName() {
        return XMLFromRoad.class.getPackage().getName();
    }


}
