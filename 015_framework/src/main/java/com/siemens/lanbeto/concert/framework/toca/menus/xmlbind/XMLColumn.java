/*
 * Wraps a dom4j "column" element and reads and writes its columnName, attributeName and type
 * attributes through the XmlBindBase helpers, which act on the inherited element field. The type
 * attribute holds one of the enum's text forms: the typed setters write that text and the isType
 * checks compare against it. Static helpers test a wrapper's tag or parse XML text into this
 * class, and export copies the wrapped element.
 */
package com.siemens.lanbeto.concert.framework.toca.menus.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLColumn extends XmlBindBase {
	public final static String COLUMNNAME			= "columnName";
	public final static String ATTRIBUTENAME		= "attributeName";
	public final static String TYPE					= "type";
	
	/**
	 * Maps each column kind to the text stored in the type attribute; getTypeEnum relies on each
	 * constant's name being its text in upper case, e.g. "booleanInverted" to BOOLEANINVERTED.
	 */
	public enum Type {
		TEXT					("text"),
		BOOLEAN					("boolean"),
		BOOLEANINVERTED			("booleanInverted");
		
		private String text;
		
		Type(String text) {
			this.text = text;
		}
		
		@Override
		public String toString() {
			return this.text;
		}
	};
	
	
	static public final String TAGNAME	= "column";
	
	
	public XMLColumn() {
		super();
	
		// Builds a detached "column" element, so the wrapper is usable before it is added to any
		// parent.
		element = DocumentFactory.getInstance().createElement(XMLColumn.TAGNAME);
	}
	
	public XMLColumn(XmlBindBase base) {
		super(base);
	}
	
	public XMLColumn(Element element) {
		super(element);
	}
	
	public void setType(Type value) {
		setValueString(TYPE, value.toString());
	}
	
		
		
	
	/**************************************************************************************
	 * Attribute: "columnName"
	 */
	 
	
	

	public void setColumnName(java.lang.String value) {
		setValueString(COLUMNNAME, value);
	}
	public java.lang.String getColumnName() {
		return getValueString(COLUMNNAME);
	}
	public boolean hasColumnName() {
		return hasAttribute(COLUMNNAME);
	}
	public void deleteColumnName() {
		deleteAttribute(COLUMNNAME);
	}
	
	/**************************************************************************************
	 * Attribute: "attributeName"
	 */
	 
	
	

	public void setAttributeName(java.lang.String value) {
		setValueString(ATTRIBUTENAME, value);
	}
	public java.lang.String getAttributeName() {
		return getValueString(ATTRIBUTENAME);
	}
	public boolean hasAttributeName() {
		return hasAttribute(ATTRIBUTENAME);
	}
	public void deleteAttributeName() {
		deleteAttribute(ATTRIBUTENAME);
	}
	
	/**************************************************************************************
	 * Attribute: "type"
	 */
	 

	public void setType(java.lang.String value) {
		setValueString(TYPE, value);
	}
	public java.lang.String getType() {
		return getValueString(TYPE);
	}
	public boolean hasType() {
		return hasAttribute(TYPE);
	}
	public void deleteType() {
		deleteAttribute(TYPE);
	}
	public Type getTypeEnum() {
		// Upper-cases the stored text to find the constant, so "text" and "TEXT" both give TEXT;
		// any other value makes Type.valueOf throw IllegalArgumentException.
		return Type.valueOf(getValueString(TYPE).toUpperCase());
	}
	public void setTypeText() {
		setType(Type.TEXT.toString());
	}
	public boolean isTypeText() {
		// The presence check runs first so the comparison only sees an existing attribute; the
		// match is case-sensitive, so a stored "TEXT" is not text here although getTypeEnum
		// accepts it.
		if(!hasType())
			return false;
		
		return getType().equals(Type.TEXT.toString());
	}
	public void setTypeBoolean() {
		setType(Type.BOOLEAN.toString());
	}
	public boolean isTypeBoolean() {
		if(!hasType())
			return false;
		
		return getType().equals(Type.BOOLEAN.toString());
	}
	public void setTypeBooleanInverted() {
		setType(Type.BOOLEANINVERTED.toString());
	}
	public boolean isTypeBooleanInverted() {
		if(!hasType())
			return false;
		
		return getType().equals(Type.BOOLEANINVERTED.toString());
	}
	
	/**************************************************************************************
	 * Static XMLTag
	 */
	
	public static boolean isXMLColumn(XmlBindBase base) {
		Element elem = base.getDomElement();
		if(elem == null)
			return false;
		
		if(!elem.getName().equals(TAGNAME))
			return false;
		
		return true;
	}
	
	/**************************************************************************************
	 * Static export and import
	 */
	 
	
	
	public XMLColumn exportXMLColumn(boolean deepCopy) {
		warnIfNull();
	
		if(element == null)
			return null;
	
		// createCopy gives a separate copy of the element, so changes to the export leave this
		// element unchanged; without deepCopy the copy's children are then removed.
		XMLColumn elem = new XMLColumn(element.createCopy());
		if(!deepCopy)
			elem.deleteChilds();
	
		return elem;
	}
	
	public void importXMLColumn(XMLColumn other, boolean deepCopy) {
		importXML(other, deepCopy);
	}
	
	
	
	public static final XMLColumn fromStringXMLColumn(String xmlText) {
		XmlBindBase base = new XmlBindBase();
		base.fromString(xmlText);

		// Returns null when the parsed text yields no element or when its root tag is not
		// "column".
		if((base == null) || (base.isNull())) {
			return null;
		}
		
		if(!base.getTagName().equals(TAGNAME)) {
			return null;
		}
		
		return new XMLColumn(base);
	}
	
	
	
	@Override
	protected String getPackageName() {
		// Reports the package of this class to the base class.
		return XMLColumn.class.getPackage().getName();
	}
	
}
