/*
 * Maps the XML strings "this" and "all" to enum constants for JAXB binding; value() gives a
 * constant's XML text, and fromValue does the reverse lookup.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(
    name = "RemoveRefreshClientEnum")
@XmlEnum
public enum RemoveRefreshClientEnum
{

    @XmlEnumValue("this")
    THIS("this"),
    @XmlEnumValue("all")
    ALL("all");
    private final String value;

    RemoveRefreshClientEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Scans every constant with a case-sensitive exact match, so "ALL" or null finds nothing and
     * ends in IllegalArgumentException.
     */
    public static RemoveRefreshClientEnum fromValue(String v)
    {
        for (RemoveRefreshClientEnum c : RemoveRefreshClientEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
