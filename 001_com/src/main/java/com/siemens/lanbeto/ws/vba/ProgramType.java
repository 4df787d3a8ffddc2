/*
 * Holds three program types, DYNAMIC, PREDEFINED and TEMPLATE, each registered in a static map by
 * its constructor during class initialization. fromValue and fromString map a text back to that
 * one instance, and readResolve keeps a deserialized copy from becoming a second one.
 */
package com.siemens.lanbeto.ws.vba;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class ProgramType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Declared before the constants because their constructors put into it while static fields
     * initialize in text order.
     */
    private static final java.util.Map<String, ProgramType> _table_ = new java.util.HashMap<String, ProgramType>();

    private final String _value_;

    /**
     * Protected, so only this class and subclasses add values. Each new instance registers itself,
     * and one whose value is already present replaces the earlier entry.
     */
    protected ProgramType(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _DYNAMIC = "DYNAMIC";
    public static final String _PREDEFINED = "PREDEFINED";
    public static final String _TEMPLATE = "TEMPLATE";
    public static final ProgramType DYNAMIC = new ProgramType(_DYNAMIC);
    public static final ProgramType PREDEFINED = new ProgramType(_PREDEFINED);
    public static final ProgramType TEMPLATE = new ProgramType(_TEMPLATE);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static ProgramType fromValue(String value) throws IllegalArgumentException {
        // "TEMPLATE" returns TEMPLATE. "template" or any other text is not in the map and throws
        // below.
        ProgramType v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no ProgramType " + value);
        return v;
    }

    public static ProgramType fromString(String value) throws IllegalArgumentException {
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
