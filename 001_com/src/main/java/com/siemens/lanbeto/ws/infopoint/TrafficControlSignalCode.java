/*
 * Holds two independent strings, _value and string, with no link between them.
 */
package com.siemens.lanbeto.ws.infopoint;

/** Bean of the web-service schema type TrafficControlSignalCode (SOAP binding): its fields with getters and setters. */
public class TrafficControlSignalCode implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _value;
    private java.lang.String string;

    /**
     * Leaves both fields null, for code that fills the bean through the setters.
     */
    public TrafficControlSignalCode() {
    }

    /**
     * Sets only _value; string stays null until setString is called.
     */
    public TrafficControlSignalCode(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String getString() {
        return string;
    }

    public void setString(java.lang.String string) {
        this.string = string;
    }
}
