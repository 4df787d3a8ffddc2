/*
 * Wraps a single Calendar value in its own type. get_value returns the stored, mutable Calendar,
 * so changing it also changes this wrapper.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type SignalPlancfgSignalPlansLastChange (SOAP binding): its fields with getters and setters. */
public class SignalPlancfgSignalPlansLastChange implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.util.Calendar _value;

    public SignalPlancfgSignalPlansLastChange() {
    }

    public java.util.Calendar get_value() {
        return _value;
    }

    public void set_value(java.util.Calendar _value) {
        this._value = _value;
    }
}
