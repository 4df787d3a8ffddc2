/*
 * Wraps an array of Badds; both constructors and setBadds keep the caller's array itself, so later
 * changes to its elements show here.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type BadList (SOAP binding): its fields with getters and setters. */
public class BadList implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.Badds[] badds;

    /**
     * Leaves badds null, not an empty array.
     */
    public BadList() {
    }

    public BadList(com.siemens.lanbeto.ws.ocit.Badds[] badds) {
        this.badds = badds;
    }

    public com.siemens.lanbeto.ws.ocit.Badds[] getBadds() {
        return badds;
    }

    public void setBadds(com.siemens.lanbeto.ws.ocit.Badds[] badds) {
        this.badds = badds;
    }
}
