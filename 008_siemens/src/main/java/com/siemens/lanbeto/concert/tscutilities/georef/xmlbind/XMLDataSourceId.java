/*
 * Binds one dom4j element named "DataSourceId", offering creation, a name test, copy-out, import
 * and parsing from text. Parsing and the name test both require an exact, case-sensitive tag
 * match. Export hands back a detached copy rather than the wrapped element, so later edits to the
 * copy leave this tree unchanged.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDataSourceId extends XmlBindBase {

	public static final String	TAGNAME					= "DataSourceId";
	

	public XMLDataSourceId() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLDataSourceId(XmlBindBase base) {
		super(base);
	}
	
	public XMLDataSourceId(Element elem) {
		super(elem);
	}

	/**
	 * Returns false when the wrapper holds no element, and false for any other name, including
	 * "datasourceid" in different case.
	 */
	public static boolean isXMLDataSourceId(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem==null) {
			return false;
		}
		if (elem.getName().compareTo(TAGNAME)==0) {
			return true;
		}
		return false;
	}

    public XMLDataSourceId exportXMLDataSourceId(boolean deepCopy) {
        warnIfNull();
        if (element==null) {
            return null;
        }
    	XMLDataSourceId elem = new XMLDataSourceId(element.createCopy());
    	// deleteChilds runs on the copy made by createCopy, so a shallow export never removes
    	// children from this element.
    	if (!deepCopy) {
    		elem.deleteChilds();
    	}
    	return elem; 
    }

    public void importXMLDataSourceId(XMLDataSourceId newElement, boolean keepSubTree) {
        importXML(newElement, keepSubTree);
    }

    public static final XMLDataSourceId fromStringXMLDataSourceId(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // A parse that yields no element, or whose root has a different tag, gives null instead of
        // a wrapper.
        if ((base.isNull()) || (base.getTagName().compareTo(TAGNAME) != 0)) {
            return null;
        }
        return new XMLDataSourceId(base);
    }

    protected String getPackageName() {
        return XMLDataSourceId.class.getPackage().getName();
    }


}
