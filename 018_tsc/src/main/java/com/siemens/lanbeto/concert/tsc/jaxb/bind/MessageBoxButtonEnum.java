package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MessageBoxButtonEnum.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="MessageBoxButtonEnum">
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ok"/>
 *     &lt;enumeration value="okCancel"/>
 *     &lt;enumeration value="yesNo"/>
 *     &lt;enumeration value="yesNoCancel"/>
 *     &lt;enumeration value="custom"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "MessageBoxButtonEnum")
@XmlEnum
public enum MessageBoxButtonEnum {

    @XmlEnumValue("ok")
    OK("ok"),
    @XmlEnumValue("okCancel")
    OK_CANCEL("okCancel"),
    @XmlEnumValue("yesNo")
    YES_NO("yesNo"),
    @XmlEnumValue("yesNoCancel")
    YES_NO_CANCEL("yesNoCancel"),
    @XmlEnumValue("custom")
    CUSTOM("custom");
    private final String value;

    MessageBoxButtonEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static MessageBoxButtonEnum fromValue(String v) {
        for (MessageBoxButtonEnum c: MessageBoxButtonEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any text without an exact match, such as null or a different case like
        // "OkCancel". The rejected string becomes the exception message.
        throw new IllegalArgumentException(v);
    }

}
