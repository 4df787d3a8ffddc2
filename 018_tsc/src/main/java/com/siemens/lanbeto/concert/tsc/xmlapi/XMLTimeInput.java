/*
 * Wraps a dom4j element named "timeInput", built on XMLInputType, for a time entry. It holds a
 * value and a lower and upper bound as XmlDateTime attributes, flags for whether each bound is
 * inclusive, and the flags excludeSeconds and includeMillis. Each field is a set/get/has/delete
 * group keyed by attribute name. Date-time values go through setValueDateTime and
 * getValueDateTime, and flags go through setValueBool and getValueBool. Construction, the type
 * test, export and parsing follow the same pattern as the other wrappers here, keyed on the
 * "timeInput" tag.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLTimeInput extends XMLInputType {
	
	/**
	 * Attribute names. Each inclusive flag is a separate attribute from the bound it qualifies, so
	 * setting or deleting a bound leaves its flag as it was.
	 */
	public static final String VALUE = "value";
	public static final String MINVALUE = "minValue";
	public static final String MAXVALUE = "maxValue";
	public static final String MINVALUEINCLUSIVE = "minValueInclusive";
	public static final String MAXVALUEINCLUSIVE = "maxValueInclusive";
	public static final String EXCLUDESECONDS = "excludeSeconds";
	public static final String INCLUDEMILLIS = "includeMillis";

	public static final String TAGNAME = "timeInput";
	
	
	/**
	 * Whatever element the superclass constructor sets is replaced here by a new "timeInput"
	 * element.
	 */
	public XMLTimeInput() {
		element = DocumentFactory.getInstance().createElement(TAGNAME);
	}
	
	public XMLTimeInput(XmlBindBase other) {
		super(other);
	}
	
	public XMLTimeInput(Element other) {
		super(other);
	}
	
	/**
	 * All three date-time setters pass the same third argument, 0, to setValueDateTime, so value,
	 * minValue and maxValue are written the same way.
	 */
	public void setValue(XmlDateTime value) {
		setValueDateTime(VALUE, value, 0);
	}
	
	public XmlDateTime getValue() {
		return getValueDateTime(VALUE);
	}
	
	public boolean hasValue() {
		return hasAttribute(VALUE);
	}
	
	public void deleteValue() {
		deleteAttribute(VALUE);
	}
	
	
	public void setMinValue(XmlDateTime value) {
		setValueDateTime(MINVALUE, value, 0);
	}
	
	public XmlDateTime getMinValue() {
		return getValueDateTime(MINVALUE);
	}
	
	public boolean hasMinValue() {
		return hasAttribute(MINVALUE);
	}
	
	public void deleteMinValue() {
		deleteAttribute(MINVALUE);
	}
	
	public void setMaxValue(XmlDateTime value) {
		setValueDateTime(MAXVALUE, value, 0);
	}
	
	public XmlDateTime getMaxValue() {
		return getValueDateTime(MAXVALUE);
	}
	
	public boolean hasMaxValue() {
		return hasAttribute(MAXVALUE);
	}
	
	public void deleteMaxValue() {
		deleteAttribute(MAXVALUE);
	}
	
	public void setMinValueInclusive(boolean value) {
		setValueBool(MINVALUEINCLUSIVE, value);
	}
	
	/**
	 * Returns a primitive boolean, so hasMinValueInclusive is the way to tell an unset flag from
	 * one stored as false.
	 */
	public boolean getMinValueInclusive() {
		return getValueBool(MINVALUEINCLUSIVE);
	}
	
	public boolean hasMinValueInclusive() {
		return hasAttribute(MINVALUEINCLUSIVE);
	}
	
	public void deleteMinValueInclusive() {
		deleteAttribute(MINVALUEINCLUSIVE);
	}
	
	
	public void setMaxValueInclusive(boolean value) {
		setValueBool(MAXVALUEINCLUSIVE, value);
	}
	
	public boolean getMaxValueInclusive() {
		return getValueBool(MAXVALUEINCLUSIVE);
	}
	
	public boolean hasMaxValueInclusive() {
		return hasAttribute(MAXVALUEINCLUSIVE);
	}
	
	public void deleteMaxValueInclusive() {
		deleteAttribute(MAXVALUEINCLUSIVE);
	}
	
	
	/**
	 * Kept on its own attribute, independent of includeMillis, so each of the two flags can be set
	 * or deleted alone.
	 */
	public void setExcludeSeconds(boolean value) {
		setValueBool(EXCLUDESECONDS, value);
	}
	
	public boolean getExcludeSeconds() {
		return getValueBool(EXCLUDESECONDS);
	}
	
	public boolean hasExcludeSeconds() {
		return hasAttribute(EXCLUDESECONDS);
	}
	
	public void deleteExcludeSeconds() {
		deleteAttribute(EXCLUDESECONDS);
	}
	
	
	public void setIncludeMillis(boolean value) {
		setValueBool(INCLUDEMILLIS, value);
	}
	
	public boolean getIncludeMillis() {
		return getValueBool(INCLUDEMILLIS);
	}
	
	public boolean hasIncludeMillis() {
		return hasAttribute(INCLUDEMILLIS);
	}
	
	public void deleteIncludeMillis() {
		deleteAttribute(INCLUDEMILLIS);
	}
	
	/**
	 * True only for a bound DOM element named exactly "timeInput".
	 */
	public static boolean isXMLTimeInput(XmlBindBase other) {
		Element elem = other.getDomElement();
		if ((elem != null) && (elem instanceof Element)) {
			if (elem.getName().equals(TAGNAME))
				return true;
		}		
		return false;
	}
	
	/**
	 * Returns null when no element is bound. With fullcontent, the result is a full element copy.
	 * Otherwise a new "timeInput" element receives only the attributes, so the value, bounds and
	 * flags are all carried over because they are attributes.
	 */
	public XMLTimeInput exportXMLTimeInput(boolean fullcontent) {
		warnIfNull();
		if (element == null) return null;

		XMLTimeInput retElem;
		
		if (fullcontent)
			retElem = new XMLTimeInput(element.createCopy());
		else {
			retElem = new XMLTimeInput();
			retElem.element.appendAttributes(element);
		}
		return retElem;				
	}
	
	public void importXMLTimeInput(XMLTimeInput other, boolean fullcontent) {
		importXML(other, fullcontent);
	}
	
	/**
	 * Returns null unless the parsed root element is named "timeInput".
	 */
	public static final XMLTimeInput fromStringXMLTimeInput(String content) {
		XmlBindBase xml = new XmlBindBase();
		xml.fromString(content);
		if (!xml.isNull() && xml.getTagName().equals(TAGNAME)) {
			return new XMLTimeInput(xml);
		}
		return null;
	}	
			
	@Override
	protected String getPackageName() {
		return XMLTimeInput.class.getPackage().getName();
	}


}
