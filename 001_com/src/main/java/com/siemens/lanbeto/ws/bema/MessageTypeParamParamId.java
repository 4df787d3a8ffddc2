/*
 * Serializable wrapper around one NMToken, set through the constructor or set_value; the
 * no-argument constructor leaves it null.
 */
package com.siemens.lanbeto.ws.bema;

/** Bean of the web-service schema type MessageTypeParamParamId (SOAP binding): its fields with getters and setters. */
public class MessageTypeParamParamId implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private org.apache.axis.types.NMToken _value;

    public MessageTypeParamParamId() {
    }

    public MessageTypeParamParamId(org.apache.axis.types.NMToken _value) {
        this._value = _value;
    }

    public org.apache.axis.types.NMToken get_value() {
        return _value;
    }

    public void set_value(org.apache.axis.types.NMToken _value) {
        this._value = _value;
    }
}
