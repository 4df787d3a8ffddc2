/*
 * Binds a dom4j element tagged floatInput and exposes seven attributes through typed accessors:
 * double value, minValue and maxValue, boolean minValueInclusive and maxValueInclusive, and string
 * unit and format. Each attribute has a set, get, has and delete method that forwards to the
 * inherited typed helper under that attribute's name constant, so the element is the only state.
 * The accessors do not relate the attributes to each other, and nothing here checks value against
 * the bounds. Creation, tag testing, copying and parsing follow the same pattern as the other
 * bindings in this document.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLFloatInput extends XMLInputType
{

    public XMLFloatInput() {
        super();
        element = DocumentFactory.getInstance().createElement(
                  XMLFloatInput.TAGNAME);
    }
        
    public XMLFloatInput(XmlBindBase element)        { super(element); }

    public XMLFloatInput(Element element)            { super(element); }

    /**
     * These constants are the exact attribute names written into the XML. Changing one changes
     * which attribute every matching accessor below reads and writes.
     */
    public static final String VALUE ="value";
    public static final String MINVALUE ="minValue";
    public static final String MAXVALUE ="maxValue";
    public static final String MINVALUEINCLUSIVE ="minValueInclusive";
    public static final String MAXVALUEINCLUSIVE ="maxValueInclusive";
    public static final String UNIT ="unit";
    public static final String FORMAT ="format";

    public void setValue(double write)
    { setValueDouble(XMLFloatInput.VALUE, write); }

    public double getValue()
    { return getValueDouble(XMLFloatInput.VALUE); }

    /**
     * Tests presence only, which lets callers tell an absent attribute from a stored one. What
     * getValue returns for an absent attribute is decided by the base double helper.
     */
    public boolean hasValue()
    { return hasAttribute(XMLFloatInput.VALUE); }

    public void deleteValue()
    { deleteAttribute(XMLFloatInput.VALUE); }

    public void setMinValue(double write)
    { setValueDouble(XMLFloatInput.MINVALUE, write); }

    public double getMinValue()
    { return getValueDouble(XMLFloatInput.MINVALUE); }

    public boolean hasMinValue()
    { return hasAttribute(XMLFloatInput.MINVALUE); }

    public void deleteMinValue()
    { deleteAttribute(XMLFloatInput.MINVALUE); }

    public void setMaxValue(double write)
    { setValueDouble(XMLFloatInput.MAXVALUE, write); }

    public double getMaxValue()
    { return getValueDouble(XMLFloatInput.MAXVALUE); }

    public boolean hasMaxValue()
    { return hasAttribute(XMLFloatInput.MAXVALUE); }

    public void deleteMaxValue()
    { deleteAttribute(XMLFloatInput.MAXVALUE); }

    /**
     * The inclusive flags are separate boolean attributes stored beside minValue and maxValue.
     * Setting a flag neither creates nor changes the bound it sits next to.
     */
    public void setMinValueInclusive(boolean write)
    { setValueBool(XMLFloatInput.MINVALUEINCLUSIVE, write); }

    public boolean getMinValueInclusive()
    { return getValueBool(XMLFloatInput.MINVALUEINCLUSIVE); }

    public boolean hasMinValueInclusive()
    { return hasAttribute(XMLFloatInput.MINVALUEINCLUSIVE); }

    public void deleteMinValueInclusive()
    { deleteAttribute(XMLFloatInput.MINVALUEINCLUSIVE); }

    public void setMaxValueInclusive(boolean write)
    { setValueBool(XMLFloatInput.MAXVALUEINCLUSIVE, write); }

    public boolean getMaxValueInclusive()
    { return getValueBool(XMLFloatInput.MAXVALUEINCLUSIVE); }

    public boolean hasMaxValueInclusive()
    { return hasAttribute(XMLFloatInput.MAXVALUEINCLUSIVE); }

    public void deleteMaxValueInclusive()
    { deleteAttribute(XMLFloatInput.MAXVALUEINCLUSIVE); }

    /**
     * Unit and format are stored as plain strings, and nothing here checks their content.
     */
    public void setUnit(String write)
    { setValueString(XMLFloatInput.UNIT, write); }

    public String getUnit()
    { return getValueString(XMLFloatInput.UNIT); }

    public boolean hasUnit()
    { return hasAttribute(XMLFloatInput.UNIT); }

    public void deleteUnit()
    { deleteAttribute(XMLFloatInput.UNIT); }

    public void setFormat(String write)
    { setValueString(XMLFloatInput.FORMAT, write); }

    public String getFormat()
    { return getValueString(XMLFloatInput.FORMAT); }

    public boolean hasFormat()
    { return hasAttribute(XMLFloatInput.FORMAT); }

    public void deleteFormat()
    { deleteAttribute(XMLFloatInput.FORMAT); }

    public static final String TAGNAME = "floatInput";

    /**
     * Matches the local name exactly, case included. A wrapper with no element gives false, but a
     * null argument throws NullPointerException.
     */
    public static boolean isXMLFloatInput(XmlBindBase element)
    {
        Element elem = element.getDomElement();
        if (elem == null)
            return false;
        if (elem.getName().equals(XMLFloatInput.TAGNAME))
            return true;
        return false;
    }

    public XMLFloatInput exportXMLFloatInput(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLFloatInput elem = null;
        // A deep copy clones the attributes and any child nodes. The shallow branch creates an
        // empty floatInput element and copies only the attributes, so all seven values survive
        // either way.
        if (deepCopy) {
            elem = new XMLFloatInput(element.createCopy());
        }
        else {
            elem = new XMLFloatInput();
            
            // adds copies of the attributes
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    public void importXMLFloatInput(
               XMLFloatInput elem, boolean bDeleteContent)
    {
        importXML(elem, bDeleteContent);
    }

    /**
     * Parses the text and accepts it only when the root tag is floatInput. For example,
     * "<floatInput value=\"1.5\"/>" yields a wrapper whose getValue reads that attribute through
     * the double helper, while "<frame/>" or unparsable text yields null.
     */
    public static final XMLFloatInput fromStringXMLFloatInput(String text)
    {
        XmlBindBase elem = new XmlBindBase();
        elem.fromString(text);
        if (elem.isNull() == false) {
            if (elem.getTagName().equals(XMLFloatInput.TAGNAME)) {
                return new XMLFloatInput(elem);
            } else
                return null;
        } else
            return null;
    }

    /**
     * Returns the name of the package holding this class, which all the bindings in this document
     * share.
     */
    @Override
    protected String getPackageName()
    {
        return XMLFloatInput.class.getPackage().getName();
    }

}
