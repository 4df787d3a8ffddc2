/*
 * Combines a text, an optional Integer textNr and an array of StatusMessagePar entries, each
 * pairing a parIndex with a string value. This bean does no formatting with them.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type StatusMessage (SOAP binding): its fields with getters and setters. */
public class StatusMessage implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.StatusMessagePar[] par;
    private java.lang.String text;
    /**
     * An Integer wrapper, so a message without a number keeps it null.
     */
    private java.lang.Integer textNr;

    public StatusMessage() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.StatusMessagePar[] getPar() {
        return par;
    }

    public void setPar(com.siemens.lanbeto.ws.utcsubsystem.StatusMessagePar[] par) {
        this.par = par;
    }

    public java.lang.String getText() {
        return text;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    public java.lang.Integer getTextNr() {
        return textNr;
    }

    public void setTextNr(java.lang.Integer textNr) {
        this.textNr = textNr;
    }
}
