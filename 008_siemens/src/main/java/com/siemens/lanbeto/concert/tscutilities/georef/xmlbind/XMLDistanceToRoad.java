/*
 * Binds one dom4j element tagged "Distance_ToRoad" to an XmlBindBase wrapper, with creation, an
 * exact name test, copy-out, import and parsing from text. The tag includes an underscore, and
 * every check compares it case-sensitively. Exports work on a detached copy, so a shallow export
 * never alters the wrapped element's children.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDistanceToRoad extends XmlBindBase {

	public static final String	TAGNAME					= "Distance_ToRoad";
	

	public XMLDistanceToRoad() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLDistanceToRoad(XmlBindBase base) {
		super(base);
	}
	
	public XMLDistanceToRoad(Element elem) {
		super(elem);
	}

	/**
	 * False when no element is held or its name differs in any character or case from
	 * "Distance_ToRoad".
	 */
	public static boolean isXMLDistanceToRoad(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem==null) {
			return false;
		}
		if (elem.getName().compareTo(TAGNAME)==0) {
			return true;
		}
		return false;
	}

    public XMLDistanceToRoad exportXMLDistanceToRoad(boolean deepCopy) {
        warnIfNull();
        if (element==null) {
            return null;
        }
    	// The returned wrapper owns a copy of the element. A shallow export removes children from
    	// that copy alone.
    	XMLDistanceToRoad elem = new XMLDistanceToRoad(element.createCopy());
    	if (!deepCopy) {
    		elem.deleteChilds();
    	}
    	return elem; 
    }

    public void importXMLDistanceToRoad(XMLDistanceToRoad newElement, boolean keepSubTree) {
        importXML(newElement, keepSubTree);
    }

    public static final XMLDistanceToRoad fromStringXMLDistanceToRoad(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Text rooted at any other tag, for example "Distance_FromRoad", parses but is rejected
        // here with null.
        if ((base.isNull()) || (base.getTagName().compareTo(TAGNAME) != 0)) {
            return null;
        }
        return new XMLDistanceToRoad(base);
    }

    protected String getPackageName() {
        return XMLDistanceToRoad.class.getPackage().getName();
    }


}
