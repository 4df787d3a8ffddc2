/*
 * Groups a DataType with its Identifier, an ObjectState and tstore, a Calendar; all start null,
 * and each setter stores its argument as given.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type DsType (SOAP binding): its fields with getters and setters. */
public class DsType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The same DataType field type as in Badds and HeaderFilterRequest.
     */
    private com.siemens.lanbeto.ws.ocit.DataType data;
    private com.siemens.lanbeto.ws.ocit.Identifier identifier;
    private com.siemens.lanbeto.ws.ocit.ObjectState objectState;
    /**
     * Calendar is mutable and kept by reference, so a caller that changes it after setTstore
     * changes this bean too.
     */
    private java.util.Calendar tstore;

    public DsType() {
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

    public com.siemens.lanbeto.ws.ocit.ObjectState getObjectState() {
        return objectState;
    }

    public void setObjectState(com.siemens.lanbeto.ws.ocit.ObjectState objectState) {
        this.objectState = objectState;
    }

    public java.util.Calendar getTstore() {
        return tstore;
    }

    public void setTstore(java.util.Calendar tstore) {
        this.tstore = tstore;
    }
}
