/*
 * Groups one identifier1 text with a Status, a Zeitstempel and an array of Zaehlung entries. All
 * four start null and are stored as given, without checks.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/** Bean of the web-service schema type MesswertMesswert (SOAP binding): its fields with getters and setters. */
public class MesswertMesswert implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String identifier1;
    private com.siemens.lanbeto.ws.verkehrsdaten.Status status;
    /**
     * Kept by reference: getZaehlung returns the very array passed to setZaehlung, so writing into
     * it changes this bean. Both a null array and an empty one are possible, and readers handle
     * each.
     */
    private com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung[] zaehlung;
    private com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel;

    public MesswertMesswert() {
    }

    public java.lang.String getIdentifier1() {
        return identifier1;
    }

    public void setIdentifier1(java.lang.String identifier1) {
        this.identifier1 = identifier1;
    }

    public com.siemens.lanbeto.ws.verkehrsdaten.Status getStatus() {
        return status;
    }

    public void setStatus(com.siemens.lanbeto.ws.verkehrsdaten.Status status) {
        this.status = status;
    }

    public com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung[] getZaehlung() {
        return zaehlung;
    }

    public void setZaehlung(com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung[] zaehlung) {
        this.zaehlung = zaehlung;
    }

    public com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel getZeitstempel() {
        return zeitstempel;
    }

    public void setZeitstempel(com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel zeitstempel) {
        this.zeitstempel = zeitstempel;
    }
}
