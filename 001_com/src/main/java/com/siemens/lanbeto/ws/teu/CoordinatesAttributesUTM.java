/*
 * Bean with no fields of its own, only a serialVersionUID and a public no-argument constructor.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type CoordinatesAttributesUTM (SOAP binding): its fields with getters and setters. */
public class CoordinatesAttributesUTM implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public CoordinatesAttributesUTM() {
    }
}
