/*
 * Holds the result attribute of SpellCheckInput. Its three XML strings are the same as those of
 * SpellCheckTextResultEnum, but the two are separate types, so moving a value between them goes
 * through value() and fromValue(String).
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SpellCheckResultEnum")
@XmlEnum
public enum SpellCheckResultEnum {

    @XmlEnumValue("checked")
    CHECKED("checked"),
    @XmlEnumValue("corrected")
    CORRECTED("corrected"),
    @XmlEnumValue("misspelled")
    MISSPELLED("misspelled");
    private final String value;

    SpellCheckResultEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order; any string other than the three exact ones throws.
     */
    public static SpellCheckResultEnum fromValue(String v) {
        for (SpellCheckResultEnum c: SpellCheckResultEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
