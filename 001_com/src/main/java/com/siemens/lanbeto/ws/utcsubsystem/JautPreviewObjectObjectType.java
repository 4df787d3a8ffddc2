/*
 * Represents the two values INTERSECTION and SIGN as one shared instance each, registered by
 * string in a static map that the constructor fills. fromValue, fromString and readResolve all
 * resolve a string to that same instance.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class JautPreviewObjectObjectType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final java.util.Map<String, JautPreviewObjectObjectType> _table_ = new java.util.HashMap<String, JautPreviewObjectObjectType>();

    private final String _value_;

    protected JautPreviewObjectObjectType(String value) {
        _value_ = value;
        // A later put with an equal value, for example from a subclass instance, replaces the
        // earlier entry, so lookups would then return the newer instance.
        _table_.put(_value_, this);
    }

    public static final String _INTERSECTION = "INTERSECTION";
    public static final String _SIGN = "SIGN";
    public static final JautPreviewObjectObjectType INTERSECTION = new JautPreviewObjectObjectType(_INTERSECTION);
    public static final JautPreviewObjectObjectType SIGN = new JautPreviewObjectObjectType(_SIGN);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static JautPreviewObjectObjectType fromValue(String value) throws IllegalArgumentException {
        JautPreviewObjectObjectType v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no JautPreviewObjectObjectType " + value);
        return v;
    }

    public static JautPreviewObjectObjectType fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    /**
     * equals is not overridden, so equality is identity; hashing the value string gives each
     * shared instance the same hash on every run.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
