/*
 * Maps the schema's action type strings to enum constants for JAXB. Each constant holds its XML
 * string, value returns it and fromValue looks it up, so XML text and Java constants convert in
 * both directions.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ActionTypeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ActionTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="close"/>
 *     &lt;enumeration value="cancel"/>
 *     &lt;enumeration value="help"/>
 *     &lt;enumeration value="submit"/>
 *     &lt;enumeration value="submitNoValidation"/>
 *     &lt;enumeration value="submitOnSelect"/>
 *     &lt;enumeration value="submitClipboard"/>
 *     &lt;enumeration value="submitDrop"/>
 *     &lt;enumeration value="refresh"/>
 *     &lt;enumeration value="print"/>
 *     &lt;enumeration value="hardcopy"/>
 *     &lt;enumeration value="spellCheck"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ActionTypeEnum")
@XmlEnum
public enum ActionTypeEnum {

	@XmlEnumValue("close")
	CLOSE("close"), @XmlEnumValue("cancel")
	CANCEL("cancel"), @XmlEnumValue("help")
	HELP("help"), @XmlEnumValue("submit")
	SUBMIT("submit"), @XmlEnumValue("submitNoValidation")
	SUBMIT_NO_VALIDATION("submitNoValidation"), @XmlEnumValue("submitOnSelect")
	SUBMIT_ON_SELECT("submitOnSelect"), @XmlEnumValue("submitClipboard")
	SUBMIT_CLIPBOARD("submitClipboard"), @XmlEnumValue("submitDrop")
	SUBMIT_DROP("submitDrop"), @XmlEnumValue("refresh")
	REFRESH("refresh"), @XmlEnumValue("print")
	PRINT("print"), @XmlEnumValue("hardcopy")
	HARDCOPY("hardcopy"), @XmlEnumValue("spellCheck")
	SPELL_CHECK("spellCheck");
	private final String value;

	ActionTypeEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear search over all constants with exact, case-sensitive matching. An unknown string such
	 * as "Submit" throws IllegalArgumentException carrying that string. A null argument equals no
	 * value, so it throws IllegalArgumentException as well.
	 */
	public static ActionTypeEnum fromValue(String v) {
		for (ActionTypeEnum c : ActionTypeEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
