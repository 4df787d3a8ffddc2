/*
 * Binds the schema's vertical alignment strings top, center and bottom to enum constants, so JAXB
 * converts the attribute both ways. value() returns the XML spelling and fromValue(String) maps a
 * spelling back to its constant.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AlignmentYEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="AlignmentYEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="top"/>
 *     &lt;enumeration value="center"/>
 *     &lt;enumeration value="bottom"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AlignmentYEnum")
@XmlEnum
public enum AlignmentYEnum {

	@XmlEnumValue("top")
	TOP("top"), @XmlEnumValue("center")
	CENTER("center"), @XmlEnumValue("bottom")
	BOTTOM("bottom");
	private final String value;

	AlignmentYEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans the constants for the exact XML spelling. The match is case-sensitive, so "TOP", null
	 * or an unknown string ends in an IllegalArgumentException that carries the input.
	 */
	public static AlignmentYEnum fromValue(String v) {
		for (AlignmentYEnum c : AlignmentYEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
