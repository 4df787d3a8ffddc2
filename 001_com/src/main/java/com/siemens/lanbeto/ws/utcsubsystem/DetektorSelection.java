/*
 * Selects detectors through an array of IdentifierType values, which is null until setIdentifier
 * is called.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type DetektorSelection (SOAP binding): its fields with getters and setters. */
public class DetektorSelection implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.protokoll.IdentifierType[] identifier;

    public DetektorSelection() {
    }

    public com.siemens.lanbeto.ws.protokoll.IdentifierType[] getIdentifier() {
        return identifier;
    }

    public void setIdentifier(com.siemens.lanbeto.ws.protokoll.IdentifierType[] identifier) {
        // Stores the caller's array itself, so later changes to that array show through
        // getIdentifier.
        this.identifier = identifier;
    }
}
