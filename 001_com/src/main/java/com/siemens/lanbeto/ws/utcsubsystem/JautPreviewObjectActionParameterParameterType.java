/*
 * Models a closed set of two values, GROUP and SIGNALPLAN, as shared instances registered in a
 * static map by their string value. The constructor fills the map as the constants are created.
 * fromValue and fromString look instances up in that map, and readResolve sends deserialized
 * copies back through the same lookup.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class JautPreviewObjectActionParameterParameterType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Must stay declared above the constants, because static fields initialize in textual order
     * and the constructor writes into this map. Moving it below them would leave it null during
     * construction and make class initialization fail.
     */
    private static final java.util.Map<String, JautPreviewObjectActionParameterParameterType> _table_ = new java.util.HashMap<String, JautPreviewObjectActionParameterParameterType>();

    private final String _value_;

    protected JautPreviewObjectActionParameterParameterType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _GROUP = "GROUP";
    public static final String _SIGNALPLAN = "SIGNALPLAN";
    public static final JautPreviewObjectActionParameterParameterType GROUP = new JautPreviewObjectActionParameterParameterType(_GROUP);
    public static final JautPreviewObjectActionParameterParameterType SIGNALPLAN = new JautPreviewObjectActionParameterParameterType(_SIGNALPLAN);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static JautPreviewObjectActionParameterParameterType fromValue(String value) throws IllegalArgumentException {
        // The lookup is exact and case-sensitive: "GROUP" yields GROUP, while "group" or null
        // finds nothing and throws.
        JautPreviewObjectActionParameterParameterType v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no JautPreviewObjectActionParameterParameterType " + value);
        return v;
    }

    public static JautPreviewObjectActionParameterParameterType fromString(String value) throws IllegalArgumentException {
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
