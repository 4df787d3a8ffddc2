/*
 * Binds the schema's horizontal alignment strings left, center and right to enum constants, so
 * JAXB converts the attribute both ways. value() returns the XML spelling and fromValue(String)
 * finds the constant for one.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AlignmentXEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="AlignmentXEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="left"/>
 *     &lt;enumeration value="center"/>
 *     &lt;enumeration value="right"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AlignmentXEnum")
@XmlEnum
public enum AlignmentXEnum {

	@XmlEnumValue("left")
	LEFT("left"), @XmlEnumValue("center")
	CENTER("center"), @XmlEnumValue("right")
	RIGHT("right");
	private final String value;

	AlignmentXEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches the exact, case-sensitive XML spelling with a linear scan over the constants. A
	 * null, or any other string such as "LEFT", falls through to the IllegalArgumentException.
	 */
	public static AlignmentXEnum fromValue(String v) {
		for (AlignmentXEnum c : AlignmentXEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
