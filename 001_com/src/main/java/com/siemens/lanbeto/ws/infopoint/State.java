/*
 * Defines six values, value1 to value6, each a shared instance registered in a static map under
 * its string. fromValue looks an instance up by that string, and readResolve makes deserialized
 * copies point back to the registered ones, so comparing States with == works.
 */
package com.siemens.lanbeto.ws.infopoint;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class State implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Declared above the constants because static fields initialize in source order, and each
     * State constructor already writes here.
     */
    private static final java.util.Map<String, State> _table_ = new java.util.HashMap<String, State>();

    private final String _value_;

    protected State(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _value1 = "value1";
    public static final String _value2 = "value2";
    public static final String _value3 = "value3";
    public static final String _value4 = "value4";
    public static final String _value5 = "value5";
    public static final String _value6 = "value6";
    /**
     * Each of these lines registers its instance, so once the class is loaded the map holds six
     * entries.
     */
    public static final State value1 = new State(_value1);
    public static final State value2 = new State(_value2);
    public static final State value3 = new State(_value3);
    public static final State value4 = new State(_value4);
    public static final State value5 = new State(_value5);
    public static final State value6 = new State(_value6);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static State fromValue(String value) throws IllegalArgumentException {
        // Case-sensitive exact match: "value3" gives value3, while "VALUE3", "value7" or null
        // throw IllegalArgumentException.
        State v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no State " + value);
        return v;
    }

    public static State fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        // Derived from the value string, so it stays stable across deserialization; equals stays
        // Object identity.
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
