/*
 * Holds one int parIndex with its String value. parIndex is not checked against any range or
 * against other entries, so duplicate or negative indexes pass through unchanged.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type StatusMessagePar (SOAP binding): its fields with getters and setters. */
public class StatusMessagePar implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int parIndex;
    private java.lang.String stringPar;

    public StatusMessagePar() {
    }

    public int getParIndex() {
        return parIndex;
    }

    public void setParIndex(int parIndex) {
        this.parIndex = parIndex;
    }

    public java.lang.String getStringPar() {
        return stringPar;
    }

    public void setStringPar(java.lang.String stringPar) {
        this.stringPar = stringPar;
    }
}
