/*
 * Response bean holding an array of long values named sessionZeitstempel.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type SessionResponseType (SOAP binding): its fields with getters and setters. */
public class SessionResponseType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stored and returned by reference without copying, and null until set; an empty array and a
     * missing one are therefore two different states.
     */
    private long[] sessionZeitstempel;

    public SessionResponseType() {
    }

    public long[] getSessionZeitstempel() {
        return sessionZeitstempel;
    }

    public void setSessionZeitstempel(long[] sessionZeitstempel) {
        this.sessionZeitstempel = sessionZeitstempel;
    }
}
