package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 *
 * Class for handling the tag 'Param', wrapper class to access XML data from 'Param'
 *
 */

public class XMLParam extends XmlBindBase {

    // Name of the attributes
    public static final String NAME = "name";
    /**
     * Both attribute names are plain strings, so a Param carries one name and one value as text.
     */
    public static final String VALUE = "value";

    // Name of XML-TAG for this object
    public static final String TAGNAME = "Param";

    /**
     * Constructor for creating a new tag XMLParam
     */
    public XMLParam() {
        // The element is created without a parent and only joins a tree once a parent appends or
        // inserts it.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Copy-Constructor
     * @param values : The source for the new object
     */
    public XMLParam(XmlBindBase values) {
        super(values);
    }

    /**
     * 
     * Default constructor for passing an existing Element
     * @param element : Element which is embedded by the object
     */
    public XMLParam(Element element) {
        super(element);
    }

    /** name: name of the corresponding attribute */
    public void setName(String value) {
        setValueString(NAME, value);
    }

    /** name: name of the corresponding attribute */
    public String getName() {
        // This reads the name attribute, not the tag name, which is always the value of TAGNAME.
        return getValueString(NAME);
    }

    /** name: name of the corresponding attribute */
    public boolean hasName() {
        return hasAttribute(NAME);
    }

    /** name: name of the corresponding attribute */
    public void deleteName() {
        deleteAttribute(NAME);
    }

    /** value: name of the corresponding attribute */
    public void setValue(String value) {
        setValueString(VALUE, value);
    }

    /** value: name of the corresponding attribute */
    public String getValue() {
        return getValueString(VALUE);
    }

    /** value: name of the corresponding attribute */
    public boolean hasValue() {
        return hasAttribute(VALUE);
    }

    /** value: name of the corresponding attribute */
    public void deleteValue() {
        deleteAttribute(VALUE);
    }

    /**
     * This method is used to check if a XmlBindBase object is a XMLParam Object
     * @param elem : The XmlBindBase object to check
     * @return true if the elem object is a XMLParam, false otherwise
     */
    public static boolean isXMLParam(XmlBindBase elem) {
        // elem must not be null. Only the tag name is compared, not the Java class of the wrapper.
        Element e = elem.getDomElement();
        if (e != null && e.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * Creates a copy of the private XML tree
     * @param deep : if true every the element and all its children will be copied, if false only the element will be copied
     * @return A new XMLParam object containing the copy
     */
    public XMLParam exportXMLParam(boolean deep) {
        warnIfNull();

        if (element == null) {
            return null;
        }
        // createCopy gives a deep copy. For a shallow export the children are removed from the
        // copy only, and the original keeps them.
        XMLParam copy = new XMLParam(element.createCopy());
        if (!deep) {
            copy.deleteChilds();
        }
        return copy;
    }

    /** Imports the provided XML-tree into the stored private member */
    public void importXMLParam(XMLParam elem, boolean deep) {
        importXML(elem, deep);
    }

    /** Creates an XMLParam from a XML string that represents a XMLParam object */
    public static final XMLParam fromStringXMLParam(String xmlString) {
        // The root tag is checked before the typed object is built, and any other root tag gives
        // null.
        XmlBindBase elem = new XmlBindBase();
        elem.fromString(xmlString);
        if (!elem.isNull() && elem.getTagName().equals(TAGNAME)) {
            return new XMLParam(elem);
        } else {
            return null;
        }
    }

    /** Used to find the package name internally */
    protected String getPackageName() {
        return XMLParam.class.getPackage().getName();
    }
}
