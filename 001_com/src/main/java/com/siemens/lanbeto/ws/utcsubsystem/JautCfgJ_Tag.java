/*
 * Carries three int values, jahr, tagesnummer and tagesplanRef, with no range checks. All three
 * are primitives that read 0 until set, so a zero cannot be told apart from a missing value.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type JautCfgJ_Tag (SOAP binding): its fields with getters and setters. */
public class JautCfgJ_Tag implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int jahr;
    private int tagesnummer;
    private int tagesplanRef;

    public JautCfgJ_Tag() {
    }

    public int getJahr() {
        return jahr;
    }

    public void setJahr(int jahr) {
        this.jahr = jahr;
    }

    public int getTagesnummer() {
        return tagesnummer;
    }

    public void setTagesnummer(int tagesnummer) {
        this.tagesnummer = tagesnummer;
    }

    public int getTagesplanRef() {
        return tagesplanRef;
    }

    public void setTagesplanRef(int tagesplanRef) {
        this.tagesplanRef = tagesplanRef;
    }
}
