/*
 * Holds the two spell-check modes used by the spellCheckMode attribute of SingleLineText and the
 * mode attribute of SpellCheckText. Each constant keeps its XML string for value() and
 * fromValue(String).
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SpellCheckModeEnum")
@XmlEnum
public enum SpellCheckModeEnum {

    @XmlEnumValue("check")
    CHECK("check"),
    @XmlEnumValue("strict")
    STRICT("strict");
    private final String value;

    SpellCheckModeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A null argument matches no constant and ends in the exception.
     */
    public static SpellCheckModeEnum fromValue(String v) {
        for (SpellCheckModeEnum c: SpellCheckModeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
