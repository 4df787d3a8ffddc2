/*
 * Wraps an array of DsType, set by the constructor or by setDs; the array is shared with the
 * caller, not copied.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type DataListType (SOAP binding): its fields with getters and setters. */
public class DataListType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.DsType[] ds;

    /**
     * Leaves ds null rather than an empty array.
     */
    public DataListType() {
    }

    public DataListType(com.siemens.lanbeto.ws.ocit.DsType[] ds) {
        this.ds = ds;
    }

    public com.siemens.lanbeto.ws.ocit.DsType[] getDs() {
        return ds;
    }

    public void setDs(com.siemens.lanbeto.ws.ocit.DsType[] ds) {
        this.ds = ds;
    }
}
