package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

//-----------------------------------------------------------------------------
// Class XMLDialogData
//-----------------------------------------------------------------------------

/**
 * Tag dialogData
 */
public class XMLDialogData extends XMLDialogDataType {

    //
    // constants for xml tag, XPath and attribute names
    //

    public static final String TAGNAME = "dialogData";

    /**
     * create an empty element
     */
    public XMLDialogData() {

        // This class adds no attributes of its own; everything it holds is reached through
        // XMLDialogDataType.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * init the object from XMLBind Object
     *
     * @param xmlBind
     *            xmlBind Object
     */
    public XMLDialogData(XmlBindBase xmlBind) {

        super(xmlBind);
    }

    /**
     * create the class from an existing Element
     *
     * @param el
     *            to create the class from
     */
    public XMLDialogData(Element el) {

        super(el);
    }

    /**
     * test an XmlBindBase Object if it represents dialogData
     *
     * @param xmlBind
     *            xmlBind Object to test
     * @return true if it does
     */
    public static boolean isXMLDialogData(XmlBindBase xmlBind) {

        Element el = xmlBind.getDomElement();
        if (el == null) {
            return false;
        }

        // Only the element name is compared, and a null DOM element gives false.
        if (!el.getName().equals(TAGNAME)) {
            return false;
        }

        return true;
    }

    /**
     * Deep export dialogData
     *
     * @param isDeep
     *            Deep export
     * @return XMLDialogData
     */
    public XMLDialogData exportXMLDialogData(boolean isDeep) {

        warnIfNull();

        // A missing element gives null.
        if (element == null) {
            return null;
        }

        XMLDialogData dialogData;

        if (isDeep) {
            // Deep export copies the whole subtree and keeps the source element's name.
            dialogData = new XMLDialogData(element.createCopy());
        } else {
            // Shallow export copies only attributes onto a new dialogData element, so nested
            // content is not carried over.
            dialogData = new XMLDialogData();
            dialogData.element.appendAttributes(element);
        }

        return dialogData;
    }

    /**
     * Deep import dialogData
     *
     * @param a
     *            instance to import
     * @param isDeep
     *            Deep import
     */
    public void importXMLDialogData(XMLDialogData a, boolean isDeep) {

        importXML(a, isDeep);
    }

    /**
     * De-serialize
     *
     * @param xmlText
     *            xml text
     * @return XMLDialogData
     */
    public static final XMLDialogData fromStringXMLDialogData(String xmlText) {

        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlText);
        // Unparsable text or a root other than dialogData returns null. isNull is checked before
        // the tag name is read.
        if (xmlBind.isNull() || !xmlBind.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLDialogData(xmlBind);
    }

    /**
     * Helper function to return the package name
     *
     * @return package name
     */
    @Override
    protected String getPackageName() {

        return XMLDialogData.class.getPackage().getName();
    }
}
