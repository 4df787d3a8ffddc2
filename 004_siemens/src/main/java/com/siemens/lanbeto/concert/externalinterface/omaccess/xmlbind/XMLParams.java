package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 *
 * Class for handling the tag 'Params', wrapper class to access XML data from 'Params'
 *
 */

public class XMLParams extends XmlBindBase {

    // Name of XML-TAG for this object
    public static final String TAGNAME = "Params";

    /**
     * Constructor for creating a new tag XMLParams
     */
    public XMLParams() {
        // The element is created without a parent and only joins a tree once a parent appends or
        // inserts it.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Copy-Constructor
     * @param values : The source for the new object
     */
    public XMLParams(XmlBindBase values) {
        super(values);
    }

    /**
     * 
     * Default constructor for passing an existing Element
     * @param element : Element which is embedded by the object
     */
    public XMLParams(Element element) {
        super(element);
    }

    /**
     * Accesses the specified element and returns it
     * @param index : Position of the element (beginning with 0)
     * @return XMLParam : object or null (if it could not be found)
     */
    public XMLParam getParam(int index) {
        // The index counts every child element whatever its name, and a child at that position
        // that is not a Param gives null.
        warnIfNull();

        Element elem;
        if (element != null) {
            List<Element> childlist = element.elements();
            // An index below 0, or at or past the number of child elements, makes get throw
            // IndexOutOfBoundsException instead of returning null.
            elem = childlist.get(index);
            if (elem != null && elem.getName().equals(XMLParam.TAGNAME)) {
                return new XMLParam(elem);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Appends an element at the end
     * @return XMLParam : the newly appended element
     */
    public XMLParam appendParam() {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLParam elem = new XMLParam();
            // content() puts the new element after every existing node, text included, so it is
            // always last.
            element.content().add(elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element at the specified position.
     * @param index : Position in which the new element is to be inserted.
     * @return XMLParam : the newly appended or inserted element
     */
    public XMLParam insertParam(int index) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLParam elem = new XMLParam();
            // Through elements() the index counts child elements only. The allowed range is 0 up
            // to the current child element count, inclusive.
            element.elements().add(index, elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element before the given element
     * @param elementbefore The newly inserted element will be inserted before this element.
     * @return XMLParam : the newly appended or inserted element (or null if inserted element is not found)
     */
    public XMLParam insertParam(Element elementbefore) {
        warnIfNull();

        // A null reference element gives null and leaves the tree unchanged.
        if (element == null || elementbefore == null) {
            return null;
        } else {
            XMLParam elem = new XMLParam();
            List<Element> childlist = element.elements();
            boolean set_done = false;

            // index follows the reference element's position in the child element list, so the new
            // Param takes that slot and pushes the reference one place back.
            int index = 0;

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();
                if (item.equals(elementbefore)) {
                    childlist.add(index, elem.getDomElement());
                    set_done = true;
                    // The loop must stop right after the add, because using the iterator after the
                    // list has changed is not valid.
                    break;
                } else {
                    index++;
                }
            }

            // If the reference element is not a child here, the new Param is dropped and nothing
            // is added.
            if (!set_done) {
                elem = null;
            }

            return elem;
        }
    }

    /**
     * Returns the element if there is one (or the first one) ... creates it if it is required
     * @param forceCreate : Indicator whether the element is created if it is not found.
     * @true If forceCreate is true then a new element is created if none is found.
     * @return XMLParam : the first element or null if none could be found.
     */
    public XMLParam getFirstParam(boolean forceCreate) {
        warnIfNull();

        if (element == null) {
            return null;
        }

        // Only the first Param child in document order is taken, matched through XMLParam.TAGNAME.
        Element elem = element.element(XMLParam.TAGNAME);

        if (elem == null && forceCreate) {
            // A new Param is created only when none exists and forceCreate is true, and it is
            // appended at the end.
            return appendParam();
        } else {
            return new XMLParam(elem);
        }
    }

    /**
     * Returns a list of all the temlements
     * @return XMLParam [] : an array with 0 or many elements
     */
    public XMLParam[] getAllParam() {
        warnIfNull();

        // null means there is no backing element. An element without Param children gives an empty
        // array instead.
        if (element == null) {
            return null;
        } else {
            Vector<Element> collection = new java.util.Vector<Element>();

            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();
                if (item.getName().equals(XMLParam.TAGNAME)) {
                    collection.add(item);
                }
            }

            // The result keeps document order.
            XMLParam[] result = new XMLParam[collection.size()];

            for (int i = 0; i < collection.size(); i++) {
                result[i] = new XMLParam(collection.get(i));
            }

            return result;
        }
    }

    /**
     * Removes the given XML-Element from the XML-tree
     * 
     * @param toRemove : XML-Element to be removed from parent
     */
    public void removeParam(XMLParam toRemove) {
    	removeChild(toRemove);
    }

    /**
     * Looks up an element that has a particular attribute with a specified value
     * @param attribute : Attribute whose value is compared (must exist in the element)
     * @param value : Value to be compared with
     * @return XMLParam : The element that was found or null if nothing could be found
     */
    public XMLParam findParam(String attribute, String value) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLParam elem_found = null;
            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();

                // Children with other names are skipped, so the attribute is only read on Param
                // elements.
                if (!item.getName().equals(XMLParam.TAGNAME)) {
                    continue;
                }

                String item_attval = item.attributeValue(attribute);

                // A child without the attribute never matches, and a null value never matches. The
                // first match in document order wins. For example, findParam("name", "x") gives
                // the first Param whose name attribute is x.
                if (item_attval != null && item_attval.equals(value)) {
                    elem_found = new XMLParam(item);
                    break;
                }
            }

            return elem_found;
        }
    }

    /**
     * This method is used to check if a XmlBindBase object is a XMLParams Object
     * @param elem : The XmlBindBase object to check
     * @return true if the elem object is a XMLParams, false otherwise
     */
    public static boolean isXMLParams(XmlBindBase elem) {
        // elem must not be null. Only the tag name is compared, not the Java class of the wrapper.
        Element e = elem.getDomElement();
        if (e != null && e.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * Creates a copy of the private XML tree
     * @param deep : if true every the element and all its children will be copied, if false only the element will be copied
     * @return A new XMLParams object containing the copy
     */
    public XMLParams exportXMLParams(boolean deep) {
        warnIfNull();

        if (element == null) {
            return null;
        }
        // createCopy gives a deep copy, Param children included. For a shallow export the children
        // are removed from the copy only.
        XMLParams copy = new XMLParams(element.createCopy());
        if (!deep) {
            copy.deleteChilds();
        }
        return copy;
    }

    /** Imports the provided XML-tree into the stored private member */
    public void importXMLParams(XMLParams elem, boolean deep) {
        importXML(elem, deep);
    }

    /** Creates an XMLParams from a XML string that represents a XMLParams object */
    public static final XMLParams fromStringXMLParams(String xmlString) {
        // The root tag is checked before the typed object is built, and any other root tag gives
        // null.
        XmlBindBase elem = new XmlBindBase();
        elem.fromString(xmlString);
        if (!elem.isNull() && elem.getTagName().equals(TAGNAME)) {
            return new XMLParams(elem);
        } else {
            return null;
        }
    }

    /** Used to find the package name internally */
    protected String getPackageName() {
        return XMLParams.class.getPackage().getName();
    }
}
