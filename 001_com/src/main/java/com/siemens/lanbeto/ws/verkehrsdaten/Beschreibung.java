/*
 * Has no fields, so an instance holds no data and carries nothing beyond its class.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/** Bean of the web-service schema type Beschreibung (SOAP binding): its fields with getters and setters. */
public class Beschreibung implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public Beschreibung() {
    }
}
