/*
 * Keeps a static map from NMToken value to instance, so the single constant appeared registers
 * itself while it is created. fromValue looks values up in that map, and fromString first wraps
 * the string in an NMToken. readResolve maps deserialised objects back onto the registered
 * instance.
 */
package com.siemens.lanbeto.ws.bema;

/**
 * Enumeration of the web-service schema in the bean form of the SOAP binding: one shared
 * instance per value; getValue and toString give the value, fromValue/fromString the instance.
 */
public class MessageTypeStateMatchcode implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Declared before the constants because static fields initialise in source order; below them
     * the map would still be null when the constructor calls put.
     */
    private static final java.util.Map<org.apache.axis.types.NMToken, MessageTypeStateMatchcode> _table_ = new java.util.HashMap<org.apache.axis.types.NMToken, MessageTypeStateMatchcode>();

    private final org.apache.axis.types.NMToken _value_;

    protected MessageTypeStateMatchcode(org.apache.axis.types.NMToken value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    public static final org.apache.axis.types.NMToken _appeared = new org.apache.axis.types.NMToken("appeared");
    public static final MessageTypeStateMatchcode appeared = new MessageTypeStateMatchcode(_appeared);

    public org.apache.axis.types.NMToken getValue() {
        return _value_;
    }

    /** the instance of value; IllegalArgumentException for a value that is none of the constants */
    public static MessageTypeStateMatchcode fromValue(org.apache.axis.types.NMToken value) throws IllegalArgumentException {
        // A HashMap get, so the constant is found only when the given NMToken equals the stored
        // one by NMToken's equals and hashCode.
        MessageTypeStateMatchcode v = _table_.get(value);
        if (v == null)
            throw new IllegalArgumentException("no MessageTypeStateMatchcode " + value);
        return v;
    }

    public static MessageTypeStateMatchcode fromString(String value) throws IllegalArgumentException {
        return fromValue(new org.apache.axis.types.NMToken(value));
    }

    @Override
    public String toString() {
        return String.valueOf(_value_);
    }

    @Override
    public int hashCode() {
        // Hashes by the text of the value.
        return toString().hashCode();
    }

    /** keeps one instance per value after deserialization */
    public Object readResolve() throws java.io.ObjectStreamException {
        return fromValue(_value_);
    }
}
