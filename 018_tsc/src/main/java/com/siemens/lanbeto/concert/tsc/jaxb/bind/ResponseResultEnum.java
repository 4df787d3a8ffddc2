/*
 * Maps the "result" attribute, which Response marks required, to one of four outcome constants,
 * each holding its exact XML spelling.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ResponseResultEnum")
@XmlEnum
public enum ResponseResultEnum {

	@XmlEnumValue("success")
	SUCCESS ("success"),
	@XmlEnumValue("failure")
	FAILURE ("failure"),
	@XmlEnumValue("failureServer")
	FAILURE_SERVER ("failureServer"),
	@XmlEnumValue("failureStatus")
	FAILURE_STATUS ("failureStatus");
	private final String value;

	ResponseResultEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	@SuppressWarnings("serial")
	public static ResponseResultEnum fromValue(String v) {
		// Scans the constants in declaration order with case-sensitive equals, so "failureServer"
		// yields FAILURE_SERVER, while "Success" or null matches nothing and throws
		// IllegalArgumentException.
		for (ResponseResultEnum c: ResponseResultEnum.values()) {
			if (c.value.equals(v))
				return c;
		}
		throw new IllegalArgumentException(v);
	}

}
