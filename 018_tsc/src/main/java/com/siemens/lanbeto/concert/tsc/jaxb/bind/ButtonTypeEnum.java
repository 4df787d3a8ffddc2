package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ButtonTypeEnum.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ButtonTypeEnum"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="normal"/&gt;
 *     &lt;enumeration value="flat"/&gt;
 *     &lt;enumeration value="top"/&gt;
 *     &lt;enumeration value="badge"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "ButtonTypeEnum")
@XmlEnum
public enum ButtonTypeEnum {

    /**
     * Each constant carries its exact XML token; the annotation and the constructor argument must
     * stay equal, because fromValue matches on the field.
     */
    @XmlEnumValue("normal")
    NORMAL("normal"),
    @XmlEnumValue("flat")
    FLAT("flat"),
    @XmlEnumValue("top")
    TOP("top"),
    @XmlEnumValue("badge")
    BADGE("badge");
    private final String value;

    ButtonTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; an unknown token or null finds no constant and throws
     * IllegalArgumentException.
     */
    public static ButtonTypeEnum fromValue(String v) {
        for (ButtonTypeEnum c: ButtonTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
