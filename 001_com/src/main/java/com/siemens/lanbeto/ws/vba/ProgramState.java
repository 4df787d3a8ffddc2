/*
 * Holds three states, ACTIVE, UNREQUESTED and REQUESTED, each built once and put in a static map
 * by its constructor. fromValue turns a text back into that instance, and readResolve does the
 * same after deserialization, so == keeps working.
 */
package com.siemens.lanbeto.ws.vba;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class ProgramState implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Must precede the constants, since they fill it during static initialization in text order.
     */
    private static final java.util.Map<String, ProgramState> _table_ = new java.util.HashMap<String, ProgramState>();

    private final String _value_;

    protected ProgramState(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _ACTIVE = "ACTIVE";
    public static final String _UNREQUESTED = "UNREQUESTED";
    public static final String _REQUESTED = "REQUESTED";
    public static final ProgramState ACTIVE = new ProgramState(_ACTIVE);
    public static final ProgramState UNREQUESTED = new ProgramState(_UNREQUESTED);
    public static final ProgramState REQUESTED = new ProgramState(_REQUESTED);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static ProgramState fromValue(String value) throws IllegalArgumentException {
        // Exact text match: "ACTIVE" finds ACTIVE, while "Active" or null finds nothing and throws
        // below.
        ProgramState v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no ProgramState " + value);
        return v;
    }

    public static ProgramState fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        // Hash of the value text. equals stays identity, which holds because each state has one
        // instance.
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
