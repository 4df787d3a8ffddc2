package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CardBackgroundTypeEnum.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="CardBackgroundTypeEnum"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="none"/&gt;
 *     &lt;enumeration value="bright"/&gt;
 *     &lt;enumeration value="dark"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "CardBackgroundTypeEnum")
@XmlEnum
public enum CardBackgroundTypeEnum {

    /**
     * Each constant carries its exact XML token; the annotation and the constructor argument must
     * stay equal, because fromValue matches on the field.
     */
    @XmlEnumValue("none")
    NONE("none"),
    @XmlEnumValue("bright")
    BRIGHT("bright"),
    @XmlEnumValue("dark")
    DARK("dark");
    private final String value;

    CardBackgroundTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive; an unknown token or null finds no constant and throws
     * IllegalArgumentException.
     */
    public static CardBackgroundTypeEnum fromValue(String v) {
        for (CardBackgroundTypeEnum c: CardBackgroundTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
