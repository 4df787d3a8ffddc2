package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 *  element with name= "selectionItem"
 */
public class XMLSelectionItem extends XMLInputType {

    /**
     *  Optional attribute.
     */
    public static final String SELECTED = "selected";

    /**
     *  Name of XML tag
     *  Optional tag.
     */
    public static final String TAGNAME = "selectionItem";



    /**
     *  create new xmlElement.
     */
    public XMLSelectionItem() {
        // The new element has no parent; it joins a tree only when added, for instance by
        // XMLSelectionList.appendSelectionItem.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     *  copy constructor
     */
    public XMLSelectionItem(XmlBindBase master) {
        // No check here that master's tag is 'selectionItem'; isXMLSelectionItem does that.
        super(master);
    }

    /**
     *  encapsulate dom4j element.
     */
    public XMLSelectionItem(Element element) {
        super(element);
    }

    // attribute methods
    // --------------------------------------------------------------------------

    /**
     *  Optional attribute
     */
    public void setSelected(boolean value) {
        setValueBool(SELECTED, value);
    }

    /**
     *  Optional attribute
     */
    public boolean getSelected() {
        // getSelected alone cannot tell an absent attribute from a stored value; check hasSelected
        // first when that matters.
        return (getValueBool(SELECTED));
    }

    /**
     *  Optional attribute
     */
    public boolean hasSelected() {
        return hasAttribute(SELECTED);
    }

    /**
     *  Optional attribute
     */
    public void deleteSelected() {
        deleteAttribute(SELECTED);
    }


    /**
     *  checks whether node is a XMLSelectionItem.
     */
    static public boolean isXMLSelectionItem(XmlBindBase node) {
        boolean retVal = false;
        Element elem = node.getDomElement();
        if (elem != null && elem.getName().equals(TAGNAME)) {
            retVal = true;
        }
        return (retVal);
    }

    /**
     *  creates a copy of this element as a new XMLSelectionItem,
     *  either deep or with the attributes only.
     */
    public XMLSelectionItem exportXMLSelectionItem(boolean deepCopy) {
        warnIfNull();
        XMLSelectionItem xmlElement = null;
        if (element != null) {
            if (deepCopy) {
                // createCopy gives a detached deep copy; the shallow branch below copies
                // attributes only, no children.
                xmlElement = new XMLSelectionItem(element.createCopy());
            }
            else {
                xmlElement = new XMLSelectionItem();
                xmlElement.element.appendAttributes(element);
            }
        }
        return (xmlElement);
    }

    /**
     *  copy information from node into this object.
     */
    public void importXMLSelectionItem(XMLSelectionItem node, boolean deep) {
        importXML(node, deep);
    }

    /**
     *  read XML from string, check whether root tag is 'selectionItem'.
     */
    static public final XMLSelectionItem fromStringXMLSelectionItem(String stringXml) {
        // Null when parsing yields no element or the root tag is not 'selectionItem'.
        XMLSelectionItem retVal = null;
        XmlBindBase factory = new XmlBindBase ();
        factory.fromString(stringXml);
        if (!factory.isNull()) {
             if (factory.getTagName().equals(TAGNAME)) {
                 retVal = new XMLSelectionItem(factory);
             }
        }
        return (retVal);
    }

    /** 
     *  get name for package of the XmlBindBase extender.
     */
    @Override
    protected String getPackageName() {
        return (XMLSelectionItem.class.getPackage().getName());
    }

}
