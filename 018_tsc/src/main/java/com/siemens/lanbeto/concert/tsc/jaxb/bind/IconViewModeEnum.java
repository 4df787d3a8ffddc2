package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * 	android like view modes.
 *
 * <p>
 * Java class for IconViewModeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="IconViewModeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="smallIcon" />
 *     &lt;enumeration value="largeIcon" />
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "IconViewModeEnum")
@XmlEnum
public enum IconViewModeEnum {

	/**
	 * The XML tokens are camelCase while the constants use upper case with underscores. fromValue
	 * compares against the token, not name(), so fromValue("SMALL_ICON") throws.
	 */
	@XmlEnumValue("smallIcon")
    SMALL_ICON("smallIcon"),
	@XmlEnumValue("largeIcon")
    LARGE_ICON("largeIcon");
    private final String value;

    IconViewModeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static IconViewModeEnum fromValue(String v) {
        for (IconViewModeEnum c: IconViewModeEnum.values()) {
            // This is an exact, case-sensitive comparison, so "SmallIcon" is rejected.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null and unknown tokens both end here, with the input as the exception message.
        throw new IllegalArgumentException(v);
    }

}
