/*
 * Response bean of wait4Changes: on top of HeaderResponse it holds a DataListType, a storetime
 * Calendar, and its own errorText and lastStart.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type Wait4ChangesResponseType (SOAP binding): its fields with getters and setters. */
public class Wait4ChangesResponseType extends com.siemens.lanbeto.ws.ocit.HeaderResponse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.DataListType dataList;
    /**
     * These two fields repeat names from HeaderResponse, and the accessors below override that
     * class's getters and setters, so any reference, even one typed as HeaderResponse, reads and
     * writes these fields and leaves the superclass's private ones untouched.
     */
    private java.lang.String errorText;
    private java.util.Calendar lastStart;
    private java.util.Calendar storetime;

    public Wait4ChangesResponseType() {
    }

    public com.siemens.lanbeto.ws.ocit.DataListType getDataList() {
        return dataList;
    }

    public void setDataList(com.siemens.lanbeto.ws.ocit.DataListType dataList) {
        this.dataList = dataList;
    }

    public java.lang.String getErrorText() {
        return errorText;
    }

    public void setErrorText(java.lang.String errorText) {
        this.errorText = errorText;
    }

    public java.util.Calendar getLastStart() {
        return lastStart;
    }

    public void setLastStart(java.util.Calendar lastStart) {
        this.lastStart = lastStart;
    }

    public java.util.Calendar getStoretime() {
        return storetime;
    }

    public void setStoretime(java.util.Calendar storetime) {
        this.storetime = storetime;
    }
}
