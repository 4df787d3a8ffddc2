package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type Filter (SOAP binding): its fields with getters and setters. */
public class Filter implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.Identifier identifier;
    private com.siemens.lanbeto.ws.ocit.Identifier identifier0;

    public Filter() {
    }

    public Filter(com.siemens.lanbeto.ws.ocit.Identifier identifier) {
        this.identifier = identifier;
    }

    public com.siemens.lanbeto.ws.ocit.Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(com.siemens.lanbeto.ws.ocit.Identifier identifier) {
        this.identifier = identifier;
    }

    public com.siemens.lanbeto.ws.ocit.Identifier getIdentifier0() {
        return identifier0;
    }

    public void setIdentifier0(com.siemens.lanbeto.ws.ocit.Identifier identifier0) {
        this.identifier0 = identifier0;
    }
}
