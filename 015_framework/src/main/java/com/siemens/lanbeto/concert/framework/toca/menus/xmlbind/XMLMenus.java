/*
 * Wraps a dom4j <menus> element and gives typed access to its two kinds of child elements,
 * <paramGroup> and <menu>, each through the same set of operations: read by position, append,
 * insert by position or before a given child, take the first, list all, remove, and find by an
 * attribute value. Every child accessor builds a fresh XMLParamGroup or XMLMenu around the live
 * child element, so edits made through those wrappers change this tree. Methods that touch
 * children call warnIfNull first and return null when no element is held. Parsing from a string
 * and copying in or out go through the inherited XmlBindBase helpers.
 */
package com.siemens.lanbeto.concert.framework.toca.menus.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Definition of the class XMLMenus for databinding (marshalling and unmarshalling)
 * operations with a xml file
 */
public class XMLMenus extends XmlBindBase {
/**
    * Static tag name construct.
    */
    public final static String TAGNAME = "menus";

    /**
    * Create a new, empty document with tag &lt;menus&gt;
    */
    public XMLMenus(){
        super();
        // Creates a standalone <menus> element with no parent, which can later be added under
        // another element.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLMenus(XmlBindBase otherBase) {
        super(otherBase);
    }

    public XMLMenus(Element element) {
        super(element);
    }

    public XMLParamGroup getParamGroup(int index){
        warnIfNull();
        if (element != null) {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
        
            // The index counts all child elements, menus included. With children [paramGroup,
            // menu, paramGroup], index 1 yields null here and index 2 the second group. An index
            // outside 0..size-1 throws IndexOutOfBoundsException from List.get.
            Object obj = list.get(index);
            
            if (obj != null && obj instanceof Element &&
                    ((Element)obj).getName().equals(XMLParamGroup.TAGNAME) ) {
                return new XMLParamGroup((Element)obj);
            }
        }
        return null;
    }
    public XMLParamGroup appendParamGroup(){
        warnIfNull();
        if (element == null) return null;
        XMLParamGroup _tmp = new XMLParamGroup();
    	// Added through content(), the full node list, so the new group lands after every existing
    	// node, text nodes included.
    	element.content().add(_tmp.getDomElement());
    	    	
    	return _tmp;
    }

    public XMLParamGroup insertParamGroup(int index){
      warnIfNull();
        if (element == null) return null;
        XMLParamGroup _tmp = new XMLParamGroup();
        // elements() is a live dom4j list backed by the content, so adding at index puts the new
        // group before the element child now at that position. The index must lie between 0 and
        // the element count; 0 makes it the first element child.
        element.elements().add(index, _tmp.getDomElement());
        return _tmp;
    }
    
