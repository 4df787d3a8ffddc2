package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * 	type of an help frame
 * 
 * <p>
 * Java class for HelpFrameEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="HelpFrameEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="visible" />
 *     &lt;enumeration value="unvisible" />
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "HelpFrameEnum")
@XmlEnum
public enum HelpFrameEnum {

	/**
	 * The tokens "visible" and "unvisible" must match the schema exactly. A document using any
	 * other spelling fails fromValue.
	 */
	@XmlEnumValue("visible")
    VISIBLE("visible"),
	@XmlEnumValue("unvisible")
    UNVISIBLE("unvisible");
    private final String value;

    HelpFrameEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static HelpFrameEnum fromValue(String v) {
        for (HelpFrameEnum c: HelpFrameEnum.values()) {
            // This is an exact, case-sensitive comparison against the token, not against name().
            // For example, fromValue("VISIBLE") throws.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The unmatched token, or null, becomes the exception message.
        throw new IllegalArgumentException(v);
    }

}
