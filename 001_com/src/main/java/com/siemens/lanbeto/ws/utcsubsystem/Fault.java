/*
 * Restricts a fault level to nineteen Axis NMToken values, each held by one shared Fault instance:
 * none, note, hint, warning, error, alarm, offline, projSpecific, unknown and projSpecific1 to
 * projSpecific10. Construction registers each instance in a static table keyed by its token.
 * fromValue, fromString and readResolve all return those registered instances. Since equals is
 * Object's identity check, two faults match only when they are the same constant.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class Fault implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Declared ahead of the token and instance constants because static fields initialize in
     * textual order and each Fault constructor puts into this map. Declared after them, it would
     * still be null and class initialization would fail.
     */
    private static final java.util.Map<org.apache.axis.types.NMToken, Fault> _table_ = new java.util.HashMap<org.apache.axis.types.NMToken, Fault>();

    private final org.apache.axis.types.NMToken _value_;

    protected Fault(org.apache.axis.types.NMToken value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    /**
     * Token constants come before the Fault constants that use them; the compiler rejects a Fault
     * constant placed above the token it names by simple name, as an illegal forward reference.
     */
    public static final org.apache.axis.types.NMToken _none = new org.apache.axis.types.NMToken("none");
    public static final org.apache.axis.types.NMToken _note = new org.apache.axis.types.NMToken("note");
    public static final org.apache.axis.types.NMToken _hint = new org.apache.axis.types.NMToken("hint");
    public static final org.apache.axis.types.NMToken _warning = new org.apache.axis.types.NMToken("warning");
    public static final org.apache.axis.types.NMToken _error = new org.apache.axis.types.NMToken("error");
    public static final org.apache.axis.types.NMToken _alarm = new org.apache.axis.types.NMToken("alarm");
    public static final org.apache.axis.types.NMToken _offline = new org.apache.axis.types.NMToken("offline");
    public static final org.apache.axis.types.NMToken _projSpecific = new org.apache.axis.types.NMToken("projSpecific");
    public static final org.apache.axis.types.NMToken _unknown = new org.apache.axis.types.NMToken("unknown");
    public static final org.apache.axis.types.NMToken _projSpecific1 = new org.apache.axis.types.NMToken("projSpecific1");
    public static final org.apache.axis.types.NMToken _projSpecific2 = new org.apache.axis.types.NMToken("projSpecific2");
    public static final org.apache.axis.types.NMToken _projSpecific3 = new org.apache.axis.types.NMToken("projSpecific3");
    public static final org.apache.axis.types.NMToken _projSpecific4 = new org.apache.axis.types.NMToken("projSpecific4");
    public static final org.apache.axis.types.NMToken _projSpecific5 = new org.apache.axis.types.NMToken("projSpecific5");
    public static final org.apache.axis.types.NMToken _projSpecific6 = new org.apache.axis.types.NMToken("projSpecific6");
    public static final org.apache.axis.types.NMToken _projSpecific7 = new org.apache.axis.types.NMToken("projSpecific7");
    public static final org.apache.axis.types.NMToken _projSpecific8 = new org.apache.axis.types.NMToken("projSpecific8");
    public static final org.apache.axis.types.NMToken _projSpecific9 = new org.apache.axis.types.NMToken("projSpecific9");
    public static final org.apache.axis.types.NMToken _projSpecific10 = new org.apache.axis.types.NMToken("projSpecific10");
    public static final Fault none = new Fault(_none);
    public static final Fault note = new Fault(_note);
    public static final Fault hint = new Fault(_hint);
    public static final Fault warning = new Fault(_warning);
    public static final Fault error = new Fault(_error);
    public static final Fault alarm = new Fault(_alarm);
    public static final Fault offline = new Fault(_offline);
    public static final Fault projSpecific = new Fault(_projSpecific);
    /**
     * unknown sits between projSpecific and projSpecific1, but declaration order does not affect
     * lookups, since the table is keyed by token rather than by position.
     */
    public static final Fault unknown = new Fault(_unknown);
    public static final Fault projSpecific1 = new Fault(_projSpecific1);
    public static final Fault projSpecific2 = new Fault(_projSpecific2);
    public static final Fault projSpecific3 = new Fault(_projSpecific3);
    public static final Fault projSpecific4 = new Fault(_projSpecific4);
    public static final Fault projSpecific5 = new Fault(_projSpecific5);
    public static final Fault projSpecific6 = new Fault(_projSpecific6);
    public static final Fault projSpecific7 = new Fault(_projSpecific7);
    public static final Fault projSpecific8 = new Fault(_projSpecific8);
    public static final Fault projSpecific9 = new Fault(_projSpecific9);
    public static final Fault projSpecific10 = new Fault(_projSpecific10);

    public org.apache.axis.types.NMToken getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static Fault fromValue(org.apache.axis.types.NMToken value) throws IllegalArgumentException {
        // Any token outside the nineteen, and also a null argument because HashMap.get(null)
        // returns null here, falls through to the exception below, which puts the token in its
        // message.
        Fault v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no Fault " + value);
        return v;
    }

    public static Fault fromString(String value) throws IllegalArgumentException {
        // fromString("warning") builds a new NMToken and returns the warning constant when that
        // token equals the stored key; text that names none of the nineteen tokens is rejected by
        // fromValue.
        return fromValue(new org.apache.axis.types.NMToken(value));
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        // Derived from toString, so a constant's hash follows the text form of its token, and
        // registered constants with equal text hash alike.
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        // Returns the registered constant for the token read from the stream, so a deserialized
        // Fault is the same object as the constant and identity comparisons keep working.
        return fromValue(_value_);
    }
}
