/*
 * Declares no fields, so an instance carries only its type and its serial version.
 */
package com.siemens.lanbeto.ws.motionsimulation;

/** Bean of the web-service schema type RegisterDaten (SOAP binding): its fields with getters and setters. */
public class RegisterDaten implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public RegisterDaten() {
    }
}
