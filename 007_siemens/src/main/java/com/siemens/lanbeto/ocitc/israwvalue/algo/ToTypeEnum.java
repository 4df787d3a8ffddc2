/*
 * Names the two target kinds a destination can have, each tied to its lowercase XML value; SYSVAR
 * makes the writer look up a system variable's role name, while ROLE uses the given role text
 * directly.
 */
package com.siemens.lanbeto.ocitc.israwvalue.algo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "toTypeEnum")
@XmlEnum
public enum ToTypeEnum {

    @XmlEnumValue("role")
    ROLE("role"),
    @XmlEnumValue("sysvar")
    SYSVAR("sysvar");
    private final String value;

    ToTypeEnum(String v) {
        value = v;
    }

    /**
     * Returns the exact XML spelling, which fromValue maps back to this constant.
     */
    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML value; anything else, null included, throws
     * IllegalArgumentException.
     */
    public static ToTypeEnum fromValue(String v) {
        for (ToTypeEnum c: ToTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
