/*
 * Represents four values, on, none, local and off, each as one shared instance kept in a static
 * map keyed by its string. The constructor registers each constant as it is created, and fromValue
 * and fromString read the map. readResolve maps deserialized copies back onto the registered
 * constants, so identity comparison keeps working.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class ModOnOff implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Must come before the constants, because static initializers run top to bottom and the
     * constructor puts into this map, so the map must already exist.
     */
    private static final java.util.Map<String, ModOnOff> _table_ = new java.util.HashMap<String, ModOnOff>();

    private final String _value_;

    protected ModOnOff(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _on = "on";
    public static final String _none = "none";
    public static final String _local = "local";
    public static final String _off = "off";
    public static final ModOnOff on = new ModOnOff(_on);
    public static final ModOnOff none = new ModOnOff(_none);
    public static final ModOnOff local = new ModOnOff(_local);
    public static final ModOnOff off = new ModOnOff(_off);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static ModOnOff fromValue(String value) throws IllegalArgumentException {
        // For example, fromValue("off") returns ModOnOff.off, while "OFF" throws
        // IllegalArgumentException with the message "no ModOnOff OFF".
        ModOnOff v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no ModOnOff " + value);
        return v;
    }

    public static ModOnOff fromString(String value) throws IllegalArgumentException {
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
