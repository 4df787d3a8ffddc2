/*
 * Holds a location as two texts, stadt and strasse, and a byte anzahlErfassterSpuren. All three
 * are stored as given, without checks.
 */
package com.siemens.lanbeto.ws.verkehrsdaten;

/** Bean of the web-service schema type MBeschreibungTypeLage (SOAP binding): its fields with getters and setters. */
public class MBeschreibungTypeLage implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A byte, so only values up to 127 fit. Negative values are accepted, and the field reads 0
     * until set.
     */
    private byte anzahlErfassterSpuren;
    private java.lang.String stadt;
    private java.lang.String strasse;

    public MBeschreibungTypeLage() {
    }

    public byte getAnzahlErfassterSpuren() {
        return anzahlErfassterSpuren;
    }

    public void setAnzahlErfassterSpuren(byte anzahlErfassterSpuren) {
        this.anzahlErfassterSpuren = anzahlErfassterSpuren;
    }

    public java.lang.String getStadt() {
        return stadt;
    }

    public void setStadt(java.lang.String stadt) {
        this.stadt = stadt;
    }

    public java.lang.String getStrasse() {
        return strasse;
    }

    public void setStrasse(java.lang.String strasse) {
        this.strasse = strasse;
    }
}
