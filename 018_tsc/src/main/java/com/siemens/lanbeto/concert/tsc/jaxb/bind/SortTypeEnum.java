/*
 * Maps the XML strings "default" and "mixed" to constants. JAXB reads and writes the @XmlEnumValue
 * strings, while value() and fromValue(String) convert between the two forms in code.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SortTypeEnum")
@XmlEnum
public enum SortTypeEnum {

    @XmlEnumValue("default")
    DEFAULT("default"),
    @XmlEnumValue("mixed")
    MIXED("mixed");
    private final String value;

    SortTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "Default" throws IllegalArgumentException.
     */
    public static SortTypeEnum fromValue(String v) {
        for (SortTypeEnum c: SortTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
