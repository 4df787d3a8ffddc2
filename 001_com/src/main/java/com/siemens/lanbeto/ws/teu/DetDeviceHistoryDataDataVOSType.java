/*
 * Closed set of two type values, each a single shared instance registered in a static map under
 * its string value. fromValue and fromString look instances up in that map, readResolve sends
 * deserialized objects through the same lookup, and getValue and toString give the string back.
 */
package com.siemens.lanbeto.ws.teu;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class DetDeviceHistoryDataDataVOSType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The constructor fills this registry. It must be declared before the constants, because
     * static fields are initialized in text order, and a constant created first would call put on
     * a null map.
     */
    private static final java.util.Map<String, DetDeviceHistoryDataDataVOSType> _table_ = new java.util.HashMap<String, DetDeviceHistoryDataDataVOSType>();

    private final String _value_;

    /**
     * Protected, so only this class or a subclass can add values. Each new instance registers
     * itself, and a second instance with the same value replaces the first one in the map.
     */
    protected DetDeviceHistoryDataDataVOSType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _truck_with_semi_trailer = "truck_with_semi_trailer";
    public static final String _delivery_truck = "delivery_truck";
    public static final DetDeviceHistoryDataDataVOSType truck_with_semi_trailer = new DetDeviceHistoryDataDataVOSType(_truck_with_semi_trailer);
    public static final DetDeviceHistoryDataDataVOSType delivery_truck = new DetDeviceHistoryDataDataVOSType(_delivery_truck);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static DetDeviceHistoryDataDataVOSType fromValue(String value) throws IllegalArgumentException {
        // Example: fromValue("delivery_truck") returns the delivery_truck constant, while an
        // unknown string or null finds nothing and throws.
        DetDeviceHistoryDataDataVOSType v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no DetDeviceHistoryDataDataVOSType " + value);
        return v;
    }

    public static DetDeviceHistoryDataDataVOSType fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        // The hash code is the hash of the value string, so instances with the same value have the
        // same hash.
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        // Without this, deserializing would create a new instance next to the constant, and
        // identity comparisons such as == with delivery_truck would fail.
        return fromValue(_value_);
    }
}
