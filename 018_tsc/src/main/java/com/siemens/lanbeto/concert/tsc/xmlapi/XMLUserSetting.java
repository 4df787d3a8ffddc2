package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** represents a user setting */
public class XMLUserSetting extends XmlBindBase {
    /** defines the name value of tag userSetting. */
    public static final java.lang.String TAGNAME = "userSetting";
    /** represents the attribute name. */
    public static final java.lang.String NAME = "name";
    /** represents the attribute value. */
    public static final java.lang.String VALUE = "value";
    /** represents the attribute value2. */
    public static final java.lang.String VALUE2 = "value2";

    /** constructor. */
    public XMLUserSetting() {
        // The no-argument constructor creates a detached "userSetting" element with no attributes.
        // name, value and value2 are all absent until set.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * constructor.
     * 
     * @param xmlBind The source object.
     */
    public XMLUserSetting(XmlBindBase xmlBind) {
        super(xmlBind);
    }

    /**
     * Constructor (see {@link XmlBindBase#XmlBindBase(Element)}).
     * 
     * @param element type <code>org.dom4j.Element</code> the element of this object.
     */
    public XMLUserSetting(Element element) {
        super(element);
    }

    /**
     * Sets the value of the "name" attribute to the given string.
     * 
     * @param value name of the user setting
     */
    public void setName(java.lang.String value) {
        // The name is stored as given. Nothing here keeps names unique among sibling settings.
        this.setValueString(NAME, value);
    }

    /**
     * Returns the value of the "name" attribute of the xml "userSetting".
     * 
     * @return name of the user setting
     */
    public java.lang.String getName() {
        return this.getValueString(NAME);
    }

    /**
     * returns true when the attribute name exists.
     * 
     * @return true when the attribute name exists.
     */
    public boolean hasName() {
        return this.hasAttribute(NAME);
    }

    /** removes the attribute name. */
    public void deleteName() {
        this.deleteAttribute(NAME);
    }

    /**
     * Sets the value of the "value" attribute to the given string.
     * 
     * @param value value of the settings
     */
    public void setValue(java.lang.String value) {
        this.setValueString(VALUE, value);
    }

    /**
     * Returns the value of the "value" attribute of the xml "userSetting".
     * 
     * @return value of the settings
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

    /**
     * Sets the value of the "value2" attribute to the given string.
     * 
     * @param value2 second value (optional) for the given name
     */
    public void setValue2(java.lang.String value2) {
        // value2 is independent of value. Setting or deleting one leaves the other untouched.
        this.setValueString(VALUE2, value2);
    }

    /**
     * Returns the value of the "value2" attribute of the xml "userSetting".
     * 
     * @return second value (optional) for the given name
     */
    public java.lang.String getValue2() {
        return this.getValueString(VALUE2);
    }

    /**
     * returns true when the attribute value2 exists.
     * 
     * @return true when the attribute value2 exists.
     */
    public boolean hasValue2() {
        return this.hasAttribute(VALUE2);
    }

    /** removes the attribute value2. */
    public void deleteValue2() {
        this.deleteAttribute(VALUE2);
    }

    /**
     * Checks whether the given XmlBindBase is really a xml "userSetting" object. This method checks for the exact xml
     * element name and not for a derived object type.
     * 
     * @param obj <code>XmlBindBase</code> something, which may contain xml contents that would fit to "userSetting".
     * @return true = this xmlbind contained a xml "userSetting".
     */
    public static boolean isXMLUserSetting(XmlBindBase obj) {
        // obj must not be null. The element name must equal "userSetting" exactly.
        Element elem = obj.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * export this object into a new xml "userSetting".
     * 
     * @param deepCopy true: copy everything; false: copy only attributes
     * @return the new xml "userSetting" object, or null if this object has no element.
     */
    public XMLUserSetting exportXMLUserSetting(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLUserSetting retVal;
        if (deepCopy) {
            // A deep copy keeps the source element's name and children. The shallow copy is always
            // a "userSetting" element that carries only the attributes.
            retVal = new XMLUserSetting(element.createCopy());
        } else {
            retVal = new XMLUserSetting();
            retVal.element.appendAttributes(element);
        }
        return retVal;
    }

    /**
     * import content of XMLUserSetting.
     * 
     * @param obj
     *            XMLUserSetting
     * @param deepCopy
     *            true: import everything; false: import only attributes
     */
    public void importXMLUserSetting(XMLUserSetting obj, boolean deepCopy) {
        importXML(obj, deepCopy);
    }

    /**
     * convert a string into a xml "userSetting". This method is static!!
     * 
     * @param xmlData (example &lt;userSetting name="Language" value="1"/&gt;)
     * @return the xml "userSetting" object, or null if the string does not contain a "userSetting".
     */
    public final static XMLUserSetting fromStringXMLUserSetting(String xmlData) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlData);
        // Only a parsed root named exactly "userSetting" is accepted. A "userSettings" container
        // string, for example, gives null.
        if (!xmlBind.isNull() && xmlBind.getTagName().equals(TAGNAME)) {
            return new XMLUserSetting(xmlBind);
        } else {
            return null;
        }
    }

    /**
     * return the package name.
     * 
     * @return package name of this class
     */
    protected java.lang.String getPackageName() {
        // The class literal ties the result to this class's package.
        return XMLUserSetting.class.getPackage().getName();
    }

}
