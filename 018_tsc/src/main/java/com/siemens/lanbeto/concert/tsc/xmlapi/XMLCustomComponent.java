package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * - additional attributes of custom component
 */
public class XMLCustomComponent extends XMLComponentType {

    //
    // constants for xml tag, XPath and attribute names
    //

    public static final String CUSTOMCOMPONENTTYPE = "customComponentType";
    public static final String CLAZZ = "clazz";
    public static final String LIBS = "libs";
    public static final String DATA = "data";
    /**
     * TAGNAME drives the empty constructor, isXMLCustomComponent and fromStringXMLCustomComponent,
     * so changing it changes which XML all three accept or produce.
     */
    public static final String TAGNAME = "customComponent";

    /**
     * create an empty element
     */
    public XMLCustomComponent() {

        // This runs after the implicit no-argument super constructor, so this assignment decides
        // which element the object wraps.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * init the object from XMLBind Object
     *
     * @param xmlBind
     *            xmlBind Object
     */
    public XMLCustomComponent(XmlBindBase xmlBind) {

        super(xmlBind);
    }

    /**
     * create the class from an existing Element
     *
     * @param el
     *            to create the class from
     */
    public XMLCustomComponent(Element el) {

        super(el);
    }

    //
    // Custom Component Type
    //

    /**
     * set the customComponentType
     *
     * @param customcomponenttype
     *            set customComponentType
     */
    public void setCustomComponentType(String customcomponenttype) {

        setValueString(CUSTOMCOMPONENTTYPE, customcomponenttype);
    }

    /**
     * get the customComponentType
     *
     * @return customComponentType
     */
    public String getCustomComponentType() {

        return getValueString(CUSTOMCOMPONENTTYPE);
    }

    /**
     * check for customComponentType
     *
     * @return true when available
     */
    public boolean hasCustomComponentType() {

        return hasAttribute(CUSTOMCOMPONENTTYPE);
    }

    /**
     * delete the customComponentType
     */
    public void deleteCustomComponentType() {

        deleteAttribute(CUSTOMCOMPONENTTYPE);
    }

    /**
     * Clazz - Scalar
     *
     * @param clazz
     *            set Clazz
     */
    public void setClazz(String clazz) {

        setValueString(CLAZZ, clazz);
    }

    /**
     * Clazz - Scalar
     *
     * @return clazz
     */
    public String getClazz() {

        return getValueString(CLAZZ);
    }

    /**
     * Clazz - Scalar
     *
     * @return true when available
     */
    public boolean hasClazz() {

        return hasAttribute(CLAZZ);
    }

    /**
     * delete the Clazz
     */
    public void deleteClazz() {

        deleteAttribute(CLAZZ);
    }

    /**
     * libs - Scalar
     *
     * @param libs
     *            set libs
     */
    public void setLibs(String libs) {

        setValueString(LIBS, libs);
    }

    /**
     * libs - Scalar
     *
     * @return libs
     */
    public String getLibs() {

        return getValueString(LIBS);
    }

    /**
     * libs - Scalar
     *
     * @return true when available
     */
    public boolean hasLibs() {

        return hasAttribute(LIBS);
    }

    /**
     * delete the libs
     */
    public void deleteLibs() {

        deleteAttribute(LIBS);
    }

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
     * Custom Component Types
     */

    // will result in <tt>customComponentType="map"</tt>
    public static final String CUSTOMCOMPONENTTYPE_MAP = "map";

    /**
     * set the component type map
     */
    public void setCustomComponentTypeMap() {

        setCustomComponentType(CUSTOMCOMPONENTTYPE_MAP);
    }

    /**
     * check if the attribute is set to map
     *
     * @return true/false
     */
    public boolean isCustomComponentTypeMap() {

        // This is an exact, case-sensitive match against "map"; any other stored type gives false.
        return getCustomComponentType().equals(CUSTOMCOMPONENTTYPE_MAP);
    }

    /**
     * test an XmlBindBase Object if it represents customComponent
     *
     * @param xmlBind
     *            xmlBind Object to test
     * @return true if it does
     */
    public static boolean isXMLCustomComponent(XmlBindBase xmlBind) {

        Element el = xmlBind.getDomElement();
        if (el == null) {
            return false;
        }

        // Only the tag name is compared, not attributes or content. xmlBind must be non-null
        // because it is dereferenced.
        if (!el.getName().equals(TAGNAME)) {
            return false;
        }

        return true;
    }

    /**
     * deep export custom component
     *
     * @param isDeep
     *            deep export
     * @return XMLCustomComponent
     */
    public XMLCustomComponent exportXMLCustomComponent(boolean isDeep) {

        warnIfNull();

        // With no element there is nothing to copy, so the caller gets null rather than an empty
        // wrapper.
        if (element == null) {
            return null;
        }

        XMLCustomComponent elem;

        if (isDeep) {
            // Deep export uses createCopy, which yields a detached copy carrying the attributes
            // and all child content. It keeps the source element's own name.
            elem = new XMLCustomComponent(element.createCopy());
        } else {
            // Shallow export starts from a fresh element named TAGNAME and copies only the
            // attributes. Child elements are left out, and the name is TAGNAME even if this object
            // wraps an element with another name.
            elem = new XMLCustomComponent();
            elem.element.appendAttributes(element);
        }

        return elem;
    }

    /**
     * deep import custom component
     *
     * @param a
     *            instance to import
     * @param isDeep
     *            deep import
     */
    public void importXMLCustomComponent(XMLCustomComponent a, boolean isDeep) {

        importXML(a, isDeep);
    }

    /**
     * de-serialize
     *
     * @param xmlText
     *            xml text
     * @return XMLCustomComponent
     */
    public static final XMLCustomComponent fromStringXMLCustomComponent(String xmlText) {

        XmlBindBase xmlBind = new XmlBindBase();
        xmlBind.fromString(xmlText);
        // isNull is tested first, so getTagName is only read after a successful parse. Text whose
        // root is not customComponent also yields null.
        if (xmlBind.isNull() || !xmlBind.getTagName().equals(TAGNAME)) {
            return null;
        }
        return new XMLCustomComponent(xmlBind);
    }

    /**
     * helper function to return the package name
     *
     * @return package name
     */
    @Override
    protected String getPackageName() {

        // The class literal is used, so a subclass in another package still reports this package.
        return XMLCustomComponent.class.getPackage().getName();
    }
}
