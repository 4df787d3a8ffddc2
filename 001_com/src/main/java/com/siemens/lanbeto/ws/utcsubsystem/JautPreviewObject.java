/*
 * Describes one entry of a JautPreview through a short name, a JautPreviewObjectObjectType and an
 * array of JautPreviewObjectAction entries. All three fields are references that stay null until
 * set, and they are stored without copies.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type JautPreviewObject (SOAP binding): its fields with getters and setters. */
public class JautPreviewObject implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectAction[] action;
    private java.lang.String objectShortName;
    /**
     * Comparing by identity is enough here, because JautPreviewObjectObjectType holds one shared
     * instance per value, also after deserialization through its readResolve.
     */
    private com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectObjectType objectType;

    public JautPreviewObject() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectAction[] getAction() {
        return action;
    }

    public void setAction(com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectAction[] action) {
        this.action = action;
    }

    public java.lang.String getObjectShortName() {
        return objectShortName;
    }

    public void setObjectShortName(java.lang.String objectShortName) {
        this.objectShortName = objectShortName;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObjectObjectType objectType) {
        this.objectType = objectType;
    }
}
