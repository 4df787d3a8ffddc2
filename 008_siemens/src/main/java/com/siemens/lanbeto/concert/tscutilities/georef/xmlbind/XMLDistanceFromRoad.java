/*
 * Binds one dom4j element whose tag is the literal "Distance_FromRoad", underscore included. It
 * provides construction, a name test, copy-out, import and parsing from text. Because matching is
 * exact, an element named "FromRoad" is not accepted here. Export returns a detached copy,
 * optionally without children.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDistanceFromRoad extends XmlBindBase {

	public static final String	TAGNAME					= "Distance_FromRoad";
	

	public XMLDistanceFromRoad() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLDistanceFromRoad(XmlBindBase base) {
		super(base);
	}
	
	public XMLDistanceFromRoad(Element elem) {
		super(elem);
	}

	/**
	 * With the underscore in TAGNAME, an element named "DistanceFromRoad" or "FromRoad" gives
	 * false. A wrapper with no element gives false as well.
	 */
	public static boolean isXMLDistanceFromRoad(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem==null) {
			return false;
		}
		if (elem.getName().compareTo(TAGNAME)==0) {
			return true;
		}
		return false;
	}

    public XMLDistanceFromRoad exportXMLDistanceFromRoad(boolean deepCopy) {
        warnIfNull();
        if (element==null) {
            return null;
        }
    	// createCopy takes the whole subtree. With deepCopy false, deleteChilds then empties only
    	// the copy.
    	XMLDistanceFromRoad elem = new XMLDistanceFromRoad(element.createCopy());
    	if (!deepCopy) {
    		elem.deleteChilds();
    	}
    	return elem; 
    }

    public void importXMLDistanceFromRoad(XMLDistanceFromRoad newElement, boolean keepSubTree) {
        importXML(newElement, keepSubTree);
    }

    public static final XMLDistanceFromRoad fromStringXMLDistanceFromRoad(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Null is returned both when parsing produces no element and when the root tag differs
        // from "Distance_FromRoad".
        if ((base.isNull()) || (base.getTagName().compareTo(TAGNAME) != 0)) {
            return null;
        }
        return new XMLDistanceFromRoad(base);
    }

    protected String getPackageName() {
        return XMLDistanceFromRoad.class.getPackage().getName();
    }


}
