package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Tag customInput
 */
public class XMLCustomInput extends XMLInputType {

    //
    // constants for xml tag, XPath and attribute names
    //

    public static final String DATA = "data";
    /**
     * TAGNAME is shared by the empty constructor, isXMLCustomInput and fromStringXMLCustomInput.
     */
    public static final String TAGNAME = "customInput";

    /**
     * create an empty element
     */
    public XMLCustomInput() {

        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * init the object from XMLBind Object
     *
     * @param xmlBind
     *            xmlBind Object
     */
    public XMLCustomInput(XmlBindBase xmlBind) {

        super(xmlBind);
    }

    /**
     * create the class from an existing Element
     *
     * @param el
     *            to create the class from
     */
    public XMLCustomInput(Element el) {

        super(el);
    }

    //
    // data
    //

    /**
     * data - Scalar
     *
     * @param data
     *            set data
     */
    public void setData(String data) {

        setValueString(DATA, data);
    }

    /**
     * data - Scalar
     *
     * @return data
     */
    public String getData() {

        return getValueString(DATA);
    }

    /**
     * data - Scalar
     *
     * @return true when available
     */
    public boolean hasData() {

        return hasAttribute(DATA);
    }

    /**
     * delete the data
     */
    public void deleteData() {

        deleteAttribute(DATA);
    }

    /**
     * test an XmlBindBase Object if it represents customInput
     *
     * @param xmlBind
     *            xmlBind Object to test
     * @return true if it does
     */
    public static boolean isXMLCustomInput(XmlBindBase xmlBind) {

        Element el = xmlBind.getDomElement();
        if (el == null) {
            return false;
        }

        // Only the tag name decides the match, and a null DOM element gives false.
        if (!el.getName().equals(TAGNAME)) {
            return false;
        }

        return true;
    }

    /**
     * deep export custom input
     *
     * @param isDeep
     *            deep export
     * @return XMLCustomInput
     */
    public XMLCustomInput exportXMLCustomInput(boolean isDeep) {

        warnIfNull();

        // A missing element yields null instead of an empty customInput.
        if (element == null) {
            return null;
        }

        XMLCustomInput customComponent;

        if (isDeep) {
            // Deep export copies attributes and children and keeps the source element's name.
            customComponent = new XMLCustomInput(element.createCopy());
        } else {
            // Shallow export creates a new customInput element and copies attributes only, so
            // children are dropped.
            customComponent = new XMLCustomInput();
            customComponent.element.appendAttributes(element);
        }

        return customComponent;
    }

    /**
     * deep import custom input
     *
     * @param a
     *            instance to import
     * @param isDeep
     *            deep import
     */
    public void importXMLCustomInput(XMLCustomInput a, boolean isDeep) {

        importXML(a, isDeep);
    }

    /**
     * de-serialize
     *
     * @param xmlText
     *            xml text
     * @return XMLCustomInput
     */
    public static final XMLCustomInput fromStringXMLCustomInput(String xmlText) {

        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlText);
        // A parse failure or a root tag other than customInput returns null. isNull is checked
        // before the tag name is read.
        if (xmlBind.isNull() || !xmlBind.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLCustomInput(xmlBind);
    }

    /**
     * helper function to return the package name
     *
     * @return package name
     */
    @Override
    protected String getPackageName() {

        return XMLCustomInput.class.getPackage().getName();
    }
}
