/*
 * Keeps a static map from value string to instance, filled by the protected constructor, so each
 * constant registers itself as it is created and fromValue finds it there. readResolve uses the
 * same map, so deserialised objects become the registered constants.
 */
package com.siemens.lanbeto.ws.bema;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class MessageTypeCategory implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Must be declared before the constants: static fields initialise in source order, and below
     * them the map would still be null when their constructors call put.
     */
    private static final java.util.Map<String, MessageTypeCategory> _table_ = new java.util.HashMap<String, MessageTypeCategory>();

    private final String _value_;

    protected MessageTypeCategory(String value) {
        _value_ = value;
        // A second instance with the same value replaces the earlier map entry, so fromValue then
        // returns the newer one.
        _table_.put(_value_, this);
    }

    public static final String _other = "other";
    public static final String _manual = "manual";
    public static final MessageTypeCategory other = new MessageTypeCategory(_other);
    public static final MessageTypeCategory manual = new MessageTypeCategory(_manual);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static MessageTypeCategory fromValue(String value) throws IllegalArgumentException {
        MessageTypeCategory v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no MessageTypeCategory " + value);
        return v;
    }

    public static MessageTypeCategory fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        // Hashes by the value string, so instances with equal values hash alike.
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
