/*
 * Schema bean that declares no fields and offers only the public no-argument constructor.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type SessionObjekteFrageType (SOAP binding): its fields with getters and setters. */
public class SessionObjekteFrageType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public SessionObjekteFrageType() {
    }
}
