/*
 * Wraps a dom4j element tagged parameter, whose text holds one setting value and whose optional
 * name attribute identifies it. The constructors either create a detached element or wrap an
 * existing one from a loaded tree. Export, import and string parsing follow the same pattern as
 * the other settings wrappers.
 */
package com.siemens.lanbeto.concert.framework.settings;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLParameter extends XmlBindBase {

    public static final String NAME = "name";
    public static final String TAGNAME = "parameter";

    public XMLParameter() {
        super();
        element = DocumentFactory.getInstance().createElement("parameter");
    }

    public XMLParameter(XmlBindBase base) {
        super(base);
    }

    public XMLParameter(Element element) {
        super(element);
    }

    public void setName(String value) {
        setValueString("name", value);
    }

    public String getName() {
        return getValueString("name");
    }

    public boolean hasName() {
        return hasAttribute("name");
    }

    public void deleteName() {
        deleteAttribute("name");
    }

    public static boolean isXMLParameter(XmlBindBase base) {
        Element elem = base.getDomElement();
        if (elem != null && elem.getName().equals("parameter")) {
            return true;
        }
        return false;
    }

    /**
     * createCopy gives a copy detached from the source. When deepCopy is false, deleteChilds runs
     * on that copy before it is returned.
     */
    public XMLParameter exportXMLParameter(boolean deepCopy) {
        warnIfNull();
        if (element == null) {
            return null;
        }
        XMLParameter elem = new XMLParameter(element.createCopy());
        if (!deepCopy) {
            elem.deleteChilds();
        }
        return elem;
    }

    public void importXMLParameter(XMLParameter other, boolean deepCopy) {
        importXML(other, deepCopy);
    }

    /**
     * Returns null when the parsed base reports isNull or when its root tag is not parameter.
     */
    public final static XMLParameter fromStringXMLParameter(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        if (!base.isNull() && base.getTagName().equals("parameter")) {
            return new XMLParameter(base);
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        return XMLParameter.class.getPackage().getName();
    }

}
