package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomComponentTypeEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CustomComponentTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="map"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CustomComponentTypeEnum")
@XmlEnum
public enum CustomComponentTypeEnum {

    /**
     * The XmlEnumValue text used by JAXB and the constructor argument used by fromValue must stay
     * identical.
     */
    @XmlEnumValue("map")
    MAP("map");
    private final String value;

    CustomComponentTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "map" gives MAP. "Map", "" or null throw
     * IllegalArgumentException carrying the rejected value.
     */
    public static CustomComponentTypeEnum fromValue(String v) {
        for (CustomComponentTypeEnum c: CustomComponentTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
