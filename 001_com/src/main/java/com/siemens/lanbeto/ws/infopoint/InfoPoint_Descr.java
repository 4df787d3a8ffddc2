/*
 * Holds one InfoPoint_DescrDescr in descr; the getter returns the very reference given to
 * setDescr, or null before any call.
 */
package com.siemens.lanbeto.ws.infopoint;

/** Bean of the web-service schema type InfoPoint_Descr (SOAP binding): its fields with getters and setters. */
public class InfoPoint_Descr implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.infopoint.InfoPoint_DescrDescr descr;

    public InfoPoint_Descr() {
    }

    public com.siemens.lanbeto.ws.infopoint.InfoPoint_DescrDescr getDescr() {
        return descr;
    }

    public void setDescr(com.siemens.lanbeto.ws.infopoint.InfoPoint_DescrDescr descr) {
        this.descr = descr;
    }
}
