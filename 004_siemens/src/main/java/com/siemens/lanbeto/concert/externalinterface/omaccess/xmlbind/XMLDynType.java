package com.siemens.lanbeto.concert.externalinterface.omaccess.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 *
 * Class for handling the tag 'DynType', wrapper class to access XML data from 'DynType'
 *
 */

public class XMLDynType extends XmlBindBase {

    // Name of the attributes
    public static final String TYPE = "type";

    // Name of XML-TAG for this object
    public static final String TAGNAME = "DynType";

    /**
     * Constructor for creating a new tag XMLDynType
     */
    public XMLDynType() {
        // The element is created without a parent and only joins a tree once a parent appends or
        // inserts it.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    /**
     * Copy-Constructor
     * @param values : The source for the new object
     */
    public XMLDynType(XmlBindBase values) {
        super(values);
    }

    /**
     * 
     * Default constructor for passing an existing Element
     * @param element : Element which is embedded by the object
     */
    public XMLDynType(Element element) {
        super(element);
    }

    /** type: name of the corresponding attribute */
    public void setType(String value) {
        setValueString(TYPE, value);
    }

    /** type: name of the corresponding attribute */
    public String getType() {
        return getValueString(TYPE);
    }

    /** type: name of the corresponding attribute */
    public boolean hasType() {
        return hasAttribute(TYPE);
    }

    /** type: name of the corresponding attribute */
    public void deleteType() {
        deleteAttribute(TYPE);
    }

    /**
     * Accesses the specified element and returns it
     * @param index : Position of the element (beginning with 0)
     * @return XMLContainerConfig : object or null (if it could not be found)
     */
    public XMLContainerConfig getContainerConfig(int index) {
        // The index counts every child element whatever its name. Index 2 is the third child
        // element, and if that child is a WebServiceConfig the result is null.
        warnIfNull();

        Element elem;
        if (element != null) {
            List<Element> childlist = element.elements();
            // An index below 0, or at or past the number of child elements, makes get throw
            // IndexOutOfBoundsException instead of returning null.
            elem = childlist.get(index);
            if (elem != null && elem.getName().equals("ContainerConfig")) {
                return new XMLContainerConfig(elem);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Appends an element at the end
     * @return XMLContainerConfig : the newly appended element
     */
    public XMLContainerConfig appendContainerConfig() {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLContainerConfig elem = new XMLContainerConfig();
            // Adding through content() places the new element after every existing node, text
            // included, so it always ends up last.
            element.content().add(elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element at the specified position.
     * @param index : Position in which the new element is to be inserted.
     * @return XMLContainerConfig : the newly appended or inserted element
     */
    public XMLContainerConfig insertContainerConfig(int index) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLContainerConfig elem = new XMLContainerConfig();
            // Through elements() the index counts child elements only. The allowed range is 0 up
            // to the current child element count, inclusive.
            element.elements().add(index, elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element before the given element
     * @param elementbefore The newly inserted element will be inserted before this element.
     * @return XMLContainerConfig : the newly appended or inserted element (or null if inserted element is not found)
     */
    public XMLContainerConfig insertContainerConfig(Element elementbefore) {
        warnIfNull();

        // A null reference element gives null and leaves the tree unchanged.
        if (element == null || elementbefore == null) {
            return null;
        } else {
            XMLContainerConfig elem = new XMLContainerConfig();
            List<Element> childlist = element.elements();
            boolean set_done = false;

            // index follows the position of item in the child element list, so the new element
            // takes the reference element's slot and pushes it one place back.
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

            // If the reference element is not a child here, the new element is dropped and nothing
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
     * @return XMLContainerConfig : the first element or null if none could be found.
     */
    public XMLContainerConfig getFirstContainerConfig(boolean forceCreate) {
        warnIfNull();

        if (element == null) {
            return null;
        }

        // Only the first ContainerConfig child in document order is taken.
        Element elem = element.element("ContainerConfig");

        if (elem == null && forceCreate) {
            // A new element is created only when none exists and forceCreate is true, and it is
            // appended at the end.
            return appendContainerConfig();
        } else {
            return new XMLContainerConfig(elem);
        }
    }

    /**
     * Returns a list of all the temlements
     * @return XMLContainerConfig [] : an array with 0 or many elements
     */
    public XMLContainerConfig[] getAllContainerConfig() {
        warnIfNull();

        // null means there is no backing element. An element without ContainerConfig children
        // gives an empty array instead.
        if (element == null) {
            return null;
        } else {
            Vector<Element> collection = new java.util.Vector<Element>();

            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();
                if (item.getName().equals("ContainerConfig")) {
                    collection.add(item);
                }
            }

            // The result keeps document order.
            XMLContainerConfig[] result = new XMLContainerConfig[collection.size()];

            for (int i = 0; i < collection.size(); i++) {
                result[i] = new XMLContainerConfig(collection.get(i));
            }

            return result;
        }
    }

    /**
     * Removes the given XML-Element from the XML-tree
     * 
     * @param toRemove : XML-Element to be removed from parent
     */
    public void removeContainerConfig(XMLContainerConfig toRemove) {
    	removeChild(toRemove);
    }

    /**
     * Looks up an element that has a particular attribute with a specified value
     * @param attribute : Attribute whose value is compared (must exist in the element)
     * @param value : Value to be compared with
     * @return XMLContainerConfig : The element that was found or null if nothing could be found
     */
    public XMLContainerConfig findContainerConfig(String attribute, String value) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLContainerConfig elem_found = null;
            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();

                // Children with other names are skipped, so the attribute is only read on
                // ContainerConfig elements.
                if (!item.getName().equals("ContainerConfig")) {
                    continue;
                }

                String item_attval = item.attributeValue(attribute);

                // A child without the attribute never matches, and a null value never matches. The
                // first match in document order wins.
                if (item_attval != null && item_attval.equals(value)) {
                    elem_found = new XMLContainerConfig(item);
                    break;
                }
            }

            return elem_found;
        }
    }

    /**
     * Accesses the specified element and returns it
     * @param index : Position of the element (beginning with 0)
     * @return XMLWebServiceConfig : object or null (if it could not be found)
     */
    public XMLWebServiceConfig getWebServiceConfig(int index) {
        // As with ContainerConfig, the index counts all child elements, and a child with another
        // name at that position gives null.
        warnIfNull();

        Element elem;
        if (element != null) {
            List<Element> childlist = element.elements();
            // An out of range index throws instead of returning null.
            elem = childlist.get(index);
            if (elem != null && elem.getName().equals("WebServiceConfig")) {
                return new XMLWebServiceConfig(elem);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Appends an element at the end
     * @return XMLWebServiceConfig : the newly appended element
     */
    public XMLWebServiceConfig appendWebServiceConfig() {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLWebServiceConfig elem = new XMLWebServiceConfig();
            // content() puts the new element after every node, so it is always last.
            element.content().add(elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element at the specified position.
     * @param index : Position in which the new element is to be inserted.
     * @return XMLWebServiceConfig : the newly appended or inserted element
     */
    public XMLWebServiceConfig insertWebServiceConfig(int index) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLWebServiceConfig elem = new XMLWebServiceConfig();
            // The index counts child elements only, from 0 to the child element count inclusive.
            element.elements().add(index, elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element before the given element
     * @param elementbefore The newly inserted element will be inserted before this element.
     * @return XMLWebServiceConfig : the newly appended or inserted element (or null if inserted element is not found)
     */
    public XMLWebServiceConfig insertWebServiceConfig(Element elementbefore) {
        warnIfNull();

        if (element == null || elementbefore == null) {
            return null;
        } else {
            XMLWebServiceConfig elem = new XMLWebServiceConfig();
            List<Element> childlist = element.elements();
            boolean set_done = false;

            int index = 0;

            // index matches the reference element's position, so the new element lands right
            // before it.
            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();
                if (item.equals(elementbefore)) {
                    childlist.add(index, elem.getDomElement());
                    set_done = true;
                    // Stop at once after the add, because the iterator is not valid after the list
                    // changes.
                    break;
                } else {
                    index++;
                }
            }

            // A reference element that is not a child here gives null and no change.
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
     * @return XMLWebServiceConfig : the first element or null if none could be found.
     */
    public XMLWebServiceConfig getFirstWebServiceConfig(boolean forceCreate) {
        warnIfNull();

        if (element == null) {
            return null;
        }

        // Only the first WebServiceConfig child in document order is taken.
        Element elem = element.element("WebServiceConfig");

        if (elem == null && forceCreate) {
            return appendWebServiceConfig();
        } else {
            return new XMLWebServiceConfig(elem);
        }
    }

    /**
     * Returns a list of all the temlements
     * @return XMLWebServiceConfig [] : an array with 0 or many elements
     */
    public XMLWebServiceConfig[] getAllWebServiceConfig() {
        warnIfNull();

        // null for no backing element, an empty array when there are no WebServiceConfig children.
        if (element == null) {
            return null;
        } else {
            Vector<Element> collection = new java.util.Vector<Element>();

            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();
                if (item.getName().equals("WebServiceConfig")) {
                    collection.add(item);
                }
            }

            XMLWebServiceConfig[] result = new XMLWebServiceConfig[collection.size()];

            for (int i = 0; i < collection.size(); i++) {
                result[i] = new XMLWebServiceConfig(collection.get(i));
            }

            return result;
        }
    }

    /**
     * Removes the given XML-Element from the XML-tree
     * 
     * @param toRemove : XML-Element to be removed from parent
     */
    public void removeWebServiceConfig(XMLWebServiceConfig toRemove) {
    	removeChild(toRemove);
    }

    /**
     * Looks up an element that has a particular attribute with a specified value
     * @param attribute : Attribute whose value is compared (must exist in the element)
     * @param value : Value to be compared with
     * @return XMLWebServiceConfig : The element that was found or null if nothing could be found
     */
    public XMLWebServiceConfig findWebServiceConfig(String attribute, String value) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLWebServiceConfig elem_found = null;
            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();

                if (!item.getName().equals("WebServiceConfig")) {
                    continue;
                }

                String item_attval = item.attributeValue(attribute);

                // A missing attribute or a null value never matches. The first match wins.
                if (item_attval != null && item_attval.equals(value)) {
                    elem_found = new XMLWebServiceConfig(item);
                    break;
                }
            }

            return elem_found;
        }
    }

    /**
     * Accesses the specified element and returns it
     * @param index : Position of the element (beginning with 0)
     * @return XMLSimulationConfig : object or null (if it could not be found)
     */
    public XMLSimulationConfig getSimulationConfig(int index) {
        // The index counts all child elements, and a child at that position with another name
        // gives null.
        warnIfNull();

        Element elem;
        if (element != null) {
            List<Element> childlist = element.elements();
            // An out of range index throws instead of returning null.
            elem = childlist.get(index);
            if (elem != null && elem.getName().equals("SimulationConfig")) {
                return new XMLSimulationConfig(elem);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Appends an element at the end
     * @return XMLSimulationConfig : the newly appended element
     */
    public XMLSimulationConfig appendSimulationConfig() {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLSimulationConfig elem = new XMLSimulationConfig();
            // content() puts the new element after every node, so it is always last.
            element.content().add(elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element at the specified position.
     * @param index : Position in which the new element is to be inserted.
     * @return XMLSimulationConfig : the newly appended or inserted element
     */
    public XMLSimulationConfig insertSimulationConfig(int index) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLSimulationConfig elem = new XMLSimulationConfig();
            // The index counts child elements only, from 0 to the child element count inclusive.
            element.elements().add(index, elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element before the given element
     * @param elementbefore The newly inserted element will be inserted before this element.
     * @return XMLSimulationConfig : the newly appended or inserted element (or null if inserted element is not found)
     */
    public XMLSimulationConfig insertSimulationConfig(Element elementbefore) {
        warnIfNull();

        if (element == null || elementbefore == null) {
            return null;
        } else {
            XMLSimulationConfig elem = new XMLSimulationConfig();
            List<Element> childlist = element.elements();
            boolean set_done = false;

            int index = 0;

            // index matches the reference element's position, so the new element lands right
            // before it.
            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();
                if (item.equals(elementbefore)) {
                    childlist.add(index, elem.getDomElement());
                    set_done = true;
                    // Stop at once after the add, because the iterator is not valid after the list
                    // changes.
                    break;
                } else {
                    index++;
                }
            }

            // A reference element that is not a child here gives null and no change.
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
     * @return XMLSimulationConfig : the first element or null if none could be found.
     */
    public XMLSimulationConfig getFirstSimulationConfig(boolean forceCreate) {
        warnIfNull();

        if (element == null) {
            return null;
        }

        // Only the first SimulationConfig child in document order is taken.
        Element elem = element.element("SimulationConfig");

        if (elem == null && forceCreate) {
            return appendSimulationConfig();
        } else {
            return new XMLSimulationConfig(elem);
        }
    }

    /**
     * Returns a list of all the temlements
     * @return XMLSimulationConfig [] : an array with 0 or many elements
     */
    public XMLSimulationConfig[] getAllSimulationConfig() {
        warnIfNull();

        // null for no backing element, an empty array when there are no SimulationConfig children.
        if (element == null) {
            return null;
        } else {
            Vector<Element> collection = new java.util.Vector<Element>();

            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();
                if (item.getName().equals("SimulationConfig")) {
                    collection.add(item);
                }
            }

            XMLSimulationConfig[] result = new XMLSimulationConfig[collection.size()];

            for (int i = 0; i < collection.size(); i++) {
                result[i] = new XMLSimulationConfig(collection.get(i));
            }

            return result;
        }
    }

    /**
     * Removes the given XML-Element from the XML-tree
     * 
     * @param toRemove : XML-Element to be removed from parent
     */
    public void removeSimulationConfig(XMLSimulationConfig toRemove) {
    	removeChild(toRemove);
    }

    /**
     * Looks up an element that has a particular attribute with a specified value
     * @param attribute : Attribute whose value is compared (must exist in the element)
     * @param value : Value to be compared with
     * @return XMLSimulationConfig : The element that was found or null if nothing could be found
     */
    public XMLSimulationConfig findSimulationConfig(String attribute, String value) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLSimulationConfig elem_found = null;
            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();

                if (!item.getName().equals("SimulationConfig")) {
                    continue;
                }

                String item_attval = item.attributeValue(attribute);

                // A missing attribute or a null value never matches. The first match wins.
                if (item_attval != null && item_attval.equals(value)) {
                    elem_found = new XMLSimulationConfig(item);
                    break;
                }
            }

            return elem_found;
        }
    }

    /**
     * Accesses the specified element and returns it
     * @param index : Position of the element (beginning with 0)
     * @return XMLParams : object or null (if it could not be found)
     */
    public XMLParams getParams(int index) {
        // Matching goes through XMLParams.TAGNAME, so renaming the tag there changes what is found
        // here. The index counts all child elements.
        warnIfNull();

        Element elem;
        if (element != null) {
            List<Element> childlist = element.elements();
            // An out of range index throws instead of returning null.
            elem = childlist.get(index);
            if (elem != null && elem.getName().equals(XMLParams.TAGNAME)) {
                return new XMLParams(elem);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Appends an element at the end
     * @return XMLParams : the newly appended element
     */
    public XMLParams appendParams() {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLParams elem = new XMLParams();
            // content() puts the new element after every node, so it is always last.
            element.content().add(elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element at the specified position.
     * @param index : Position in which the new element is to be inserted.
     * @return XMLParams : the newly appended or inserted element
     */
    public XMLParams insertParams(int index) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLParams elem = new XMLParams();
            // The index counts child elements only, from 0 to the child element count inclusive.
            element.elements().add(index, elem.getDomElement());
            return elem;
        }
    }

    /**
     * Inserts an element before the given element
     * @param elementbefore The newly inserted element will be inserted before this element.
     * @return XMLParams : the newly appended or inserted element (or null if inserted element is not found)
     */
    public XMLParams insertParams(Element elementbefore) {
        warnIfNull();

        if (element == null || elementbefore == null) {
            return null;
        } else {
            XMLParams elem = new XMLParams();
            List<Element> childlist = element.elements();
            boolean set_done = false;

            int index = 0;

            // index matches the reference element's position, so the new element lands right
            // before it.
            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();
                if (item.equals(elementbefore)) {
                    childlist.add(index, elem.getDomElement());
                    set_done = true;
                    // Stop at once after the add, because the iterator is not valid after the list
                    // changes.
                    break;
                } else {
                    index++;
                }
            }

            // A reference element that is not a child here gives null and no change.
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
     * @return XMLParams : the first element or null if none could be found.
     */
    public XMLParams getFirstParams(boolean forceCreate) {
        warnIfNull();

        if (element == null) {
            return null;
        }

        // Only the first Params child in document order is taken.
        Element elem = element.element(XMLParams.TAGNAME);

        if (elem == null && forceCreate) {
            return appendParams();
        } else {
            return new XMLParams(elem);
        }
    }

    /**
     * Returns a list of all the temlements
     * @return XMLParams [] : an array with 0 or many elements
     */
    public XMLParams[] getAllParams() {
        warnIfNull();

        // null for no backing element, an empty array when there are no Params children.
        if (element == null) {
            return null;
        } else {
            Vector<Element> collection = new java.util.Vector<Element>();

            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();
                if (item.getName().equals(XMLParams.TAGNAME)) {
                    collection.add(item);
                }
            }

            XMLParams[] result = new XMLParams[collection.size()];

            for (int i = 0; i < collection.size(); i++) {
                result[i] = new XMLParams(collection.get(i));
            }

            return result;
        }
    }

    /**
     * Removes the given XML-Element from the XML-tree
     * 
     * @param toRemove : XML-Element to be removed from parent
     */
    public void removeParams(XMLParams toRemove) {
    	removeChild(toRemove);
    }

    /**
     * Looks up an element that has a particular attribute with a specified value
     * @param attribute : Attribute whose value is compared (must exist in the element)
     * @param value : Value to be compared with
     * @return XMLParams : The element that was found or null if nothing could be found
     */
    public XMLParams findParams(String attribute, String value) {
        warnIfNull();

        if (element == null) {
            return null;
        } else {
            XMLParams elem_found = null;
            List<Element> childlist = element.elements();

            for (Iterator<Element> i = childlist.iterator(); i.hasNext();) {
            	Element item = i.next();

                if (!item.getName().equals(XMLParams.TAGNAME)) {
                    continue;
                }

                String item_attval = item.attributeValue(attribute);

                // A missing attribute or a null value never matches. The first match wins.
                if (item_attval != null && item_attval.equals(value)) {
                    elem_found = new XMLParams(item);
                    break;
                }
            }

            return elem_found;
        }
    }

    /**
     * This method is used to check if a XmlBindBase object is a XMLDynType Object
     * @param elem : The XmlBindBase object to check
     * @return true if the elem object is a XMLDynType, false otherwise
     */
    public static boolean isXMLDynType(XmlBindBase elem) {
        // elem must not be null. Only the tag name is compared, so any wrapper around a DynType
        // element passes.
        Element e = elem.getDomElement();
        if (e != null && e.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * Creates a copy of the private XML tree
     * @param deep : if true every the element and all its children will be copied, if false only the element will be copied
     * @return A new XMLDynType object containing the copy
     */
    public XMLDynType exportXMLDynType(boolean deep) {
        warnIfNull();

        if (element == null) {
            return null;
        }
        // createCopy gives a deep copy. For a shallow export the children are removed from the
        // copy only, and the original keeps them.
        XMLDynType copy = new XMLDynType(element.createCopy());
        if (!deep) {
            copy.deleteChilds();
        }
        return copy;
    }

    /** Imports the provided XML-tree into the stored private member */
    public void importXMLDynType(XMLDynType elem, boolean deep) {
        importXML(elem, deep);
    }

    /** Creates an XMLDynType from a XML string that represents a XMLDynType object */
    public static final XMLDynType fromStringXMLDynType(String xmlString) {
        // Parsing into a generic wrapper first lets the root tag be checked before the typed
        // object is built. Any other root tag gives null.
        XmlBindBase elem = new XmlBindBase();
        elem.fromString(xmlString);
        if (!elem.isNull() && elem.getTagName().equals(TAGNAME)) {
            return new XMLDynType(elem);
        } else {
            return null;
        }
    }

    /** Used to find the package name internally */
    protected String getPackageName() {
        // The class literal is fixed, so this gives this class's package even when called on a
        // subclass.
        return XMLDynType.class.getPackage().getName();
    }
}
