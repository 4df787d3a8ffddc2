/*
 * Binds the schema's sort directions none, ascending and descending to enum constants for JAXB,
 * pairing each constant with its lower-case XML spelling. value() returns that spelling and
 * fromValue(String) maps it back.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SortDirectionEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="SortDirectionEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="none"/>
 *     &lt;enumeration value="ascending"/>
 *     &lt;enumeration value="descending"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SortDirectionEnum")
@XmlEnum
public enum SortDirectionEnum {

	@XmlEnumValue("none")
	NONE("none"), @XmlEnumValue("ascending")
	ASCENDING("ascending"), @XmlEnumValue("descending")
	DESCENDING("descending");
	private final String value;

	SortDirectionEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Looks up by XML spelling, not by constant name. "ascending" gives ASCENDING, while
	 * "ASCENDING" or null throws an IllegalArgumentException, as the bind test checks.
	 */
	public static SortDirectionEnum fromValue(String v) {
		for (SortDirectionEnum c : SortDirectionEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
