package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AutoResizeModeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="AutoResizeModeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="off"/>
 *     &lt;enumeration value="nextColumn"/>
 *     &lt;enumeration value="subsequentColumns"/>
 *     &lt;enumeration value="lastColumn"/>
 *     &lt;enumeration value="allColumns"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AutoResizeModeEnum")
@XmlEnum
public enum AutoResizeModeEnum {

	@XmlEnumValue("off")
	OFF("off"), @XmlEnumValue("nextColumn")
	NEXT_COLUMN("nextColumn"), @XmlEnumValue("subsequentColumns")
	SUBSEQUENT_COLUMNS("subsequentColumns"), @XmlEnumValue("lastColumn")
	LAST_COLUMN("lastColumn"), @XmlEnumValue("allColumns")
	ALL_COLUMNS("allColumns");
	private final String value;

	AutoResizeModeEnum(String v) {
		value = v;
	}

	/**
	 * Returns the XML form, e.g. NEXT_COLUMN gives "nextColumn", which differs from name().
	 */
	public String value() {
		return value;
	}

	/**
	 * Compares against the XML string, not the constant name; unknown or null input throws
	 * IllegalArgumentException.
	 */
	public static AutoResizeModeEnum fromValue(String v) {
		for (AutoResizeModeEnum c : AutoResizeModeEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
