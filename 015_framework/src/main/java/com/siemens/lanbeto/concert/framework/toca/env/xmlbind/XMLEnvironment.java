package com.siemens.lanbeto.concert.framework.toca.env.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binding for an "environment" element whose child elements may be "param" and "systemProperty"
 * elements in any mix. Every index-based method below counts all child elements, whatever their
 * tag, and ignores text and other non-element nodes.
 */
public class XMLEnvironment extends XmlBindBase {
	/**
	 * Name of the XML element for sub class XMLEnvironment
	 */
	public static final String TAGNAME = "environment";

	public XMLEnvironment() {
		// The element is created without a parent or document, so it stays detached until it is
		// added to some tree.
		element =  DocumentFactory.getInstance().createElement(TAGNAME);		
	}

    /**
     * Creates a new instance of class XMLEnvironment from a already existing base instance.
     * @param base base instance which shall be contained in the new XMLEnvironment instance
     */
	public XMLEnvironment(XmlBindBase base) {
	    super(base);		
	}

	/**
	 * Creates a new instance of class XMLEnvironment from an instance of a DOM node of type 'Element'.
	 * @param element DOM element to be contained in the new XMLEnvironment instance
	 */
	public XMLEnvironment(Element element) {
		super(element);		
	}
	
    /***************************************************
     * Get, Append, Insert and Find elements param
     ***************************************************/
    /**
     * Creates a new instance of class XMLParam which is contained at the given index in this instance.
     * @param index index position of the returned sub XML element, starting with 0
     * @return      new instance of class XMLParam. If the element at the given index is no param element null is returned. 
     */
    public XMLParam getParam(int index) {
           warnIfNull();
           // Every accessor here returns null when no DOM element is wrapped, after warnIfNull has
           // been called; callers must tell this null apart from "not found".
           if (element == null) {
                  return null;
           }
           else {
        	      XMLParam retVal = null;
                  List list = element.elements();
                  // The index runs over all child elements. If the third child is a
                  // systemProperty, getParam(2) returns null rather than the third param. An index
                  // below 0, or not less than the number of child elements, makes get throw
                  // IndexOutOfBoundsException.
                  Element elem = (Element)list.get(index);
                  if (elem != null && elem.getName().equals(XMLParam.TAGNAME)) {
                	 retVal = new XMLParam(elem);
                  }                
                  return retVal;
           }
    }

    /**
     * Creates a new instance of class XMLParam which is appended at the end of this instance.
     * @return new instance of class XMLParam. If this instance is empty null is returned. 
     */
    public XMLParam appendParam() {
           warnIfNull();
           if (element == null) {
                  return null;
           }
           else {
                  XMLParam elem = new XMLParam();
                  // content() also holds text and comment nodes, so the new param is placed after
                  // everything already in the element, trailing whitespace text included.
                  element.content().add(elem.getDomElement());
                  return elem;
           }
    }

    /**
     * Creates a new instance of class XMLParam and inserts it at the given index position in this instance.
     * @param index index at which the new element is inserted, starting with 0.
     * @return      new instance of class XMLParam. 
     *              If this instance is empty null is returned. 
     */
    public XMLParam insertParam(int index) {
           warnIfNull();
           if (element == null) {
                  return null;
           }
           else {
        	      XMLParam elem = new XMLParam();
                  // elements() is a list backed by the element, so adding to it inserts into the
                  // element itself. The index counts element children only; an index equal to
                  // their count appends, and a larger one throws IndexOutOfBoundsException.
                  element.elements().add(index, elem.getDomElement());
                  return elem;
           }
    }

    /**
     * Creates a new instance of class XMLParam and inserts it in front of the given element in this instance.
     * @param beforeElem child DOM element in front of which the created XMLParam instance shall be inserted
     * @return new instance of class XMLParam. 
     *              If this instance is empty or if the given DOM element is not valid null is returned. 
     */
    public XMLParam insertParam(Element beforeElem) {
           warnIfNull();
           if (element == null || beforeElem == null) {
                  return null;
           }
           else {
	               // The new param is built before the search and dropped if beforeElem is not
	               // found, so a miss leaves this element unchanged.
	               XMLParam retVal = new XMLParam();
	               //look for the given element among the child elements
	               int i = 0;
	               List list = element.elements();
	               boolean found = false;
	               for (Iterator iter = list.iterator(); iter.hasNext(); i++) {	            		   
	                    Element elem = (Element)iter.next();
	          		    if (elem.equals(beforeElem)) {
	                	   //if the given element exists then insert before this element
	                	   list.add(i, retVal.getDomElement());
	                	   found = true;
	                	   // The list was just modified, so the loop must stop here; the iterator
	                	   // must not be advanced after the change.
	                	   break;
	                    }	                    
	               }
	               // Reached when beforeElem belongs to another parent or to no tree at all.
	               if (!found) {
	            	   //the given element is no child, nothing is inserted
	            	   retVal = null;
	               }
                  return retVal;
           }
    }

