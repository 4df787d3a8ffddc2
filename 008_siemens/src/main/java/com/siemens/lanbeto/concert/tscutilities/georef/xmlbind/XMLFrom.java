/*
 * Binds one dom4j element whose tag is the lowercase literal "from". It provides construction of a
 * fresh element, an exact name test, copy-out, import and parsing from text. Because every
 * comparison is case-sensitive, an element named "From" is neither recognised nor parsed into this
 * type.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLFrom extends XmlBindBase {

	public static final String	TAGNAME					= "from";
	

	public XMLFrom() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLFrom(XmlBindBase base) {
		super(base);
	}
	
	public XMLFrom(Element elem) {
		super(elem);
	}

	/**
	 * An element named "From" or "FROM" gives false, since only the lowercase "from" matches.
	 */
	public static boolean isXMLFrom(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem==null) {
			return false;
		}
		if (elem.getName().compareTo(TAGNAME)==0) {
			return true;
		}
		return false;
	}

    public XMLFrom exportXMLFrom(boolean deepCopy) {
        warnIfNull();
        if (element==null) {
            return null;
        }
    	// The export is a detached copy of the subtree. deleteChilds, when requested, touches only
    	// that copy.
    	XMLFrom elem = new XMLFrom(element.createCopy());
    	if (!deepCopy) {
    		elem.deleteChilds();
    	}
    	return elem; 
    }

    public void importXMLFrom(XMLFrom newElement, boolean keepSubTree) {
        importXML(newElement, keepSubTree);
    }

    public static final XMLFrom fromStringXMLFrom(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // The root tag must be exactly "from". Any other root, or a parse that yields no element,
        // returns null.
        if ((base.isNull()) || (base.getTagName().compareTo(TAGNAME) != 0)) {
            return null;
        }
        return new XMLFrom(base);
    }

    protected String getPackageName() {
        return XMLFrom.class.getPackage().getName();
    }


}
