/*
 * Binds an element named MapId that has no child accessors. It offers only creation, a tag-name
 * test, copy export and import, and parsing from text, which returns null unless the parsed root
 * tag is MapId.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class  XMLMapId     extends XmlBindBase  
{

	public static final String TAGNAME = "MapId";	
	
	public XMLMapId()
	{
		super();
		element = DocumentFactory.getInstance().createElement("MapId");
	}
	
	public XMLMapId(XmlBindBase p_wrapper)
	{
		super(p_wrapper);
	}
	public XMLMapId(Element  p_wrapper)
	{
		super(p_wrapper);
	}

	public static boolean 	isXMLMapId(XmlBindBase p_wrapper)
	{
		Element element = p_wrapper.getDomElement();	
		if (element != null && (element.getName().compareTo("MapId") == 0  )) return true; else return false;
	}

	/** Returns a copy of the current XML tree; without children unless bDeepCopy */
	public XMLMapId exportXMLMapId(boolean bDeepCopy)
	{
		warnIfNull();
		if ( element == null ) return null;

		// The copy is detached and deep, so later edits to either tree stay separate.
		XMLMapId PCopy = new XMLMapId(element.createCopy());
		if (bDeepCopy == false) PCopy.deleteChilds();
		return PCopy;
	}

	/** Inserts recursively tree data into current node  */
	public void importXMLMapId( XMLMapId source, boolean bDeepCopy)
	{
		importXML(source,bDeepCopy);
	}

	public static final XMLMapId  fromStringXMLMapId(String p_xmlText)
	{
		XmlBindBase wrapper = new XmlBindBase();
		wrapper.fromString(p_xmlText);
		if (!wrapper.isNull())
		{
			// Text whose root is, for example, MapRef yields null here instead of a mismatched
			// wrapper.
			if (wrapper.getTagName().compareTo("MapId") == 0) return new XMLMapId(wrapper);
		}
		return null;
	}
	
	protected String getPackageName() {
		return XMLMapId.class.getPackage().getName();
	}	

}
