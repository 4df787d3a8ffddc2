package com.siemens.lanbeto.concert.framework.toca.items.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
  XML Content Handler.
 */
public class XMLItems extends XmlBindBase
{
  public static final String TAGNAME = "items";


//  =======================  Constructors  ==============================

  public XMLItems()
  {
     // Runs after the implicit base constructor and gives the wrapper a new, detached "items"
     // element with no parent and no children.
     element = DocumentFactory.getInstance().createElement(TAGNAME);

  }
  

  public XMLItems(XmlBindBase v)
  {
     super(v);
  }

  

  public XMLItems(Element v)
  {
     super(v);
  }

  

//  =======================  XML child data   ==============================

  
  
  
  public XMLParamGroup getParamGroup(int index)

  {
	warnIfNull();
	
  	if (element != null)
  	{

    
    
    
		  	// The index counts every child element, whatever its name. With children paramGroup,
		  	// item, paramGroup, index 2 is the second paramGroup. An index outside 0..size-1
		  	// throws IndexOutOfBoundsException instead of returning null.
		  	List<?> list = element.elements();  
		  	Element elem = (Element)list.get(index);
		    
		  // A child of another name at that index gives null.
		  if ((elem != null) && elem.getName().equals(XMLParamGroup.TAGNAME))
		  		return new XMLParamGroup(elem);
		    
		    
  	}
    return null;
  }

 
  public XMLParamGroup appendParamGroup()

  {
	warnIfNull();
	
	if (element == null)
	   return null;
    XMLParamGroup elem = new XMLParamGroup();
    // Adds at the end of the content, after any text nodes, so the new group becomes the last
    // child.
    element.content().add(elem.getDomElement());
    return elem;

    
  }

  public XMLParamGroup insertParamGroup(int index)

  {
	warnIfNull();
	
	if (element == null)
	   return null;
    XMLParamGroup elem = new XMLParamGroup();
  	// The index is a position among all child elements, not among paramGroups. 0 puts the group
  	// first, and an index above the child count throws.
  	element.elements().add(index, elem.getDomElement());
    return elem;


  }

  public XMLParamGroup insertParamGroup(Element before)

  {
	warnIfNull();	
	
	if ((element != null) && (before != null))
	{

	    XMLParamGroup elem = new XMLParamGroup();
	    
	  	List<Element> list = element.elements();  
	  	boolean done = false;
	  	
	  	int i = 0;
	  	// i trails the iterator by one step, so i is the position of el while the body runs.
	  	// add(i) therefore puts the new group in front of before.
	  	for (Iterator<?> iter = list.iterator (); iter.hasNext () && !done;i++) 
      	{
      	  Element el = (Element) iter.next ();

      	  if (el.equals(before))
      	  {
      		list.add(i,elem.getDomElement());
      		// Ends the loop before next() is called again on the changed list.
      		done = true;
      	  }
        }
  		// When before is not a direct child, nothing is inserted and the new group is dropped.
  		if (done == false)
  			elem = null;
	    return elem;
	}
	return  null;

  }


  public XMLParamGroup getFirstParamGroup(boolean bCreateIfNull)

  {
	warnIfNull();
	
	if (element == null)
	   return null;
	
    
    // Finds the first direct child named paramGroup, not a nested one.
    Element childElem = element.element(XMLParamGroup.TAGNAME);
  	if ((childElem == null) && bCreateIfNull)
  		return appendParamGroup();

  	// With bCreateIfNull false and no match, the wrapper gets a null element instead of the method
  	// returning null.
  	return new XMLParamGroup(childElem);


  }

  
  public XMLParamGroup[]  getAllParamGroup()

  {
	warnIfNull();
	
	if (element == null)
	   return null;
	
	
  	// Two passes: collect the matches, then size the array exactly. No match yields an empty
  	// array, not null.
  	Vector<Element> vector = new Vector<Element>();
  	XMLParamGroup[] retVal;
  	
  	List<?> list = element.elements();  
  	for (Iterator<?> iter = list.iterator (); iter.hasNext ();) 
  	{
  	  Element elem = (Element) iter.next ();
  	  if (elem.getName().equals(XMLParamGroup.TAGNAME))
  	  {
      	  vector.add(elem);
  	  }
    }
  	
	retVal = new XMLParamGroup[vector.size()];
	for(int i = 0; i < vector.size();i++)
		retVal[i] = new XMLParamGroup(vector.get(i));
	
	return retVal;


  }  
  
  public void removeParamGroup(XMLParamGroup elem)

