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
public class XMLParamGroup extends XmlBindBase
{
  public static final String ID  = "id";
  public static final String TAGNAME = "paramGroup";


//  =======================  Constructors  ==============================

  public XMLParamGroup()
  {
     // Runs after the implicit base constructor and creates a detached, empty "paramGroup"
     // element.
     element = DocumentFactory.getInstance().createElement(TAGNAME);

  }
  

  public XMLParamGroup(XmlBindBase v)
  {
     super(v);
  }

  

  public XMLParamGroup(Element v)
  {
     super(v);
  }

  

//  =======================  XML attribute data   ==============================

  
 
  
  

  public void setId(String v)
  {
     setValueString(ID, v);
  }
  
  public String getId()
  {
     return getValueString(ID);
  }
  
  public boolean hasId()
  {
     return hasAttribute(ID);
  }
  
  public void deleteId()
  {
     deleteAttribute(ID);
  }
  
  
  
//  =======================  XML child data   ==============================

  
  
  
  public XMLParam getParam(int index)

  {
	warnIfNull();
	
  	if (element != null)
  	{

    
    
    
		  	// The index counts every child element, whatever its name. An index outside 0..size-1
		  	// throws IndexOutOfBoundsException instead of returning null.
		  	List<?> list = element.elements();  
		  	Element elem = (Element)list.get(index);
		    
		  // A child of another name at that index gives null.
		  if ((elem != null) && elem.getName().equals(XMLParam.TAGNAME))
		  		return new XMLParam(elem);
		    
		    
  	}
    return null;
  }

 
  public XMLParam appendParam()

  {
	warnIfNull();
	
	if (element == null)
	   return null;
    XMLParam elem = new XMLParam();
    // Adds at the end of the content, after any text nodes, so the new param becomes the last
    // child.
    element.content().add(elem.getDomElement());
    return elem;

    
  }

  public XMLParam insertParam(int index)

  {
	warnIfNull();
	
	if (element == null)
	   return null;
    XMLParam elem = new XMLParam();
  	// The index is a position among all child elements, not among params. 0 puts the param first,
  	// and an index above the child count throws.
  	element.elements().add(index, elem.getDomElement());
    return elem;


  }

  public XMLParam insertParam(Element before)

  {
	warnIfNull();	
	
	if ((element != null) && (before != null))
	{

	    XMLParam elem = new XMLParam();
	    
	  	List<Element> list = element.elements();  
	  	boolean done = false;
	  	
	  	int i = 0;
	  	// i trails the iterator by one step, so add(i) puts the new param in front of before.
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
  		// When before is not a direct child, nothing is inserted and null is returned.
  		if (done == false)
  			elem = null;
	    return elem;
	}
	return  null;

  }


  public XMLParam getFirstParam(boolean bCreateIfNull)

  {
	warnIfNull();
	
	if (element == null)
	   return null;
	
    
    // Finds the first direct child named param, not a nested one.
    Element childElem = element.element(XMLParam.TAGNAME);
  	if ((childElem == null) && bCreateIfNull)
  		return appendParam();

  	// With bCreateIfNull false and no match, the wrapper gets a null element instead of the method
  	// returning null.
  	return new XMLParam(childElem);


  }

  
  public XMLParam[]  getAllParam()

  {
	warnIfNull();
	
	if (element == null)
	   return null;
	
	
  	// Two passes: collect the matches, then size the array exactly. No param child yields an empty
  	// array, not null.
  	Vector<Element> vector = new Vector<Element>();
  	XMLParam[] retVal;
  	
  	List<?> list = element.elements();  
  	for (Iterator<?> iter = list.iterator (); iter.hasNext ();) 
  	{
  	  Element elem = (Element) iter.next ();
  	  if (elem.getName().equals(XMLParam.TAGNAME))
  	  {
      	  vector.add(elem);
  	  }
    }
  	
	retVal = new XMLParam[vector.size()];
	for(int i = 0; i < vector.size();i++)
		retVal[i] = new XMLParam(vector.get(i));
	
	return retVal;


  }  
  
  public void removeParam(XMLParam elem)

  {
    removeChild( elem);
  }  
  
  
  /**
   * This method tries to find the first param
   * element, with the matching attribute value.
   * If no child element has this attribute with
   * this value, null is returned.
   * 
   * <p>Example search: 
   * <blockquote>
   *   param name="background" value="yellow_sevensegment"
   * </blockquote>
   *
   * @param attribute This String is looked for as an attributes name.
   * @param value The attributes value
   *
   * @return The matching XMLParam or null.
   * 
   */
  
