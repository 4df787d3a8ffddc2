/*
 * Wraps a dom4j element tagged GeoRefField whose content is a sequence of child elements named
 * ArrElem, each handed out as an XMLGeoRefFieldArrElem. Children are read by index among all child
 * elements, by first match, as an ordered array or by attribute value. They are added at the end,
 * at an element index, or in front of a given child. Static and copy helpers check a wrapper's
 * tag, export this element as a detached copy with or without children, and parse a string into
 * this type, yielding null when the root tag differs.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLGeoRefField extends XmlBindBase {

    /**
     * Creates a detached element named TAGNAME that has no parent until a caller attaches it.
     */
    public  XMLGeoRefField(){
        element = DocumentFactory.getInstance().createElement(XMLGeoRefField.TAGNAME);
    }

    public XMLGeoRefField(XmlBindBase xmlBindBase){
        super(xmlBindBase);
    }

    public XMLGeoRefField(Element element){
        super(element);
    }

            
    public final static String TAGNAME = "GeoRefField";        
        
    /////////////////////////////////////////////////////////////////////////////////////
    //
    // This section implements all GeoRefFieldArrElem capabilities
    //
    /////////////////////////////////////////////////////////////////////////////////////

    public XMLGeoRefFieldArrElem getGeoRefFieldArrElem(int index){
        warnIfNull();
        if (element != null){
            // The index counts all child elements, so a child of another tag at that position
            // gives null, and an out-of-range index makes List.get throw.
            Element elem = element.elements().get(index);
            if (elem != null){
                if (elem.getName().compareTo("ArrElem") == 0){
                    return new XMLGeoRefFieldArrElem(elem);
                }
            }
        }
        return null;
    }

    public XMLGeoRefFieldArrElem appendGeoRefFieldArrElem(){
        warnIfNull();
        if (element == null){
            return null;
        }
        XMLGeoRefFieldArrElem elem = new XMLGeoRefFieldArrElem();

        // content().add appends after every existing node, so the new ArrElem becomes the last
        // child.
        element.content().add(elem.getDomElement());

        return elem;
    }

    public XMLGeoRefFieldArrElem insertGeoRefFieldArrElem(int index){
        warnIfNull();
        if (element == null){
            return null;
        }
        XMLGeoRefFieldArrElem elem = new XMLGeoRefFieldArrElem();

        // The backed elements() list inserts into the tree at an element position. The index must
        // lie between zero and the number of child elements.
        element.elements().add(index,elem.getDomElement());
        return elem;
    }

    public XMLGeoRefFieldArrElem insertGeoRefFieldArrElem(Element before){
        warnIfNull();
        if ((element == null) || (before == null)){
            return null;
        }
        XMLGeoRefFieldArrElem elem = new XMLGeoRefFieldArrElem();
        List list = element.elements();

        boolean done = false;

        for (int i=0;i<list.size();i++){
            if (((Element)list.get(i)).equals(before) == true){
                list.add(i, elem.getDomElement());
                done = true;
                break;
            }
        }

        // If before is not among the children, nothing is inserted and null is returned.
        if (done == false){
            elem = null;
        }
        return elem;
    }

    public XMLGeoRefFieldArrElem getFirstGeoRefFieldArrElem(boolean bCreateIfNull){
        warnIfNull();
        if (element == null){
            return null;
        }
        Element parent = element;
        Element childElem = parent.element("ArrElem");
        // With no ArrElem child and bCreateIfNull false, this still returns a wrapper, around a
        // null element, rather than null.
        if ((childElem == null) && (bCreateIfNull == true)){
            return appendGeoRefFieldArrElem();
        } else {
            return new XMLGeoRefFieldArrElem(childElem);
        }
    }

    public XMLGeoRefFieldArrElem[] getAllGeoRefFieldArrElem(){
        warnIfNull();
        if (element == null){
            return null;
        }
        Vector vector = new Vector();

        Element parent = element;
        List list = parent.elements();

        //Only *Elements*
        for (int i=0;i<list.size();i++){
            // Only ArrElem children are kept, in document order; if there are none, the result is
            // an empty array.
            if (((Element)list.get(i)).getName().compareTo("ArrElem") == 0){
                vector.add(list.get(i));
            }
        }

        XMLGeoRefFieldArrElem retVal[] = new XMLGeoRefFieldArrElem[vector.size()];
        for (int i=0;i<vector.size();i++){
            retVal[i] = new XMLGeoRefFieldArrElem((Element)vector.get(i));
        }

        return retVal;
    }

    public void removeGeoRefFieldArrElem(XMLGeoRefFieldArrElem child){
        removeChild(child);
    }

    public XMLGeoRefFieldArrElem findGeoRefFieldArrElem(String attributeName, String value){
    	warnIfNull();
        if (element == null){
            return null;
        }
    	XMLGeoRefFieldArrElem retVal = null;
    	Element parent = element;
        List list = parent.elements();
        // Every child is checked without stopping, so the last ArrElem whose attribute equals
        // value is the one returned.
        for (int i=0;i<list.size();i++){
            Element elem = (Element)list.get(i);
    		if (elem.getName().compareTo("ArrElem") == 0){
                String val = elem.attributeValue(attributeName);
    			if (val != null){
    				if (val.compareTo(value) == 0){
                        retVal = new XMLGeoRefFieldArrElem(elem);
    				}
    			}
    		}
    	}

    	return retVal;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    //
    // This section implements some useful static routines
    //
    /////////////////////////////////////////////////////////////////////////////////////

    /** @return true if the DOM element of xml exists and its tag is XMLGeoRefField::TAGNAME */
    public static boolean  isXMLGeoRefField(XmlBindBase xml) {
        Element elem = xml.getDomElement();
        if (elem != null){
            if (elem.getName().compareTo(XMLGeoRefField.TAGNAME) == 0){
                return true;
            }
        }
        return false;
    }

    /** Exports this element as new root element
     */
    public XMLGeoRefField exportXMLGeoRefField(boolean withChilds){
        warnIfNull();
        if (element == null){
            return null;
        }

        // createCopy makes a detached deep copy, so trimming its children leaves this element
        // intact.
        XMLGeoRefField retVal = new XMLGeoRefField(element.createCopy());

        if (withChilds == false){
            retVal.deleteChilds();
        }

        return retVal;
    }

    /** Imports the source element, with its children if withChilds is set
     */
    public void importXMLGeoRefField(XMLGeoRefField xml, boolean withChilds){
        importXML(xml, withChilds);
    }

    public final static XMLGeoRefField fromStringXMLGeoRefField(String xml){

        XmlBindBase base = new XmlBindBase();
        // The root tag is checked on a generic binding first; any other tag, or no parsed element,
        // gives null.
        base.fromString(xml);

        if (base.isNull() == false){
            if (base.getTagName().compareTo(XMLGeoRefField.TAGNAME) == 0){
                return new XMLGeoRefField(base);
            }
        }

        return null;
    }

    protected String getPackageName() {
        return XMLGeoRefField.class.getPackage().getName();
    }

}
