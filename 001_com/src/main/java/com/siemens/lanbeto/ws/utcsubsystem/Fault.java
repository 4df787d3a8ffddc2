package com.siemens.lanbeto.ws.utcsubsystem;

import java.util.HashMap;
import java.util.Map;

/**
 * Fault state of an intersection or device, an enumeration of the web-service schema in the
 * bean form of the SOAP binding: one shared instance per value, so instances compare by
 * reference; toString and getValue give the value's name, fromString/fromValue the instance.
 */
public class Fault implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final Map<String, Fault> _table_ = new HashMap<String, Fault>();

    private final String _value_;

    protected Fault(String value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final String _none = "none";
    public static final String _note = "note";
    public static final String _hint = "hint";
    public static final String _warning = "warning";
    public static final String _error = "error";
    public static final String _alarm = "alarm";
    public static final String _offline = "offline";
    public static final String _projSpecific = "projSpecific";
    public static final String _unknown = "unknown";
    public static final Fault none = new Fault(_none);
    public static final Fault note = new Fault(_note);
    public static final Fault hint = new Fault(_hint);
    public static final Fault warning = new Fault(_warning);
    public static final Fault error = new Fault(_error);
    public static final Fault alarm = new Fault(_alarm);
    public static final Fault offline = new Fault(_offline);
    public static final Fault projSpecific = new Fault(_projSpecific);
    public static final Fault unknown = new Fault(_unknown);

    public String getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a name that is no value */
    public static Fault fromValue(String value) throws IllegalArgumentException {
        Fault f = _table_.get(value);
        if (f == null)
            throw new IllegalArgumentException("no Fault " + value);
        return f;
    }

    public static Fault fromString(String value) throws IllegalArgumentException {
        return fromValue(value);
    }

    @Override
    public String toString() {
        return _value_;
    }

    @Override
    public int hashCode() {
        return _value_.hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
