/*
 * Wraps a single MesswertMesswert, which carries identifier1, status, the zaehlung array and
 * zeitstempel. The reference is null until setMesswert.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/** Bean of the web-service schema type Messwert (SOAP binding): its fields with getters and setters. */
public class Messwert implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.verkehrsdaten.MesswertMesswert messwert;

    public Messwert() {
    }

    public com.siemens.lanbeto.ws.verkehrsdaten.MesswertMesswert getMesswert() {
        return messwert;
    }

    public void setMesswert(com.siemens.lanbeto.ws.verkehrsdaten.MesswertMesswert messwert) {
        this.messwert = messwert;
    }
}
