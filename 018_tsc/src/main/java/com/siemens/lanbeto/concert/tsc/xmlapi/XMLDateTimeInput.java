package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

//-----------------------------------------------------------------------------
// Class XMLDateTimeInput
//-----------------------------------------------------------------------------

/**
 * DateTimeInput element
 */
public class XMLDateTimeInput extends XMLInputType {

    //
    // constants for xml tag, XPath and attribute names
    //

    public static final String VALUE = "value";
    public static final String MINVALUE = "minValue";
    public static final String MAXVALUE = "maxValue";
    public static final String MINVALUEINCLUSIVE = "minValueInclusive";
    public static final String MAXVALUEINCLUSIVE = "maxValueInclusive";
    public static final String EXCLUDESECONDS = "excludeSeconds";
    public static final String EXCLUDEYEAR = "excludeYear";
    /**
     * includeMillis is phrased positively, unlike excludeSeconds and excludeYear, so true here
     * means milliseconds are in. For the other two flags, true means the part is left out.
     */
    public static final String INCLUDEMILLIS = "includeMillis";
    public static final String TAGNAME = "dateTimeInput";

    /**
     * create an empty element
     */
    public XMLDateTimeInput() {

        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * init the object from XMLBind Object
     *
     * @param xmlBind
     *            xmlBind Object
     */
    public XMLDateTimeInput(XmlBindBase xmlBind) {

        super(xmlBind);
    }

    /**
     * create the class from an existing Element
     *
     * @param el
     *            to create the class from
     */
    public XMLDateTimeInput(Element el) {

        super(el);
    }

    //
    // value
    //

    /**
     * set value attribute
     *
     * @param value
     *            value
     */
    public void setValue(XmlDateTime value) {

        // Every date-time attribute here passes 2 as the third argument, where XMLDateInput passes
        // 1. Keep value, minValue and maxValue consistent with each other.
        setValueDateTime(VALUE, value, 2);
    }

    /**
     * get value attribute
     *
     * @return value attribute
     */
    public XmlDateTime getValue() {

        return getValueDateTime(VALUE);
    }

    /**
     * check value attribute
     *
     * @return true/false
     */
    public boolean hasValue() {

        return hasAttribute(VALUE);
    }

    /**
     * delete value attribute
     */
    public void deleteValue() {

        deleteAttribute(VALUE);
    }

    //
    // minValue
    //

    /**
     * set minValue attribute
     *
     * @param minValue
     *            minValue
     */
    public void setMinValue(XmlDateTime minValue) {

        setValueDateTime(MINVALUE, minValue, 2);
    }

    /**
     * get minValue attribute
     *
     * @return minValue attribute
     */
    public XmlDateTime getMinValue() {

        return getValueDateTime(MINVALUE);
    }

    /**
     * check minValue attribute
     *
     * @return true/false
     */
    public boolean hasMinValue() {

        return hasAttribute(MINVALUE);
    }

    /**
     * delete minValue attribute
     */
    public void deleteMinValue() {

        // Deleting a bound leaves its minValueInclusive or maxValueInclusive flag in place,
        // because these are separate attributes.
        deleteAttribute(MINVALUE);
    }

    //
    // maxValue
    //

    /**
     * set maxValue attribute
     *
     * @param maxValue
     *            maxValue
     */
    public void setMaxValue(XmlDateTime maxValue) {

        setValueDateTime(MAXVALUE, maxValue, 2);
    }

    /**
     * get maxValue attribute
     *
     * @return maxValue attribute
     */
    public XmlDateTime getMaxValue() {

        return getValueDateTime(MAXVALUE);
    }

    /**
     * check maxValue attribute
     *
     * @return true/false
     */
    public boolean hasMaxValue() {

        return hasAttribute(MAXVALUE);
    }

    /**
     * delete maxValue attribute
     */
    public void deleteMaxValue() {

        deleteAttribute(MAXVALUE);
    }


    //
    // minValueInclusive Attribut
    //

    /**
     * set the min. value to an inclusive value
     *
     * @param minValueInclusive
     *            set value
     */
    public void setMinValueInclusive(boolean minValueInclusive) {

        setValueBool(MINVALUEINCLUSIVE, minValueInclusive);
    }

    /**
     * get the min. value is inclusive or exclusive
     *
     * @return false/true or default value, if available
     */
    public boolean getMinValueInclusive() {

        // getValueBool yields a primitive, so a missing attribute and a stored false look the
        // same. Use the matching has method to tell them apart.
        return getValueBool(MINVALUEINCLUSIVE);
    }

    /**
     * check for minValueInclusive value
     *
     * @return true when available
     */
    public boolean hasMinValueInclusive() {

        return hasAttribute(MINVALUEINCLUSIVE);
    }

    /**
     * delete minValueInclusive Attribute
     */
    public void deleteMinValueInclusive() {

        deleteAttribute(MINVALUEINCLUSIVE);
    }

    //
    // maxValueInclusive Attribut
    //

    /**
     * set the max. value to an inclusive value
     *
     * @param maxValueInclusive
     *            set value
     */
    public void setMaxValueInclusive(boolean maxValueInclusive) {

        setValueBool(MAXVALUEINCLUSIVE, maxValueInclusive);
    }

    /**
     * get the max. value is inclusive or exclusive
     *
     * @return false/true or default value, if available
     */
    public boolean getMaxValueInclusive() {

        return getValueBool(MAXVALUEINCLUSIVE);
    }

    /**
     * check for maxValueInclusive value
     *
     * @return true when available
     */
    public boolean hasMaxValueInclusive() {

        return hasAttribute(MAXVALUEINCLUSIVE);
    }

    /**
     * delete maxValueInclusive Attribute
     */
    public void deleteMaxValueInclusive() {

        deleteAttribute(MAXVALUEINCLUSIVE);
    }

    //
    // excludeSeconds Attribut
    //

    /**
     * set the seconds to an exclude value
     *
     * @param excludeSeconds
     *            set value
     */
    public void setExcludeSeconds(boolean excludeSeconds) {

        setValueBool(EXCLUDESECONDS, excludeSeconds);
    }

    /**
     * get the seconds is include or exclude
     *
     * @return false/true or default value, if available
     */
    public boolean getExcludeSeconds() {

        // Use hasExcludeSeconds when absence must be distinguished from false.
        return getValueBool(EXCLUDESECONDS);
    }

    /**
     * check for excludeSeconds value
     *
     * @return true when available
     */
    public boolean hasExcludeSeconds() {

        return hasAttribute(EXCLUDESECONDS);
    }

    /**
     * delete excludeSeconds Attribute
     */
    public void deleteExcludeSeconds() {

        deleteAttribute(EXCLUDESECONDS);
    }

    //
    // excludeYear
    //

    /**
     * exclude the year value
     *
     * @param excludeYear
     *            excludeYear value
     */
    public void setExcludeYear(boolean excludeYear) {

        setValueBool(EXCLUDEYEAR, excludeYear);
    }

    /**
     * get the exclude year is true or false
     *
     * @return true/false or default value, if available
     */
    public boolean getExcludeYear() {

        return getValueBool(EXCLUDEYEAR);
    }

    /**
     * has exclude year
     *
     * @return true when available
     */
    public boolean hasExcludeYear() {

        return hasAttribute(EXCLUDEYEAR);
    }

    /**
     * delete exclude year
     */
    public void deleteExcludeYear() {

        deleteAttribute(EXCLUDEYEAR);
    }

    //
    // includeMillis Attribut
    //

    /**
     * set the include millis value
     *
     * @param isIncluded
     *            set value
     */
    public void setIncludeMillis(boolean isIncluded) {

        setValueBool(INCLUDEMILLIS, isIncluded);
    }

    /**
     * get the millis is include or exclude
     *
     * @return false/true or default value, if available
     */
    public boolean getIncludeMillis() {

        // Use hasIncludeMillis when absence must be distinguished from false.
        return getValueBool(INCLUDEMILLIS);
    }

    /**
     * check for includeMillis value
     *
     * @return true when available
     */
    public boolean hasIncludeMillis() {

        return hasAttribute(INCLUDEMILLIS);
    }

    /**
     * delete includeMillis Attribute
     */
    public void deleteIncludeMillis() {

        deleteAttribute(INCLUDEMILLIS);
    }

    /**
     * test an XmlBindBase Object if it represents dateTimeInput
     *
     * @param xmlBind
     *            xmlBind Object to test
     * @return true if it does
     */
    public static boolean isXMLDateTimeInput(XmlBindBase xmlBind) {

        Element el = xmlBind.getDomElement();
        if (el == null) {
            return false;
        }

        // This is a name-only check, and a null DOM element returns false.
        if (!el.getName().equals(TAGNAME)) {
            return false;
        }

        return true;
    }

    /**
     * deep export dateTime input
     *
     * @param isDeep
     *            deep export
     * @return XMLDateTimeInput
     */
    public XMLDateTimeInput exportXMLDateTimeInput(boolean isDeep) {

        warnIfNull();

        if (element == null) {
            // Without an element there is nothing to export, and null is returned.
            return null;
        }

        XMLDateTimeInput dateTimeInput;

        if (isDeep) {
            // Deep export copies attributes and children and keeps the source element's name.
            dateTimeInput = new XMLDateTimeInput(element.createCopy());
        } else {
            // Shallow export builds a new dateTimeInput element and copies attributes only. The
            // name is TAGNAME regardless of the source element's name.
            dateTimeInput = new XMLDateTimeInput();
            dateTimeInput.element.appendAttributes(element);
        }

        return dateTimeInput;
    }

    /**
     * deep import dateTime input
     *
     * @param a
     *            instance to import
     * @param isDeep
     *            deep import
     */
    public void importXMLDateTimeInput(XMLDateTimeInput a, boolean isDeep) {

        importXML(a, isDeep);
    }

    /**
     * de-serialize
     *
     * @param xmlText
     *            xml text
     * @return XMLDateTimeInput
     */
    public static final XMLDateTimeInput fromStringXMLDateTimeInput(String xmlText) {

        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlText);
        // isNull short-circuits before getTagName. A root other than dateTimeInput also gives
        // null.
        if (xmlBind.isNull() || !xmlBind.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLDateTimeInput(xmlBind);
    }

    /**
     * helper function to return the package name
     *
     * @return package name
     */
    @Override
    protected String getPackageName() {

        return XMLDateTimeInput.class.getPackage().getName();
    }
}
