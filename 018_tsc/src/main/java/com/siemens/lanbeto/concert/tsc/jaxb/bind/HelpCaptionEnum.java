/*
 * Binds the XML strings "visible" and "unvisible" to enum constants for JAXB; the spelling
 * "unvisible" has to match the XML text exactly.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "HelpCaptionEnum")
@XmlEnum
public enum HelpCaptionEnum {

    @XmlEnumValue("visible")
    VISIBLE("visible"),
    @XmlEnumValue("unvisible")
    UNVISIBLE("unvisible");
    private final String value;

    HelpCaptionEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any string that is not spelled exactly like one of the two values throws
     * IllegalArgumentException.
     */
    public static HelpCaptionEnum fromValue(String v) {
        for (HelpCaptionEnum c: HelpCaptionEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
