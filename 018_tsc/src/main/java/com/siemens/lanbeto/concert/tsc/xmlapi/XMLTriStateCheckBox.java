package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/** represents componentType = "triStateCheckBox" */
public class XMLTriStateCheckBox extends XMLComponentType {
    /** defines the name value of tag triStateCheckBox. */
    public static final java.lang.String TAGNAME = "triStateCheckBox";
    /** represents the attribute selectionSaveKey. */
    public static final java.lang.String SELECTIONSAVEKEY = "selectionSaveKey";

    /** constructor. */
    public XMLTriStateCheckBox() {
        // The no-argument constructor builds a new, detached element named "triStateCheckBox". It
        // belongs to no document until a caller adds it to a parent.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * constructor.
     * 
     * @param xmlBind The source object.
     */
    public XMLTriStateCheckBox(XmlBindBase xmlBind) {
        super(xmlBind);
    }

    /**
     * Constructor (see {@link XmlBindBase#XmlBindBase(Element)}).
     * 
     * @param element type <code>org.dom4j.Element</code> the element of this object.
     */
    public XMLTriStateCheckBox(Element element) {
        super(element);
    }

    /**
     * Sets the value of the "selectionSaveKey" attribute to the given string.
     * 
     * @param value any string (valid for a saving key).
     */
    public void setSelectionSaveKey(java.lang.String value) {
        this.setValueString(SELECTIONSAVEKEY, value);
    }

    /**
     * Returns the value of the "selectionSaveKey" attribute of the xml "triStateCheckBox".
     * 
     * @return any string (valid for a saving key).
     */
    public java.lang.String getSelectionSaveKey() {
        return this.getValueString(SELECTIONSAVEKEY);
    }

    /**
     * returns true when the attribute selectionSaveKey exists.
     * 
     * @return true when the attribute selectionSaveKey exists.
     */
    public boolean hasSelectionSaveKey() {
        return this.hasAttribute(SELECTIONSAVEKEY);
    }

    /** removes the attribute selectionSaveKey. */
    public void deleteSelectionSaveKey() {
        this.deleteAttribute(SELECTIONSAVEKEY);
    }

    /**
     * Checks whether the given XmlBindBase is really a xml "triStateCheckBox" object. This method checks for the exact
     * xml element name and not for a derived object type.
     * 
     * @param obj <code>XmlBindBase</code> something, which may contain xml contents that would fit to
     *        "triStateCheckBox".
     * @return true = this xmlbind contained a xml "triStateCheckBox".
     */
    public static boolean isXMLTriStateCheckBox(XmlBindBase obj) {
        // obj must not be null. The element name is compared exactly, so an element with any other
        // tag name returns false, even if its wrapper class derives from this one.
        Element elem = obj.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * export this object into a new xml "triStateCheckBox".
     * 
     * @param deepCopy true: copy everything; false: copy only attributes
     * @return the new xml "triStateCheckBox" object, or null if this object has no element.
     */
    public XMLTriStateCheckBox exportXMLTriStateCheckBox(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLTriStateCheckBox retVal;
        // With deepCopy the copy keeps the source element's own name, attributes and children.
        // Without it, the result is a fresh "triStateCheckBox" element that carries only the
        // attributes.
        if (deepCopy) {
            retVal = new XMLTriStateCheckBox(element.createCopy());
        } else {
            retVal = new XMLTriStateCheckBox();
            retVal.element.appendAttributes(element);
        }
        return retVal;
    }

    /**
     * import content of XMLTriStateCheckBox.
     * 
     * @param obj
     *            XMLTriStateCheckBox
     * @param deepCopy
     *            true: import everything; false: import only attributes
     */
    public void importXMLTriStateCheckBox(XMLTriStateCheckBox obj, boolean deepCopy) {
        importXML(obj, deepCopy);
    }

    /**
     * convert a string into a xml "triStateCheckBox". This method is static!!
     * 
     * @param xmlData (example &lt;triStateCheckBox/&gt;)
     * @return the xml "triStateCheckBox" object, or null if the string does not contain a "triStateCheckBox".
     */
    public final static XMLTriStateCheckBox fromStringXMLTriStateCheckBox(String xmlData) {
        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlData);
        // Only a parsed root named exactly "triStateCheckBox" is accepted. Any other root, or a
        // string that yields no content, gives null.
        if (!xmlBind.isNull() && xmlBind.getTagName().equals(TAGNAME)) {
            return new XMLTriStateCheckBox(xmlBind);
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
        // The class literal fixes the result to this class's package, whatever the runtime
        // subclass is.
        return XMLTriStateCheckBox.class.getPackage().getName();
    }

}
