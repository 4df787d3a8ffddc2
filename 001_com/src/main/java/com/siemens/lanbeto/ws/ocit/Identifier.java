/*
 * Bean naming one object by a source string and an ident token; Putds pairs it with the data to be
 * written for that object.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type Identifier (SOAP binding): its fields with getters and setters. */
public class Identifier implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private org.apache.axis.types.NMToken ident;
    private java.lang.String source;

    public Identifier() {
    }

    /**
     * Takes source first and ident second, which is the reverse of the field order, so check the
     * argument order at call sites.
     */
    public Identifier(java.lang.String source, org.apache.axis.types.NMToken ident) {
        this.source = source;
        this.ident = ident;
    }

    public org.apache.axis.types.NMToken getIdent() {
        return ident;
    }

    public void setIdent(org.apache.axis.types.NMToken ident) {
        this.ident = ident;
    }

    public java.lang.String getSource() {
        return source;
    }

    public void setSource(java.lang.String source) {
        this.source = source;
    }
}
