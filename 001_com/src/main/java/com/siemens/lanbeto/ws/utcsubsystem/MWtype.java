/*
 * Holds no fields, so every instance is empty and only its type conveys information.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type MWtype (SOAP binding): its fields with getters and setters. */
public class MWtype implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public MWtype() {
    }
}
