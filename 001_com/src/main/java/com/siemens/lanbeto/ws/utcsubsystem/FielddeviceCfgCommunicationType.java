/*
 * Wraps the communication type as a free string in _value. Unlike the enumeration classes it has
 * no fixed set of values, so any text, including null, is accepted.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type FielddeviceCfgCommunicationType (SOAP binding): its fields with getters and setters. */
public class FielddeviceCfgCommunicationType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _value;

    public FielddeviceCfgCommunicationType() {
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }
}