  {
    removeChild( elem);
  }  
  
  
  /**
   * This method tries to find the first paramGroup
   * element, with the matching attribute value.
   * If no child element has this attribute with
   * this value, null is returned.
   * 
   * <p>Example search: 
   * <blockquote>
   *   paramGroup param="background" value="yellow_sevensegment"
   * </blockquote>
   *
   * @param attribute This String is looked for as an attributes name.
   * @param value The attributes value
   *
   * @return The matching XMLParamGroup or null.
   * 
   */
  
  public XMLParamGroup findParamGroup(
                   String attribute,
                   String value) 
  {
    warnIfNull();
	
	if (element == null)
	   return null;
    XMLParamGroup retVal = null;
    List<?> list = element.elements(); 
    String val;
    for (Iterator<?> iter = list.iterator (); iter.hasNext ();) 
    {
   	  Element elem = (Element) iter.next ();
   	  // Only direct paramGroup children are searched, and the first in document order wins.
   	  if (!elem.getName().equals(XMLParamGroup.TAGNAME))
   		  continue;
      val = elem.attributeValue(attribute);
      // A child without the attribute never matches, and a null value matches nothing.
      if ((val != null) && (val.equals(value)))
      {
        retVal = new XMLParamGroup(elem);   
      	break;  // for
      }
    }
    return retVal;
  }
  
  

  
  
  
    public XMLItem getItem(int index)

  {
	warnIfNull();
	
  	if (element != null)
  	{

    
    
    
		  	List<?> list = element.elements();  
		  	Element elem = (Element)list.get(index);
		    
		  // Matches the literal "item". appendItem relies on XMLItem creating an element of that
		  // same name, otherwise the new child is not found again.
		  if ((elem != null) && elem.getName().equals("item"))
		  		return new XMLItem(elem);
		    
		    
  	}
    return null;
  }

 
  public XMLItem appendItem()

  {
	warnIfNull();
	
	if (element == null)
	   return null;
    XMLItem elem = new XMLItem();
    element.content().add(elem.getDomElement());
    return elem;

    
  }

  public XMLItem insertItem(int index)

  {
	warnIfNull();
	
	if (element == null)
	   return null;
    XMLItem elem = new XMLItem();
  	// Same rule as insertParamGroup: the position counts all child elements, and an index above
  	// the count throws.
  	element.elements().add(index, elem.getDomElement());
    return elem;


  }

  public XMLItem insertItem(Element before)

  {
	warnIfNull();	
	
	if ((element != null) && (before != null))
	{

	    XMLItem elem = new XMLItem();
	    
	  	List<Element> list = element.elements();  
	  	boolean done = false;
	  	
	  	int i = 0;
	  	// i trails the iterator, so add(i) places the new item in front of before.
	  	for (Iterator<?> iter = list.iterator (); iter.hasNext () && !done;i++) 
      	{
      	  Element el = (Element) iter.next ();

      	  if (el.equals(before))
      	  {
      		list.add(i,elem.getDomElement());
      		// Stops the loop before next() is called on the changed list.
      		done = true;
      	  }
        }
  		// No direct child equal to before means nothing is inserted and null is returned.
  		if (done == false)
  			elem = null;
	    return elem;
	}
	return  null;

  }


  public XMLItem getFirstItem(boolean bCreateIfNull)

  {
	warnIfNull();
	
	if (element == null)
	   return null;
	
    
    Element childElem = element.element("item");
  	if ((childElem == null) && bCreateIfNull)
  		return appendItem();

  	// With bCreateIfNull false and no "item" child, the wrapper holds a null element.
  	return new XMLItem(childElem);


  }

  
  public XMLItem[]  getAllItem()

  {
	warnIfNull();
	
	if (element == null)
	   return null;
	
	
  	// No "item" child yields an empty array, not null.
  	Vector<Element> vector = new Vector<Element>();
  	XMLItem[] retVal;
  	
  	List<?> list = element.elements();  
  	for (Iterator<?> iter = list.iterator (); iter.hasNext ();) 
  	{
  	  Element elem = (Element) iter.next ();
  	  if (elem.getName().equals("item"))
  	  {
      	  vector.add(elem);
  	  }
    }
  	
	retVal = new XMLItem[vector.size()];
	for(int i = 0; i < vector.size();i++)
		retVal[i] = new XMLItem(vector.get(i));
	
	return retVal;


  }  
  
  public void removeItem(XMLItem elem)

