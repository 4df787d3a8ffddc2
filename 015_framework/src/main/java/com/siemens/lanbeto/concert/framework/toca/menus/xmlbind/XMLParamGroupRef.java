/*
 * Wraps a dom4j <paramGroupRef> element that has one string attribute, refParamGroupId, handled by
 * set, get, has and delete methods over the inherited attribute helpers. It also has the type
 * check, copy and parse helpers shared by the other bound elements. It has no typed child
 * accessors.
 */
package com.siemens.lanbeto.concert.framework.toca.menus.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Definition of the class XMLParamGroupRef for databinding (marshalling and unmarshalling)
 * operations with a xml file
 */
public class XMLParamGroupRef extends XmlBindBase {
    /**
    * Attribute name and the static tag name.
    */
    public final static String REFPARAMGROUPID = "refParamGroupId";
    public final static String TAGNAME = "paramGroupRef";

    /**
    * Create a new, empty document with tag &lt;paramGroupRef&gt;
    */
    public XMLParamGroupRef(){
        super();
        // A standalone element with no refParamGroupId attribute until setRefParamGroupId is
        // called.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLParamGroupRef(XmlBindBase otherBase) {
        super(otherBase);
    }

    public XMLParamGroupRef(Element element) {
        super(element);
    }

    public void setRefParamGroupId(String value){
        setValueString(REFPARAMGROUPID, value);
    }
    
    public String getRefParamGroupId(){
        return getValueString(REFPARAMGROUPID);
    }
      
    /**
     * True only when the attribute is present. Check it before getRefParamGroupId to tell a
     * missing reference apart from whatever getValueString returns in that case.
     */
    public boolean hasRefParamGroupId(){
      return hasAttribute(REFPARAMGROUPID);
    }

    public void deleteRefParamGroupId(){
        deleteAttribute(REFPARAMGROUPID);
    }
      
    public static boolean isXMLParamGroupRef(XmlBindBase object) {
        Element elem = object.getDomElement();
        // Compares the tag name only; object must not be null.
        if (elem != null &&
                elem.getName().equals(TAGNAME) ) {
            return true;
        }
        return false;
    }
    
    public XMLParamGroupRef exportXMLParamGroupRef(boolean copyAllChilds){
       warnIfNull();
        if (element == null) return null;
        // Deep, detached copy; when copyAllChilds is false, children are removed from the copy
        // alone.
        XMLParamGroupRef retVal = new XMLParamGroupRef(element.createCopy());
        if (!copyAllChilds){
            retVal.deleteChilds();
        }
        return retVal;
    }

    public void importXMLParamGroupRef(XMLParamGroupRef other, boolean copyAllChilds){
        importXML(other, copyAllChilds);
    }

    public static final XMLParamGroupRef fromStringXMLParamGroupRef(final String stream){
        XmlBindBase tmp = new XmlBindBase();
        tmp.fromString(stream);
        // Null when the parsed root carries any other tag.
        if (!tmp.isNull() && ( tmp.getTagName().equals(TAGNAME) )) {
            return new XMLParamGroupRef(tmp);
        }
        return null;
    }
 
    @Override
    protected String getPackageName() {
        return XMLParamGroupRef.class.getPackage().getName();
    }
}
