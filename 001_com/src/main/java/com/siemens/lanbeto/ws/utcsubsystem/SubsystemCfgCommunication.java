/*
 * Carries a text value together with an int speed. The one-argument constructor sets only the
 * value, leaving speed at 0 until setSpeed is called.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type SubsystemCfgCommunication (SOAP binding): its fields with getters and setters. */
public class SubsystemCfgCommunication implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _value;
    /**
     * Defaults to 0, which cannot be told apart from a speed set to 0.
     */
    private int speed;

    public SubsystemCfgCommunication() {
    }

    public SubsystemCfgCommunication(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
