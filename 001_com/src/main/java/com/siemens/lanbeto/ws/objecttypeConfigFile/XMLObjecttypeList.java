package com.siemens.lanbeto.ws.objecttypeConfigFile;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Wrapper over a dom4j element with the tag objecttypeList. Every accessor below works on the
 * wrapped element. Methods that need that element return null when it is missing.
 */
public class XMLObjecttypeList extends XmlBindBase {

    /**
     * This is the name of an attribute on the list element, not an XML namespace. The element
     * created by the no-argument constructor has no namespace.
     */
    public static final String NAMESPACEURI = "namespaceURI";
    public static final String TAGNAME = "objecttypeList";

    public XMLObjecttypeList() {
        super();
        // Creates a detached element that belongs to no document until some caller adds it to one.
        element = DocumentFactory.getInstance().createElement(
                XMLObjecttypeList.TAGNAME);
        
    }
    
    public XMLObjecttypeList(XmlBindBase base) {
        super(base);
    }
    
    /**
     * Constructor for <b>internal use only</b>.
     */
    public XMLObjecttypeList(Element element) {
        super(element);
    }

    /**
     * Set attribute namespaceURI of an XMLObjecttypeList instance
     */
    public void setNamespaceURI(String value) {
        setValueString(XMLObjecttypeList.NAMESPACEURI, value);
    }

    /**
     * Get attribute namespaceURI of an XMLObjecttypeList instance
     */
    public String getNamespaceURI() {
        return getValueString(XMLObjecttypeList.NAMESPACEURI);
    }

    /**
     * Check for attribute namespaceURI of an XMLObjecttypeList instance
     */
    public boolean hasNamespaceURI() {
        return hasAttribute(XMLObjecttypeList.NAMESPACEURI);
    }

    /**
     * Delete attribute namespaceURI of an XMLObjecttypeList instance
     */
    public void deleteNamespaceURI() {
        deleteAttribute(XMLObjecttypeList.NAMESPACEURI);
    }
    
    /**
     * Read child objecttype of an XMLObjecttypeList instance
     * at the index-th position.
     */
    public XMLObjecttype getObjecttype(int index) {
        this.warnIfNull();
        if (element == null)
            return null;
        // The index counts all element children, whatever their name. A child at that position
        // that is not named objecttype gives null, and an index outside the list throws
        // IndexOutOfBoundsException.
        Element elem = element.elements().get(index);
        if ((elem != null) && (elem.getName().compareTo("objecttype") == 0))
           return  new XMLObjecttype(elem);
        return null;
    }

    /**
     * Append object XMLObjecttype to
     * XMLObjecttypeList instance
     */
    public XMLObjecttype appendObjecttype() {
        this.warnIfNull();
        if (element == null)
            return null;
        XMLObjecttype elem = new XMLObjecttype();
        // content() holds every node, so the new child goes after any text or comment nodes as
        // well as after the existing elements.
        element.content().add(elem.getDomElement());
        return elem;
    }

    /**
     * Insert object XMLObjecttype to
     * XMLObjecttypeList to the index-th position
     */
    public XMLObjecttype insertObjecttype(int index) {
        this.warnIfNull();
        if (element == null)
            return null;
        XMLObjecttype elem = new XMLObjecttype();
        // Here the index counts element children only. An index equal to their number appends, and
        // a larger one throws.
        element.elements().add(index, elem.getDomElement());
        return elem;
    }

    /**
     * Insert object XMLObjecttype to
     * XMLObjecttypeList before a specific element
     * Uses Element.equals(Element) to find the place to insert
     * If insert point not found, return null
     */
    public XMLObjecttype insertObjecttype(Element before) {
        this.warnIfNull();
        if ((element == null) || (before == null)) {
            return null;
        }
        XMLObjecttype elem = new XMLObjecttype();
        List list = element.elements();
        boolean done = false;
        // Only the first child equal to before is used. If none matches, the new element is
        // dropped, nothing is added and null is returned.
        for (int i = 0; i < list.size(); i++) {
            if (((Element) list.get(i)).equals(before)) {
                list.add(i, elem.getDomElement());
                done = true;
                break;
            }
        }
        if (!done) {
            elem = null;
        }
        return elem;
    }

