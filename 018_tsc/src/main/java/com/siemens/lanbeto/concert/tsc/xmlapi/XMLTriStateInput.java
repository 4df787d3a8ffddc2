package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** represents "triStateInput" */
public class XMLTriStateInput extends XMLInputType {
    /**
     * These are the allowed strings for the "type" attribute. setTypeTriState and setTypeTwoState
     * write exactly these.
     */
    public static final java.lang.String TYPE_TRISTATE = "triState";
    public static final java.lang.String TYPE_TWOSTATE = "twoState";
    /**
     * These are the allowed strings for the "value" attribute. The isValue checks compare against
     * them exactly and case-sensitively.
     */
    public static final java.lang.String VALUE_FALSE = "false";
    public static final java.lang.String VALUE_TRUE = "true";
    public static final java.lang.String VALUE_INDETERMINATE = "indeterminate";
    /** defines the name value of tag triStateInput. */
    public static final java.lang.String TAGNAME = "triStateInput";
    /** represents the attribute type. */
    public static final java.lang.String TYPE = "type";
    /** represents the attribute value. */
    public static final java.lang.String VALUE = "value";

    /** constructor. */
    public XMLTriStateInput() {
        // The no-argument constructor creates a detached element named "triStateInput", with
        // neither "type" nor "value" set.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * constructor.
     * 
     * @param xmlBind The source object.
     */
    public XMLTriStateInput(XmlBindBase xmlBind) {
        super(xmlBind);
    }

    /**
     * Constructor (see {@link XmlBindBase#XmlBindBase(Element)}).
     * 
     * @param element type <code>org.dom4j.Element</code> the element of this object.
     */
    public XMLTriStateInput(Element element) {
        super(element);
    }

    /**
     * Sets the value of the "type" attribute to the given string. Allowed values are:
     * ("triState", "twoState").
     * 
     * @param value allowed values are: "triState", "twoState".
     */
    public void setType(java.lang.String value) {
        // The string is stored as given. Nothing here limits it to TYPE_TRISTATE or TYPE_TWOSTATE.
        this.setValueString(TYPE, value);
    }

    /**
     * Returns the value of the "type" attribute of the xml "triStateInput".
     * 
     * @return allowed values are: "triState", "twoState".
     */
    public java.lang.String getType() {
        return this.getValueString(TYPE);
    }

    /**
     * returns true when the attribute type exists.
     * 
     * @return true when the attribute type exists.
     */
    public boolean hasType() {
        return this.hasAttribute(TYPE);
    }

    /** removes the attribute type. */
    public void deleteType() {
        this.deleteAttribute(TYPE);
    }

    /**
     * Sets the value of the "value" attribute to the given string. Allowed values are:
     * ("true", "false", "indeterminate").
     * 
     * @param value allowed values are: "true", "false", "indeterminate".
     */
    public void setValue(java.lang.String value) {
        // The string is stored as given. Nothing here limits it to "true", "false" or
        // "indeterminate".
        this.setValueString(VALUE, value);
    }

    /**
     * Returns the value of the "value" attribute of the xml "triStateInput".
     * 
     * @return allowed values are: "true", "false", "indeterminate".
     */
    public java.lang.String getValue() {
        return this.getValueString(VALUE);
    }

    /**
     * returns true when the attribute value exists.
     * 
     * @return true when the attribute value exists.
     */
    public boolean hasValue() {
        return this.hasAttribute(VALUE);
    }

    /** removes the attribute value. */
    public void deleteValue() {
        this.deleteAttribute(VALUE);
    }

    /** Set type to value "triState". */
    public void setTypeTriState() {
        setType(TYPE_TRISTATE);
    }

    /** Check if type is "triState". */
    public boolean isTypeTriState() {
        // This is an exact, case-sensitive match, so "TriState" does not count as "triState".
        return getType().equals(TYPE_TRISTATE);
    }

    /** Set type to value "twoState". */
    public void setTypeTwoState() {
        setType(TYPE_TWOSTATE);
    }

    /** Check if type is "twoState". */
    public boolean isTypeTwoState() {
        return getType().equals(TYPE_TWOSTATE);
    }

    /** Set value to value "false". */
    public void setValueFalse() {
        setValue(VALUE_FALSE);
    }

    /** Check if value is "false". */
    public boolean isValueFalse() {
        // The attribute is compared as text, so only the exact string "false" matches.
        return getValue().equals(VALUE_FALSE);
    }

    /** Set value to value "true". */
    public void setValueTrue() {
        setValue(VALUE_TRUE);
    }

    /** Check if value is "true". */
    public boolean isValueTrue() {
        return getValue().equals(VALUE_TRUE);
    }

    /** Set value to value "indeterminate". */
    public void setValueIndeterminate() {
        setValue(VALUE_INDETERMINATE);
    }

    /** Check if value is "indeterminate". */
    public boolean isValueIndeterminate() {
        return getValue().equals(VALUE_INDETERMINATE);
    }

    /**
     * Checks whether the given XmlBindBase is really a xml "triStateInput" object. This method checks for the exact
     * xml element name and not for a derived object type.
     * 
     * @param obj <code>XmlBindBase</code> something, which may contain xml contents that would fit to
     *        "triStateInput".
     * @return true = this xmlbind contained a xml "triStateInput".
     */
    public static boolean isXMLTriStateInput(XmlBindBase obj) {
        // obj must not be null. Only an element named exactly "triStateInput" passes.
        Element elem = obj.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * export this object into a new xml "triStateInput".
     * 
     * @param deepCopy true: copy everything; false: copy only attributes
     * @return the new xml "triStateInput" object, or null if this object has no element.
     */
    public XMLTriStateInput exportXMLTriStateInput(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTriStateInput retVal;
        if (deepCopy) {
            // A deep copy keeps the source element's name and children. The shallow branch always
            // creates a "triStateInput" element and copies only the attributes.
            retVal = new XMLTriStateInput(element.createCopy());
        } else {
            retVal = new XMLTriStateInput();
            retVal.element.appendAttributes(element);
        }
        return retVal;
    }

    /**
     * import content of XMLTriStateInput.
     * 
     * @param obj
     *            XMLTriStateInput
     * @param deepCopy
     *            true: import everything; false: import only attributes
     */
    public void importXMLTriStateInput(XMLTriStateInput obj, boolean deepCopy) {
        importXML(obj, deepCopy);
    }

    /**
     * convert a string into a xml "triStateInput". This method is static!!
     * 
     * @param xmlData (example &lt;triStateInput type="triState"/&gt;)
     * @return the xml "triStateInput" object, or null if the string does not contain a "triStateInput".
     */
    public final static XMLTriStateInput fromStringXMLTriStateInput(String xmlData) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlData);
        // Only a parsed root named exactly "triStateInput" is accepted. Otherwise the result is
        // null.
        if (!xmlBind.isNull() && xmlBind.getTagName().equals(TAGNAME)) {
            return new XMLTriStateInput(xmlBind);
        } else {
            return null;
        }
    }

    /**
     * return the package name.
     * 
     * @return package name of this class
     */
    @Override
    protected java.lang.String getPackageName() {
        // The class literal ties the result to this class's package.
        return XMLTriStateInput.class.getPackage().getName();
    }

}
