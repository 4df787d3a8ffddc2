/*
 * Binds the MapRefFormat XML element to a typed wrapper over a dom4j Element held in the inherited
 * element field. An instance starts from a new detached element, another wrapper or an existing
 * Element. fromStringXMLMapRefFormat parses text and accepts only a MapRefFormat root,
 * exportXMLMapRefFormat returns a copy, and importXMLMapRefFormat passes the merge to the base
 * class's importXML.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLMapRefFormat extends XmlBindBase {    
	public static final String TAGNAME = "MapRefFormat";

	public XMLMapRefFormat() {
		// Creates a detached element named by TAGNAME, which has no parent until a caller attaches
		// it.
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLMapRefFormat(XmlBindBase xmlBase) {
        super(xmlBase);          
    }  
    
    public XMLMapRefFormat(Element otherElement) {
        super(otherElement);          
    }      

	public static boolean isXMLMapRefFormat(XmlBindBase xmlbase) {
		Element el = xmlbase.getDomElement();
        // A wrapper with no element gives false instead of failing, and this literal has to stay
        // equal to TAGNAME.
        if (el != null)
            if (el.getName().compareTo("MapRefFormat") == 0)
                return true;
        
        return false;	
	}

	public XMLMapRefFormat exportXMLMapRefFormat (boolean bFilled) {
        this.warnIfNull();
        if (this.element == null)
        	return null;
        XMLMapRefFormat other = new XMLMapRefFormat(this.element.createCopy()); 
        if (!bFilled)
        	other.deleteChilds();
        return other;
	}
	
	public void importXMLMapRefFormat( XMLMapRefFormat other, boolean bFilled) {
		importXML(other, bFilled);
	}
	
	public static final XMLMapRefFormat fromStringXMLMapRefFormat (String xml) { 
        XmlBindBase result = new XmlBindBase();
        result.fromString(xml);
        if (!result.isNull()) {
            if (result.getTagName().compareTo("MapRefFormat") == 0)
                return new XMLMapRefFormat(result);
        }
        return null;
	}
	
	@Override
   protected String getPackageName() {
       return XMLMapRefFormat.class.getPackage().getName();
   }
}
