package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Toolbar types
 * 
 * 
 * Java class for ToolbarTypeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * 
 * 
 * 
 *   &lt;simpleType name="ToolbarTypeEnum">
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *       &lt;enumeration value="none"/>
 *       &lt;enumeration value="top"/>
 *       &lt;enumeration value="bottom"/>
 *       &lt;enumeration value="normal"/>
 *     &lt;/restriction>
 *   &lt;/simpleType>
 * 
 * </pre>
 * 
 */
@XmlType(name = "ToolbarTypeEnum")
@XmlEnum
public enum ToolbarTypeEnum {

	@XmlEnumValue("none")
	NONE("none"), @XmlEnumValue("top")
	TOP("top"), @XmlEnumValue("bottom")
	BOTTOM("bottom"), @XmlEnumValue("normal")
	NORMAL("normal");
	private final String value;

	ToolbarTypeEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching is exact and case-sensitive against the XML string, not the constant name. "Top" or
	 * null throws IllegalArgumentException carrying the rejected input.
	 */
	public static ToolbarTypeEnum fromValue(String v) {
		for (ToolbarTypeEnum c : ToolbarTypeEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
