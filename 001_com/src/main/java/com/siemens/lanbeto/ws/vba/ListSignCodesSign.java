/*
 * Pairs a sign id with an array of codes, each a ListSignCodesSignCode with a type and a value.
 */
package com.siemens.lanbeto.ws.vba;

/** Bean of the web-service schema type ListSignCodesSign (SOAP binding): its fields with getters and setters. */
public class ListSignCodesSign implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The same array is stored and returned, not a copy.
     */
    private com.siemens.lanbeto.ws.vba.ListSignCodesSignCode[] code;
    private java.lang.String id;

    public ListSignCodesSign() {
    }

    public com.siemens.lanbeto.ws.vba.ListSignCodesSignCode[] getCode() {
        return code;
    }

    public void setCode(com.siemens.lanbeto.ws.vba.ListSignCodesSignCode[] code) {
        this.code = code;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }
}
