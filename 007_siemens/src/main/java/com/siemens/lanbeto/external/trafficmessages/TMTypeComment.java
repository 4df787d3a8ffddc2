/*
 * Pairs the comment text of a traffic message with a Boolean public flag; both start null.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class TMTypeComment implements java.io.Serializable {
    private java.lang.String _value;
    private java.lang.Boolean publicFlag;

    public TMTypeComment() {
    }

    /**
     * Sets only the text: the public flag stays null, neither true nor false, until setPublicFlag
     * is called.
     */
    public TMTypeComment(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.Boolean getPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(java.lang.Boolean publicFlag) {
        this.publicFlag = publicFlag;
    }
}
