/*
 * Represents the ObjectType element as an XmlBindBase subclass with the same constructors and
 * helpers as the other wrappers in this package. The static check and the string parser decide
 * only by the root element's tag name, and export keeps the copy's children unless bFilled is
 * false.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLObjectType extends XmlBindBase {    
	public static final String TAGNAME = "ObjectType";

	public XMLObjectType() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLObjectType(XmlBindBase xmlBase) {
        super(xmlBase);          
    }  
    
    public XMLObjectType(Element otherElement) {
        super(otherElement);          
    }      

	public static boolean isXMLObjectType(XmlBindBase xmlbase) {
		Element el = xmlbase.getDomElement();
        if (el != null)
            if (el.getName().compareTo("ObjectType") == 0)
                return true;
        
        return false;	
	}

	public XMLObjectType exportXMLObjectType (boolean bFilled) {
        this.warnIfNull();
        // Returns null instead of a copy when the wrapper holds no element, and warnIfNull runs
        // first in either case.
        if (this.element == null)
        	return null;
        XMLObjectType other = new XMLObjectType(this.element.createCopy()); 
        if (!bFilled)
        	other.deleteChilds();
        return other;
	}
	
	public void importXMLObjectType( XMLObjectType other, boolean bFilled) {
		importXML(other, bFilled);
	}
	
	public static final XMLObjectType fromStringXMLObjectType (String xml) { 
        XmlBindBase result = new XmlBindBase();
        result.fromString(xml);
        if (!result.isNull()) {
            if (result.getTagName().compareTo("ObjectType") == 0)
                return new XMLObjectType(result);
        }
        return null;
	}
	
	@Override
   protected String getPackageName() {
       return XMLObjectType.class.getPackage().getName();
   }
}
