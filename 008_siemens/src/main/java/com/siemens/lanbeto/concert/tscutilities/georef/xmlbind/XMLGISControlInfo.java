/*
 * Wraps one dom4j element named "GISControlInfo", giving creation, an exact name test, copy-out,
 * import and parsing from text. Every tag check is an exact, case-sensitive comparison against
 * TAGNAME. Export hands back a detached copy, and a shallow export strips that copy's children
 * while leaving the wrapped tree untouched. Construction from an Element wraps the element that is
 * passed in.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLGISControlInfo extends XmlBindBase {

	public static final String	TAGNAME					= "GISControlInfo";
	

	public XMLGISControlInfo() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLGISControlInfo(XmlBindBase base) {
		super(base);
	}
	
	public XMLGISControlInfo(Element elem) {
		super(elem);
	}

	/**
	 * A held element whose name differs in any way, such as "GisControlInfo", gives false, as does
	 * a wrapper with no element.
	 */
	public static boolean isXMLGISControlInfo(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem==null) {
			return false;
		}
		if (elem.getName().compareTo(TAGNAME)==0) {
			return true;
		}
		return false;
	}

    public XMLGISControlInfo exportXMLGISControlInfo(boolean deepCopy) {
        warnIfNull();
        if (element==null) {
            return null;
        }
    	// The copy carries the full subtree until deleteChilds clears it for a shallow export. The
    	// original element keeps its children either way.
    	XMLGISControlInfo elem = new XMLGISControlInfo(element.createCopy());
    	if (!deepCopy) {
    		elem.deleteChilds();
    	}
    	return elem; 
    }

    public void importXMLGISControlInfo(XMLGISControlInfo newElement, boolean keepSubTree) {
        importXML(newElement, keepSubTree);
    }

    public static final XMLGISControlInfo fromStringXMLGISControlInfo(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Text is parsed into a scratch wrapper first, so an unexpected root tag yields null
        // rather than an XMLGISControlInfo around the wrong element.
        if ((base.isNull()) || (base.getTagName().compareTo(TAGNAME) != 0)) {
            return null;
        }
        return new XMLGISControlInfo(base);
    }

    protected String getPackageName() {
        return XMLGISControlInfo.class.getPackage().getName();
    }


}
