/*
 * Pairs each tabbed pane type with the exact string used for it in XML, and converts that string
 * back to the constant.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines the available tabbed pane types.
 * 
 *
 */
@XmlType(name = "TabbedPaneTypeEnum")
@XmlEnum
public enum TabbedPaneTypeEnum {

	@XmlEnumValue("tabbedPane")
	TABBED_PANE("tabbedPane"),

	@XmlEnumValue("expanderPane")
	EXPANDER_PANE("expanderPane");

	private final String value;

	TabbedPaneTypeEnum(String v) {
		value = v;
	}
	
	public String value() {
		return value;
	}

	/**
	 * Matches case-sensitively against each constant; null or an unknown string throws
	 * IllegalArgumentException, so "ExpanderPane" fails.
	 */
	public static TabbedPaneTypeEnum fromValue(String v) {
		for (TabbedPaneTypeEnum c : TabbedPaneTypeEnum .values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
