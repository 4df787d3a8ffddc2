/*
 * Maps the four grid strings of the TableGridEnum schema type to constants and back. JAXB reads
 * the XmlEnumValue annotations, while value() and fromValue() give the same mapping to other code.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TableGridEnum")
@XmlEnum
public enum TableGridEnum {

    @XmlEnumValue("none")
    NONE("none"),
    @XmlEnumValue("vertical")
    VERTICAL("vertical"),
    @XmlEnumValue("horizontal")
    HORIZONTAL("horizontal"),
    @XmlEnumValue("both")
    BOTH("both");
    private final String value;

    TableGridEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match; any other string, null included, throws
     * IllegalArgumentException.
     */
    public static TableGridEnum fromValue(String v) {
        for (TableGridEnum c: TableGridEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
