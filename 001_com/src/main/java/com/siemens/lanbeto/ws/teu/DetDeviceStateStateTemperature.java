/*
 * Represents the single value OK as a shared constant. The constructor registers each instance
 * under its string in a static map. fromValue and fromString resolve strings through it, and
 * readResolve keeps one instance per value after deserialization.
 */
package com.siemens.lanbeto.ws.teu;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class DetDeviceStateStateTemperature implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static initializers run in source order, so this map must be created before OK calls the
     * constructor that fills it.
     */
    private static final java.util.Map<String, DetDeviceStateStateTemperature> _table_ = new java.util.HashMap<String, DetDeviceStateStateTemperature>();

    private final String _value_;

    protected DetDeviceStateStateTemperature(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _OK = "OK";
    public static final DetDeviceStateStateTemperature OK = new DetDeviceStateStateTemperature(_OK);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static DetDeviceStateStateTemperature fromValue(String value) throws IllegalArgumentException {
        // Exact, case-sensitive lookup: "OK" returns OK, while "ok" or null throws.
        DetDeviceStateStateTemperature v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no DetDeviceStateStateTemperature " + value);
        return v;
    }

    public static DetDeviceStateStateTemperature fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public String toString() {
        // String.valueOf turns a null _value_ into "null" rather than throwing.
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
