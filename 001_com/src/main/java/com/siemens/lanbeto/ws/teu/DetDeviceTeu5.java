/*
 * Serializable bean for DetDeviceTeu5 that carries no fields; it has only a no-argument
 * constructor.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceTeu5 (SOAP binding): its fields with getters and setters. */
public class DetDeviceTeu5 implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public DetDeviceTeu5() {
    }
}
