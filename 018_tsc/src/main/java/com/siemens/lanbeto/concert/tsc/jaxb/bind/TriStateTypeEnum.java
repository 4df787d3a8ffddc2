package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TriStateTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TriStateTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="triState"/>
 *     &lt;enumeration value="twoState"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TriStateTypeEnum")
@XmlEnum
public enum TriStateTypeEnum {

    @XmlEnumValue("triState")
    TRI_STATE("triState"),
    @XmlEnumValue("twoState")
    TWO_STATE("twoState");
    private final String value;

    TriStateTypeEnum(String v) {
        value = v;
    }

    /**
     * Returns the XML literal, not the constant name, e.g. "twoState" for TWO_STATE.
     */
    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match against "triState" and "twoState". Any other string, including
     * null, throws IllegalArgumentException instead of returning null.
     */
    public static TriStateTypeEnum fromValue(String v) {
        for (TriStateTypeEnum c: TriStateTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
