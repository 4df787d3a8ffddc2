package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MessageBoxTypeEnum.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="MessageBoxTypeEnum">
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="plain"/>
 *     &lt;enumeration value="info"/>
 *     &lt;enumeration value="warning"/>
 *     &lt;enumeration value="error"/>
 *     &lt;enumeration value="question"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "MessageBoxTypeEnum")
@XmlEnum
public enum MessageBoxTypeEnum {

    @XmlEnumValue("plain")
    PLAIN("plain"),
    @XmlEnumValue("info")
    INFO("info"),
    @XmlEnumValue("warning")
    WARNING("warning"),
    @XmlEnumValue("error")
    ERROR("error"),
    @XmlEnumValue("question")
    QUESTION("question");
    private final String value;

    MessageBoxTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static MessageBoxTypeEnum fromValue(String v) {
        for (MessageBoxTypeEnum c: MessageBoxTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // There is no fallback to PLAIN. Unknown, wrongly cased or null input throws, with the
        // rejected text as the message.
        throw new IllegalArgumentException(v);
    }

}
