/*
 * Defines no fields; an instance only stands for its type and carries no values.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/** Bean of the web-service schema type VerkehrsdatenLSA (SOAP binding): its fields with getters and setters. */
public class VerkehrsdatenLSA implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public VerkehrsdatenLSA() {
    }
}
