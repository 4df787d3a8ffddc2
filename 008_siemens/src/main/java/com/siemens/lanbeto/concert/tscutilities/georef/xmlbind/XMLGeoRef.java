/*
 * Wraps a "GeoRef" element and manages two kinds of child element, "GeoRefField" and "Version",
 * through parallel sets of accessors. These cover lookup by index, append, insert by index or
 * before a sibling, first-child lookup with optional creation, listing, removal and search by
 * attribute value. Each accessor builds a new wrapper around the live child, so edits made through
 * it change this tree. Index positions count all child elements regardless of name, while listing
 * and search filter by exact name. Export, import and parsing follow the same tag check and copy
 * rules as the single-element bindings.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLGeoRef extends XmlBindBase {

	public static final String	TAGNAME					= "GeoRef";
	

	public XMLGeoRef() {
		super();
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLGeoRef(XmlBindBase base) {
		super(base);
	}
	
	public XMLGeoRef(Element elem) {
		super(elem);
	}

	/**
	 * The index counts every child element, not only GeoRefField ones. With children [Version,
	 * GeoRefField], index 1 gives a wrapper and index 0 gives null. An index past the last child
	 * makes List.get throw IndexOutOfBoundsException.
	 */
	public XMLGeoRefField getGeoRefField(int index) {
            warnIfNull();
            if (element != null) {
                Element elem = element.elements().get(index);
                if ((elem != null) && (elem.getName().compareTo("GeoRefField")==0)) {
                    return new XMLGeoRefField(elem);
	        }
            }
            return null;
        }

        public XMLGeoRefField appendGeoRefField() {
            warnIfNull();
            if (element==null) {
                return null;
            }
            XMLGeoRefField elem = new XMLGeoRefField();
            // Adding to content() places the new child after every existing node, text nodes
            // included, so it always ends up last.
            element.content().add(elem.getDomElement());
            return elem;
        }

        public XMLGeoRefField insertGeoRefField(int index) {
            warnIfNull();
            if (element==null) {
                return null;
            }
            XMLGeoRefField elem = new XMLGeoRefField();
            // The index is a position among child elements only, and the insert relies on the
            // elements() list passing the change through to this element. Index 0 puts the new
            // child first, and an index equal to the element count appends. A larger index throws.
            element.elements().add(index, elem.getDomElement());
            return elem;
        }

        public XMLGeoRefField insertGeoRefField(Element before) {
            warnIfNull();
            if ((element==null) || (before==null)) {
                return null;
            }
            XMLGeoRefField elem = new XMLGeoRefField();

            // Children are scanned in order, and the new element goes in at the position of the
            // first one equal to before, which shifts before one place later.
            List list = element.elements();
            boolean done = false;
            for (int i=0; i<list.size(); i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    done = true;
                    break;
                }
            }
            // When before is not among the children, nothing is inserted and null is returned. The
            // wrapper built above is discarded.
            if (!done) {
                elem = null;
            }
            return elem;
        }

        public XMLGeoRefField getFirstGeoRefField(boolean bCreateIfNull) {
            warnIfNull();
            if (element==null) {
                return null;
            }
            Element childElem = element.element("GeoRefField");
            // A new child is created only when none exists and bCreateIfNull is true. When none
            // exists and it is false, the result is a wrapper around a null element, not null
            // itself.
            if ((childElem==null) && (bCreateIfNull)) {
                return appendGeoRefField();
            }
            return new XMLGeoRefField(childElem);
        }

        public XMLGeoRefField[] getAllGeoRefField() {
            warnIfNull();
            if (element==null) {
                return null;
            }

            Vector vector = new Vector();
            List list = element.elements();
            for (int i=0; i<list.size(); i++) {
                if (((Element) list.get(i)).getName().compareTo("GeoRefField") == 0) {
                    vector.add(list.get(i));
                }
            }

            // Matching children are gathered first so the array can be sized exactly. The result
            // follows document order and is an empty array when there are no GeoRefField children.
            XMLGeoRefField[] retVal = new XMLGeoRefField[vector.size()];
            for (int i=0; i<vector.size(); i++) {
                retVal[i] = new XMLGeoRefField((Element) vector.get(i));
            }

            return retVal;
        }

        public void removeGeoRefField(XMLGeoRefField elem) {
            removeChild(elem);
        }

        public XMLGeoRefField findGeoRefField(String attribute, String value) {
            warnIfNull();
            if (element==null) {
                return null;
            }
            XMLGeoRefField retVal = null;
            Element elem;
            String val;
            List list = element.elements();
            // The loop does not stop at a hit, so with several matches the last one in document
            // order wins. Children lacking the attribute are skipped because attributeValue
            // returns null for them.
            for (int i=0; i<list.size(); i++) {
                elem = (Element) list.get(i);
                if (elem.getName().compareTo("GeoRefField") == 0) {
                    val = elem.attributeValue(attribute);
                    if ((val!=null) && (val.compareTo(value)==0)) {
                        retVal = new XMLGeoRefField(elem);
                    }
                }
            }
            return retVal;
    }
