/*
 * Binds the three TextStyleEnum schema strings to constants, which the style attribute of Text
 * uses. The string held in each constant must equal its XmlEnumValue so that fromValue() and JAXB
 * agree.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TextStyleEnum")
@XmlEnum
public enum TextStyleEnum {

    @XmlEnumValue("importance")
    IMPORTANCE("importance"),
    @XmlEnumValue("attention")
    ATTENTION("attention"),
    @XmlEnumValue("code")
    CODE("code");
    private final String value;

    TextStyleEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() for an exact match; unknown strings and null throw IllegalArgumentException.
     */
    public static TextStyleEnum fromValue(String v) {
        for (TextStyleEnum c: TextStyleEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
