package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AddDialogDataTypeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="AddDialogDataTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="exec"/>
 *     &lt;enumeration value="invoke"/>
 *     &lt;enumeration value="messageBox"/>
 *     &lt;enumeration value="tscInvoke"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "AddDialogDataTypeEnum")
@XmlEnum
public enum AddDialogDataTypeEnum {

	@XmlEnumValue("exec")
	EXEC("exec"), @XmlEnumValue("invoke")
	INVOKE("invoke"), @XmlEnumValue("messageBox")
	MESSAGE_BOX("messageBox"), @XmlEnumValue("tscInvoke")
	TSC_INVOKE("tscInvoke");
	private final String value;

	AddDialogDataTypeEnum(String v) {
		value = v;
	}

	/**
	 * Returns the XML form, e.g. MESSAGE_BOX gives "messageBox", which differs from name().
	 */
	public String value() {
		return value;
	}

	/**
	 * Matches the exact, case-sensitive XML string; unknown or null input throws
	 * IllegalArgumentException.
	 */
	public static AddDialogDataTypeEnum fromValue(String v) {
		for (AddDialogDataTypeEnum c : AddDialogDataTypeEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
