package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The <b>lineStyle</b> attribute of <b>tree</b>
 * 
 * 
 * Java class for TreeLineStyleEnum.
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
 *   &lt;simpleType name="TreeLineStyleEnum">
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *       &lt;enumeration value="none"/>
 *       &lt;enumeration value="horizontal"/>
 *       &lt;enumeration value="angled"/>
 *     &lt;/restriction>
 *   &lt;/simpleType>
 * 
 * </pre>
 * 
 */
@XmlType(name = "TreeLineStyleEnum")
@XmlEnum
public enum TreeLineStyleEnum {

	/**
	 * "none" also appears in ToolbarTypeEnum, but the two types are distinct. Convert each through
	 * its own fromValue.
	 */
	@XmlEnumValue("none")
	NONE("none"), @XmlEnumValue("horizontal")
	HORIZONTAL("horizontal"), @XmlEnumValue("angled")
	ANGLED("angled");
	private final String value;

	TreeLineStyleEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match. "Angled" or null throws IllegalArgumentException carrying the
	 * rejected input.
	 */
	public static TreeLineStyleEnum fromValue(String v) {
		for (TreeLineStyleEnum c : TreeLineStyleEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
