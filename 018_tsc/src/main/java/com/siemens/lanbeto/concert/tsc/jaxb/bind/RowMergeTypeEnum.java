/*
 * Converts the "mergeType" attribute of Row between its XML spelling and one of three constants:
 * value() gives the text for writing and fromValue parses it for reading.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RowMergeTypeEnum")
@XmlEnum
public enum RowMergeTypeEnum {

	@XmlEnumValue("createOrUpdate")
	CREATE_OR_UPDATE ("createOrUpdate"),
	@XmlEnumValue("delete")
	DELETE ("delete"),
	@XmlEnumValue("deleteAll")
	DELETE_ALL ("deleteAll");
	private final String value;

	RowMergeTypeEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	@SuppressWarnings("serial")
	public static RowMergeTypeEnum fromValue(String v) {
		for (RowMergeTypeEnum c: RowMergeTypeEnum.values()) {
			if (c.value.equals(v))
				return c;
		}
		// Reached when no spelling matches; the unmatched text becomes the exception message, so a
		// null input gives a null message.
		throw new IllegalArgumentException(v);
	}

}
