/*
 * Wraps a dom4j <param> element and reads and writes its three attributes, name, value and repeat,
 * each through set, get, has and delete methods that call the inherited attribute helpers on the
 * wrapped element. repeat uses the boolean helpers and the other two use the string ones. A param
 * has no typed child accessors; the type check, copy and parse helpers at the end follow the same
 * pattern as the other bound elements.
 */
package com.siemens.lanbeto.concert.framework.toca.menus.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Definition of the class XMLParam for databinding (marshalling and unmarshalling)
 * operations with a xml file
 */
public class XMLParam extends XmlBindBase {
    /**
    * Attribute names and the static tag name.
    */
    public final static String NAME = "name";
    public final static String VALUE = "value";
    public final static String REPEAT = "repeat";
    public final static String TAGNAME = "param";

    /**
    * Create a new, empty document with tag &lt;param&gt;
    */
    public XMLParam(){
        super();
        // A standalone <param> element that carries no attributes until a setter runs.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLParam(XmlBindBase otherBase) {
        super(otherBase);
    }

    public XMLParam(Element element) {
        super(element);
    }

    public void setName(String value){
        setValueString(NAME, value);
    }
    
    public String getName(){
        return getValueString(NAME);
    }
      
    public boolean hasName(){
      return hasAttribute(NAME);
    }

    public void deleteName(){
        deleteAttribute(NAME);
    }
      
    public void setValue(String value){
        setValueString(VALUE, value);
    }
    
    public String getValue(){
        return getValueString(VALUE);
    }
      
    public boolean hasValue(){
      return hasAttribute(VALUE);
    }

    public void deleteValue(){
        deleteAttribute(VALUE);
    }
      
    public void setRepeat(boolean value){
        setValueBool(REPEAT, value);
    }
    
    public boolean getRepeat(){
        return getValueBool(REPEAT);
    }
      
    /**
     * Tells an absent attribute apart from one set to false, which getRepeat cannot do because it
     * returns a primitive.
     */
    public boolean hasRepeat(){
      return hasAttribute(REPEAT);
    }

    public void deleteRepeat(){
        deleteAttribute(REPEAT);
    }
      
    public static boolean isXMLParam(XmlBindBase object) {
        Element elem = object.getDomElement();
        if (elem != null &&
                elem.getName().equals(TAGNAME) ) {
            return true;
        }
        return false;
    }
    
    public XMLParam exportXMLParam(boolean copyAllChilds){
       warnIfNull();
        if (element == null) return null;
        // Deep copy detached from this tree; when copyAllChilds is false, only the copy loses its
        // children.
        XMLParam retVal = new XMLParam(element.createCopy());
        if (!copyAllChilds){
            retVal.deleteChilds();
        }
        return retVal;
    }

    public void importXMLParam(XMLParam other, boolean copyAllChilds){
        importXML(other, copyAllChilds);
    }

    public static final XMLParam fromStringXMLParam(final String stream){
        XmlBindBase tmp = new XmlBindBase();
        tmp.fromString(stream);
        // Returns null unless the parsed root tag is param.
        if (!tmp.isNull() && ( tmp.getTagName().equals(TAGNAME) )) {
            return new XMLParam(tmp);
        }
        return null;
    }
 
    @Override
    protected String getPackageName() {
        return XMLParam.class.getPackage().getName();
    }
}