/**
 * Version accessors mirror the GeoRefField ones, using the child name "Version". The index still
 * counts all child elements, so in [GeoRefField, Version] only index 1 returns a wrapper.
 */
public XMLVersion getVersion(int index) {
            warnIfNull();
            if (element != null) {
                Element elem = element.elements().get(index);
                if ((elem != null) && (elem.getName().compareTo("Version")==0)) {
                    return new XMLVersion(elem);
	        }
            }
            return null;
        }

        public XMLVersion appendVersion() {
            warnIfNull();
            if (element==null) {
                return null;
            }
            XMLVersion elem = new XMLVersion();
            element.content().add(elem.getDomElement());
            return elem;
        }

        public XMLVersion insertVersion(int index) {
            warnIfNull();
            if (element==null) {
                return null;
            }
            XMLVersion elem = new XMLVersion();
            // The same rules apply as for GeoRefField: the position is among child elements, and
            // an index beyond the element count throws.
            element.elements().add(index, elem.getDomElement());
            return elem;
        }

        public XMLVersion insertVersion(Element before) {
            warnIfNull();
            if ((element==null) || (before==null)) {
                return null;
            }
            XMLVersion elem = new XMLVersion();

            List list = element.elements();
            boolean done = false;
            for (int i=0; i<list.size(); i++) {
                if (((Element) list.get(i)).equals(before)) {
                    list.add(i, elem.getDomElement());
                    done = true;
                    break;
                }
            }
            // Null signals that before was not a child, so no Version was added.
            if (!done) {
                elem = null;
            }
            return elem;
        }

        public XMLVersion getFirstVersion(boolean bCreateIfNull) {
            warnIfNull();
            if (element==null) {
                return null;
            }
            Element childElem = element.element("Version");
            // As with GeoRefField, an absent Version child with bCreateIfNull false yields a
            // wrapper around null.
            if ((childElem==null) && (bCreateIfNull)) {
                return appendVersion();
            }
            return new XMLVersion(childElem);
        }

        public XMLVersion[] getAllVersion() {
            warnIfNull();
            if (element==null) {
                return null;
            }

            Vector vector = new Vector();
            List list = element.elements();
            for (int i=0; i<list.size(); i++) {
                if (((Element) list.get(i)).getName().compareTo("Version") == 0) {
                    vector.add(list.get(i));
                }
            }

            XMLVersion[] retVal = new XMLVersion[vector.size()];
            for (int i=0; i<vector.size(); i++) {
                retVal[i] = new XMLVersion((Element) vector.get(i));
            }

            return retVal;
        }

        public void removeVersion(XMLVersion elem) {
            removeChild(elem);
        }

        public XMLVersion findVersion(String attribute, String value) {
            warnIfNull();
            if (element==null) {
                return null;
            }
            XMLVersion retVal = null;
            Element elem;
            String val;
            List list = element.elements();
            // The last Version child whose attribute equals value exactly is returned. Null is
            // returned when none match.
            for (int i=0; i<list.size(); i++) {
                elem = (Element) list.get(i);
                if (elem.getName().compareTo("Version") == 0) {
                    val = elem.attributeValue(attribute);
                    if ((val!=null) && (val.compareTo(value)==0)) {
                        retVal = new XMLVersion(elem);
                    }
                }
            }
            return retVal;
    }

	/**
	 * The name test is exact and case-sensitive, and a wrapper without an element gives false.
	 */
	public static boolean isXMLGeoRef(XmlBindBase base) {
		Element elem = base.getDomElement();
		if (elem==null) {
			return false;
		}
		if (elem.getName().compareTo(TAGNAME)==0) {
			return true;
		}
		return false;
	}

    public XMLGeoRef exportXMLGeoRef(boolean deepCopy) {
        warnIfNull();
        if (element==null) {
            return null;
        }
    	// createCopy includes all GeoRefField and Version children. A shallow export removes them
    	// from the copy only.
    	XMLGeoRef elem = new XMLGeoRef(element.createCopy());
    	if (!deepCopy) {
    		elem.deleteChilds();
    	}
    	return elem; 
    }

    public void importXMLGeoRef(XMLGeoRef newElement, boolean keepSubTree) {
        importXML(newElement, keepSubTree);
    }

    public static final XMLGeoRef fromStringXMLGeoRef(String xmlText) {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        // Text rooted at any tag other than "GeoRef", or that yields no element, returns null.
        if ((base.isNull()) || (base.getTagName().compareTo(TAGNAME) != 0)) {
            return null;
        }
        return new XMLGeoRef(base);
    }

    protected String getPackageName() {
        return XMLGeoRef.class.getPackage().getName();
    }


}
