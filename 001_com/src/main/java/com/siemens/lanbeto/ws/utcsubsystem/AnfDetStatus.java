/*
 * Holds one AnfDetStatusLevel under the property name level, which is read and written through the
 * bean getter and setter.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type AnfDetStatus (SOAP binding): its fields with getters and setters. */
public class AnfDetStatus implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setLevel is called, and the setter stores whatever instance it gets without
     * checking it.
     */
    private com.siemens.lanbeto.ws.utcsubsystem.AnfDetStatusLevel level;

    public AnfDetStatus() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.AnfDetStatusLevel getLevel() {
        return level;
    }

    public void setLevel(com.siemens.lanbeto.ws.utcsubsystem.AnfDetStatusLevel level) {
        this.level = level;
    }
}
