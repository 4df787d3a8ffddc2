/*
 * Binds the XML strings "cellsOnly" and "cellsAndHeader" to enum constants for JAXB. Each constant
 * stores its string, which value() returns and fromValue maps back to the constant.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The autosize for columns.
 * 
 */
@XmlType(name = "ColumnAutoSizeEnum")
@XmlEnum
public enum ColumnAutoSizeEnum {

    @XmlEnumValue("cellsOnly")
    CELLS_ONLY("cellsOnly"),
    @XmlEnumValue("cellsAndHeader")
    CELLS_AND_HEADER("cellsAndHeader");
    private final String value;

    ColumnAutoSizeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches with exact, case-sensitive equals, so "CellsOnly" or null matches nothing and throws
     * IllegalArgumentException.
     */
    public static ColumnAutoSizeEnum fromValue(String v) {
        for (ColumnAutoSizeEnum c: ColumnAutoSizeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
