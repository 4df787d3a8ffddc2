package com.siemens.lanbeto.concert.framework.toca.items.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
  XML Content Handler.
 */
public class XMLParam extends XmlBindBase
{
  /**
   * These are attribute names, not tag names. getName() below reads the "name" attribute, unlike
   * Element.getName() used for tag checks elsewhere.
   */
  public static final String NAME  = "name";
  public static final String VALUE  = "value";
  public static final String TAGNAME = "param";


//  =======================  Constructors  ==============================

  public XMLParam()
  {
     // Runs after the implicit base constructor and creates a detached, empty "param" element.
     element = DocumentFactory.getInstance().createElement(TAGNAME);

  }
  

  public XMLParam(XmlBindBase v)
  {
     super(v);
  }

  

  public XMLParam(Element v)
  {
     super(v);
  }

  

//  =======================  XML attribute data   ==============================

  
 
  
  

  public void setName(String v)
  {
     setValueString(NAME, v);
  }
  
  public String getName()
  {
     // Returns the "name" attribute of this param, not its tag. The tag is always "param" for an
     // instance that passed isXMLParam.
     return getValueString(NAME);
  }
  
  public boolean hasName()
  {
     return hasAttribute(NAME);
  }
  
  public void deleteName()
  {
     deleteAttribute(NAME);
  }
  
  
  

 
  
  

  public void setValue(String v)
  {
     setValueString(VALUE, v);
  }
  
  public String getValue()
  {
     // Returns the "value" attribute, read as a string.
     return getValueString(VALUE);
  }
  
  public boolean hasValue()
  {
     return hasAttribute(VALUE);
  }
  
  public void deleteValue()
  {
     deleteAttribute(VALUE);
  }
  
  
  





  /**
   * Check if this is a XMLParam-Object.
   *
   * @return true if XMLParam
   * 
   */

  public static boolean isXMLParam(XmlBindBase other)
  {
    Element elem = other.getDomElement();

    if (elem != null)
    {
      // other must not be null. Only the tag name decides, so a param without name or value still
      // counts.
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
   * XMLParam xmlObj = new XMLParam();
   * XMLParam xmlCopy = xmlObj.exportXMLParam(true);
   * </pre>
   * <b>Deep Copy</b>
   * A true parameter in XMLParam exportXMLParam(true) will result in
   * a real copy of the exported node including all subnodes.</br>
   * <b>Shallow Copy</b>
   * A false parameter in XMLParam exportXMLParam(false) will result in
   * a shell (empty) of a real copy of the exported node, and just the 
   * node name and the attributes. Subnotes are lost.
   * 
   *
   * @return XMLParam &nbsp;&nbsp;A copy of the exported data is returned in the calling XMLParam.
   * 
   */


  public XMLParam exportXMLParam(boolean deepCopy) 
  {
    warnIfNull();
	
	if (element == null)
	   return null;
	
    // createCopy gives a detached copy with children. With deepCopy false the children are removed
    // afterwards, leaving the tag and attributes such as name and value.
    XMLParam elem = new XMLParam(element.createCopy()); 
    if (deepCopy == false)
      elem.deleteChilds();
    return elem;
  }  
  
  
  
 /**
  * Import the XML Data from other XML-Instance.
  *
  * <p><b>Example:</b></p>
  * <pre>
  * XMLParam xmlObj = new XMLParam();
  * XMLParam xmlData = new XMLParam();
  * xmlObj.importXMLParam(xmlData, true);
  * </pre>
  * 
  *
  * @param other &nbsp;&nbsp;The new data is imported from this XMLParam to the  calling object.
  *  
  * @param deepCopy &nbsp;&nbsp;<b>true</b> for a deep copy of the imported data
  * 
  */


  public void importXMLParam(XMLParam other, boolean deepCopy) 
  {
    importXML(other, deepCopy);

  }




    /**
   * Converts a XML-Input String to a XMLParam object.
   * 
   * @param xmlText &nbsp;&nbsp;The XML-Input-string.
   *
   * @return XMLParam &nbsp;&nbsp;The XML-Output request object. A null 
   * value is returned if it can't be converted to a XMLParam.
   */
  
  public static final XMLParam fromStringXMLParam(String xmlText) 
  {
     XmlBindBase xml = new XmlBindBase();
     xml.fromString(xmlText);

     // Short-circuit: getTagName runs only when isNull() is false. "<param name=\"a\"/>" yields an
     // XMLParam, and any other root yields null.
     if ((!xml.isNull()) && (xml.getTagName().equals(TAGNAME)))
     {
        return new XMLParam(xml);
     }

     return null;
  }   
//  =======================  Internal Methods  ==============================
  

  @Override
  protected String getPackageName() 
  {
    // Derived from the class, so it follows the package if the class moves.
    return XMLParam.class.getPackage().getName();
  }

  

}
