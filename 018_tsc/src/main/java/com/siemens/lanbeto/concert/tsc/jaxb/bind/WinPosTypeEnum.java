package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WinPosTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="WinPosTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="both"/>
 *     &lt;enumeration value="location"/>
 *     &lt;enumeration value="size"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WinPosTypeEnum")
@XmlEnum
public enum WinPosTypeEnum {

    @XmlEnumValue("both")
    BOTH("both"),
    @XmlEnumValue("location")
    LOCATION("location"),
    @XmlEnumValue("size")
    SIZE("size");
    private final String value;

    WinPosTypeEnum(String v) {
        value = v;
    }

    /**
     * Returns the XML literal, e.g. "location" for LOCATION, not name().
     */
    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match against "both", "location" and "size". Null or any other string
     * throws IllegalArgumentException with the input as its message.
     */
    public static WinPosTypeEnum fromValue(String v) {
        for (WinPosTypeEnum c: WinPosTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
