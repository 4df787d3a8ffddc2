/*
 * Binds a per-file task outcome to one of three XML strings, adding "missing" beside success and
 * failure, so JAXB can convert the result attribute in both directions.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ftpTaskResultEnum")
@XmlEnum
public enum FtpTaskResultEnum {

    @XmlEnumValue("success")
    SUCCESS("success"),
    @XmlEnumValue("missing")
    MISSING("missing"),
    @XmlEnumValue("failure")
    FAILURE("failure");
    private final String value;

    FtpTaskResultEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "Success" with a capital letter or null finds no constant, because equals compares the
     * stored text exactly, and falls through to the IllegalArgumentException.
     */
    public static FtpTaskResultEnum fromValue(String v) {
        for (FtpTaskResultEnum c: FtpTaskResultEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
