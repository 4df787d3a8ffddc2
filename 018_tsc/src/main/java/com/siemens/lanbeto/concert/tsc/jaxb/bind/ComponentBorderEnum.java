/*
 * Binds eight XML border strings to enum constants for JAXB. value() gives the XML string and
 * fromValue performs the reverse lookup, so a new border type needs both its constant and its
 * string.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The border types with all java attributes
 * .
 * 
 */
@XmlType(name = "ComponentBorderEnum")
@XmlEnum
public enum ComponentBorderEnum {


    /**
     * No visible border.
     * 
     */
    @XmlEnumValue("none")
    NONE("none"),
    @XmlEnumValue("etched")
    ETCHED("etched"),
    @XmlEnumValue("line")
    LINE("line"),
    @XmlEnumValue("loweredBevel")
    LOWERED_BEVEL("loweredBevel"),
    @XmlEnumValue("raisedBevel")
    RAISED_BEVEL("raisedBevel"),
    @XmlEnumValue("titled")
    TITLED("titled"),
    @XmlEnumValue("cardSimple")
    CARD_SIMPLE("cardSimple"),
    @XmlEnumValue("cardHeader")
    CARD_HEADER("cardHeader");
    /**
     * Holds the camel-case XML form such as "loweredBevel", which differs from the constant name
     * LOWERED_BEVEL.
     */
    private final String value;

    ComponentBorderEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in declaration order and returns the first exact match. Unknown or null input
     * raises IllegalArgumentException carrying that input.
     */
    public static ComponentBorderEnum fromValue(String v) {
        for (ComponentBorderEnum c: ComponentBorderEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
