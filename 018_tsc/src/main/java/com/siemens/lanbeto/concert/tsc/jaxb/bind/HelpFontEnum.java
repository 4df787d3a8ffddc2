package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * 	type of an help font
 * 
 * <p>
 * Java class for HelpFontEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="HelpFontEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="normal" />
 *     &lt;enumeration value="small" />
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "HelpFontEnum")
@XmlEnum
public enum HelpFontEnum {

	/**
	 * Each constant holds the exact XML token. The string passed to the constructor must equal the
	 * XmlEnumValue above it, or value() and fromValue disagree with what JAXB writes.
	 */
	@XmlEnumValue("normal")
    NORMAL("normal"),
	@XmlEnumValue("small")
    SMALL("small");
    private final String value;

    HelpFontEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static HelpFontEnum fromValue(String v) {
        for (HelpFontEnum c: HelpFontEnum.values()) {
            // Matching is exact and case-sensitive, so "Normal" is rejected.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown tokens and null both end here. Null does not cause a NullPointerException
        // because equals is called on the constant.
        throw new IllegalArgumentException(v);
    }

}
