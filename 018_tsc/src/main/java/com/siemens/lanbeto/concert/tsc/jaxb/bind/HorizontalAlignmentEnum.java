package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * 	type of horizontal alignment
 * 
 * <p>
 * Java class for HorizontalAlignmentEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="HorizontalAlignmentEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="left" />
 *     &lt;enumeration value="center" />
 *     &lt;enumeration value="right" />
 *     &lt;enumeration value="leading" />
 *     &lt;enumeration value="trailing" />
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "HorizontalAlignmentEnum")
@XmlEnum
public enum HorizontalAlignmentEnum {

	/**
	 * Five distinct tokens. LEADING and TRAILING are separate values; fromValue never maps them to
	 * LEFT or RIGHT.
	 */
	@XmlEnumValue("left")
    LEFT("left"),
	@XmlEnumValue("center")
    CENTER("center"),
	@XmlEnumValue("right")
    RIGHT("right"),
	@XmlEnumValue("leading")
    LEADING("leading"),
	@XmlEnumValue("trailing")
    TRAILING("trailing");
    private final String value;

    HorizontalAlignmentEnum(String v) {
        // This string must equal the XmlEnumValue on the same constant, or fromValue and
        // marshalling disagree.
        value = v;
    }

    public String value() {
        return value;
    }

    public static HorizontalAlignmentEnum fromValue(String v) {
        for (HorizontalAlignmentEnum c: HorizontalAlignmentEnum.values()) {
            // The match is exact and case-sensitive against the token. For example, "Left" and
            // "LEFT" both fail.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null reaches this throw too, since equals is called on the constant rather than on v.
        throw new IllegalArgumentException(v);
    }

}
