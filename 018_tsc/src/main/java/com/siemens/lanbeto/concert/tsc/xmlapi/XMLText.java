/*
 * Wraps a dom4j element named "text" and adds the string attributes style, layoutRef, subsystem,
 * operationId, sequenceId and topicRef to the text attributes it inherits from XMLTextType. Each
 * attribute has a set/get/has/delete group, and all four methods of a group pass the same
 * attribute-name constant to the base helpers. Three preset style values have shortcut setters and
 * comparisons. Instances come from a new empty element, from an existing element or binding, or
 * from a parsed string whose root must be named "text". Export returns a copy, either with the
 * full content or with attributes only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLText extends XMLTextType {
	
	/**
	 * Preset values written under the style attribute by setStyleImportance, setStyleAttention and
	 * setStyleCode, and compared by the matching isStyle methods.
	 */
	public static final String STYLE_IMPORTANCE = "importance";
	public static final String STYLE_ATTENTION = "attention";
	public static final String STYLE_CODE = "code";
		
	/**
	 * Attribute names, each used as the one key of a set/get/has/delete group below.
	 */
	public static final String STYLE = "style";
	public static final String LAYOUTREF = "layoutRef";
	public static final String SUBSYSTEM = "subsystem";
	public static final String OPERATIONID = "operationId";
	public static final String SEQUENCEID = "sequenceId";
	public static final String TOPICREF = "topicRef";

	/**
	 * Hides XMLTextType.TAGNAME, so isXMLText, fromStringXMLText and the no-argument constructor
	 * all use "text".
	 */
	public static final String TAGNAME = "text";
	
	
	/**
	 * The implicit super() call first builds a "textType" element in XMLTextType, and this line
	 * then replaces it with a fresh "text" element.
	 */
	public XMLText() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLText(XmlBindBase other) {
		super(other);
	}
	
	public XMLText(Element other) {
		super(other);
	}
	
	public void setStyle(String value) {
		setValueString(STYLE, value);
	}
	
	public String getStyle() {
		return getValueString(STYLE);
	}
	
	/**
	 * Lets callers learn whether a style is stored before reading it with getStyle or comparing it
	 * with the isStyle methods.
	 */
	public boolean hasStyle() {
		return hasAttribute(STYLE);
	}
	
	public void deleteStyle() {
		deleteAttribute(STYLE);
	}

	
	public void setLayoutRef(String value) {
		setValueString(LAYOUTREF, value);
	}
	
	public String getLayoutRef() {
		return getValueString(LAYOUTREF);
	}
	
	public boolean hasLayoutRef() {
		return hasAttribute(LAYOUTREF);
	}
	
	public void deleteLayoutRef() {
		deleteAttribute(LAYOUTREF);
	}
	
	public void setSubsystem(String value) {
		setValueString(SUBSYSTEM, value);
	}
	
	public String getSubsystem() {
		return getValueString(SUBSYSTEM);
	}
	
	public boolean hasSubsystem() {
		return hasAttribute(SUBSYSTEM);
	}
	
	public void deleteSubsystem() {
		deleteAttribute(SUBSYSTEM);
	}
	
	public void setOperationId(String value) {
		setValueString(OPERATIONID, value);
	}
	
	public String getOperationId() {
		return getValueString(OPERATIONID);
	}
	
	public boolean hasOperationId() {
		return hasAttribute(OPERATIONID);
	}
	
	public void deleteOperationId() {
		deleteAttribute(OPERATIONID);
	}	
	
	public void setSequenceId(String value) {
		setValueString(SEQUENCEID, value);
	}
	
	public String getSequenceId() {
		return getValueString(SEQUENCEID);
	}
	
	public boolean hasSequenceId() {
		return hasAttribute(SEQUENCEID);
	}
	
	public void deleteSequenceId() {
		deleteAttribute(SEQUENCEID);
	}	
	
	public void setTopicRef(String value) {
		setValueString(TOPICREF, value);
	}
	
	public String getTopicRef() {
		return getValueString(TOPICREF);
	}
	
	public boolean hasTopicRef() {
		return hasAttribute(TOPICREF);
	}
	
	public void deleteTopicRef() {
		deleteAttribute(TOPICREF);
	}	
	
	public void setStyleImportance() {
		setStyle(STYLE_IMPORTANCE);
	}
	
	/**
	 * The comparison is exact and case-sensitive, so a stored style of "Importance" gives false.
	 */
	public boolean isStyleImportance() {
		return getStyle().equals(STYLE_IMPORTANCE);
	}
	
	public void setStyleAttention() {
		setStyle(STYLE_ATTENTION);
	}
	
	public boolean isStyleAttention() {
		return getStyle().equals(STYLE_ATTENTION);
	}
	
	public void setStyleCode() {
		setStyle(STYLE_CODE);
	}
	
	public boolean isStyleCode() {
		return getStyle().equals(STYLE_CODE);
	}
	
	/**
	 * True only when the binding holds a DOM element named exactly "text". An element named
	 * "textType" or "title" gives false, even though those wrappers share this base class.
	 */
	public static boolean isXMLText(XmlBindBase other) {
		Element elem = other.getDomElement();
		if ((elem != null) && (elem instanceof Element)) {
			if (elem.getName().equals(TAGNAME))
				return true;
		}		
		return false;
	}
	
	/**
	 * Returns null when no element is bound. With fullcontent, dom4j createCopy also copies child
	 * nodes and text. Without it, a new empty "text" element gets only the attributes, so a source
	 * with one child element produces a copy without that child.
	 */
	public XMLText exportXMLText(boolean fullcontent) {
		warnIfNull();
		if (element == null) return null;

		XMLText retElem;
		
		if (fullcontent)
			retElem = new XMLText(element.createCopy());
		else {
			retElem = new XMLText();
			retElem.element.appendAttributes(element);
		}
		return retElem;				
	}
	
	public void importXMLText(XMLText other, boolean fullcontent) {
		importXML(other, fullcontent);
	}
	
	/**
	 * Parses into a generic binding first and wraps it only if parsing produced an element with
	 * the root name "text". A string whose root is named "title" returns null.
	 */
	public static final XMLText fromStringXMLText(String content) {
		XmlBindBase xml = new XmlBindBase();
		xml.fromString(content);
		if (!xml.isNull() && xml.getTagName().equals(TAGNAME)) {
			return new XMLText(xml);
		}
		return null;
	}	
			
	@Override
	protected String getPackageName() {
		return XMLText.class.getPackage().getName();
	}

}
