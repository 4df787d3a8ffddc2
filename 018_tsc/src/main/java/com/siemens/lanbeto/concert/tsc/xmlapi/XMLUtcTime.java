package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** represents "utcTime" */
public class XMLUtcTime extends XMLInputType {
    /** defines the name value of tag utcTime. */
    public static final java.lang.String TAGNAME = "utcTime";
    /** represents the attribute value. */
    public static final java.lang.String VALUE = "value";
    /** represents the attribute timezone. */
    public static final java.lang.String TIMEZONE = "timezone";
    /** represents the attribute excludeSeconds. */
    public static final java.lang.String EXCLUDESECONDS = "excludeSeconds";
    /** represents the attribute excludeYear. */
    public static final java.lang.String EXCLUDEYEAR = "excludeYear";

    /** constructor. */
    public XMLUtcTime() {
        // The no-argument constructor creates a detached "utcTime" element. value, timezone and
        // both exclude flags start absent.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * constructor.
     * 
     * @param xmlBind The source object.
     */
    public XMLUtcTime(XmlBindBase xmlBind) {
        super(xmlBind);
    }

    /**
     * Constructor (see {@link XmlBindBase#XmlBindBase(Element)}).
     * 
     * @param element type <code>org.dom4j.Element</code> the element of this object.
     */
    public XMLUtcTime(Element element) {
        super(element);
    }

    /**
     * Sets the value of the "value" attribute to the given number.
     * 
     * @param value value of the UTC time
     */
    public void setValue(long value) {
        // The value is stored through the long setter, and getValue reads it back as a long. No
        // unit or range is enforced here.
        this.setValueLong(VALUE, value);
    }

    /**
     * Returns the value of the "value" attribute of the xml "utcTime".
     * 
     * @return value of the UTC time
     */
    public long getValue() {
        return this.getValueLong(VALUE);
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
     * Sets the value of the "timezone" attribute to the given string.
     * 
     * @param value Time zone ID (optional)
     */
    public void setTimezone(java.lang.String value) {
        // The time zone ID is stored as given. Nothing here checks it against known zone IDs.
        this.setValueString(TIMEZONE, value);
    }

    /**
     * Returns the value of the "timezone" attribute of the xml "utcTime".
     * 
     * @return Time zone ID (optional)
     */
    public java.lang.String getTimezone() {
        return this.getValueString(TIMEZONE);
    }

    /**
     * returns true when the attribute timezone exists.
     * 
     * @return true when the attribute timezone exists.
     */
    public boolean hasTimezone() {
        return this.hasAttribute(TIMEZONE);
    }

    /** removes the attribute timezone. */
    public void deleteTimezone() {
        this.deleteAttribute(TIMEZONE);
    }

    /**
     * Sets the value of the "excludeSeconds" attribute to the given boolean.
     * 
     * @param value specifies that seconds are not shown
     */
    public void setExcludeSeconds(boolean value) {
        // hasExcludeSeconds tells an absent attribute apart from one explicitly set to false.
        this.setValueBool(EXCLUDESECONDS, value);
    }

    /**
     * Returns the value of the "excludeSeconds" attribute of the xml "utcTime".
     * 
     * @return specifies that seconds are not shown
     */
    public boolean getExcludeSeconds() {
        return this.getValueBool(EXCLUDESECONDS);
    }

    /**
     * returns true when the attribute excludeSeconds exists.
     * 
     * @return true when the attribute excludeSeconds exists.
     */
    public boolean hasExcludeSeconds() {
        return this.hasAttribute(EXCLUDESECONDS);
    }

    /** removes the attribute excludeSeconds. */
    public void deleteExcludeSeconds() {
        this.deleteAttribute(EXCLUDESECONDS);
    }

    /**
     * Sets the value of the "excludeYear" attribute to the given boolean.
     * 
     * @param value specifies that the year is not shown
     */
    public void setExcludeYear(boolean value) {
        // hasExcludeYear tells an absent attribute apart from one explicitly set to false.
        this.setValueBool(EXCLUDEYEAR, value);
    }

    /**
     * Returns the value of the "excludeYear" attribute of the xml "utcTime".
     * 
     * @return specifies that the year is not shown
     */
    public boolean getExcludeYear() {
        return this.getValueBool(EXCLUDEYEAR);
    }

    /**
     * returns true when the attribute excludeYear exists.
     * 
     * @return true when the attribute excludeYear exists.
     */
    public boolean hasExcludeYear() {
        return this.hasAttribute(EXCLUDEYEAR);
    }

    /** removes the attribute excludeYear. */
    public void deleteExcludeYear() {
        this.deleteAttribute(EXCLUDEYEAR);
    }

    /**
     * Checks whether the given XmlBindBase is really a xml "utcTime" object. This method checks for the exact xml
     * element name and not for a derived object type.
     * 
     * @param obj <code>XmlBindBase</code> something, which may contain xml contents that would fit to "utcTime".
     * @return true = this xmlbind contained a xml "utcTime".
     */
    public static boolean isXMLUtcTime(XmlBindBase obj) {
        // obj must not be null. Only an element named exactly "utcTime" passes.
        Element elem = obj.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * export this object into a new xml "utcTime".
     * 
     * @param deepCopy true: copy everything; false: copy only attributes
     * @return the new xml "utcTime" object, or null if this object has no element.
     */
    public XMLUtcTime exportXMLUtcTime(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLUtcTime retVal;
        if (deepCopy) {
            // A deep copy keeps the source element's name and children. The shallow branch always
            // creates a "utcTime" element and copies only the attributes, so value, timezone and
            // the flags carry over.
            retVal = new XMLUtcTime(element.createCopy());
        } else {
            retVal = new XMLUtcTime();
            retVal.element.appendAttributes(element);
        }
        return retVal;
    }

    /**
     * import content of XMLUtcTime.
     * 
     * @param obj
     *            XMLUtcTime
     * @param deepCopy
     *            true: import everything; false: import only attributes
     */
    public void importXMLUtcTime(XMLUtcTime obj, boolean deepCopy) {
        importXML(obj, deepCopy);
    }

    /**
     * convert a string into a xml "utcTime". This method is static!!
     * 
     * @param xmlData (example &lt;utcTime value="0"/&gt;)
     * @return the xml "utcTime" object, or null if the string does not contain a "utcTime".
     */
    public final static XMLUtcTime fromStringXMLUtcTime(String xmlData) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlData);
        // Only a parsed root named exactly "utcTime" is accepted. Any other root gives null.
        if (!xmlBind.isNull() && xmlBind.getTagName().equals(TAGNAME)) {
            return new XMLUtcTime(xmlBind);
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
        return XMLUtcTime.class.getPackage().getName();
    }

}
