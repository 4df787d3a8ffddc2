/*
 * Restricts a control mode to seven named Axis NMToken values, from central to localScheduler,
 * each held by one shared ControlMode instance. The constructor registers every instance in a
 * static table keyed by its token, and fromValue, fromString and readResolve look instances up
 * there. Since equals is Object's identity check, two modes match only when they are the same
 * registered instance.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class ControlMode implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Keyed by NMToken, so a lookup succeeds only when the probe token is equal to a stored one
     * under NMToken's equals and hashCode. It must be declared before the constants that fill it.
     */
    private static final java.util.Map<org.apache.axis.types.NMToken, ControlMode> _table_ = new java.util.HashMap<org.apache.axis.types.NMToken, ControlMode>();

    private final org.apache.axis.types.NMToken _value_;

    protected ControlMode(org.apache.axis.types.NMToken value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final org.apache.axis.types.NMToken _central = new org.apache.axis.types.NMToken("central");
    public static final org.apache.axis.types.NMToken _unknown = new org.apache.axis.types.NMToken("unknown");
    public static final org.apache.axis.types.NMToken _remotePC = new org.apache.axis.types.NMToken("remotePC");
    public static final org.apache.axis.types.NMToken _localTrafficActuationMethod = new org.apache.axis.types.NMToken("localTrafficActuationMethod");
    public static final org.apache.axis.types.NMToken _localManual = new org.apache.axis.types.NMToken("localManual");
    public static final org.apache.axis.types.NMToken _localFix = new org.apache.axis.types.NMToken("localFix");
    public static final org.apache.axis.types.NMToken _localScheduler = new org.apache.axis.types.NMToken("localScheduler");
    public static final ControlMode central = new ControlMode(_central);
    public static final ControlMode unknown = new ControlMode(_unknown);
    public static final ControlMode remotePC = new ControlMode(_remotePC);
    public static final ControlMode localTrafficActuationMethod = new ControlMode(_localTrafficActuationMethod);
    public static final ControlMode localManual = new ControlMode(_localManual);
    public static final ControlMode localFix = new ControlMode(_localFix);
    public static final ControlMode localScheduler = new ControlMode(_localScheduler);

    public org.apache.axis.types.NMToken getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static ControlMode fromValue(org.apache.axis.types.NMToken value) throws IllegalArgumentException {
        // A null argument also lands here, because HashMap.get(null) returns null when no null key
        // was stored.
        ControlMode v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no ControlMode " + value);
        return v;
    }

    public static ControlMode fromString(String value) throws IllegalArgumentException {
        // Wraps the text in a new NMToken before the lookup, so fromString("remotePC") returns the
        // remotePC constant when that new token equals the stored key.
        return fromValue(new org.apache.axis.types.NMToken(value));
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
        // Replaces a deserialized copy with the registered constant; a token that is not in the
        // table makes fromValue throw IllegalArgumentException during readObject.
        return fromValue(_value_);
    }
}
