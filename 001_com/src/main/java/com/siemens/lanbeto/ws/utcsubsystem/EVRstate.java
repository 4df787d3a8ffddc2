/*
 * Serializable bean for EVRstate with no fields, only a no-argument constructor.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type EVRstate (SOAP binding): its fields with getters and setters. */
public class EVRstate implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public EVRstate() {
    }
}
