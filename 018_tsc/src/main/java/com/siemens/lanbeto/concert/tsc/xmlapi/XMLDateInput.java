package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

//-----------------------------------------------------------------------------
// Class XMLDateInput
//-----------------------------------------------------------------------------

/**
 * DateInput element
 */
public class XMLDateInput extends XMLInputType {

    //
    // constants for xml tag, XPath and attribute names
    //

    public static final String VALUE = "value";
    public static final String MINVALUE = "minValue";
    public static final String MAXVALUE = "maxValue";
    /**
     * The inclusive flags are separate attributes from minValue and maxValue. deleteMinValue and
     * deleteMaxValue leave these flags in place, so remove them separately if needed.
     */
    public static final String MINVALUEINCLUSIVE = "minValueInclusive";
    public static final String MAXVALUEINCLUSIVE = "maxValueInclusive";
    public static final String EXCLUDEYEAR = "excludeYear";
    public static final String TAGNAME = "dateInput";

    /**
     * create an empty element
     */
    public XMLDateInput() {

        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * init the object from XMLBind Object
     *
     * @param xmlBind
     *            xmlBind Object
     */
    public XMLDateInput(XmlBindBase xmlBind) {

        super(xmlBind);
    }

    /**
     * create the class from an existing Element
     *
     * @param el
     *            to create the class from
     */
    public XMLDateInput(Element el) {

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

        // All three date attributes here pass 1 as the third argument, so keep value, minValue and
        // maxValue written alike. XMLDateTimeInput passes 2 instead for the same attributes.
        setValueDateTime(VALUE, value, 1);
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

        setValueDateTime(MINVALUE, minValue, 1);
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

        setValueDateTime(MAXVALUE, maxValue, 1);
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

        // A primitive boolean comes back, so an absent attribute cannot be told apart from a
        // stored false. Check hasMinValueInclusive for presence.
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

        // As with the min flag, use hasMaxValueInclusive to tell absent from false.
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

        // Use hasExcludeYear to tell whether the flag was set at all, since only a primitive is
        // returned.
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


    /**
     * test an XmlBindBase Object if it represents dateInput
     *
     * @param xmlBind
     *            xmlBind Object to test
     * @return true if it does
     */
    public static boolean isXMLDateInput(XmlBindBase xmlBind) {

        Element el = xmlBind.getDomElement();
        if (el == null) {
            return false;
        }

        // Only the element name is compared; attributes such as value are not checked.
        if (!el.getName().equals(TAGNAME)) {
            return false;
        }

        return true;
    }

    /**
     * deep export date input
     *
     * @param isDeep
     *            deep export
     * @return XMLDateInput
     */
    public XMLDateInput exportXMLDateInput(boolean isDeep) {

        warnIfNull();

        // Without an element the export returns null.
        if (element == null) {
            return null;
        }

        XMLDateInput dateInput;

        if (isDeep) {
            // Deep export copies attributes and children and keeps the source element's name.
            dateInput = new XMLDateInput(element.createCopy());
        } else {
            // Shallow export creates a new dateInput element with attributes only. Any child
            // content is not carried over.
            dateInput = new XMLDateInput();
            dateInput.element.appendAttributes(element);
        }

        return dateInput;
    }

    /**
     * deep import date input
     *
     * @param a
     *            instance to import
     * @param isDeep
     *            deep import
     */
    public void importXMLDateInput(XMLDateInput a, boolean isDeep) {

        importXML(a, isDeep);
    }

    /**
     * de-serialize
     *
     * @param xmlText
     *            xml text
     * @return XMLDateInput
     */
    public static final XMLDateInput fromStringXMLDateInput(String xmlText) {

        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlText);
        // A null result covers both unparsable text and a root that is not dateInput.
        if (xmlBind.isNull() || !xmlBind.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLDateInput(xmlBind);
    }

    /**
     * helper function to return the package name
     *
     * @return package name
     */
    @Override
    protected String getPackageName() {

        return XMLDateInput.class.getPackage().getName();
    }
}
