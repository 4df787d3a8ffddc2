/*
 * Holds three lane counts of a traffic-message restriction as nullable Integers. The values are
 * set through either constructor or the setters and are read back unchanged.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class RestrictionTypeInLanes implements java.io.Serializable {
    private java.lang.Integer total;
    private java.lang.Integer closed;
    private java.lang.Integer redirected;

    public RestrictionTypeInLanes() {
    }

    /**
     * Stores the values as given and checks nothing: closed or redirected may exceed total (total
     * 2 with closed 3 is kept as is), and null means not set.
     */
    public RestrictionTypeInLanes(java.lang.Integer total, java.lang.Integer closed, java.lang.Integer redirected) {
        this.total = total;
        this.closed = closed;
        this.redirected = redirected;
    }

    public java.lang.Integer getTotal() {
        return total;
    }

    public void setTotal(java.lang.Integer total) {
        this.total = total;
    }

    public java.lang.Integer getClosed() {
        return closed;
    }

    public void setClosed(java.lang.Integer closed) {
        this.closed = closed;
    }

    public java.lang.Integer getRedirected() {
        return redirected;
    }

    public void setRedirected(java.lang.Integer redirected) {
        this.redirected = redirected;
    }
}
