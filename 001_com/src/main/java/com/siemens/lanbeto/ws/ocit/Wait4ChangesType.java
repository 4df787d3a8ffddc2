/*
 * Request bean of wait4Changes: the HeaderObjectRequest header with its object type plus one
 * DataType value, which the stub sends as the operation's only parameter.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type Wait4ChangesType (SOAP binding): its fields with getters and setters. */
public class Wait4ChangesType extends com.siemens.lanbeto.ws.ocit.HeaderObjectRequest implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.DataType data;

    public Wait4ChangesType() {
    }

    public com.siemens.lanbeto.ws.ocit.DataType getData() {
        return data;
    }

    public void setData(com.siemens.lanbeto.ws.ocit.DataType data) {
        this.data = data;
    }
}
