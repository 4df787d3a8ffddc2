/*
 * Binds the XML enumeration strings simple, advancedOr and searchText to Java constants; value()
 * returns a constant's string and fromValue() maps a string back.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FilterConfTypeEnum")
@XmlEnum
public enum FilterConfTypeEnum {

    @XmlEnumValue("simple")
    SIMPLE("simple"),
    @XmlEnumValue("advancedOr")
    ADVANCED_OR("advancedOr"),
    @XmlEnumValue("searchText")
    SEARCH_TEXT("searchText");
    private final String value;

    FilterConfTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "Simple" fails; a null argument matches no constant
     * and also reaches the throw.
     */
    public static FilterConfTypeEnum fromValue(String v) {
        for (FilterConfTypeEnum c: FilterConfTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
