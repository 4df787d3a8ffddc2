package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;p&gt;Java-Klasse für DividerResizeWeightEnum.
 * 
 * &lt;p&gt;Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * &lt;pre&gt;
 * &amp;lt;simpleType name="DividerResizeWeightEnum"&amp;gt;
 *   &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&amp;gt;
 *     &amp;lt;enumeration value="leftTop"/&amp;gt;
 *     &amp;lt;enumeration value="rightBottom"/&amp;gt;
 *   &amp;lt;/restriction&amp;gt;
 * &amp;lt;/simpleType&amp;gt;
 * &lt;/pre&gt;
 * 
 * 
 */
@XmlType(name = "DividerResizeWeightEnum")
@XmlEnum
public enum DividerResizeWeightEnum {

    @XmlEnumValue("leftTop")
    LEFT_TOP("leftTop"),
    @XmlEnumValue("rightBottom")
    RIGHT_BOTTOM("rightBottom");
    /**
     * The schema literal written to and read from XML; fromValue compares against it.
     */
    private final String value;

    DividerResizeWeightEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Maps a schema string back to its constant by exact, case-sensitive match. Any other string,
     * including null, throws IllegalArgumentException with that string as the message.
     */
    public static DividerResizeWeightEnum fromValue(String v) {
        for (DividerResizeWeightEnum c: DividerResizeWeightEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
