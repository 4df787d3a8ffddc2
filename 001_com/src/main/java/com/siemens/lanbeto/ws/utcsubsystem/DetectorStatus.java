/*
 * Wraps a single Status from the verkehrsdaten package under the property status. The field is
 * null until setStatus is called, and the setter accepts null as well.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type DetectorStatus (SOAP binding): its fields with getters and setters. */
public class DetectorStatus implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.verkehrsdaten.Status status;

    public DetectorStatus() {
    }

    public com.siemens.lanbeto.ws.verkehrsdaten.Status getStatus() {
        return status;
    }

    public void setStatus(com.siemens.lanbeto.ws.verkehrsdaten.Status status) {
        this.status = status;
    }
}
