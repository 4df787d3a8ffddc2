/*
 * Holds one code of a sign: a text value and a type that is a shared ListSignCodesSignCodeType
 * instance, of which only TLS_CODE exists.
 */
package com.siemens.lanbeto.ws.vba;

/** Bean of the web-service schema type ListSignCodesSignCode (SOAP binding): its fields with getters and setters. */
public class ListSignCodesSignCode implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. Since type values are single instances, it can be compared with == against
     * ListSignCodesSignCodeType.TLS_CODE.
     */
    private com.siemens.lanbeto.ws.vba.ListSignCodesSignCodeType type;
    private java.lang.String value;

    public ListSignCodesSignCode() {
    }

    public com.siemens.lanbeto.ws.vba.ListSignCodesSignCodeType getType() {
        return type;
    }

    public void setType(com.siemens.lanbeto.ws.vba.ListSignCodesSignCodeType type) {
        this.type = type;
    }

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }
}