	/**
	 * Returns first instance of class XMLParam which is contained in this instance.  
	 * If optional parameter bCreateIfNull is true and this element has no such   
	 * sub XML elements a new sub XML element is created and returned.
	 * 
	 * @param bCreateIfNull indicates if a new sub element shall be created if sub XML element is null.
	 * @return              returned instance of class XMLParam. Contains no DOM element if no XML sub element exists
	 *                      and no new sub element is created. Is null if this instance is empty.
	 */
    public XMLParam getFirstParam(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
               return null;
        }
        else {           
               // element(name) returns the first child with exactly this tag name, or null if
               // there is none.
               Element childElem = element.element(XMLParam.TAGNAME);
               XMLParam retVal = null;
               // With bCreateIfNull false and no param child, the else branch wraps a null
               // element, so the result is not null but holds no DOM element. A created param is
               // appended after all existing content.
               if (childElem == null && bCreateIfNull) {
           	      retVal = appendParam();
               }
               else {
            	   retVal = new XMLParam(childElem);
               }
               return retVal;
        }     	
    }
	
	/**
	 * Returns all instances of class XMLParam which are contained in this instance. 
	 * If this instance does not contain such sub XML elements an empty array is returned.
	 * 
	 * @return returned array with all XML sub elements. Is null if this instance is empty.
	 */
    public XMLParam[] getAllParam() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        else {
   	        //   create a vector first to find them all
        	Vector vector = new Vector();
            List list = element.elements();
            for (Iterator iter = list.iterator(); iter.hasNext();) {
                Element elem = (Element)iter.next();
		        // Tag names compare exactly and case-sensitively. The result keeps document order
		        // and is an empty array, never null, when this element exists but has no param
		        // children.
		        if (elem.getName().equals(XMLParam.TAGNAME)) {
		            vector.add(elem);		            
		        }
            }
            //copy the vector to array
            XMLParam[] retVal = new XMLParam[vector.size()];
            for (int i = 0; i<vector.size(); i++) {
            	retVal[i] = new XMLParam((Element)vector.get(i));
            }
            return retVal;
        }     	     	
    }
	
	/**
	 * Remove the given element from the XML tree.
	 * @param elem XML element to be removed.
	 */
    public void removeParam(XMLParam elem) {
    	removeChild(elem);
    }
    
	/**
	 * Returns the first instance of class XMLParam which has an attribute named Name with value Value. 
	 * In case the parent XML element has no such matching XML element null is returned.
	 * 
	 * @param name  name of the attribute which shall be part of the child XML element
	 * @param value value of the attribute name which shall be part of the child XML element
	 * @return      first child XML element with the attribute name and in this attribute contains
	 *              the value Value.
	 */
    public XMLParam findParam(String name, String value) {
        warnIfNull();
        if (element == null) {
               return null;
        }
        else {
               XMLParam retVal = null;
               //check if the parent element has such a sub element
               List list = element.elements();
               for (Iterator iter = list.iterator(); iter.hasNext();) {
            	   Element elem = (Element)iter.next();
                   // Only param children are checked; other elements carrying a matching attribute
                   // are skipped.
                   if (!elem.getName().equals(XMLParam.TAGNAME)) {
                	   continue;
                   }                   
                   String attrValue = elem.attributeValue(name);
                   // attributeValue gives null for a missing attribute, so a null value never
                   // matches and the method returns null. The first match in document order wins.
                   if (attrValue != null && attrValue.equals(value)) {
                	   retVal = new XMLParam(elem);
                	   break;
                   }
      	       }
                return retVal;
        }     	
    }
    /***************************************************
     * END of Get, Append, Insert and Find elements param
     ***************************************************/
	
    /***************************************************
     * Get, Append, Insert and Find elements systemProperty
     ***************************************************/
    /**
     * Creates a new instance of class XMLSystemProperty which is contained at the given index in this instance.
     * @param index index position of the returned sub XML element, starting with 0
     * @return      new instance of class XMLSystemProperty. If the element at the given index is no systemProperty element null is returned. 
     */
    public XMLSystemProperty getSystemProperty(int index) {
           warnIfNull();
           if (element == null) {
                  return null;
           }
           else {
        	      XMLSystemProperty retVal = null;
                  List list = element.elements();
                  // Same index rule as getParam: all child element tags share one index space, and
                  // an out-of-range index throws.
                  Element elem = (Element)list.get(index);
                  if (elem != null && elem.getName().equals(XMLSystemProperty.TAGNAME)) {
                	 retVal = new XMLSystemProperty(elem);
                  }                
                  return retVal;
           }
    }

    /**
     * Creates a new instance of class XMLSystemProperty which is appended at the end of this instance.
     * @return new instance of class XMLSystemProperty. If this instance is empty null is returned. 
     */
    public XMLSystemProperty appendSystemProperty() {
           warnIfNull();
           if (element == null) {
                  return null;
           }
           else {
                  XMLSystemProperty elem = new XMLSystemProperty();
                  // Appended after all existing content nodes, text included.
                  element.content().add(elem.getDomElement());
                  return elem;
           }
    }

    /**
     * Creates a new instance of class XMLSystemProperty and inserts it at the given index position in this instance.
     * @param index index at which the new element is inserted, starting with 0.
     * @return      new instance of class XMLSystemProperty. 
     *              If this instance is empty null is returned. 
     */
    public XMLSystemProperty insertSystemProperty(int index) {
           warnIfNull();
           if (element == null) {
                  return null;
           }
           else {
        	      XMLSystemProperty elem = new XMLSystemProperty();
                  // Inserts into the element through the backed elements() list; the index counts
                  // element children only.
                  element.elements().add(index, elem.getDomElement());
                  return elem;
           }
    }

    /**
     * Creates a new instance of class XMLSystemProperty and inserts it in front of the given element in this instance.
     * @param beforeElem child DOM element in front of which the created XMLSystemProperty instance shall be inserted
     * @return new instance of class XMLSystemProperty. 
     *              If this instance is empty or if the given DOM element is not valid null is returned. 
     */
    public XMLSystemProperty insertSystemProperty(Element beforeElem) {
           warnIfNull();
           if (element == null || beforeElem == null) {
                  return null;
           }
           else {
	               XMLSystemProperty retVal = new XMLSystemProperty();
	               //look for the given element among the child elements
	               int i = 0;
	               List list = element.elements();
	               boolean found = false;
	               for (Iterator iter = list.iterator(); iter.hasNext(); i++) {	            		   
	                    Element elem = (Element)iter.next();
	          		    if (elem.equals(beforeElem)) {
	                	   //if the given element exists then insert before this element
	                	   list.add(i, retVal.getDomElement());
	                	   found = true;
	                	   // Stop right after modifying the list; the iterator must not be
	                	   // advanced afterwards.
	                	   break;
	                    }	                    
	               }
	               if (!found) {
	            	   //the given element is no child, nothing is inserted
	            	   retVal = null;
	               }
                  return retVal;
           }
    }

	/**
	 * Returns first instance of class XMLSystemProperty which is contained in this instance.  
	 * If optional parameter bCreateIfNull is true and this element has no such   
	 * sub XML elements a new sub XML element is created and returned.
	 * 
	 * @param bCreateIfNull indicates if a new sub element shall be created if sub XML element is null.
	 * @return              returned instance of class XMLSystemProperty. Contains no DOM element if no XML sub element exists
	 *                      and no new sub element is created. Is null if this instance is empty.
	 */
    public XMLSystemProperty getFirstSystemProperty(boolean bCreateIfNull) {
        warnIfNull();
        if (element == null) {
               return null;
        }
        else {           
               Element childElem = element.element(XMLSystemProperty.TAGNAME);
               XMLSystemProperty retVal = null;
               // Without bCreateIfNull a missing child yields a wrapper around a null element, not
               // null.
               if (childElem == null && bCreateIfNull) {
           	      retVal = appendSystemProperty();
               }
               else {
            	   retVal = new XMLSystemProperty(childElem);
               }
               return retVal;
        }     	
    }
	
	/**
	 * Returns all instances of class XMLSystemProperty which are contained in this instance. 
	 * If this instance does not contain such sub XML elements an empty array is returned.
	 * 
	 * @return returned array with all XML sub elements. Is null if this instance is empty.
	 */
    public XMLSystemProperty[] getAllSystemProperty() {
        warnIfNull();
        if (element == null) {
            return null;
        }
        else {
   	        //   create a vector first to find them all
        	Vector vector = new Vector();
            List list = element.elements();
            for (Iterator iter = list.iterator(); iter.hasNext();) {
                Element elem = (Element)iter.next();
		        if (elem.getName().equals(XMLSystemProperty.TAGNAME)) {
		            vector.add(elem);		            
		        }
            }
            //copy the vector to array
            XMLSystemProperty[] retVal = new XMLSystemProperty[vector.size()];
            for (int i = 0; i<vector.size(); i++) {
            	retVal[i] = new XMLSystemProperty((Element)vector.get(i));
            }
            return retVal;
        }     	     	
    }
	
	/**
	 * Remove the given element from the XML tree.
	 * @param elem XML element to be removed.
	 */
    public void removeSystemProperty(XMLSystemProperty elem) {
    	removeChild(elem);
    }
    
	/**
	 * Returns the first instance of class XMLSystemProperty which has an attribute named Name with value Value. 
	 * In case the parent XML element has no such matching XML element null is returned.
	 * 
	 * @param name  name of the attribute which shall be part of the child XML element
	 * @param value value of the attribute name which shall be part of the child XML element
	 * @return      first child XML element with the attribute name and in this attribute contains
	 *              the value Value.
	 */
    public XMLSystemProperty findSystemProperty(String name, String value) {
        warnIfNull();
        if (element == null) {
               return null;
        }
        else {
               XMLSystemProperty retVal = null;
               //check if the parent element has such a sub element
               List list = element.elements();
               for (Iterator iter = list.iterator(); iter.hasNext();) {
            	   Element elem = (Element)iter.next();
                   if (!elem.getName().equals(XMLSystemProperty.TAGNAME)) {
                	   continue;
                   }                   
                   String attrValue = elem.attributeValue(name);
                   // A null value never matches, since missing attributes read as null.
                   if (attrValue != null && attrValue.equals(value)) {
                	   retVal = new XMLSystemProperty(elem);
                	   break;
                   }
      	       }
                return retVal;
        }     	
    }
    /***************************************************
     * END of Get, Append, Insert and Find elements systemProperty
     ***************************************************/
	
	public static boolean isXMLEnvironment(XmlBindBase base) {
		Element elem = base.getDomElement();
		// base must not be null. Only an exact, case-sensitive match of "environment" counts; a
		// wrapper without a DOM element gives false.
		if (elem != null && elem.getName().equals(TAGNAME)) {
			return true;
		}
		else {
			return false;
		}
	}

    /**
     * Creates a new instance of class XMLEnvironment which contains a copy of the XML elements.
     * If optional parameter deepCopy is false, then only a shallow copy of the DOM elements
     * is made, meaning that sub elements are empty.    
     * @param deepCopy determines how deeply the sub XML elements are copied
     * @return         a new instance of class XMLEnvironment. In case of an empty XML element null is returned.
     */
	public XMLEnvironment exportXMLEnvironment(boolean deepCopy) {
		warnIfNull();
		if (element == null) {
			return null;
		}
		else {
			// createCopy makes a deep copy with no parent, so the result does not depend on this
			// tree. For a shallow result the copied children are removed afterwards rather than
			// never copied.
			XMLEnvironment elem = new XMLEnvironment(element.createCopy());
			if (deepCopy == false) {
			    elem.deleteChilds();
			}
			return elem;
	    }
    }
		
    /**
     * Imports the passed instance of class XMLEnvironment into this instance.
     * If optional parameter deepCopy is false, then only a shallow copy of the DOM elements
     * is made, meaning that sub elements are not imported.    
     * @param xmlElem  the XML element to be imported.
     * @param deepCopy determines how deeply the sub XML elements are imported
     */
	public void importXMLEnvironment(XMLEnvironment xmlElem, boolean deepCopy) {
		importXML(xmlElem, deepCopy);
	}
	
    /**
     * Creates a new instance of class XMLEnvironment on the base of the passed XML string.
     * If the XML string contains an XML element other than XMLEnvironment, null is returned.
     * @param xmlStr the XML string to be converted.
     * @return       a new instance of class XMLEnvironment. null is returned in case of an error.
     */
	public static final XMLEnvironment fromStringXMLEnvironment( String xmlStr ) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(xmlStr);
		// Null is returned both when the string yields no element and when its root has another
		// tag, for example a string whose root is "param".
		if (!base.isNull()) {
			if (base.getTagName().equals(TAGNAME)) {
				return new XMLEnvironment(base);
			}
		}
        return null;
	}
	
	@Override
	protected String getPackageName() {
		// Reports the package of this class instead of the base class's package.
		return XMLEnvironment.class.getPackage().getName();
	}
}
