/*
 * One entry of a PutList, pairing the Identifier of an object with the DataType value to write for
 * it. Both fields are null after the no-argument constructor, which is the only constructor, until
 * their setters are called.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type Putds (SOAP binding): its fields with getters and setters. */
public class Putds implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.DataType data;
    private com.siemens.lanbeto.ws.ocit.Identifier identifier;

    public Putds() {
    }

    public com.siemens.lanbeto.ws.ocit.DataType getData() {
        return data;
    }

    public void setData(com.siemens.lanbeto.ws.ocit.DataType data) {
        this.data = data;
    }

    public com.siemens.lanbeto.ws.ocit.Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(com.siemens.lanbeto.ws.ocit.Identifier identifier) {
        this.identifier = identifier;
    }
}
