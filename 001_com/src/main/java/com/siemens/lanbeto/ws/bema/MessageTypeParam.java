/*
 * Serializable pair of a parameter id, wrapped in MessageTypeParamParamId, and its string value;
 * both start null and are stored as given. MessageType holds an array of these.
 */
package com.siemens.lanbeto.ws.bema;

/** Bean of the web-service schema type MessageTypeParam (SOAP binding): its fields with getters and setters. */
public class MessageTypeParam implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The wrapper's NMToken is reached through its get_value.
     */
    private com.siemens.lanbeto.ws.bema.MessageTypeParamParamId paramId;
    private java.lang.String paramValue;

    public MessageTypeParam() {
    }

    public com.siemens.lanbeto.ws.bema.MessageTypeParamParamId getParamId() {
        return paramId;
    }

    public void setParamId(com.siemens.lanbeto.ws.bema.MessageTypeParamParamId paramId) {
        this.paramId = paramId;
    }

    public java.lang.String getParamValue() {
        return paramValue;
    }

    public void setParamValue(java.lang.String paramValue) {
        this.paramValue = paramValue;
    }
}
