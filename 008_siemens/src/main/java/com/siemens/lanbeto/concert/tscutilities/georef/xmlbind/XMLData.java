/*
 * Binds a single dom4j element named "Data" to an XmlBindBase wrapper. It can create the element,
 * test a wrapper for that exact name, copy the element out, import another one and parse one from
 * text. Parsing gives a wrapper only when the root tag matches TAGNAME. Export works on a detached
 * copy, so the wrapped tree stays as it was.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLData extends XmlBindBase {

	public static final String	TAGNAME					= "Data";
	

	public XMLData() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLData(XmlBindBase base) {
		super(base);
	}
	
	public XMLData(Element elem) {
		super(elem);
	}

	/**
	 * The comparison is case-sensitive, so an element named "data" yields false. A wrapper holding
	 * no element also yields false.
	 */
	public static boolean isXMLData(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem==null) {
			return false;
		}
		if (elem.getName().compareTo(TAGNAME)==0) {
			return true;
		}
		return false;
	}

    public XMLData exportXMLData(boolean deepCopy) {
        warnIfNull();
        if (element==null) {
            return null;
        }
    	// createCopy duplicates the whole subtree. When deepCopy is false, the children are then
    	// stripped from the copy only, never from this element.
    	XMLData elem = new XMLData(element.createCopy());
    	if (!deepCopy) {
    		elem.deleteChilds();
    	}
    	return elem; 
    }

    public void importXMLData(XMLData newElement, boolean keepSubTree) {
        importXML(newElement, keepSubTree);
    }

    public static final XMLData fromStringXMLData(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Text whose root is, say, "<Other/>" parses but still yields null here, because only a
        // root named exactly TAGNAME is accepted.
        if ((base.isNull()) || (base.getTagName().compareTo(TAGNAME) != 0)) {
            return null;
        }
        return new XMLData(base);
    }

    protected String getPackageName() {
        return XMLData.class.getPackage().getName();
    }


}
