/*
 * Binds the schema's two list type strings, number and enumeration, to enum constants for JAXB.
 * value() gives the XML spelling back and fromValue(String) is its inverse.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ListTypeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ListTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="number"/>
 *     &lt;enumeration value="enumeration"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ListTypeEnum")
@XmlEnum
public enum ListTypeEnum {

	@XmlEnumValue("number")
	NUMBER("number"), @XmlEnumValue("enumeration")
	ENUMERATION("enumeration");
	private final String value;

	ListTypeEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive comparison against the XML spellings. A null or any unlisted string
	 * throws an IllegalArgumentException with the input as its message.
	 */
	public static ListTypeEnum fromValue(String v) {
		for (ListTypeEnum c : ListTypeEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
