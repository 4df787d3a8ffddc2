package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * 	type of an help reference
 * 
 * <p>
 * Java class for HelpRefTypeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="HelpRefTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Include" />
 *     &lt;enumeration value="Link" />
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "HelpRefTypeEnum")
@XmlEnum
public enum HelpRefTypeEnum {

	/**
	 * Unlike the other enums in this package, these tokens start with an upper-case letter.
	 * fromValue("include") and fromValue("link") both throw.
	 */
	@XmlEnumValue("Include")
    INCLUDE("Include"),
	@XmlEnumValue("Link")
    LINK("Link");
    private final String value;

    HelpRefTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static HelpRefTypeEnum fromValue(String v) {
        for (HelpRefTypeEnum c: HelpRefTypeEnum.values()) {
            // The comparison is case-sensitive and uses the token, not the constant name.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null and unknown tokens both throw IllegalArgumentException, with the input as the
        // message.
        throw new IllegalArgumentException(v);
    }

}
