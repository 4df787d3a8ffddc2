package com.siemens.lanbeto.concert.framework.toca.env.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binding for a "param" element with the string attributes "name" and "value" and the boolean
 * attribute "web". XMLEnvironment finds params by TAGNAME with a case-sensitive comparison, so the
 * exact spelling of these constants defines the XML format.
 */
public class XMLParam extends XmlBindBase {
	/**
	 * Getter/setter helper constant for access to the XML element's attribute name
	 */
	public static final String NAME = "name";
	/**
	 * Getter/setter helper constant for access to the XML element's attribute value
	 */
	public static final String VALUE = "value";
	/**
	 * Getter/setter helper constant for access to the XML element's attribute web
	 */
	public static final String WEB = "web";
	/**
	 * Name of the XML element for sub class XMLParam
	 */
	public static final String TAGNAME = "param";

	public XMLParam() {
		// Creates a detached "param" element with no attributes; it joins a tree only when added,
		// for example by XMLEnvironment.appendParam.
		element =  DocumentFactory.getInstance().createElement(TAGNAME);		
	}

    /**
     * Creates a new instance of class XMLParam from a already existing base instance.
     * @param base base instance which shall be contained in the new XMLParam instance
     */
	public XMLParam(XmlBindBase base) {
	    super(base);		
	}

	/**
	 * Creates a new instance of class XMLParam from an instance of a DOM node of type 'Element'.
	 * @param element DOM element to be contained in the new XMLParam instance
	 */
	public XMLParam(Element element) {
		super(element);		
	}
	
    /**
     * Set value of attribute name.
     * @param value value of attribute name.
     */
    public void setName(String value) {
        setValueString(XMLParam.NAME, value);
    }
    /**
     * Get value of attribute name.
     * @return value of attribute name.
     */
    public String getName() {
    	return getValueString(XMLParam.NAME);
    }
    /**
     * Queries if attribute name exists.
     * @return true if attribute name exists or false if the attribute does not exist.
     */
    public boolean hasName() {
    	return hasAttribute(XMLParam.NAME);
    }
    /**
     * Deletes the attribute name from this XMLParam instance.
     */
    public void deleteName() {
    	deleteAttribute(XMLParam.NAME);
    }
    /**
     * Set value of attribute value.
     * @param value value of attribute value.
     */
    public void setValue(String value) {
        setValueString(XMLParam.VALUE, value);
    }
    /**
     * Get value of attribute value.
     * @return value of attribute value.
     */
    public String getValue() {
    	return getValueString(XMLParam.VALUE);
    }
    /**
     * Queries if attribute value exists.
     * @return true if attribute value exists or false if the attribute does not exist.
     */
    public boolean hasValue() {
    	return hasAttribute(XMLParam.VALUE);
    }
    /**
     * Deletes the attribute value from this XMLParam instance.
     */
    public void deleteValue() {
    	deleteAttribute(XMLParam.VALUE);
    }
    /**
     * Set value of attribute web.
     * @param value value of attribute web.
     */
    public void setWeb(boolean value) {
        setValueBool(XMLParam.WEB, value);
    }
    /**
     * Get value of attribute web.
     * @return value of attribute web.
     */
    public boolean getWeb() {
    	return getValueBool(XMLParam.WEB);
    }
    /**
     * Queries if attribute web exists.
     * @return true if attribute web exists or false if the attribute does not exist.
     */
    public boolean hasWeb() {
    	return hasAttribute(XMLParam.WEB);
    }
    /**
     * Deletes the attribute web from this XMLParam instance.
     */
    public void deleteWeb() {
    	deleteAttribute(XMLParam.WEB);
    }

	public static boolean isXMLParam(XmlBindBase base) {
		Element elem = base.getDomElement();
		// base must not be null. The tag must equal "param" exactly, and a wrapper without a DOM
		// element yields false.
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}
		else {
			return false;
		}
	}

    /**
     * Creates a new instance of class XMLParam which contains a copy of the XML elements.
     * If optional parameter deepCopy is false, then only a shallow copy of the DOM elements
     * is made, meaning that sub elements are empty.    
     * @param deepCopy determines how deeply the sub XML elements are copied
     * @return         a new instance of class XMLParam. In case of an empty XML element null is returned.
     */
	public XMLParam exportXMLParam(boolean deepCopy) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		else {
			// The copy is deep and detached. For a shallow result the copied children are removed
			// afterwards.
			XMLParam elem = new XMLParam(element.createCopy());
			if (deepCopy == false) {
			    elem.deleteChilds();
			}
			return elem;
	    }
    }
		
    /**
     * Imports the passed instance of class XMLParam into this instance.
     * If optional parameter deepCopy is false, then only a shallow copy of the DOM elements
     * is made, meaning that sub elements are not imported.    
     * @param xmlElem  the XML element to be imported.
     * @param deepCopy determines how deeply the sub XML elements are imported
     */
	public void importXMLParam(XMLParam xmlElem, boolean deepCopy) {
		importXML(xmlElem, deepCopy);
	}
	
    /**
     * Creates a new instance of class XMLParam on the base of the passed XML string.
     * If the XML string contains an XML element other than XMLParam, null is returned.
     * @param xmlStr the XML string to be converted.
     * @return       a new instance of class XMLParam. null is returned in case of an error.
     */
	public static final XMLParam fromStringXMLParam( String xmlStr ) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(xmlStr);
		// A parsable string whose root is not "param" also gives null.
		if (!base.isNull()) {
			if (base.getTagName().equals(TAGNAME)) {
				return new XMLParam(base);
			}
		}
        return null;
	}
	
	@Override
	protected String getPackageName() {
		// Reports this class's package rather than the base class's.
		return XMLParam.class.getPackage().getName();
	}
}
