/*
 * Gives the required "direction" attribute of Separator its two allowed values, horizontal and
 * vertical, and converts between each constant and its XML text.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SeparatorDirectionEnum")
@XmlEnum
public enum SeparatorDirectionEnum {

	@XmlEnumValue("horizontal")
	HORIZONTAL ("horizontal"),
	@XmlEnumValue("vertical")
	VERTICAL ("vertical");
	/**
	 * The XML spelling passed to the constructor; value() returns it unchanged and fromValue
	 * compares input against it.
	 */
	private final String value;

	SeparatorDirectionEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	@SuppressWarnings("serial")
	public static SeparatorDirectionEnum fromValue(String v) {
		for (SeparatorDirectionEnum c: SeparatorDirectionEnum.values()) {
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}

}
