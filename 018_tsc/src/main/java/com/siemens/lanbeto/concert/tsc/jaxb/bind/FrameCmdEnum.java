/*
 * Binds the XML strings expand, collapse and none to Java constants; value() returns a constant's
 * string and fromValue() maps it back by scanning all constants.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FrameCmdEnum")
@XmlEnum
public enum FrameCmdEnum {

    @XmlEnumValue("expand")
    EXPAND("expand"),
    @XmlEnumValue("collapse")
    COLLAPSE("collapse"),
    @XmlEnumValue("none")
    NONE("none");
    private final String value;

    FrameCmdEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static FrameCmdEnum fromValue(String v) {
        for (FrameCmdEnum c: FrameCmdEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any string held by no constant, including null or differently cased text, ends here with
        // the input as the message.
        throw new IllegalArgumentException(v);
    }

}
