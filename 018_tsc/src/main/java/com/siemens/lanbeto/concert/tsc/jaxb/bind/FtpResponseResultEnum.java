/*
 * Binds the two FTP response outcome strings, "success" and "failure", to enum constants so JAXB
 * can read and write them as XML attribute values; value() returns the XML text.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FtpResponseResultEnum")
@XmlEnum
public enum FtpResponseResultEnum {

    @XmlEnumValue("success")
    SUCCESS("success"),
    @XmlEnumValue("failure")
    FAILURE("failure");
    private final String value;

    FtpResponseResultEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches by exact, case-sensitive equality in a linear scan; any other string, null included,
     * ends in an IllegalArgumentException carrying that string.
     */
    public static FtpResponseResultEnum fromValue(String v) {
        for (FtpResponseResultEnum c: FtpResponseResultEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
