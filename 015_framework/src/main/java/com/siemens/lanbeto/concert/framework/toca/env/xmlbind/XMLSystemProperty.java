package com.siemens.lanbeto.concert.framework.toca.env.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binding for a "systemProperty" element with the string attributes "name" and "value" and the
 * boolean attribute "overwrite". XMLEnvironment finds these children by TAGNAME with a
 * case-sensitive comparison, so "systemProperty" must keep its exact capitalisation.
 */
public class XMLSystemProperty extends XmlBindBase {
	/**
	 * Getter/setter helper constant for access to the XML element's attribute name
	 */
	public static final String NAME = "name";
	/**
	 * Getter/setter helper constant for access to the XML element's attribute value
	 */
	public static final String VALUE = "value";
	/**
	 * Getter/setter helper constant for access to the XML element's attribute overwrite
	 */
	public static final String OVERWRITE = "overwrite";
	/**
	 * Name of the XML element for sub class XMLSystemProperty
	 */
	public static final String TAGNAME = "systemProperty";

	public XMLSystemProperty() {
		// Creates a detached "systemProperty" element with no attributes; it joins a tree only
		// when added, for example by XMLEnvironment.appendSystemProperty.
		element =  DocumentFactory.getInstance().createElement(TAGNAME);		
	}

    /**
     * Creates a new instance of class XMLSystemProperty from a already existing base instance.
     * @param base base instance which shall be contained in the new XMLSystemProperty instance
     */
	public XMLSystemProperty(XmlBindBase base) {
	    super(base);		
	}

	/**
	 * Creates a new instance of class XMLSystemProperty from an instance of a DOM node of type 'Element'.
	 * @param element DOM element to be contained in the new XMLSystemProperty instance
	 */
	public XMLSystemProperty(Element element) {
		super(element);		
	}
	
    /**
     * Set value of attribute name.
     * @param value value of attribute name.
     */
    public void setName(String value) {
        setValueString(XMLSystemProperty.NAME, value);
    }
    /**
     * Get value of attribute name.
     * @return value of attribute name.
     */
    public String getName() {
    	return getValueString(XMLSystemProperty.NAME);
    }
    /**
     * Queries if attribute name exists.
     * @return true if attribute name exists or false if the attribute does not exist.
     */
    public boolean hasName() {
    	return hasAttribute(XMLSystemProperty.NAME);
    }
    /**
     * Deletes the attribute name from this XMLSystemProperty instance.
     */
    public void deleteName() {
    	deleteAttribute(XMLSystemProperty.NAME);
    }
    /**
     * Set value of attribute value.
     * @param value value of attribute value.
     */
    public void setValue(String value) {
        setValueString(XMLSystemProperty.VALUE, value);
    }
    /**
     * Get value of attribute value.
     * @return value of attribute value.
     */
    public String getValue() {
    	return getValueString(XMLSystemProperty.VALUE);
    }
    /**
     * Queries if attribute value exists.
     * @return true if attribute value exists or false if the attribute does not exist.
     */
    public boolean hasValue() {
    	return hasAttribute(XMLSystemProperty.VALUE);
    }
    /**
     * Deletes the attribute value from this XMLSystemProperty instance.
     */
    public void deleteValue() {
    	deleteAttribute(XMLSystemProperty.VALUE);
    }
    /**
     * Set value of attribute overwrite.
     * @param value value of attribute overwrite.
     */
    public void setOverwrite(boolean value) {
        setValueBool(XMLSystemProperty.OVERWRITE, value);
    }
    /**
     * Get value of attribute overwrite.
     * @return value of attribute overwrite.
     */
    public boolean getOverwrite() {
    	return getValueBool(XMLSystemProperty.OVERWRITE);
    }
    /**
     * Queries if attribute overwrite exists.
     * @return true if attribute overwrite exists or false if the attribute does not exist.
     */
    public boolean hasOverwrite() {
    	return hasAttribute(XMLSystemProperty.OVERWRITE);
    }
    /**
     * Deletes the attribute overwrite from this XMLSystemProperty instance.
     */
    public void deleteOverwrite() {
    	deleteAttribute(XMLSystemProperty.OVERWRITE);
    }

	public static boolean isXMLSystemProperty(XmlBindBase base) {
		Element elem = base.getDomElement();
		// base must not be null. The tag must equal "systemProperty" exactly, and a wrapper
		// without a DOM element yields false.
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}
		else {
			return false;
		}
	}

    /**
     * Creates a new instance of class XMLSystemProperty which contains a copy of the XML elements.
     * If optional parameter deepCopy is false, then only a shallow copy of the DOM elements
     * is made, meaning that sub elements are empty.    
     * @param deepCopy determines how deeply the sub XML elements are copied
     * @return         a new instance of class XMLSystemProperty. In case of an empty XML element null is returned.
     */
	public XMLSystemProperty exportXMLSystemProperty(boolean deepCopy) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		else {
			// createCopy is always deep and detached from this tree. A shallow result removes the
			// copied children afterwards.
			XMLSystemProperty elem = new XMLSystemProperty(element.createCopy());
			if (deepCopy == false) {
			    elem.deleteChilds();
			}
			return elem;
	    }
    }
		
    /**
     * Imports the passed instance of class XMLSystemProperty into this instance.
     * If optional parameter deepCopy is false, then only a shallow copy of the DOM elements
     * is made, meaning that sub elements are not imported.    
     * @param xmlElem  the XML element to be imported.
     * @param deepCopy determines how deeply the sub XML elements are imported
     */
	public void importXMLSystemProperty(XMLSystemProperty xmlElem, boolean deepCopy) {
		importXML(xmlElem, deepCopy);
	}
	
    /**
     * Creates a new instance of class XMLSystemProperty on the base of the passed XML string.
     * If the XML string contains an XML element other than XMLSystemProperty, null is returned.
     * @param xmlStr the XML string to be converted.
     * @return       a new instance of class XMLSystemProperty. null is returned in case of an error.
     */
	public static final XMLSystemProperty fromStringXMLSystemProperty( String xmlStr ) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(xmlStr);
		// Null is returned when no element results from the string and also when its root has
		// another tag, such as "param".
		if (!base.isNull()) {
			if (base.getTagName().equals(TAGNAME)) {
				return new XMLSystemProperty(base);
			}
		}
        return null;
	}
	
	@Override
	protected String getPackageName() {
		// Reports this class's package rather than the base class's.
		return XMLSystemProperty.class.getPackage().getName();
	}
}
