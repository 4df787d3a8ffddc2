/*
 * Wraps one dom4j element named "Direction" with the usual binding operations: a fresh element on
 * construction, an exact name test, a copy-out that can drop children, import via the base class,
 * and parsing from text that rejects any other root tag. None of these read or write the element's
 * attributes or text themselves.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDirection extends XmlBindBase {

	public static final String	TAGNAME					= "Direction";
	

	public XMLDirection() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLDirection(XmlBindBase base) {
		super(base);
	}
	
	public XMLDirection(Element elem) {
		super(elem);
	}

	/**
	 * Only a present element whose name equals "Direction" exactly gives true.
	 */
	public static boolean isXMLDirection(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem==null) {
			return false;
		}
		if (elem.getName().compareTo(TAGNAME)==0) {
			return true;
		}
		return false;
	}

    public XMLDirection exportXMLDirection(boolean deepCopy) {
        warnIfNull();
        if (element==null) {
            return null;
        }
    	// The copy is detached from this tree. A shallow export then clears that copy's children,
    	// leaving the original subtree in place.
    	XMLDirection elem = new XMLDirection(element.createCopy());
    	if (!deepCopy) {
    		elem.deleteChilds();
    	}
    	return elem; 
    }

    public void importXMLDirection(XMLDirection newElement, boolean keepSubTree) {
        importXML(newElement, keepSubTree);
    }

    public static final XMLDirection fromStringXMLDirection(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // A scratch XmlBindBase does the parsing. It is wrapped as XMLDirection only after the
        // root tag check passes, otherwise null comes back.
        if ((base.isNull()) || (base.getTagName().compareTo(TAGNAME) != 0)) {
            return null;
        }
        return new XMLDirection(base);
    }

    protected String getPackageName() {
        return XMLDirection.class.getPackage().getName();
    }


}
