/*
 * Binds the XML strings file and dir to Java constants for the type attribute of a listing entry,
 * converting both ways.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FtpListEntryTypeEnum")
@XmlEnum
public enum FtpListEntryTypeEnum {

    @XmlEnumValue("file")
    FILE("file"),
    @XmlEnumValue("dir")
    DIR("dir");
    private final String value;

    FtpListEntryTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup over both constants: "file" gives FILE, while "FILE" or null
     * throws IllegalArgumentException.
     */
    public static FtpListEntryTypeEnum fromValue(String v) {
        for (FtpListEntryTypeEnum c: FtpListEntryTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
