/*
 * Represents the single source value OCMDTM as a shared constant. The constructor registers each
 * instance in a static map by its string. fromValue and fromString resolve strings to it, and
 * readResolve keeps one instance after deserialization.
 */
package com.siemens.lanbeto.ws.teu;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class DetDeviceSimpleDTOSaveSource implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Keyed by the exact string. fromValue("OCMDTM") returns OCMDTM, while "ocmdtm" or " OCMDTM"
     * throws, since no trimming or case folding happens.
     */
    private static final java.util.Map<String, DetDeviceSimpleDTOSaveSource> _table_ = new java.util.HashMap<String, DetDeviceSimpleDTOSaveSource>();

    /**
     * Final and set once, so an instance's value and hash never change after construction.
     */
    private final String _value_;

    protected DetDeviceSimpleDTOSaveSource(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _OCMDTM = "OCMDTM";
    /**
     * Must follow _table_ in the source, because its initializer runs the constructor that writes
     * into the map.
     */
    public static final DetDeviceSimpleDTOSaveSource OCMDTM = new DetDeviceSimpleDTOSaveSource(_OCMDTM);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static DetDeviceSimpleDTOSaveSource fromValue(String value) throws IllegalArgumentException {
        DetDeviceSimpleDTOSaveSource v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no DetDeviceSimpleDTOSaveSource " + value);
        return v;
    }

    public static DetDeviceSimpleDTOSaveSource fromString(String value) throws IllegalArgumentException {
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
        return fromValue(_value_);
    }
}
