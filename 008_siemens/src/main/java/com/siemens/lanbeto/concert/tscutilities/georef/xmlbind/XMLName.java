/*
 * Wraps a dom4j element whose tag is Name and offers the same typed constructors, tag check, copy,
 * import and string parsing as the other wrappers in this package. All access goes through the
 * element field inherited from XmlBindBase, which is null when the wrapper was built without an
 * element.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLName extends XmlBindBase {    
	public static final String TAGNAME = "Name";

	public XMLName() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}

	public XMLName(XmlBindBase xmlBase) {
        super(xmlBase);          
    }  
    
    public XMLName(Element otherElement) {
        super(otherElement);          
    }      

	public static boolean isXMLName(XmlBindBase xmlbase) {
		Element el = xmlbase.getDomElement();
        if (el != null)
            if (el.getName().compareTo("Name") == 0)
                return true;
        
        return false;	
	}

	public XMLName exportXMLName (boolean bFilled) {
        this.warnIfNull();
        if (this.element == null)
        	return null;
        // createCopy makes a deep, detached copy, so edits to the export never reach this tree.
        // When bFilled is false, deleteChilds is then called on the copy only.
        XMLName other = new XMLName(this.element.createCopy()); 
        if (!bFilled)
        	other.deleteChilds();
        return other;
	}
	
	public void importXMLName( XMLName other, boolean bFilled) {
		importXML(other, bFilled);
	}
	
	public static final XMLName fromStringXMLName (String xml) { 
        XmlBindBase result = new XmlBindBase();
        result.fromString(xml);
        if (!result.isNull()) {
            if (result.getTagName().compareTo("Name") == 0)
                return new XMLName(result);
        }
        return null;
	}
	
	@Override
   protected String getPackageName() {
       return XMLName.class.getPackage().getName();
   }
}
