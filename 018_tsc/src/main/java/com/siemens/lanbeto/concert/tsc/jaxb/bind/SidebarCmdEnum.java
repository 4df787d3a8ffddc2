/*
 * Lists three sidebar commands, expand, collapse and none, each bound to its XML string so JAXB
 * and fromValue can turn that text into a constant.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SidebarCmdEnum")
@XmlEnum
public enum SidebarCmdEnum {

	@XmlEnumValue("expand")
	EXPAND ("expand"),
	@XmlEnumValue("collapse")
	COLLAPSE ("collapse"),
	@XmlEnumValue("none")
	NONE ("none");
	private final String value;

	SidebarCmdEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	@SuppressWarnings("serial")
	public static SidebarCmdEnum fromValue(String v) {
		for (SidebarCmdEnum c: SidebarCmdEnum.values()) {
			if (c.value.equals(v))
				return c;
		}
		// Any string other than the three exact spellings ends here, including null or a
		// differently cased one.
		throw new IllegalArgumentException(v);
	}

}
