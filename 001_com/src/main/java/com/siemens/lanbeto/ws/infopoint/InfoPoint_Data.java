/*
 * Holds one InfoPoint_DataData. getData returns the stored reference, not a copy, so changes made
 * through it show here, and it stays null until setData runs.
 */
package com.siemens.lanbeto.ws.infopoint;

/** Bean of the web-service schema type InfoPoint_Data (SOAP binding): its fields with getters and setters. */
public class InfoPoint_Data implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.infopoint.InfoPoint_DataData data;

    public InfoPoint_Data() {
    }

    public com.siemens.lanbeto.ws.infopoint.InfoPoint_DataData getData() {
        return data;
    }

    public void setData(com.siemens.lanbeto.ws.infopoint.InfoPoint_DataData data) {
        this.data = data;
    }
}