  public XMLParam findParam(
                   String attribute,
                   String value) 
  {
    warnIfNull();
	
	if (element == null)
	   return null;
    XMLParam retVal = null;
    List<?> list = element.elements(); 
    String val;
    for (Iterator<?> iter = list.iterator (); iter.hasNext ();) 
    {
   	  Element elem = (Element) iter.next ();
   	  // Only direct param children are searched, and the first in document order wins.
   	  if (!elem.getName().equals(XMLParam.TAGNAME))
   		  continue;
      val = elem.attributeValue(attribute);
      // findParam(XMLParam.NAME, "background") matches param name="background". A child lacking
      // the attribute never matches, and a null value matches nothing.
      if ((val != null) && (val.equals(value)))
      {
        retVal = new XMLParam(elem);   
      	break;  // for
      }
    }
    return retVal;
  }
  
  

  
  
  



  /**
   * Check if this is a XMLParamGroup-Object.
   *
   * @return true if XMLParamGroup
   * 
   */

  public static boolean isXMLParamGroup(XmlBindBase other)
  {
    // other must not be null. Only the tag name is checked.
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
   * XMLParamGroup xmlObj = new XMLParamGroup();
   * XMLParamGroup xmlCopy = xmlObj.exportXMLParamGroup(true);
   * </pre>
   * <b>Deep Copy</b>
   * A true parameter in XMLParamGroup exportXMLParamGroup(true) will result in
   * a real copy of the exported node including all subnodes.</br>
   * <b>Shallow Copy</b>
   * A false parameter in XMLParamGroup exportXMLParamGroup(false) will result in
   * a shell (empty) of a real copy of the exported node, and just the 
   * node name and the attributes. Subnotes are lost.
   * 
   *
   * @return XMLParamGroup &nbsp;&nbsp;A copy of the exported data is returned in the calling XMLParamGroup.
   * 
   */


  public XMLParamGroup exportXMLParamGroup(boolean deepCopy) 
  {
    warnIfNull();
	
	if (element == null)
	   return null;
	
    // Detached deep copy, so changes to the result never reach this element. deepCopy false then
    // removes the params, keeping the tag and the id attribute.
    XMLParamGroup elem = new XMLParamGroup(element.createCopy()); 
    if (deepCopy == false)
      elem.deleteChilds();
    return elem;
  }  
  
  
  
 /**
  * Import the XML Data from other XML-Instance.
  *
  * <p><b>Example:</b></p>
  * <pre>
  * XMLParamGroup xmlObj = new XMLParamGroup();
  * XMLParamGroup xmlData = new XMLParamGroup();
  * xmlObj.importXMLParamGroup(xmlData, true);
  * </pre>
  * 
  *
  * @param other &nbsp;&nbsp;The new data is imported from this XMLParamGroup to the  calling object.
  *  
  * @param deepCopy &nbsp;&nbsp;<b>true</b> for a deep copy of the imported data
  * 
  */


  public void importXMLParamGroup(XMLParamGroup other, boolean deepCopy) 
  {
    importXML(other, deepCopy);

  }




    /**
   * Converts a XML-Input String to a XMLParamGroup object.
   * 
   * @param xmlText &nbsp;&nbsp;The XML-Input-string.
   *
   * @return XMLParamGroup &nbsp;&nbsp;The XML-Output request object. A null 
   * value is returned if it can't be converted to a XMLParamGroup.
   */
  
  public static final XMLParamGroup fromStringXMLParamGroup(String xmlText) 
  {
     XmlBindBase xml = new XmlBindBase();
     xml.fromString(xmlText);

     // Short-circuit: getTagName runs only when isNull() is false. "<paramGroup id=\"g1\"/>"
     // yields an XMLParamGroup, and any other root yields null.
     if ((!xml.isNull()) && (xml.getTagName().equals(TAGNAME)))
     {
        return new XMLParamGroup(xml);
     }

     return null;
  }   
//  =======================  Internal Methods  ==============================
  

  @Override
  protected String getPackageName() 
  {
    // Derived from the class, so it follows the package if the class moves.
    return XMLParamGroup.class.getPackage().getName();
  }

  

}
