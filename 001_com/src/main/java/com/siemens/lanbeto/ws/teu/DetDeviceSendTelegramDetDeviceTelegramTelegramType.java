/*
 * Represents the one telegram type RequestConfigurationData as a shared constant, which the
 * constructor registers in a static map by its string. fromValue and fromString return it for that
 * exact string and throw for any other. readResolve maps deserialized copies back to it.
 */
package com.siemens.lanbeto.ws.teu;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class DetDeviceSendTelegramDetDeviceTelegramTelegramType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final java.util.Map<String, DetDeviceSendTelegramDetDeviceTelegramTelegramType> _table_ = new java.util.HashMap<String, DetDeviceSendTelegramDetDeviceTelegramTelegramType>();

    private final String _value_;

    protected DetDeviceSendTelegramDetDeviceTelegramTelegramType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    /**
     * A compile-time constant, so switch statements on getValue() can use it as a case label.
     */
    public static final String _RequestConfigurationData = "RequestConfigurationData";
    public static final DetDeviceSendTelegramDetDeviceTelegramTelegramType RequestConfigurationData = new DetDeviceSendTelegramDetDeviceTelegramTelegramType(_RequestConfigurationData);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static DetDeviceSendTelegramDetDeviceTelegramTelegramType fromValue(String value) throws IllegalArgumentException {
        DetDeviceSendTelegramDetDeviceTelegramTelegramType v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no DetDeviceSendTelegramDetDeviceTelegramTelegramType " + value);
        return v;
    }

    public static DetDeviceSendTelegramDetDeviceTelegramTelegramType fromString(String value) throws IllegalArgumentException {
        // Only delegates, so both names behave identically, including the exception.
        return fromValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        // Deserialization creates a new instance; returning the registered one keeps ==
        // comparisons true. A stream holding an unknown string makes reading fail with
        // IllegalArgumentException.
        return fromValue(_value_);
    }
}
