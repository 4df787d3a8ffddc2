/*
 * Binds the XML strings "progress", "slider" and "dateTimePicker" to enum constants. Each constant
 * stores its XML string, which value() returns and fromValue matches.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The control type to be use
 * .
 * 
 */
@XmlType(name = "ColumnControlTypeEnum")
@XmlEnum
public enum ColumnControlTypeEnum {

    @XmlEnumValue("progress")
    PROGRESS("progress"),
    @XmlEnumValue("slider")
    SLIDER("slider"),
    @XmlEnumValue("dateTimePicker")
    DATE_TIME_PICKER("dateTimePicker");
    private final String value;

    ColumnControlTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against the stored XML string, not the constant name. "dateTimePicker" returns
     * DATE_TIME_PICKER, while "DATE_TIME_PICKER" or null falls through to the
     * IllegalArgumentException.
     */
    public static ColumnControlTypeEnum fromValue(String v) {
        for (ColumnControlTypeEnum c: ColumnControlTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
