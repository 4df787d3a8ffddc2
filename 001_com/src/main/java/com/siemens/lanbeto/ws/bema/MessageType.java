/*
 * Serializable data bean of a message with its category, text, definition id, parameter array and
 * state. Every field starts null, and the setters store the given references as they are, so
 * arrays and objects stay shared with the caller. MessageTypeExt extends it, and OperatingMessages
 * holds arrays of it.
 */
package com.siemens.lanbeto.ws.bema;

/** Bean of the web-service schema type MessageType (SOAP binding): its fields with getters and setters. */
public class MessageType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.bema.MessageTypeCategory category;
    private java.lang.String completeText;
    private org.apache.axis.types.NMToken msgDefId;
    private com.siemens.lanbeto.ws.bema.MessageTypeParam[] param;
    private com.siemens.lanbeto.ws.bema.MessageTypeState state;

    public MessageType() {
    }

    public com.siemens.lanbeto.ws.bema.MessageTypeCategory getCategory() {
        return category;
    }

    public void setCategory(com.siemens.lanbeto.ws.bema.MessageTypeCategory category) {
        this.category = category;
    }

    public java.lang.String getCompleteText() {
        return completeText;
    }

    public void setCompleteText(java.lang.String completeText) {
        this.completeText = completeText;
    }

    public org.apache.axis.types.NMToken getMsgDefId() {
        return msgDefId;
    }

    public void setMsgDefId(org.apache.axis.types.NMToken msgDefId) {
        this.msgDefId = msgDefId;
    }

    /**
     * Returns the stored array itself, so changes to its elements show in this bean; null when
     * never set.
     */
    public com.siemens.lanbeto.ws.bema.MessageTypeParam[] getParam() {
        return param;
    }

    public void setParam(com.siemens.lanbeto.ws.bema.MessageTypeParam[] param) {
        this.param = param;
    }

    public com.siemens.lanbeto.ws.bema.MessageTypeState getState() {
        return state;
    }

    public void setState(com.siemens.lanbeto.ws.bema.MessageTypeState state) {
        this.state = state;
    }
}
