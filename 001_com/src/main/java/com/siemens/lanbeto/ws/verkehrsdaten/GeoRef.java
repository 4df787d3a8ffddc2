/*
 * Carries no fields or accessors; only its type and no-argument constructor exist.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/** Bean of the web-service schema type GeoRef (SOAP binding): its fields with getters and setters. */
public class GeoRef implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public GeoRef() {
    }
}
