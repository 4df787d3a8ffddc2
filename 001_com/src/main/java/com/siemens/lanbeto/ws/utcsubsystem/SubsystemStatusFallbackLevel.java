/*
 * Registers every constant in a static map as it is built. This lets fromValue turn a text such as
 * "value2" back into that same object, so == works between values.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class SubsystemStatusFallbackLevel implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Must be declared before the constants. Static fields initialize in text order, and the
     * constructors put into this map, which would otherwise still be null.
     */
    private static final java.util.Map<String, SubsystemStatusFallbackLevel> _table_ = new java.util.HashMap<String, SubsystemStatusFallbackLevel>();

    private final String _value_;

    protected SubsystemStatusFallbackLevel(String value) {
        _value_ = value;
        // Registering here means a later instance with an existing value replaces the earlier map
        // entry.
        _table_.put(_value_, this);
    }

    public static final String _value1 = "value1";
    public static final String _value2 = "value2";
    public static final String _value3 = "value3";
    public static final SubsystemStatusFallbackLevel value1 = new SubsystemStatusFallbackLevel(_value1);
    public static final SubsystemStatusFallbackLevel value2 = new SubsystemStatusFallbackLevel(_value2);
    public static final SubsystemStatusFallbackLevel value3 = new SubsystemStatusFallbackLevel(_value3);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static SubsystemStatusFallbackLevel fromValue(String value) throws IllegalArgumentException {
        // HashMap allows a null key, so a null value finds nothing and ends in the exception
        // below.
        SubsystemStatusFallbackLevel v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no SubsystemStatusFallbackLevel " + value);
        return v;
    }

    public static SubsystemStatusFallbackLevel fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public String toString() {
        // String.valueOf keeps a null value from throwing and gives the text "null".
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        // The hash follows the value text. equals is not overridden, so equality is identity,
        // which holds because each value has one instance.
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
