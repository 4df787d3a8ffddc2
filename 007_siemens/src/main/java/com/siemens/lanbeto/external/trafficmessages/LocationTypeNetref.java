/*
 * Holds a network reference as its string value plus optional fromNode and id strings, in a
 * mutable bean without checks.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class LocationTypeNetref implements java.io.Serializable {
    private java.lang.String _value;
    private java.lang.String fromNode;
    private java.lang.String id;

    public LocationTypeNetref() {
    }

    /**
     * Sets only the value; fromNode and id stay null until their setters are called.
     */
    public LocationTypeNetref(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String getFromNode() {
        return fromNode;
    }

    public void setFromNode(java.lang.String fromNode) {
        this.fromNode = fromNode;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }
}
