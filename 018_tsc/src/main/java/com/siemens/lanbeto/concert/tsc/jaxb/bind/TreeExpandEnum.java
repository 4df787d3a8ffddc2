package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The <b>expand</b> attribute of <b>tree</b>
 * 
 * 
 * Java class for TreeExpandEnum.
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
 *   &lt;simpleType name="TreeExpandEnum">
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *       &lt;enumeration value="expandRoot"/>
 *       &lt;enumeration value="expandAll"/>
 *       &lt;enumeration value="initiallyExpandRoot"/>
 *       &lt;enumeration value="initiallyExpandAll"/>
 *     &lt;/restriction>
 *   &lt;/simpleType>
 * 
 * </pre>
 * 
 */
@XmlType(name = "TreeExpandEnum")
@XmlEnum
public enum TreeExpandEnum {

	@XmlEnumValue("expandRoot")
	EXPAND_ROOT("expandRoot"), @XmlEnumValue("expandAll")
	EXPAND_ALL("expandAll"), @XmlEnumValue("initiallyExpandRoot")
	INITIALLY_EXPAND_ROOT("initiallyExpandRoot"), @XmlEnumValue("initiallyExpandAll")
	INITIALLY_EXPAND_ALL("initiallyExpandAll");
	private final String value;

	TreeExpandEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches exactly and case-sensitively on the XML string, not the constant name.
	 * "EXPAND_ROOT", "expandroot" or null throws IllegalArgumentException with the input as its
	 * message.
	 */
	public static TreeExpandEnum fromValue(String v) {
		for (TreeExpandEnum c : TreeExpandEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
