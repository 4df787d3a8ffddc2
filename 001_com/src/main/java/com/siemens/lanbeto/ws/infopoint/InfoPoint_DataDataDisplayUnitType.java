/*
 * Uses the same registry scheme as the other schema enumerations: the constructor puts each
 * instance into a static map by its value, and fromValue reads it back. So Prism is the only value
 * found unless an instance is made through the protected constructor.
 */
package com.siemens.lanbeto.ws.infopoint;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class InfoPoint_DataDataDisplayUnitType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Must precede Prism in the source, since static fields initialize top-down and the
     * constructor of Prism writes to this map.
     */
    private static final java.util.Map<String, InfoPoint_DataDataDisplayUnitType> _table_ = new java.util.HashMap<String, InfoPoint_DataDataDisplayUnitType>();

    private final String _value_;

    protected InfoPoint_DataDataDisplayUnitType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _Prism = "Prism";
    public static final InfoPoint_DataDataDisplayUnitType Prism = new InfoPoint_DataDataDisplayUnitType(_Prism);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static InfoPoint_DataDataDisplayUnitType fromValue(String value) throws IllegalArgumentException {
        InfoPoint_DataDataDisplayUnitType v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no InfoPoint_DataDataDisplayUnitType " + value);
        return v;
    }

    public static InfoPoint_DataDataDisplayUnitType fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        // Hashes the value string, and toString turns a null value into "null", so this never
        // throws; equals stays Object identity.
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        // A deserialized copy is swapped for the registered instance; a value with no registered
        // instance makes fromValue throw IllegalArgumentException out of deserialization.
        return fromValue(_value_);
    }
}