    /**
     * Places a new group directly before currentChild. Returns null, and discards the new group,
     * when currentChild is null or is not found among the children.
     */
    public XMLParamGroup insertParamGroup(Element currentChild)
    {
    	warnIfNull();
    	if (element == null || currentChild == null) return null;
    	
    	XMLParamGroup _tmp = new XMLParamGroup();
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
    			// Here i is currentChild's position in the element list, so adding at i shifts
    			// currentChild one place right. The break stops the iterator from advancing over
    			// the list it has just changed.
    			list.add(i, _tmp.getDomElement());
    			
    			done = true;
    			break;
    		}
    		i++;
    	}
    	if (!done) _tmp = null;
    	
    	return _tmp;
    }

    public XMLParamGroup getFirstParamGroup(boolean createIfNull){
        warnIfNull();
        if (element == null) return null;
        // element(name) returns the first child with that tag in document order, or null.
        Element child = element.element(XMLParamGroup.TAGNAME);
        if (child == null && createIfNull){
            return appendParamGroup();
        }
        // When no group exists and createIfNull is false, child is null and goes to the wrapper
        // constructor as is, so the caller gets a wrapper rather than null.
        return new XMLParamGroup(child);
    }
    
    public XMLParamGroup[] getAllParamGroup(){
      warnIfNull();
      if (element == null) return null;
      // Collects matching children in document order; with none, an empty array is returned, not
      // null.
      Vector<Element> childs = new Vector<Element>();
      @SuppressWarnings("unchecked")
		List<Element> list = element.elements();
      Iterator<Element> iter = list.iterator();
      while (iter.hasNext()){
          Element elem = iter.next();
          if (elem.getName().equals(XMLParamGroup.TAGNAME)){
              childs.add(elem);
          }
      }
      XMLParamGroup[] retVal = new XMLParamGroup[childs.size()];
      for (int i=0; i<childs.size(); i++){
          retVal[i] = new XMLParamGroup(childs.get(i));
      }
      return retVal;
    }
    
    public void removeParamGroup(XMLParamGroup object){
        removeChild(object);
    }
      
    public XMLParamGroup findParamGroup(String attribute, String attrValue){
        warnIfNull();
        if (element == null) return null;
        // Returns the first <paramGroup> whose attribute equals attrValue. Children lacking the
        // attribute are skipped, and a null attrValue never matches because String.equals(null) is
        // false.
        XMLParamGroup retVal=null;
        @SuppressWarnings("unchecked")
		List<Element> list = element.elements();
        Iterator<Element> iter = list.iterator();
        while (iter.hasNext()){
            Element elem = iter.next();
            if (elem.getName().equals(XMLParamGroup.TAGNAME)){
                String val = elem.attributeValue(attribute);
                if (val != null && val.equals(attrValue)){
                    retVal = new XMLParamGroup(elem);
                    break;
                }                    
            }
        }
        return retVal;
    }
    /**
     * The menu accessors repeat the group logic with the <menu> tag; here too the index in getMenu
     * and insertMenu(int) counts every element child, groups included.
     */
    public XMLMenu getMenu(int index){
        warnIfNull();
        if (element != null) {
            @SuppressWarnings("unchecked")
            List<Element> list = element.elements();
        
            Object obj = list.get(index);
            
            if (obj != null && obj instanceof Element &&
                    ((Element)obj).getName().equals(XMLMenu.TAGNAME) ) {
                return new XMLMenu((Element)obj);
            }
        }
        return null;
    }
    public XMLMenu appendMenu(){
        warnIfNull();
        if (element == null) return null;
        XMLMenu _tmp = new XMLMenu();
    	element.content().add(_tmp.getDomElement());
    	    	
    	return _tmp;
    }

    public XMLMenu insertMenu(int index){
      warnIfNull();
        if (element == null) return null;
        XMLMenu _tmp = new XMLMenu();
        element.elements().add(index, _tmp.getDomElement());
        return _tmp;
    }
    
    public XMLMenu insertMenu(Element currentChild)
    {
    	warnIfNull();
    	if (element == null || currentChild == null) return null;
    	
    	XMLMenu _tmp = new XMLMenu();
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
    			list.add(i, _tmp.getDomElement());
    			
    			done = true;
    			break;
    		}
    		i++;
    	}
    	if (!done) _tmp = null;
    	
    	return _tmp;
    }

    public XMLMenu getFirstMenu(boolean createIfNull){
        warnIfNull();
        if (element == null) return null;
        Element child = element.element(XMLMenu.TAGNAME);
        if (child == null && createIfNull){
            return appendMenu();
        }
        return new XMLMenu(child);
    }
    
    public XMLMenu[] getAllMenu(){
      warnIfNull();
      if (element == null) return null;
      Vector<Element> childs = new Vector<Element>();
      @SuppressWarnings("unchecked")
		List<Element> list = element.elements();
      Iterator<Element> iter = list.iterator();
      while (iter.hasNext()){
          Element elem = iter.next();
          if (elem.getName().equals(XMLMenu.TAGNAME)){
              childs.add(elem);
          }
      }
      XMLMenu[] retVal = new XMLMenu[childs.size()];
      for (int i=0; i<childs.size(); i++){
          retVal[i] = new XMLMenu(childs.get(i));
      }
      return retVal;
    }
    
    public void removeMenu(XMLMenu object){
        removeChild(object);
    }
      
    public XMLMenu findMenu(String attribute, String attrValue){
        warnIfNull();
        if (element == null) return null;
        XMLMenu retVal=null;
        @SuppressWarnings("unchecked")
		List<Element> list = element.elements();
        Iterator<Element> iter = list.iterator();
        while (iter.hasNext()){
            Element elem = iter.next();
            if (elem.getName().equals(XMLMenu.TAGNAME)){
                String val = elem.attributeValue(attribute);
                if (val != null && val.equals(attrValue)){
                    retVal = new XMLMenu(elem);
                    break;
                }                    
            }
        }
        return retVal;
    }
    
    /**
     * Checks only the tag name of the wrapped element; object must be non-null, since
     * getDomElement is called on it directly.
     */
    public static boolean isXMLMenus(XmlBindBase object) {
        Element elem = object.getDomElement();
        if (elem != null &&
                elem.getName().equals(TAGNAME) ) {
            return true;
        }
        return false;
    }
    
    public XMLMenus exportXMLMenus(boolean copyAllChilds){
       warnIfNull();
        if (element == null) return null;
        // createCopy makes a deep, detached copy, so deleteChilds below runs on the copy alone and
        // this element keeps its children.
        XMLMenus retVal = new XMLMenus(element.createCopy());
        if (!copyAllChilds){
            retVal.deleteChilds();
        }
        return retVal;
    }

    public void importXMLMenus(XMLMenus other, boolean copyAllChilds){
        importXML(other, copyAllChilds);
    }

    public static final XMLMenus fromStringXMLMenus(final String stream){
        XmlBindBase tmp = new XmlBindBase();
        tmp.fromString(stream);
        // Wraps the parsed result only when its root tag is menus, so text such as "<menu/>"
        // yields null.
        if (!tmp.isNull() && ( tmp.getTagName().equals(TAGNAME) )) {
            return new XMLMenus(tmp);
        }
        return null;
    }
 
    @Override
    protected String getPackageName() {
        // The class literal means a subclass of XMLMenus would still report this package.
        return XMLMenus.class.getPackage().getName();
    }
}
