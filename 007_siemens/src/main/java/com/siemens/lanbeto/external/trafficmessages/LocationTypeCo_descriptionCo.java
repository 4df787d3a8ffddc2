/*
 * Holds one x/y coordinate pair as boxed doubles, so either coordinate can be absent (null) rather
 * than zero. Unboxing an absent coordinate throws NullPointerException.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class LocationTypeCo_descriptionCo implements java.io.Serializable {
    private java.lang.Double x;
    private java.lang.Double y;

    public LocationTypeCo_descriptionCo() {
    }

    /**
     * Both coordinates are stored as given, including null.
     */
    public LocationTypeCo_descriptionCo(java.lang.Double x, java.lang.Double y) {
        this.x = x;
        this.y = y;
    }

    public java.lang.Double getX() {
        return x;
    }

    public void setX(java.lang.Double x) {
        this.x = x;
    }

    public java.lang.Double getY() {
        return y;
    }

    public void setY(java.lang.Double y) {
        this.y = y;
    }
}