  {
    removeChild( elem);
  }  
  
  
  /**
   * This method tries to find the first item
   * element, with the matching attribute value.
   * If no child element has this attribute with
   * this value, null is returned.
   * 
   * <p>Example search: 
   * <blockquote>
   *   item param="background" value="yellow_sevensegment"
   * </blockquote>
   *
   * @param attribute This String is looked for as an attributes name.
   * @param value The attributes value
   *
   * @return The matching XMLItem or null.
   * 
   */
  
  public XMLItem findItem(
                   String attribute,
                   String value) 
  {
    warnIfNull();
	
	if (element == null)
	   return null;
    XMLItem retVal = null;
    List<?> list = element.elements(); 
    String val;
    for (Iterator<?> iter = list.iterator (); iter.hasNext ();) 
    {
   	  Element elem = (Element) iter.next ();
   	  if (!elem.getName().equals("item"))
   		  continue;
      val = elem.attributeValue(attribute);
      // The first direct "item" child in document order with an equal attribute value wins. A
      // missing attribute or a null value never matches.
      if ((val != null) && (val.equals(value)))
      {
        retVal = new XMLItem(elem);   
      	break;  // for
      }
    }
    return retVal;
  }
  
  

  
  
  



  /**
   * Check if this is a XMLItems-Object.
   *
   * @return true if XMLItems
   * 
   */

  public static boolean isXMLItems(XmlBindBase other)
  {
    // other must not be null. Only the tag name is checked, not the children.
    Element elem = other.getDomElement();

    if (elem != null)
    {
      if (elem.getName().equals(TAGNAME))
         return true;
    }
    return false;

  }

  

  /**
   * Export a new XML-Instance from the current stored data.
   *
   * <p><b>Note:</b></p>
   * <p>Use this export method if you want a copy of the XML-data of
   * this object. A new independent copy of this objects import/export data 
   * is created. An optional boolean parameter for a deep copy is supported.</p> 
   *  
   * <p><b>Example:</b></p>
   * <pre>
   * XMLItems xmlObj = new XMLItems();
   * XMLItems xmlCopy = xmlObj.exportXMLItems(true);
   * </pre>
   * <b>Deep Copy</b>
   * A true parameter in XMLItems exportXMLItems(true) will result in
   * a real copy of the exported node including all subnodes.</br>
   * <b>Shallow Copy</b>
   * A false parameter in XMLItems exportXMLItems(false) will result in
   * a shell (empty) of a real copy of the exported node, and just the 
   * node name and the attributes. Subnotes are lost.
   * 
   *
   * @return XMLItems &nbsp;&nbsp;A copy of the exported data is returned in the calling XMLItems.
   * 
   */


  public XMLItems exportXMLItems(boolean deepCopy) 
  {
    warnIfNull();
	
	if (element == null)
	   return null;
	
    // createCopy yields a detached copy including children, so changes to the result never reach
    // this element. deepCopy false then strips the children, keeping name and attributes.
    XMLItems elem = new XMLItems(element.createCopy()); 
    if (deepCopy == false)
      elem.deleteChilds();
    return elem;
  }  
  
  
  
 /**
  * Import the XML Data from other XML-Instance.
  *
  * <p><b>Example:</b></p>
  * <pre>
  * XMLItems xmlObj = new XMLItems();
  * XMLItems xmlData = new XMLItems();
  * xmlObj.importXMLItems(xmlData, true);
  * </pre>
  * 
  *
  * @param other &nbsp;&nbsp;The new data is imported from this XMLItems to the  calling object.
  *  
  * @param deepCopy &nbsp;&nbsp;<b>true</b> for a deep copy of the imported data
  * 
  */


  public void importXMLItems(XMLItems other, boolean deepCopy) 
  {
    importXML(other, deepCopy);

  }




    /**
   * Converts a XML-Input String to a XMLItems object.
   * 
   * @param xmlText &nbsp;&nbsp;The XML-Input-string.
   *
   * @return XMLItems &nbsp;&nbsp;The XML-Output request object. A null 
   * value is returned if it can't be converted to a XMLItems.
   */
  
  public static final XMLItems fromStringXMLItems(String xmlText) 
  {
     XmlBindBase xml = new XmlBindBase();
     xml.fromString(xmlText);

     // Short-circuit: getTagName runs only when isNull() is false. "<items/>" yields an XMLItems,
     // while "<item/>" yields null.
     if ((!xml.isNull()) && (xml.getTagName().equals(TAGNAME)))
     {
        return new XMLItems(xml);
     }

     return null;
  }   
//  =======================  Internal Methods  ==============================
  

  @Override
  protected String getPackageName() 
  {
    // Derived from the class itself, so it follows the package if the class moves.
    return XMLItems.class.getPackage().getName();
  }

  

}
