/*
 * Wrapper bean holding the array of Putds entries that a PutType request writes.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type PutList (SOAP binding): its fields with getters and setters. */
public class PutList implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.Putds[] putds;

    public PutList() {
    }

    public PutList(com.siemens.lanbeto.ws.ocit.Putds[] putds) {
        // Keeps the caller's array itself, not a copy, so later changes to that array show through
        // getPutds.
        this.putds = putds;
    }

    public com.siemens.lanbeto.ws.ocit.Putds[] getPutds() {
        return putds;
    }

    public void setPutds(com.siemens.lanbeto.ws.ocit.Putds[] putds) {
        this.putds = putds;
    }
}
