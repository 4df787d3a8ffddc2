package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** represents "verticalBox" */
public class XMLVerticalBox extends XMLPanelType {
    /** defines the name value of tag verticalBox. */
    public static final java.lang.String TAGNAME = "verticalBox";

    /** constructor. */
    public XMLVerticalBox() {
        // The no-argument constructor creates a detached, empty "verticalBox" element.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * constructor.
     * 
     * @param xmlBind The source object.
     */
    public XMLVerticalBox(XmlBindBase xmlBind) {
        super(xmlBind);
    }

    /**
     * Constructor (see {@link XmlBindBase#XmlBindBase(Element)}).
     * 
     * @param element type <code>org.dom4j.Element</code> the element of this object.
     */
    public XMLVerticalBox(Element element) {
        super(element);
    }

    /**
     * Checks whether the given XmlBindBase is really a xml "verticalBox" object. This method checks for the exact xml
     * element name and not for a derived object type.
     * 
     * @param obj <code>XmlBindBase</code> something, which may contain xml contents that would fit to "verticalBox".
     * @return true = this xmlbind contained a xml "verticalBox".
     */
    public static boolean isXMLVerticalBox(XmlBindBase obj) {
        // obj must not be null. Only an element named exactly "verticalBox" passes; other panel
        // tag names return false.
        Element elem = obj.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * export this object into a new xml "verticalBox".
     * 
     * @param deepCopy true: copy everything; false: copy only attributes
     * @return the new xml "verticalBox" object, or null if this object has no element.
     */
    public XMLVerticalBox exportXMLVerticalBox(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLVerticalBox retVal;
        if (deepCopy) {
            // A deep copy keeps the source element's name and all children. The shallow branch
            // creates a "verticalBox" element with only the attributes, so no nested content is
            // carried over.
            retVal = new XMLVerticalBox(element.createCopy());
        } else {
            retVal = new XMLVerticalBox();
            retVal.element.appendAttributes(element);
        }
        return retVal;
    }

    /**
     * import content of XMLVerticalBox.
     * 
     * @param obj
     *            XMLVerticalBox
     * @param deepCopy
     *            true: import everything; false: import only attributes
     */
    public void importXMLVerticalBox(XMLVerticalBox obj, boolean deepCopy) {
        importXML(obj, deepCopy);
    }

    /**
     * convert a string into a xml "verticalBox". This method is static!!
     * 
     * @param xmlData (example &lt;verticalBox/&gt;)
     * @return the xml "verticalBox" object, or null if the string does not contain a "verticalBox".
     */
    public final static XMLVerticalBox fromStringXMLVerticalBox(String xmlData) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlData);
        // Only a parsed root named exactly "verticalBox" is accepted. Otherwise the result is
        // null.
        if (!xmlBind.isNull() && xmlBind.getTagName().equals(TAGNAME)) {
            return new XMLVerticalBox(xmlBind);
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
        return XMLVerticalBox.class.getPackage().getName();
    }

}
