/*
 * Request bean of put: the HeaderObjectRequest header with its object type, plus the PutList of
 * entries to write; the stub's put operation sends it as its single document-literal parameter.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type PutType (SOAP binding): its fields with getters and setters. */
public class PutType extends com.siemens.lanbeto.ws.ocit.HeaderObjectRequest implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.PutList putList;

    public PutType() {
    }

    public com.siemens.lanbeto.ws.ocit.PutList getPutList() {
        return putList;
    }

    public void setPutList(com.siemens.lanbeto.ws.ocit.PutList putList) {
        this.putList = putList;
    }
}
