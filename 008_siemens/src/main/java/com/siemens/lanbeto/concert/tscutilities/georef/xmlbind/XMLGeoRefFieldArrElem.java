package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
Data binding class for ArrElem element.
<p>It contains XML nodes of following types:
<ul>
<li>Road (GeoRefFieldArrElem.Road)</li>
<li>FromRoad (GeoRefFieldArrElem.FromRoad)</li>
<li>ToRoad (GeoRefFieldArrElem.ToRoad)</li>
<li>MapRef (GeoRefFieldArrElem.MapRef)</li>
<li>MapRefFormat (GeoRefFieldArrElem.MapRefFormat)</li>
<li>LinkIds (GeoRefFieldArrElem.LinkIds)</li>
<li>Direction (GeoRefFieldArrElem.Direction)</li>
<li>Distance_FromRoad (GeoRefFieldArrElem.Distance_FromRoad)</li>
<li>Distance_ToRoad (GeoRefFieldArrElem.Distance_ToRoad)</li>
<li>GISControlInfo (GeoRefFieldArrElem.GISControlInfo)</li>
<li>MapId (GeoRefFieldArrElem.MapId)</li>
</ul>
*/
public class XMLGeoRefFieldArrElem extends 
        XmlBindBase 
    {
// TAG NAME
//=========
    /**
    This is the tag name of this class.
    */
    public final static String TAGNAME = "ArrElem";


// CONSTRUCTORS
//=============
    /**
    Constructs an instance of this class if the same type.
    @param base Reference to instance of the same class as this.
    */
    public XMLGeoRefFieldArrElem(XmlBindBase base) 
    {
        // No tag name check is made here. fromStringXMLGeoRefFieldArrElem calls this only after it
        // has confirmed that the parsed root is named ArrElem.
        super(base);
    }

    /**
    Constructs an instance of this class based on the element.
    @param elem DOM document element that can be used as the root element for this class.
    */
    public XMLGeoRefFieldArrElem(Element elem) 
    {
        // The name of elem is not checked, so any element can be wrapped. isXMLGeoRefFieldArrElem
        // can test a wrapper for the ArrElem tag beforehand.
        super(elem);
    }

    /**
    New empty constructor which automatically creates a suitable DOM element.
    */
    public XMLGeoRefFieldArrElem() 
    {
        // The new ArrElem element has no parent and no document. It joins a tree only when a
        // caller adds its DOM element to another element. Changing TAGNAME also changes the name
        // matched by isXMLGeoRefFieldArrElem and fromStringXMLGeoRefFieldArrElem.
        element = DocumentFactory.getInstance().createElement(TAGNAME);

    }



// ACCESS TO element OF TYPE Road
//===============================
    /**
    Returns a reference to the 'element' node of type 'Road' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'Road' node or null if the child at index is not of this type
    */
    public XMLRoad getRoad (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            // The index counts every element child of ArrElem, whatever its name, and skips text
            // and comment nodes. With children Road, MapRef, getRoad(0) returns the Road and
            // getRoad(1) returns null, because position 1 holds MapRef. A negative index, or one
            // not below the element count, throws IndexOutOfBoundsException from List.get instead
            // of returning null.
            elem = element.elements().get(index);
            // The name test is exact and case-sensitive, so a child named road does not match.
            if ((elem == null) || (elem.getName().compareTo("Road")!= 0))
            return null;
            return new XMLRoad(elem);
        }
        // This null means the wrapper has no DOM element. It is a different case from the null
        // above for a child of another name.
        return null;
    }

    /**
    Appends a new 'element' element of type 'Road' as the last child to current node.
    @return Reference to new 'Road' node or null in case of any error
    */
    public XMLRoad appendRoad ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLRoad xmlElem = new XMLRoad();
        // Adding through content() puts the new Road after every existing node, including text and
        // comments, so it becomes the last child. An existing Road is not checked for, and two
        // calls leave two Road children.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'Road' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'Road' node or null in case of any error
    */
    public XMLRoad insertRoad (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLRoad xmlElem = new XMLRoad();
        // elements() returns a list backed by this element, so adding to it inserts into the DOM.
        // The index counts element children only. With children Road, Direction, insertRoad(1)
        // gives Road, Road, Direction. An index equal to the element count appends; a negative or
        // larger index throws IndexOutOfBoundsException.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'Road' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'Road' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLRoad insertRoad (Element elem)
    {
        warnIfNull();
        // A null elem returns before a new Road is built, so the tree is untouched.
        if((element==null) ||(elem == null)) return null;
        XMLRoad typedElem = new XMLRoad();
        // This list is backed by the element, so an add here inserts into the DOM at that
        // position.
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            // elem may be a child of any name; only its position matters. If no child is equal to
            // elem, nothing is inserted and null is returned.
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // The loop must stop right after inserting. The matched child has moved to i + 1,
                // so continuing would meet it again and insert a second Road.
                break;
            }
        } // for
     
        // The Road built above was never attached, so dropping it leaves the tree as it was.
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLRoad.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'Road' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLRoad getFirstRoad (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        // element(String) returns the first child with this exact name in document order. When
        // several Road children exist, the later ones are never returned here.
        Element elem = element.element("Road"); 
        // With bCreateIfNull false and no Road present, the result is a wrapper around a null
        // element, not null, so callers must test the wrapper rather than the reference. A created
        // Road is appended as the last child, not next to other children.
        if((elem == null) && (bCreateIfNull))
            return appendRoad ();
        else
            return new XMLRoad(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'Road'.
    @return Array of references to 'Road' nodes.
    */
    public XMLRoad [] getAllRoad ()
    {
        warnIfNull();
        // Null is returned only when this wrapper has no element. With no Road children the result
        // is an empty array.
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        // The result keeps the document order of the Road children.
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("Road")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        // The first pass fixes the count, so the array has exactly one slot per Road child and no
        // trailing nulls.
        XMLRoad[] retVal = new XMLRoad[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLRoad((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'Road' node.
    @param node Instance of 'Road' node to remove.
    */
    public void removeRoad (XMLRoad node)
    {
        // No name check is done here; only the parameter type limits what is passed to
        // removeChild.
        removeChild (node);
    }

    /**
    Searches for an instance of node 'Road' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'Road' node or null on any error in case this node has been not found.
    */
    public XMLRoad findRoad (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLRoad retVal = null;
        List children = element.elements();
        // The loop does not stop on a hit. When several Road children carry the same attribute
        // value, the last one in document order is returned.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("Road")== 0)
            {
                // Children without the attribute yield null here and are skipped.
                String val = elem.attributeValue(attrName);
                // The match is exact and case-sensitive. A null attrValue throws
                // NullPointerException as soon as a Road that has the attribute is reached; if no
                // Road has it, the result is null.
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLRoad(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE FromRoad
//===================================
    /**
    Returns a reference to the 'element' node of type 'FromRoad' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'FromRoad' node or null if the child at index is not of this type
    */
    public XMLFromRoad getFromRoad (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            // The index rule is the same as in getRoad: positions count all element children, and
            // an out-of-range index throws instead of returning null.
            elem = element.elements().get(index);
            if ((elem == null) || (elem.getName().compareTo("FromRoad")!= 0))
            return null;
            return new XMLFromRoad(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'FromRoad' as the last child to current node.
    @return Reference to new 'FromRoad' node or null in case of any error
    */
    public XMLFromRoad appendFromRoad ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLFromRoad xmlElem = new XMLFromRoad();
        // The new FromRoad always lands after every existing node, and repeated calls add further
        // FromRoad children.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'FromRoad' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'FromRoad' node or null in case of any error
    */
    public XMLFromRoad insertFromRoad (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLFromRoad xmlElem = new XMLFromRoad();
        // The index counts element children only. The element count appends; a larger or negative
        // index throws.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'FromRoad' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'FromRoad' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLFromRoad insertFromRoad (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLFromRoad typedElem = new XMLFromRoad();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            // Any child may serve as the anchor, not only a FromRoad.
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // Leaving the loop matters here: the anchor now sits at i + 1 and would otherwise
                // trigger another insert.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLFromRoad.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'FromRoad' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLFromRoad getFirstFromRoad (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        Element elem = element.element("FromRoad"); 
        // When the child is missing and creation is off, the result is a wrapper around null, not
        // a null reference.
        if((elem == null) && (bCreateIfNull))
            return appendFromRoad ();
        else
            return new XMLFromRoad(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'FromRoad'.
    @return Array of references to 'FromRoad' nodes.
    */
    public XMLFromRoad [] getAllFromRoad ()
    {
        warnIfNull();
        // Null means there is no element; no FromRoad children gives an empty array.
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("FromRoad")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLFromRoad[] retVal = new XMLFromRoad[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLFromRoad((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'FromRoad' node.
    @param node Instance of 'FromRoad' node to remove.
    */
    public void removeFromRoad (XMLFromRoad node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'FromRoad' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'FromRoad' node or null on any error in case this node has been not found.
    */
    public XMLFromRoad findFromRoad (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLFromRoad retVal = null;
        List children = element.elements();
        // The last FromRoad with a matching value wins. A null attrValue throws once a FromRoad
        // with that attribute is met.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("FromRoad")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLFromRoad(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE ToRoad
//=================================
    /**
    Returns a reference to the 'element' node of type 'ToRoad' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'ToRoad' node or null if the child at index is not of this type
    */
    public XMLToRoad getToRoad (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            // Same index rule as getRoad: all element children count, whatever their names.
            elem = element.elements().get(index);
            if ((elem == null) || (elem.getName().compareTo("ToRoad")!= 0))
            return null;
            return new XMLToRoad(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'ToRoad' as the last child to current node.
    @return Reference to new 'ToRoad' node or null in case of any error
    */
    public XMLToRoad appendToRoad ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLToRoad xmlElem = new XMLToRoad();
        // The new ToRoad is appended as the last node; an existing ToRoad is not checked for.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'ToRoad' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'ToRoad' node or null in case of any error
    */
    public XMLToRoad insertToRoad (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLToRoad xmlElem = new XMLToRoad();
        // Index semantics match insertRoad(int): elements only, and the element count appends.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'ToRoad' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'ToRoad' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLToRoad insertToRoad (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLToRoad typedElem = new XMLToRoad();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // Breaking here keeps the anchor, now at i + 1, from causing a second insert.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLToRoad.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'ToRoad' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLToRoad getFirstToRoad (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        Element elem = element.element("ToRoad"); 
        // With no ToRoad and creation off, the wrapper around null comes back, not null.
        if((elem == null) && (bCreateIfNull))
            return appendToRoad ();
        else
            return new XMLToRoad(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'ToRoad'.
    @return Array of references to 'ToRoad' nodes.
    */
    public XMLToRoad [] getAllToRoad ()
    {
        warnIfNull();
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("ToRoad")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLToRoad[] retVal = new XMLToRoad[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLToRoad((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'ToRoad' node.
    @param node Instance of 'ToRoad' node to remove.
    */
    public void removeToRoad (XMLToRoad node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'ToRoad' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'ToRoad' node or null on any error in case this node has been not found.
    */
    public XMLToRoad findToRoad (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLToRoad retVal = null;
        List children = element.elements();
        // The search runs to the end, so the last matching ToRoad is returned. Comparison is
        // case-sensitive; a null attrValue throws on the first ToRoad that has the attribute.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("ToRoad")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLToRoad(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE MapRef
//=================================
    /**
    Returns a reference to the 'element' node of type 'MapRef' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'MapRef' node or null if the child at index is not of this type
    */
    public XMLMapRef getMapRef (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            // Index counts all element children. For example, getMapRef(0) is null if the first
            // child is a Road.
            elem = element.elements().get(index);
            if ((elem == null) || (elem.getName().compareTo("MapRef")!= 0))
            return null;
            return new XMLMapRef(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'MapRef' as the last child to current node.
    @return Reference to new 'MapRef' node or null in case of any error
    */
    public XMLMapRef appendMapRef ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLMapRef xmlElem = new XMLMapRef();
        // Appended after all existing nodes, so MapRef may follow text or comments.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'MapRef' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'MapRef' node or null in case of any error
    */
    public XMLMapRef insertMapRef (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLMapRef xmlElem = new XMLMapRef();
        // Index counts element children only; a negative or too-large index throws
        // IndexOutOfBoundsException.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'MapRef' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'MapRef' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLMapRef insertMapRef (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLMapRef typedElem = new XMLMapRef();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // Without this break the anchor, shifted to i + 1, would be matched again.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLMapRef.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'MapRef' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLMapRef getFirstMapRef (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        Element elem = element.element("MapRef"); 
        // A missing MapRef with creation off gives a wrapper around null.
        if((elem == null) && (bCreateIfNull))
            return appendMapRef ();
        else
            return new XMLMapRef(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'MapRef'.
    @return Array of references to 'MapRef' nodes.
    */
    public XMLMapRef [] getAllMapRef ()
    {
        warnIfNull();
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("MapRef")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLMapRef[] retVal = new XMLMapRef[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLMapRef((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'MapRef' node.
    @param node Instance of 'MapRef' node to remove.
    */
    public void removeMapRef (XMLMapRef node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'MapRef' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'MapRef' node or null on any error in case this node has been not found.
    */
    public XMLMapRef findMapRef (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLMapRef retVal = null;
        List children = element.elements();
        // The last matching MapRef wins; a null attrValue throws once a MapRef carries the
        // attribute.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("MapRef")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLMapRef(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE MapRefFormat
//=======================================
    /**
    Returns a reference to the 'element' node of type 'MapRefFormat' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'MapRefFormat' node or null if the child at index is not of this type
    */
    public XMLMapRefFormat getMapRefFormat (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            // Same index rule as getRoad; an out-of-range index throws.
            elem = element.elements().get(index);
            if ((elem == null) || (elem.getName().compareTo("MapRefFormat")!= 0))
            return null;
            return new XMLMapRefFormat(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'MapRefFormat' as the last child to current node.
    @return Reference to new 'MapRefFormat' node or null in case of any error
    */
    public XMLMapRefFormat appendMapRefFormat ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLMapRefFormat xmlElem = new XMLMapRefFormat();
        // Appends unconditionally, so two calls give two MapRefFormat children.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'MapRefFormat' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'MapRefFormat' node or null in case of any error
    */
    public XMLMapRefFormat insertMapRefFormat (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLMapRefFormat xmlElem = new XMLMapRefFormat();
        // The element count appends; a larger index throws.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'MapRefFormat' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'MapRefFormat' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLMapRefFormat insertMapRefFormat (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLMapRefFormat typedElem = new XMLMapRefFormat();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // Stop here, or the anchor now at i + 1 is found again and a second MapRefFormat
                // is added.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLMapRefFormat.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'MapRefFormat' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLMapRefFormat getFirstMapRefFormat (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        Element elem = element.element("MapRefFormat"); 
        // Without creation, a missing child gives a wrapper around null, not null.
        if((elem == null) && (bCreateIfNull))
            return appendMapRefFormat ();
        else
            return new XMLMapRefFormat(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'MapRefFormat'.
    @return Array of references to 'MapRefFormat' nodes.
    */
    public XMLMapRefFormat [] getAllMapRefFormat ()
    {
        warnIfNull();
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("MapRefFormat")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLMapRefFormat[] retVal = new XMLMapRefFormat[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLMapRefFormat((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'MapRefFormat' node.
    @param node Instance of 'MapRefFormat' node to remove.
    */
    public void removeMapRefFormat (XMLMapRefFormat node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'MapRefFormat' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'MapRefFormat' node or null on any error in case this node has been not found.
    */
    public XMLMapRefFormat findMapRefFormat (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLMapRefFormat retVal = null;
        List children = element.elements();
        // The loop keeps going after a hit, so the last matching MapRefFormat is returned.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("MapRefFormat")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLMapRefFormat(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE LinkIds
//==================================
    /**
    Returns a reference to the 'element' node of type 'LinkIds' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'LinkIds' node or null if the child at index is not of this type
    */
    public XMLLinkIds getLinkIds (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            // Index is a position among all element children, not among LinkIds children only.
            elem = element.elements().get(index);
            if ((elem == null) || (elem.getName().compareTo("LinkIds")!= 0))
            return null;
            return new XMLLinkIds(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'LinkIds' as the last child to current node.
    @return Reference to new 'LinkIds' node or null in case of any error
    */
    public XMLLinkIds appendLinkIds ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLLinkIds xmlElem = new XMLLinkIds();
        // Appended as the last node whatever already exists.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'LinkIds' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'LinkIds' node or null in case of any error
    */
    public XMLLinkIds insertLinkIds (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLLinkIds xmlElem = new XMLLinkIds();
        // Index counts elements only; the element count appends and a larger value throws.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'LinkIds' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'LinkIds' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLLinkIds insertLinkIds (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLLinkIds typedElem = new XMLLinkIds();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // Break needed: the anchor moved to i + 1 and would be matched again.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLLinkIds.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'LinkIds' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLLinkIds getFirstLinkIds (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        Element elem = element.element("LinkIds"); 
        // A missing LinkIds with creation off still yields a non-null wrapper.
        if((elem == null) && (bCreateIfNull))
            return appendLinkIds ();
        else
            return new XMLLinkIds(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'LinkIds'.
    @return Array of references to 'LinkIds' nodes.
    */
    public XMLLinkIds [] getAllLinkIds ()
    {
        warnIfNull();
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("LinkIds")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLLinkIds[] retVal = new XMLLinkIds[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLLinkIds((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'LinkIds' node.
    @param node Instance of 'LinkIds' node to remove.
    */
    public void removeLinkIds (XMLLinkIds node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'LinkIds' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'LinkIds' node or null on any error in case this node has been not found.
    */
    public XMLLinkIds findLinkIds (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLLinkIds retVal = null;
        List children = element.elements();
        // The last matching LinkIds wins; a null attrValue throws once a LinkIds with the
        // attribute is reached.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("LinkIds")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLLinkIds(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE Direction
//====================================
    /**
    Returns a reference to the 'element' node of type 'Direction' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'Direction' node or null if the child at index is not of this type
    */
    public XMLDirection getDirection (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            // Same index rule as getRoad; getDirection(0) is null unless the first element child
            // is a Direction.
            elem = element.elements().get(index);
            if ((elem == null) || (elem.getName().compareTo("Direction")!= 0))
            return null;
            return new XMLDirection(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'Direction' as the last child to current node.
    @return Reference to new 'Direction' node or null in case of any error
    */
    public XMLDirection appendDirection ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLDirection xmlElem = new XMLDirection();
        // Appends after every node, so a second call adds a second Direction.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'Direction' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'Direction' node or null in case of any error
    */
    public XMLDirection insertDirection (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLDirection xmlElem = new XMLDirection();
        // Element-only index; a negative or too-large value throws IndexOutOfBoundsException.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'Direction' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'Direction' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLDirection insertDirection (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLDirection typedElem = new XMLDirection();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // Leave the loop, since the anchor now sits at i + 1.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLDirection.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'Direction' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLDirection getFirstDirection (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        Element elem = element.element("Direction"); 
        // A missing Direction with creation off gives a wrapper around null.
        if((elem == null) && (bCreateIfNull))
            return appendDirection ();
        else
            return new XMLDirection(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'Direction'.
    @return Array of references to 'Direction' nodes.
    */
    public XMLDirection [] getAllDirection ()
    {
        warnIfNull();
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("Direction")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLDirection[] retVal = new XMLDirection[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLDirection((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'Direction' node.
    @param node Instance of 'Direction' node to remove.
    */
    public void removeDirection (XMLDirection node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'Direction' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'Direction' node or null on any error in case this node has been not found.
    */
    public XMLDirection findDirection (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLDirection retVal = null;
        List children = element.elements();
        // No break on a hit, so the last matching Direction is returned.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("Direction")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLDirection(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE Distance_FromRoad
//============================================
    /**
    Returns a reference to the 'element' node of type 'Distance_FromRoad' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'Distance_FromRoad' node or null if the child at index is not of this type
    */
    public XMLDistanceFromRoad getDistanceFromRoad (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            elem = element.elements().get(index);
            // The tag compared is Distance_FromRoad with the underscore, while the Java names drop
            // it. A child named DistanceFromRoad does not match. The index counts all element
            // children.
            if ((elem == null) || (elem.getName().compareTo("Distance_FromRoad")!= 0))
            return null;
            return new XMLDistanceFromRoad(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'Distance_FromRoad' as the last child to current node.
    @return Reference to new 'Distance_FromRoad' node or null in case of any error
    */
    public XMLDistanceFromRoad appendDistanceFromRoad ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLDistanceFromRoad xmlElem = new XMLDistanceFromRoad();
        // The new element is created by XMLDistanceFromRoad and appended as the last node.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'Distance_FromRoad' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'Distance_FromRoad' node or null in case of any error
    */
    public XMLDistanceFromRoad insertDistanceFromRoad (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLDistanceFromRoad xmlElem = new XMLDistanceFromRoad();
        // The index counts element children only; the element count appends.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'Distance_FromRoad' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'Distance_FromRoad' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLDistanceFromRoad insertDistanceFromRoad (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLDistanceFromRoad typedElem = new XMLDistanceFromRoad();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // The break keeps the anchor, now at i + 1, from being matched a second time.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLDistanceFromRoad.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'Distance_FromRoad' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLDistanceFromRoad getFirstDistanceFromRoad (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        // The lookup uses the underscored tag name; the first such child in document order is
        // returned.
        Element elem = element.element("Distance_FromRoad"); 
        if((elem == null) && (bCreateIfNull))
            return appendDistanceFromRoad ();
        else
            return new XMLDistanceFromRoad(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'Distance_FromRoad'.
    @return Array of references to 'Distance_FromRoad' nodes.
    */
    public XMLDistanceFromRoad [] getAllDistanceFromRoad ()
    {
        warnIfNull();
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            // Only children named exactly Distance_FromRoad are collected.
            if(((Element)children.get(i)).getName().compareTo("Distance_FromRoad")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLDistanceFromRoad[] retVal = new XMLDistanceFromRoad[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLDistanceFromRoad((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'Distance_FromRoad' node.
    @param node Instance of 'Distance_FromRoad' node to remove.
    */
    public void removeDistanceFromRoad (XMLDistanceFromRoad node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'Distance_FromRoad' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'Distance_FromRoad' node or null on any error in case this node has been not found.
    */
    public XMLDistanceFromRoad findDistanceFromRoad (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLDistanceFromRoad retVal = null;
        List children = element.elements();
        // The last matching Distance_FromRoad is returned; a null attrValue throws once one with
        // the attribute is found.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("Distance_FromRoad")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLDistanceFromRoad(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE Distance_ToRoad
//==========================================
    /**
    Returns a reference to the 'element' node of type 'Distance_ToRoad' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'Distance_ToRoad' node or null if the child at index is not of this type
    */
    public XMLDistanceToRoad getDistanceToRoad (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            elem = element.elements().get(index);
            // The tag is Distance_ToRoad with the underscore, unlike the Java names. The index
            // counts all element children.
            if ((elem == null) || (elem.getName().compareTo("Distance_ToRoad")!= 0))
            return null;
            return new XMLDistanceToRoad(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'Distance_ToRoad' as the last child to current node.
    @return Reference to new 'Distance_ToRoad' node or null in case of any error
    */
    public XMLDistanceToRoad appendDistanceToRoad ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLDistanceToRoad xmlElem = new XMLDistanceToRoad();
        // Appended unconditionally as the last node.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'Distance_ToRoad' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'Distance_ToRoad' node or null in case of any error
    */
    public XMLDistanceToRoad insertDistanceToRoad (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLDistanceToRoad xmlElem = new XMLDistanceToRoad();
        // Index counts element children only; a larger or negative value throws.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'Distance_ToRoad' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'Distance_ToRoad' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLDistanceToRoad insertDistanceToRoad (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLDistanceToRoad typedElem = new XMLDistanceToRoad();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // Stop after inserting, since the anchor moved to i + 1.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLDistanceToRoad.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'Distance_ToRoad' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLDistanceToRoad getFirstDistanceToRoad (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        // The lookup uses the underscored name; the first match in document order wins.
        Element elem = element.element("Distance_ToRoad"); 
        if((elem == null) && (bCreateIfNull))
            return appendDistanceToRoad ();
        else
            return new XMLDistanceToRoad(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'Distance_ToRoad'.
    @return Array of references to 'Distance_ToRoad' nodes.
    */
    public XMLDistanceToRoad [] getAllDistanceToRoad ()
    {
        warnIfNull();
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("Distance_ToRoad")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLDistanceToRoad[] retVal = new XMLDistanceToRoad[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLDistanceToRoad((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'Distance_ToRoad' node.
    @param node Instance of 'Distance_ToRoad' node to remove.
    */
    public void removeDistanceToRoad (XMLDistanceToRoad node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'Distance_ToRoad' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'Distance_ToRoad' node or null on any error in case this node has been not found.
    */
    public XMLDistanceToRoad findDistanceToRoad (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLDistanceToRoad retVal = null;
        List children = element.elements();
        // The last matching Distance_ToRoad is returned; a null attrValue throws once one with the
        // attribute is found.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("Distance_ToRoad")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLDistanceToRoad(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE GISControlInfo
//=========================================
    /**
    Returns a reference to the 'element' node of type 'GISControlInfo' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'GISControlInfo' node or null if the child at index is not of this type
    */
    public XMLGISControlInfo getGISControlInfo (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            // Same index rule as getRoad; an out-of-range index throws.
            elem = element.elements().get(index);
            if ((elem == null) || (elem.getName().compareTo("GISControlInfo")!= 0))
            return null;
            return new XMLGISControlInfo(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'GISControlInfo' as the last child to current node.
    @return Reference to new 'GISControlInfo' node or null in case of any error
    */
    public XMLGISControlInfo appendGISControlInfo ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLGISControlInfo xmlElem = new XMLGISControlInfo();
        // Appended after all existing nodes; an existing GISControlInfo is not checked for.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'GISControlInfo' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'GISControlInfo' node or null in case of any error
    */
    public XMLGISControlInfo insertGISControlInfo (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLGISControlInfo xmlElem = new XMLGISControlInfo();
        // Element-only index; the element count appends.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'GISControlInfo' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'GISControlInfo' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLGISControlInfo insertGISControlInfo (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLGISControlInfo typedElem = new XMLGISControlInfo();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // Break needed: the anchor, now at i + 1, would otherwise be matched again.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLGISControlInfo.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'GISControlInfo' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLGISControlInfo getFirstGISControlInfo (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        Element elem = element.element("GISControlInfo"); 
        // A missing GISControlInfo with creation off yields a wrapper around null.
        if((elem == null) && (bCreateIfNull))
            return appendGISControlInfo ();
        else
            return new XMLGISControlInfo(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'GISControlInfo'.
    @return Array of references to 'GISControlInfo' nodes.
    */
    public XMLGISControlInfo [] getAllGISControlInfo ()
    {
        warnIfNull();
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("GISControlInfo")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLGISControlInfo[] retVal = new XMLGISControlInfo[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLGISControlInfo((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'GISControlInfo' node.
    @param node Instance of 'GISControlInfo' node to remove.
    */
    public void removeGISControlInfo (XMLGISControlInfo node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'GISControlInfo' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'GISControlInfo' node or null on any error in case this node has been not found.
    */
    public XMLGISControlInfo findGISControlInfo (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLGISControlInfo retVal = null;
        List children = element.elements();
        // The last matching GISControlInfo wins; a null attrValue throws once one with the
        // attribute is met.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("GISControlInfo")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLGISControlInfo(elem);
                }
            }
        }
        return retVal;
    }

// ACCESS TO element OF TYPE MapId
//================================
    /**
    Returns a reference to the 'element' node of type 'MapId' from index.
    Note that this should only be used for reading the subtree behind this reference - if you need to modify the structure, please use other methods.
    @param index Integer index of the element to return.
    @return Reference to 'MapId' node or null if the child at index is not of this type
    */
    public XMLMapId getMapId (int index)
    {
        warnIfNull();
        if(element!=null)
        {
            Element elem;
            // Same index rule as getRoad; the position counts all element children.
            elem = element.elements().get(index);
            if ((elem == null) || (elem.getName().compareTo("MapId")!= 0))
            return null;
            return new XMLMapId(elem);
        }
        return null;
    }

    /**
    Appends a new 'element' element of type 'MapId' as the last child to current node.
    @return Reference to new 'MapId' node or null in case of any error
    */
    public XMLMapId appendMapId ()
    {
        warnIfNull();
        if(element==null) return null;
        XMLMapId xmlElem = new XMLMapId();
        // Appends unconditionally, so repeated calls add more MapId children.
        element.content().add(xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'MapId' at the given index position to current node.
    @param index Integer index of where to insert this new element to.
    @return Reference to new 'MapId' node or null in case of any error
    */
    public XMLMapId insertMapId (int index)
    {
        warnIfNull();
        if(element==null) return null;
        XMLMapId xmlElem = new XMLMapId();
        // The index counts element children only; a negative or too-large index throws.
        element.elements().add(index, xmlElem.getDomElement());
        return xmlElem;
    }

    /**
    Inserts a new 'element' of type 'MapId' before another given node of same type  to current node.
    @param elem Reference to a child node which should appear right after newly inserted element.
    @return Reference to new 'MapId' node or null if given 'elem' does not appear as child of this node or on any other error situation.
    */
    public XMLMapId insertMapId (Element elem)
    {
        warnIfNull();
        if((element==null) ||(elem == null)) return null;
        XMLMapId typedElem = new XMLMapId();
        List children = element.elements();
        boolean bDone = false;
        
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).equals(elem))
            {
                children.add(i, typedElem.getDomElement());
                bDone = true;
                // Leave the loop, or the anchor now at i + 1 triggers another insert.
                break;
            }
        } // for
     
        if(bDone == false) 
            typedElem = null;
        
        return typedElem;
    }

    /**
    Returns a reference to the first (and unique) 'element' node of type XMLMapId.
    If there is no such child node and 'bCreateIfNull' is 'true', a new element of this type will be appended at the end of children of this object.
    @param bCreateIfNull If 'true', a new instance of this node type will be created and appended in case missing.
    @return Reference to 'MapId' node (wrapping no element if it was neither found nor created), or null if this node has no DOM element.
    */
    public XMLMapId getFirstMapId (boolean bCreateIfNull)
    {
        warnIfNull();
        if(element == null) return null;
        
        Element elem = element.element("MapId"); 
        // A missing MapId with creation off gives a wrapper around null, not null.
        if((elem == null) && (bCreateIfNull))
            return appendMapId ();
        else
            return new XMLMapId(elem);
    }

    /**
    Returns references to all children-'element' nodes of type 'MapId'.
    @return Array of references to 'MapId' nodes.
    */
    public XMLMapId [] getAllMapId ()
    {
        warnIfNull();
        if(element == null) return null;
        
        Vector v = new Vector();
        List children = element.elements();
        for(int i = 0; i < children.size(); i++)
        {
            if(((Element)children.get(i)).getName().compareTo("MapId")== 0)
            {
                v.add(children.get(i));
            }
        }
        
        XMLMapId[] retVal = new XMLMapId[v.size()];
        for(int i = 0; i < v.size(); i++)
        {
            retVal[i] = new XMLMapId((Element)v.get(i));
        }
        return retVal;
    }

    /**
    Removes from node hierarchy given instance of 'MapId' node.
    @param node Instance of 'MapId' node to remove.
    */
    public void removeMapId (XMLMapId node)
    {
        removeChild (node);
    }

    /**
    Searches for an instance of node 'MapId' having a given value of a certain attribute. 
    @param attrName Name of the attribute
    @param attrValue Desired value of the attribute
    @return Reference to 'MapId' node or null on any error in case this node has been not found.
    */
    public XMLMapId findMapId (String attrName, String attrValue)
    {
        warnIfNull();
        if(element == null) return null;

        XMLMapId retVal = null;
        List children = element.elements();
        // The last matching MapId is returned; a null attrValue throws once a MapId with the
        // attribute is reached.
        for(int i = 0; i < children.size(); i++)
        {
            Element elem = (Element)children.get(i);
            if(elem.getName().compareTo("MapId")== 0)
            {
                String val = elem.attributeValue(attrName);
                if((val != null) && (val.compareTo(attrValue) == 0))
                {
                    retVal = new XMLMapId(elem);
                }
            }
        }
        return retVal;
    }


    /**
    Match method.
    @param aXM Business object instance to match
    @return True if matching, False if not.
    */
    public static boolean isXMLGeoRefFieldArrElem(XmlBindBase aXM) 
    {
        // aXM must not be null, or this call throws NullPointerException.
        Element node = aXM.getDomElement();
        if (node == null) return false;		// no DOM node
        // Only the element name is compared, exactly and case-sensitively; attributes and children
        // are not checked.
        if (node.getName().compareTo(XMLGeoRefFieldArrElem.TAGNAME) != 0) return false;	// not same tag name
        return true;
    }


    /**
    Create an instance of this business object based on a copy of this XML object. 
    This is done deep or shallow dependent of the parameter.
    @param deepCopy If true, a deep copy is created.<p>Otherwise child nodes of any type will not be inside the new instance.
    @return New instance or null if any error.
    */
    public XMLGeoRefFieldArrElem exportXMLGeoRefFieldArrElem(boolean deepCopy) 
    {
        warnIfNull();
		if(element == null) return null;
        
        // Copy the whole element, children are dropped below for a shallow copy
        XMLGeoRefFieldArrElem res = new XMLGeoRefFieldArrElem(element.createCopy());
        
        // The copy made above is detached from this tree, so removing its children in shallow mode
        // leaves this element unchanged.
        if(deepCopy == false)
        {
            res.deleteChilds();
        }
        
        return res;
    } 

    /**
    Imports the given object into this object.
	@param base This parameter gives the reference to the source object.
	@param deepCopy Copy mode passed on to importXML.
    */
    public void importXMLGeoRefFieldArrElem(XMLGeoRefFieldArrElem base, boolean deepCopy)
    {
        // All copy behaviour, including what deepCopy changes, is decided by importXML.
        importXML(base, deepCopy);
    } 



    
    /**
    Create an instance of XMLGeoRefFieldArrElem and imports the given XML string into this document object.
    <p>This can be used to construct a XML document by string and afterwards convert the Document node into binding classes.
    @param xmlText Text which is in xml format and should be loaded. It should contain the tagname
    @return Reference to new XMLGeoRefFieldArrElem instance if well formed and of tag 'ArrElem', else null
    */
    public final static XMLGeoRefFieldArrElem fromStringXMLGeoRefFieldArrElem(String xmlText)
    {
        XmlBindBase base = new XmlBindBase();
        base.fromString(xmlText);
        
        // isNull is tested first, so the tag name is read only when base holds an element.
        if(base.isNull() == false)
        {
            // The root must be named ArrElem exactly. Any other root gives null, and the parsed
            // content is dropped.
            if(base.getTagName().compareTo(TAGNAME) == 0)
            {
                return new XMLGeoRefFieldArrElem(base);
            }
        }
        
        return null; 
    } 


    
    
    /**
    Returns the package name of this class.
    @return The internal used package name as a string.
    */
    protected String getPackageName()
    {
        // The class literal is used rather than getClass(), so a subclass in another package still
        // reports this package.
        return XMLGeoRefFieldArrElem.class.getPackage().getName();
    }

    
    
    


}
