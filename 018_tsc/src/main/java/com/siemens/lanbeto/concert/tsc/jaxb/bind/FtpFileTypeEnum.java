/*
 * Binds the XML strings file, dir and delete to Java constants in both directions, as used by the
 * type attribute of FtpFile.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FtpFileTypeEnum")
@XmlEnum
public enum FtpFileTypeEnum {

    @XmlEnumValue("file")
    FILE("file"),
    @XmlEnumValue("dir")
    DIR("dir"),
    @XmlEnumValue("delete")
    DELETE("delete");
    private final String value;

    FtpFileTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose string equals v exactly, so "dir" gives DIR; any other input,
     * null included, falls through to the exception.
     */
    public static FtpFileTypeEnum fromValue(String v) {
        for (FtpFileTypeEnum c: FtpFileTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