    /**
     * Return first objecttype of an XMLObjecttypeList instance
     * If bCreateIfNull is true: create and return a new object if the
     * first check fails.
     * Warning: Object instance is always a new one, change is not permitted.
     */
    public XMLObjecttype getFirstObjecttype(boolean bCreateIfNull) {
        this.warnIfNull();
        if (element == null)
            return null;
        // Only the first child named objecttype is considered.
        Element childElem = element.element("objecttype");
        if ((childElem == null) && (bCreateIfNull)) {
                return appendObjecttype();
        }
        // This line is also reached when no child exists and bCreateIfNull is false. The wrapper
        // then holds a null element instead of the method returning null.
        return new XMLObjecttype(childElem);
    }

    /**
     * return an array of  all objecttype of XMLObjecttypeList
     * Warning: Object instances are always a new one, change is not permitted.
     */
    public XMLObjecttype[] getAllObjecttype() {
        this.warnIfNull();
        if (element == null)
            return null;
        Vector vector = new Vector();
        List list = element.elements();
        for (int i = 0; i < list.size(); i++) {
            if (((Element) list.get(i)).getName().compareTo("objecttype") == 0) {
               vector.add(list.get(i));
            }
        }
        // Gives an empty array when no objecttype child exists. Null is returned only when this
        // list has no element.
        XMLObjecttype[] retVal = new XMLObjecttype[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
             retVal[i] = new XMLObjecttype((Element) vector.get(i));
             
        }
        return retVal;
    }

    /**
     * Delete object of XMLObjecttypeList
     */
    public void removeObjecttype(XMLObjecttype elem) {
        removeChild(elem);
    }
    
    /**
     * returns the last XMLObjecttype with specific attribute value
     * @param attribute name of attribute
     * @param value
     * @return object of XMLObjecttype
     */
    public XMLObjecttype findObjecttype (String attribute, String value) {
    	this.warnIfNull();
    	if (element == null) {
    		return null;
    	}
    	XMLObjecttype retVal = null;
    	String val;
        List list = element.elements();
        // The loop does not stop at a match, so with several matches the last one in document
        // order is returned.
        for (int i = 0; i < list.size(); i++) {
        	Element elem = (Element) list.get(i);
            if (elem.getName().compareTo("objecttype") == 0) {
                val = elem.attributeValue(attribute);
                // The comparison is exact and case-sensitive. value must not be null once an
                // objecttype carrying the attribute is reached.
                if ((val != null) && (val.compareTo(value) == 0)) {
                	retVal = new XMLObjecttype(elem);
                }
            }
        }
        return retVal; 
    	
    }

    /**
     * check, if a XmlBindBase object is from type XMLObjecttypeList
     */
    public static boolean isXMLObjecttypeList(XmlBindBase base) {
        // base must not be null. Only the tag name is compared, not a namespace.
        Element elem =  base.getDomElement();
        if ((elem != null) && (elem.getName().compareTo(XMLObjecttypeList.TAGNAME) == 0)) {
            return true;
        }
        return false;
    }
   
    /**
     * create and return a deep or shallow clone of the
     * XMLObjecttypeList instance object
     */
    public XMLObjecttypeList exportXMLObjecttypeList(boolean deepCopy) {
        this.warnIfNull();
        if (element == null)
            return null;
        // createCopy gives a detached deep copy including attributes. A shallow result is made by
        // clearing the children of that copy, so this instance is never changed.
        XMLObjecttypeList elem = new XMLObjecttypeList(element.createCopy());
        if (!deepCopy) { 
           elem.deleteChilds();
        }
        return elem;
    }

    /**
     * import an XMLObjecttypeList xobj into the
     * XMLObjecttypeList instance object
     */
    public void importXMLObjecttypeList(XMLObjecttypeList other, boolean deepCopy) {
        super.importXML(other, deepCopy);
    }

    /**
     * create and return a new XMLObjecttypeList object
     * from an xml string, which contains an XMLObjecttypeList
     * document.
     * null is returned, if this is not the case
     */
    public static final XMLObjecttypeList fromStringXMLObjecttypeList(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // isNull is tested before the tag name is read. Any root tag other than objecttypeList
        // gives null.
        if ((!base.isNull()) && (base.getTagName().compareTo(XMLObjecttypeList.TAGNAME) == 0)) {
           return new XMLObjecttypeList (base);
        }
        return null;
    }

    @Override
    protected String getPackageName() {
        // Resolves to the package of this class, not that of the base class.
        return XMLObjecttypeList.class.getPackage().getName();
    }
    
  
}
