/*
 * Wraps a dom4j <paramGroup> element, exposing its id attribute and typed access to its <param>
 * children. The child operations read by position, append, insert by position or before a given
 * child, take the first, list all, remove, or find by attribute. Each returns an XMLParam built
 * around the live child, so edits through it change this group. Methods that touch children call
 * warnIfNull first and return null when no element is held.
 */
package com.siemens.lanbeto.concert.framework.toca.menus.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Definition of the class XMLParamGroup for databinding (marshalling and unmarshalling)
 * operations with a xml file
 */
public class XMLParamGroup extends XmlBindBase {
/**
    * Attribute name and the static tag name.
    */
    public final static String ID = "id";
    public final static String TAGNAME = "paramGroup";

    /**
    * Create a new, empty document with tag &lt;paramGroup&gt;
    */
    public XMLParamGroup(){
        super();
        // A standalone element whose id attribute stays absent until setId is called.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLParamGroup(XmlBindBase otherBase) {
        super(otherBase);
    }

    public XMLParamGroup(Element element) {
        super(element);
    }

    public void setId(String value){
        setValueString(ID, value);
    }
    
    public String getId(){
        return getValueString(ID);
    }
      
    public boolean hasId(){
      return hasAttribute(ID);
    }

    public void deleteId(){
        deleteAttribute(ID);
    }
      
    public XMLParam getParam(int index){
        warnIfNull();
        if (element != null) {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
        
            // The index counts every element child, not only params. A child with another tag at
            // that index gives null, and an index outside the list throws
            // IndexOutOfBoundsException.
            Object obj = list.get(index);
            
            if (obj != null && obj instanceof Element &&
                    ((Element)obj).getName().equals(XMLParam.TAGNAME) ) {
                return new XMLParam((Element)obj);
            }
        }
        return null;
    }
    public XMLParam appendParam(){
        warnIfNull();
        if (element == null) return null;
        XMLParam _tmp = new XMLParam();
    	// Goes through content(), so the param is appended after all existing nodes, text nodes
    	// included.
    	element.content().add(_tmp.getDomElement());
    	    	
    	return _tmp;
    }

    public XMLParam insertParam(int index){
      warnIfNull();
        if (element == null) return null;
        XMLParam _tmp = new XMLParam();
        // Inserts before the element child now at index. For a group with two params, index 2
        // appends and index 3 throws.
        element.elements().add(index, _tmp.getDomElement());
        return _tmp;
    }
    
    public XMLParam insertParam(Element currentChild)
    {
    	warnIfNull();
    	if (element == null || currentChild == null) return null;
    	
    	XMLParam _tmp = new XMLParam();
    	@SuppressWarnings("unchecked")
		List<Element> list = element.elements();
    	int i = 0;
    	boolean done = false;
    	Iterator<Element> iter = list.iterator();
    	while (iter.hasNext())
    	{
    		Element elem = iter.next();
    		if (elem.equals(currentChild))
    		{
    			// Here i is currentChild's position in the element list, so the new param goes
    			// directly before it, and breaking at once keeps the iterator off the changed
    			// list. If the loop ends without a match, the unused param is dropped and null is
    			// returned.
    			list.add(i, _tmp.getDomElement());
    			
    			done = true;
    			break;
    		}
    		i++;
    	}
    	if (!done) _tmp = null;
    	
    	return _tmp;
    }

    public XMLParam getFirstParam(boolean createIfNull){
        warnIfNull();
        if (element == null) return null;
        Element child = element.element(XMLParam.TAGNAME);
        if (child == null && createIfNull){
            return appendParam();
        }
        // With no param and createIfNull false, null is handed to the wrapper constructor, so the
        // result is a wrapper rather than null.
        return new XMLParam(child);
    }
    
    public XMLParam[] getAllParam(){
      warnIfNull();
      if (element == null) return null;
      // Order follows the document; a group with no params gives an empty array.
      Vector<Element> childs = new Vector<Element>();
      @SuppressWarnings("unchecked")
		List<Element> list = element.elements();
      Iterator<Element> iter = list.iterator();
      while (iter.hasNext()){
          Element elem = iter.next();
          if (elem.getName().equals(XMLParam.TAGNAME)){
              childs.add(elem);
          }
      }
      XMLParam[] retVal = new XMLParam[childs.size()];
      for (int i=0; i<childs.size(); i++){
          retVal[i] = new XMLParam(childs.get(i));
      }
      return retVal;
    }
    
    public void removeParam(XMLParam object){
        removeChild(object);
    }
      
    public XMLParam findParam(String attribute, String attrValue){
        warnIfNull();
        if (element == null) return null;
        XMLParam retVal=null;
        @SuppressWarnings("unchecked")
		List<Element> list = element.elements();
        Iterator<Element> iter = list.iterator();
        while (iter.hasNext()){
            Element elem = iter.next();
            if (elem.getName().equals(XMLParam.TAGNAME)){
                // Only params carrying the attribute are compared. The first equal value wins, and
                // a null attrValue matches nothing.
                String val = elem.attributeValue(attribute);
                if (val != null && val.equals(attrValue)){
                    retVal = new XMLParam(elem);
                    break;
                }                    
            }
        }
        return retVal;
    }
    
    public static boolean isXMLParamGroup(XmlBindBase object) {
        Element elem = object.getDomElement();
        if (elem != null &&
                elem.getName().equals(TAGNAME) ) {
            return true;
        }
        return false;
    }
    
    public XMLParamGroup exportXMLParamGroup(boolean copyAllChilds){
       warnIfNull();
        if (element == null) return null;
        // createCopy gives a detached deep copy, so dropping children affects only the copy.
        XMLParamGroup retVal = new XMLParamGroup(element.createCopy());
        if (!copyAllChilds){
            retVal.deleteChilds();
        }
        return retVal;
    }

    public void importXMLParamGroup(XMLParamGroup other, boolean copyAllChilds){
        importXML(other, copyAllChilds);
    }

    public static final XMLParamGroup fromStringXMLParamGroup(final String stream){
        XmlBindBase tmp = new XmlBindBase();
        tmp.fromString(stream);
        // A parsed root with any other tag, such as param, yields null.
        if (!tmp.isNull() && ( tmp.getTagName().equals(TAGNAME) )) {
            return new XMLParamGroup(tmp);
        }
        return null;
    }
 
    @Override
    protected String getPackageName() {
        return XMLParamGroup.class.getPackage().getName();
    }
}
