/*
 * Holds three scroll directions, each tied to the lowercase string that JAXB reads and writes for
 * it.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ScrollableEnum")
@XmlEnum
public enum ScrollableEnum {

	@XmlEnumValue("both")
	BOTH ("both"),
	@XmlEnumValue("horizontal")
	HORIZONTAL ("horizontal"),
	@XmlEnumValue("vertical")
	VERTICAL ("vertical");
	private final String value;

	ScrollableEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	@SuppressWarnings("serial")
	public static ScrollableEnum fromValue(String v) {
		// Linear search over the three values; "horizontal" returns HORIZONTAL, but "HORIZONTAL"
		// matches nothing because equals is case-sensitive, so the method throws.
		for (ScrollableEnum c: ScrollableEnum.values()) {
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}

}
