/*
 * Wraps a single array of JautPreviewObject entries. getObject returns that same array, which is
 * null until setObject is called, so callers should check for null before iterating.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type JautPreview (SOAP binding): its fields with getters and setters. */
public class JautPreview implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObject[] object;

    public JautPreview() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObject[] getObject() {
        return object;
    }

    public void setObject(com.siemens.lanbeto.ws.utcsubsystem.JautPreviewObject[] object) {
        this.object = object;
    }
}
