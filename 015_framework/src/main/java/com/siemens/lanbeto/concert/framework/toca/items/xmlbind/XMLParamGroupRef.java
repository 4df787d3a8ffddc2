package com.siemens.lanbeto.concert.framework.toca.items.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
  XML Content Handler.
 */
public class XMLParamGroupRef extends XmlBindBase
{
  /**
   * Attribute name used by the accessors below. This class offers no child accessors, only this
   * attribute.
   */
  public static final String REFPARAMGROUPID  = "refParamGroupId";
  public static final String TAGNAME = "paramGroupRef";


//  =======================  Constructors  ==============================

  public XMLParamGroupRef()
  {
     // Runs after the implicit base constructor and creates a detached, empty "paramGroupRef"
     // element.
     element = DocumentFactory.getInstance().createElement(TAGNAME);

  }
  

  public XMLParamGroupRef(XmlBindBase v)
  {
     super(v);
  }

  

  public XMLParamGroupRef(Element v)
  {
     super(v);
  }

  

//  =======================  XML attribute data   ==============================

  
 
  
  

  public void setRefParamGroupId(String v)
  {
     setValueString(REFPARAMGROUPID, v);
  }
  
  public String getRefParamGroupId()
  {
     // Returns the raw attribute string. This class does not look up or validate the referenced
     // id.
     return getValueString(REFPARAMGROUPID);
  }
  
  public boolean hasRefParamGroupId()
  {
     return hasAttribute(REFPARAMGROUPID);
  }
  
  public void deleteRefParamGroupId()
  {
     deleteAttribute(REFPARAMGROUPID);
  }
  
  
  





  /**
   * Check if this is a XMLParamGroupRef-Object.
   *
   * @return true if XMLParamGroupRef
   * 
   */

  public static boolean isXMLParamGroupRef(XmlBindBase other)
  {
    // other must not be null. Only the tag name decides, so an element without refParamGroupId
    // still counts.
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
   * XMLParamGroupRef xmlObj = new XMLParamGroupRef();
   * XMLParamGroupRef xmlCopy = xmlObj.exportXMLParamGroupRef(true);
   * </pre>
   * <b>Deep Copy</b>
   * A true parameter in XMLParamGroupRef exportXMLParamGroupRef(true) will result in
   * a real copy of the exported node including all subnodes.</br>
   * <b>Shallow Copy</b>
   * A false parameter in XMLParamGroupRef exportXMLParamGroupRef(false) will result in
   * a shell (empty) of a real copy of the exported node, and just the 
   * node name and the attributes. Subnotes are lost.
   * 
   *
   * @return XMLParamGroupRef &nbsp;&nbsp;A copy of the exported data is returned in the calling XMLParamGroupRef.
   * 
   */


  public XMLParamGroupRef exportXMLParamGroupRef(boolean deepCopy) 
  {
    warnIfNull();
	
	if (element == null)
	   return null;
	
    // createCopy gives a detached copy including children. With deepCopy false the children are
    // removed, keeping the tag and its attributes.
    XMLParamGroupRef elem = new XMLParamGroupRef(element.createCopy()); 
    if (deepCopy == false)
      elem.deleteChilds();
    return elem;
  }  
  
  
  
 /**
  * Import the XML Data from other XML-Instance.
  *
  * <p><b>Example:</b></p>
  * <pre>
  * XMLParamGroupRef xmlObj = new XMLParamGroupRef();
  * XMLParamGroupRef xmlData = new XMLParamGroupRef();
  * xmlObj.importXMLParamGroupRef(xmlData, true);
  * </pre>
  * 
  *
  * @param other &nbsp;&nbsp;The new data is imported from this XMLParamGroupRef to the  calling object.
  *  
  * @param deepCopy &nbsp;&nbsp;<b>true</b> for a deep copy of the imported data
  * 
  */


  public void importXMLParamGroupRef(XMLParamGroupRef other, boolean deepCopy) 
  {
    importXML(other, deepCopy);

  }




    /**
   * Converts a XML-Input String to a XMLParamGroupRef object.
   * 
   * @param xmlText &nbsp;&nbsp;The XML-Input-string.
   *
   * @return XMLParamGroupRef &nbsp;&nbsp;The XML-Output request object. A null 
   * value is returned if it can't be converted to a XMLParamGroupRef.
   */
  
  public static final XMLParamGroupRef fromStringXMLParamGroupRef(String xmlText) 
  {
     XmlBindBase xml = new XmlBindBase();
     xml.fromString(xmlText);

     // Short-circuit: getTagName runs only when isNull() is false. "<paramGroupRef
     // refParamGroupId=\"g1\"/>" yields an XMLParamGroupRef, and any other root yields null.
     if ((!xml.isNull()) && (xml.getTagName().equals(TAGNAME)))
     {
        return new XMLParamGroupRef(xml);
     }

     return null;
  }   
//  =======================  Internal Methods  ==============================
  

  @Override
  protected String getPackageName() 
  {
    // Derived from the class, so it follows the package if the class moves.
    return XMLParamGroupRef.class.getPackage().getName();
  }

  

}
