package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;p&gt;Java-Klasse für ExpandDirectionEnum.
 * 
 * &lt;p&gt;Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * &lt;pre&gt;
 * &amp;lt;simpleType name="ExpandDirectionEnum"&amp;gt;
 *   &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&amp;gt;
 *     &amp;lt;enumeration value="horizontal"/&amp;gt;
 *     &amp;lt;enumeration value="vertical"/&amp;gt;
 *     &amp;lt;enumeration value="both"/&amp;gt;
 *   &amp;lt;/restriction&amp;gt;
 * &amp;lt;/simpleType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlType(name = "ExpandDirectionEnum")
@XmlEnum
public enum ExpandDirectionEnum {

    @XmlEnumValue("horizontal")
    HORIZONTAL("horizontal"),
    @XmlEnumValue("vertical")
    VERTICAL("vertical"),
    @XmlEnumValue("both")
    BOTH("both");
    /**
     * The schema literal used in XML; fromValue compares against it.
     */
    private final String value;

    ExpandDirectionEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the schema literal. For example, "Both" or null throws
     * IllegalArgumentException with the input as the message.
     */
    public static ExpandDirectionEnum fromValue(String v) {
        for (ExpandDirectionEnum c: ExpandDirectionEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
