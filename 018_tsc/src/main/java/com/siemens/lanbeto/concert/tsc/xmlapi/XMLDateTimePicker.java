package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

//-----------------------------------------------------------------------------
// Class XMLDateTimePicker
//-----------------------------------------------------------------------------

/**
 * This Object contains attributes and properties for a DateTime picker
 */
public class XMLDateTimePicker extends XMLComponentType {

    //
    // constants for xml tag, XPath and attribute names
    //

    public static final String DURATIONINPUT = "durationInput";
    /**
     * TAGNAME is shared by the empty constructor, isXMLDateTimePicker and
     * fromStringXMLDateTimePicker.
     */
    public static final String TAGNAME = "dateTimePicker";

    /**
     * create an empty element
     */
    public XMLDateTimePicker() {

        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * init the object from XMLBind Object
     *
     * @param xmlBind
     *            xmlBind Object
     */
    public XMLDateTimePicker(XmlBindBase xmlBind) {

        super(xmlBind);
    }

    /**
     * create the class from an existing Element
     *
     * @param el
     *            to create the class from
     */
    public XMLDateTimePicker(Element el) {

        super(el);
    }

    //
    // DurationInput Attribut
    //

    /**
     * set the duration value
     *
     * @param isDuration
     *            set value
     */
    public void setDurationInput(boolean isDuration) {

        setValueBool(DURATIONINPUT, isDuration);
    }

    /**
     * get the duration is true or false
     *
     * @return false/true or default value, if available
     */
    public boolean getDurationInput() {

        // A primitive boolean comes back, so absence and false are indistinguishable here.
        // hasDurationInput reports presence.
        return getValueBool(DURATIONINPUT);
    }

    /**
     * check for durationInput value
     *
     * @return true when available
     */
    public boolean hasDurationInput() {

        return hasAttribute(DURATIONINPUT);
    }

    /**
     * delete duration Attribute
     */
    public void deleteDurationInput() {

        deleteAttribute(DURATIONINPUT);
    }

    //
    // static XML methods
    //

    /**
     * test an XmlBindBase Object if it represents dateTimePicker
     *
     * @param xmlBind
     *            xmlBind Object to test
     * @return true if it does
     */
    public static boolean isXMLDateTimePicker(XmlBindBase xmlBind) {

        Element el = xmlBind.getDomElement();
        if (el == null) {
            return false;
        }

        // Only the tag name is checked.
        if (!el.getName().equals(TAGNAME)) {
            return false;
        }

        return true;
    }

    /**
     * deep export dateTimePicker
     *
     * @param isDeep
     *            deep export
     * @return XMLDateTimePicker
     */
    public XMLDateTimePicker exportXMLDateTimePicker(boolean isDeep) {

        warnIfNull();

        // A missing element yields null rather than an empty picker.
        if (element == null) {
            return null;
        }

        XMLDateTimePicker dateTimePicker;

        if (isDeep) {
            // Deep export copies attributes and children and keeps the source element's name.
            dateTimePicker = new XMLDateTimePicker(element.createCopy());
        } else {
            // Shallow export creates a new dateTimePicker element with attributes only, so child
            // content is dropped.
            dateTimePicker = new XMLDateTimePicker();
            dateTimePicker.element.appendAttributes(element);
        }

        return dateTimePicker;
    }

    /**
     * deep import dateTimePicker
     *
     * @param a
     *            instance to import
     * @param isDeep
     *            deep import
     */
    public void importXMLDateTimePicker(XMLDateTimePicker a, boolean isDeep) {

        importXML(a, isDeep);
    }

    /**
     * de-serialize
     *
     * @param xmlText
     *            xml text
     * @return XMLDateTimePicker
     */
    public static final XMLDateTimePicker fromStringXMLDateTimePicker(String xmlText) {

        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlText);
        // Unparsable text or a root other than dateTimePicker returns null.
        if (xmlBind.isNull() || !xmlBind.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLDateTimePicker(xmlBind);
    }

    /**
     * helper function to return the package name
     *
     * @return package name
     */
    @Override
    protected String getPackageName() {

        return XMLDateTimePicker.class.getPackage().getName();
    }
}
