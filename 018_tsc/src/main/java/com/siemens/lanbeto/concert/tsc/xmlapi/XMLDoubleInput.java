/*
 * Wraps a dom4j element tagged doubleInput that holds a numeric input's current value, lower and
 * upper bounds with flags saying whether each bound is inclusive, and unit and format strings.
 * Each property has set/get/has/delete methods that pass a fixed key to the inherited typed
 * helpers: doubles for the value and bounds, booleans for the inclusive flags, strings for unit
 * and format. No method here compares the value with the bounds or the bounds with each other, so
 * any range rule has to be applied by callers. Static helpers test tag names and parse text, and
 * export copies the element.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLDoubleInput extends XMLInputType {

    public final static String VALUE = "value";

    public final static String MINVALUE = "minValue";

    public final static String MAXVALUE = "maxValue";

    /**
     * The inclusive flags live under their own keys, so deleting a bound with deleteMinValue or
     * deleteMaxValue leaves its flag in place.
     */
    public final static String MINVALUEINCLUSIVE = "minValueInclusive";

    public final static String MAXVALUEINCLUSIVE = "maxValueInclusive";

    public final static String UNIT = "unit";

    public final static String FORMAT = "format";

    public static final String TAGNAME = "doubleInput";

    /**
     * Starts a detached doubleInput element; the other constructors wrap existing content without
     * checking its tag.
     */
    public XMLDoubleInput() {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLDoubleInput(XmlBindBase in) {
        super(in);
    }

    public XMLDoubleInput(Element e) {
        super(e);
    }

    public void setValue(double val) {
        setValueDouble(VALUE, val);
    }

    /**
     * Reads through getValueDouble; what comes back when nothing is stored depends on that
     * inherited helper, so check hasValue first when absence matters.
     */
    public double getValue() {
        return getValueDouble(VALUE);
    }

    public boolean hasValue() {
        return hasAttribute(VALUE);
    }

    public void deleteValue() {
        deleteAttribute(VALUE);
    }

    public void setMinValue(double val) {
        setValueDouble(MINVALUE, val);
    }

    public double getMinValue() {
        return getValueDouble(MINVALUE);
    }

    public boolean hasMinValue() {
        return hasAttribute(MINVALUE);
    }

    public void deleteMinValue() {
        deleteAttribute(MINVALUE);
    }

    public void setMaxValue(double val) {
        setValueDouble(MAXVALUE, val);
    }

    public double getMaxValue() {
        return getValueDouble(MAXVALUE);
    }

    public boolean hasMaxValue() {
        return hasAttribute(MAXVALUE);
    }

    public void deleteMaxValue() {
        deleteAttribute(MAXVALUE);
    }

    public void setMinValueInclusive(boolean val) {
        setValueBool(MINVALUEINCLUSIVE, val);
    }

    public boolean getMinValueInclusive() {
        return getValueBool(MINVALUEINCLUSIVE);
    }

    public boolean hasMinValueInclusive() {
        return hasAttribute(MINVALUEINCLUSIVE);
    }

    public void deleteMinValueInclusive() {
        deleteAttribute(MINVALUEINCLUSIVE);
    }

    public void setMaxValueInclusive(boolean val) {
        setValueBool(MAXVALUEINCLUSIVE, val);
    }

    public boolean getMaxValueInclusive() {
        return getValueBool(MAXVALUEINCLUSIVE);
    }

    public boolean hasMaxValueInclusive() {
        return hasAttribute(MAXVALUEINCLUSIVE);
    }

    public void deleteMaxValueInclusive() {
        deleteAttribute(MAXVALUEINCLUSIVE);
    }

    public void setUnit(String val) {
        setValueString(UNIT, val);
    }

    public String getUnit() {
        return getValueString(UNIT);
    }

    public boolean hasUnit() {
        return hasAttribute(UNIT);
    }

    public void deleteUnit() {
        deleteAttribute(UNIT);
    }

    public void setFormat(String val) {
        setValueString(FORMAT, val);
    }

    public String getFormat() {
        return getValueString(FORMAT);
    }

    public boolean hasFormat() {
        return hasAttribute(FORMAT);
    }

    public void deleteFormat() {
        deleteAttribute(FORMAT);
    }

    /*******************************************************************
     * global helper functions
     *******************************************************************/
    public static boolean isXMLDoubleInput(XmlBindBase obj) {
        // Tests only the element name, so obj must not be null, but an object wrapping no element
        // gives false.
        Element e = obj.getDomElement();
        if (e != null) {
            if (e.getName().equals(TAGNAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A deep copy clones attributes and children; the shallow path copies only attributes onto a
     * fresh doubleInput element, and both results are detached from this tree.
     */
    public XMLDoubleInput exportXMLDoubleInput(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLDoubleInput newObj;
        if (deepCopy) {
            newObj = new XMLDoubleInput(element.createCopy());
        } else {
            newObj = new XMLDoubleInput();
            newObj.element.appendAttributes(element);
        }
        return newObj;
    }

    public void importXMLDoubleInput(XMLDoubleInput obj, boolean deep) {
        importXML(obj, deep);
    }

    /**
     * Returns a wrapper only when the parsed root is named doubleInput, else null; for example,
     * text whose root is dropDownButton gives null.
     */
    public static final XMLDoubleInput fromStringXMLDoubleInput(
            String valueToParse) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(valueToParse);

        if (!base.isNull()) {
            if (base.getTagName().equals(TAGNAME)) {
                return new XMLDoubleInput(base);
            }
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        return XMLDoubleInput.class.getPackage().getName();
    }
}
