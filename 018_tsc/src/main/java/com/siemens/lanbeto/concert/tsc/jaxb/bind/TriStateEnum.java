package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The states of a tri-state value
 * 
 * 
 * Java class for TriStateEnum.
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
 *   &lt;simpleType name="TriStateEnum">
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *       &lt;enumeration value="false"/>
 *       &lt;enumeration value="true"/>
 *       &lt;enumeration value="indeterminate"/>
 *     &lt;/restriction>
 *   &lt;/simpleType>
 * 
 * </pre>
 * 
 */
@XmlType(name = "TriStateEnum")
@XmlEnum
public enum TriStateEnum {

	/**
	 * "false" and "true" are XML strings for enum constants, not java.lang.Boolean values. Convert
	 * them through fromValue, not Boolean parsing.
	 */
	@XmlEnumValue("false")
	FALSE("false"), @XmlEnumValue("true")
	TRUE("true"), @XmlEnumValue("indeterminate")
	INDETERMINATE("indeterminate");
	private final String value;

	TriStateEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Case-sensitive: "TRUE" or null throws IllegalArgumentException carrying the rejected input.
	 */
	public static TriStateEnum fromValue(String v) {
		for (TriStateEnum c : TriStateEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
