/*
 * Holds one Identifier, set through the constructor or setIdentifier; FilterList carries these in
 * an array.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type Filter (SOAP binding): its fields with getters and setters. */
public class Filter implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.Identifier identifier;

    /**
     * Leaves identifier null until setIdentifier is called.
     */
    public Filter() {
    }

    /**
     * Keeps the given Identifier reference without copying it or checking for null.
     */
    public Filter(com.siemens.lanbeto.ws.ocit.Identifier identifier) {
        this.identifier = identifier;
    }

    public com.siemens.lanbeto.ws.ocit.Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(com.siemens.lanbeto.ws.ocit.Identifier identifier) {
        this.identifier = identifier;
    }
}
