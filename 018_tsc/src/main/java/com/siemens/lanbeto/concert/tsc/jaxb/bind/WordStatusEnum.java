package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WordStatusEnum.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="WordStatusEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="checked"/>
 *     &lt;enumeration value="corrected"/>
 *     &lt;enumeration value="added"/>
 *     &lt;enumeration value="misspelled"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "WordStatusEnum")
@XmlEnum
public enum WordStatusEnum {

    @XmlEnumValue("checked")
    CHECKED("checked"),
    @XmlEnumValue("corrected")
    CORRECTED("corrected"),
    @XmlEnumValue("added")
    ADDED("added"),
    @XmlEnumValue("misspelled")
    MISSPELLED("misspelled");
    private final String value;

    WordStatusEnum(String v) {
        value = v;
    }

    /**
     * Gives the XML literal, e.g. "misspelled" for MISSPELLED, which fromValue maps back.
     */
    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup over "checked", "corrected", "added" and "misspelled". Anything
     * else, including null, throws IllegalArgumentException rather than returning null.
     */
    public static WordStatusEnum fromValue(String v) {
        for (WordStatusEnum c: WordStatusEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
