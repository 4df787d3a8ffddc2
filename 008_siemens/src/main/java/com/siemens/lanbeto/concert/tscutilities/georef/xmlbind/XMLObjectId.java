/*
 * Typed wrapper for the ObjectId element, built on XmlBindBase. Callers can create a new ObjectId
 * element, wrap one they already hold, check a wrapper's tag, export a copy, import another
 * wrapper through importXML, or parse XML text.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLObjectId extends XmlBindBase {    
	public static final String TAGNAME = "ObjectId";

	public XMLObjectId() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLObjectId(XmlBindBase xmlBase) {
        super(xmlBase);          
    }  
    
    public XMLObjectId(Element otherElement) {
        super(otherElement);          
    }      

	public static boolean isXMLObjectId(XmlBindBase xmlbase) {
		Element el = xmlbase.getDomElement();
        if (el != null)
            if (el.getName().compareTo("ObjectId") == 0)
                return true;
        
        return false;	
	}

	public XMLObjectId exportXMLObjectId (boolean bFilled) {
        this.warnIfNull();
        if (this.element == null)
        	return null;
        XMLObjectId other = new XMLObjectId(this.element.createCopy()); 
        if (!bFilled)
        	other.deleteChilds();
        return other;
	}
	
	public void importXMLObjectId( XMLObjectId other, boolean bFilled) {
		importXML(other, bFilled);
	}
	
	public static final XMLObjectId fromStringXMLObjectId (String xml) { 
        // The text is parsed into an untyped XmlBindBase first so the root tag can be checked
        // before wrapping. For example, a root of ObjectId gives a new XMLObjectId, while a root
        // named ObjectType, or text that leaves the result null, gives null.
        XmlBindBase result = new XmlBindBase();
        result.fromString(xml);
        if (!result.isNull()) {
            if (result.getTagName().compareTo("ObjectId") == 0)
                return new XMLObjectId(result);
        }
        return null;
	}
	
	@Override
   protected String getPackageName() {
       return XMLObjectId.class.getPackage().getName();
   }
}
