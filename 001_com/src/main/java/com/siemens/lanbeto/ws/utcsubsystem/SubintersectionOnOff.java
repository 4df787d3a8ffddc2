/*
 * Represents twelve values, from none through faultOff, as shared instances kept in a static map
 * keyed by their strings. The constructor registers each constant as it is built, fromValue and
 * fromString resolve a string through that map, and readResolve returns the registered instance
 * after deserialization. Equality is identity because equals is not overridden, which relies on
 * each value having one instance.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class SubintersectionOnOff implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Has to come before the twelve constants, since static initializers run in textual order and
     * each constant's constructor puts into this map.
     */
    private static final java.util.Map<String, SubintersectionOnOff> _table_ = new java.util.HashMap<String, SubintersectionOnOff>();

    private final String _value_;

    protected SubintersectionOnOff(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _none = "none";
    public static final String _local = "local";
    public static final String _on = "on";
    public static final String _offDefault = "offDefault";
    public static final String _offFlashSideStream = "offFlashSideStream";
    public static final String _offDark = "offDark";
    public static final String _offFlashAll = "offFlashAll";
    public static final String _wait4SyncOn = "wait4SyncOn";
    public static final String _switchOnPattern = "switchOnPattern";
    public static final String _wait4Off = "wait4Off";
    public static final String _switchOffPattern = "switchOffPattern";
    public static final String _faultOff = "faultOff";
    /**
     * Each constant is created once at class initialization, so the map holds twelve entries, one
     * per string above. Adding a value needs both a string constant and an instance here.
     */
    public static final SubintersectionOnOff none = new SubintersectionOnOff(_none);
    public static final SubintersectionOnOff local = new SubintersectionOnOff(_local);
    public static final SubintersectionOnOff on = new SubintersectionOnOff(_on);
    public static final SubintersectionOnOff offDefault = new SubintersectionOnOff(_offDefault);
    public static final SubintersectionOnOff offFlashSideStream = new SubintersectionOnOff(_offFlashSideStream);
    public static final SubintersectionOnOff offDark = new SubintersectionOnOff(_offDark);
    public static final SubintersectionOnOff offFlashAll = new SubintersectionOnOff(_offFlashAll);
    public static final SubintersectionOnOff wait4SyncOn = new SubintersectionOnOff(_wait4SyncOn);
    public static final SubintersectionOnOff switchOnPattern = new SubintersectionOnOff(_switchOnPattern);
    public static final SubintersectionOnOff wait4Off = new SubintersectionOnOff(_wait4Off);
    public static final SubintersectionOnOff switchOffPattern = new SubintersectionOnOff(_switchOffPattern);
    public static final SubintersectionOnOff faultOff = new SubintersectionOnOff(_faultOff);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static SubintersectionOnOff fromValue(String value) throws IllegalArgumentException {
        // Names are case-sensitive: "offDark" yields offDark, but "offdark" throws
        // IllegalArgumentException with the message "no SubintersectionOnOff offdark".
        SubintersectionOnOff v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no SubintersectionOnOff " + value);
        return v;
    }

    public static SubintersectionOnOff fromString(String value) throws IllegalArgumentException {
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
        // An unknown value in a serialized stream makes this throw the unchecked
        // IllegalArgumentException rather than an ObjectStreamException.
        return fromValue(_value_);
    }
}
