package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MacroRecordingModeEnum.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="MacroRecordingModeEnum">
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="recording"/>
 *     &lt;enumeration value="playing"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "MacroRecordingModeEnum")
@XmlEnum
public enum MacroRecordingModeEnum {

    @XmlEnumValue("recording")
    RECORDING("recording"),
    @XmlEnumValue("playing")
    PLAYING("playing");
    private final String value;

    MacroRecordingModeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static MacroRecordingModeEnum fromValue(String v) {
        for (MacroRecordingModeEnum c: MacroRecordingModeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive. "Recording" or a null input both end here, with
        // the rejected text as the message.
        throw new IllegalArgumentException(v);
    }

}
