/*
 * Wraps an array of signs, each a ListSignCodesSign with an id and its codes. The array is kept by
 * reference, so changes made to it after setSign show through getSign. It is null until set.
 */
package com.siemens.lanbeto.ws.vba;

/** Bean of the web-service schema type ListSignCodes (SOAP binding): its fields with getters and setters. */
public class ListSignCodes implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.vba.ListSignCodesSign[] sign;

    public ListSignCodes() {
    }

    public com.siemens.lanbeto.ws.vba.ListSignCodesSign[] getSign() {
        return sign;
    }

    public void setSign(com.siemens.lanbeto.ws.vba.ListSignCodesSign[] sign) {
        this.sign = sign;
    }
}
