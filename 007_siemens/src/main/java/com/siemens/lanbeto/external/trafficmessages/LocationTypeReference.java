/*
 * Holds a reference string with optional country and map strings, in a mutable bean that stores
 * whatever it is given.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class LocationTypeReference implements java.io.Serializable {
    private java.lang.String _value;
    private java.lang.String country;
    private java.lang.String map;

    public LocationTypeReference() {
    }

    /**
     * Sets only the value; country and map remain null until they are set.
     */
    public LocationTypeReference(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.String getCountry() {
        return country;
    }

    public void setCountry(java.lang.String country) {
        this.country = country;
    }

    public java.lang.String getMap() {
        return map;
    }

    public void setMap(java.lang.String map) {
        this.map = map;
    }
}
