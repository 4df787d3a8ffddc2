/*
 * Pairs an Integer amount with a kind as a mutable bean. The amount may be null, and the kind is
 * either an interned value object or null.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class RestrictionTypeCapacity_reduction implements java.io.Serializable {
    /**
     * The amount is boxed, so an absent amount is null rather than zero.
     */
    private java.lang.Integer _value;
    private com.siemens.lanbeto.external.trafficmessages.RestrictionTypeCapacity_reductionKind kind;

    public RestrictionTypeCapacity_reduction() {
    }

    /**
     * Sets only the amount; the kind stays null until setKind is called.
     */
    public RestrictionTypeCapacity_reduction(java.lang.Integer _value) {
        this._value = _value;
    }

    public java.lang.Integer get_value() {
        return _value;
    }

    public void set_value(java.lang.Integer _value) {
        this._value = _value;
    }

    public com.siemens.lanbeto.external.trafficmessages.RestrictionTypeCapacity_reductionKind getKind() {
        return kind;
    }

    public void setKind(com.siemens.lanbeto.external.trafficmessages.RestrictionTypeCapacity_reductionKind kind) {
        this.kind = kind;
    }
}
