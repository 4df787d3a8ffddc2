/*
 * Maps the integers 0 and 1 to the shared instances value1 and value2 through a static table that
 * the constructor fills. Lookups by int or by decimal text return those same instances, and
 * readResolve does the same for deserialized copies.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class AnfDetStatusLevel implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Must stay above the constants so it is initialized before their constructors put into it;
     * int keys are boxed to Integer.
     */
    private static final java.util.Map<Integer, AnfDetStatusLevel> _table_ = new java.util.HashMap<Integer, AnfDetStatusLevel>();

    private final int _value_;

    protected AnfDetStatusLevel(int value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final int _value1 = 0;
    public static final int _value2 = 1;
    public static final AnfDetStatusLevel value1 = new AnfDetStatusLevel(_value1);
    public static final AnfDetStatusLevel value2 = new AnfDetStatusLevel(_value2);

    public int getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static AnfDetStatusLevel fromValue(int value) throws IllegalArgumentException {
        AnfDetStatusLevel v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no AnfDetStatusLevel " + value);
        return v;
    }

    public static AnfDetStatusLevel fromString(String value) throws IllegalArgumentException {
        // fromString("1") parses to 1 and returns value2. "2" parses but fails the lookup, and "x"
        // makes parseInt throw NumberFormatException, which is itself an IllegalArgumentException.
        return fromValue(Integer.parseInt(value));
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        // Hashes the decimal text, so value1 gives "0".hashCode(), which is 48.
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
