/*
 * Combines the free text addInfo, a TrafficControlSignalCode and a
 * TrafficControlSignalContentType; each field starts null, and the setters store references
 * without copying or checks.
 */
package com.siemens.lanbeto.ws.infopoint;

/** Bean of the web-service schema type TrafficControlSignal (SOAP binding): its fields with getters and setters. */
public class TrafficControlSignal implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String addInfo;
    /**
     * The code carries two strings, _value and string, that are set separately.
     */
    private com.siemens.lanbeto.ws.infopoint.TrafficControlSignalCode code;
    /**
     * TrafficControlSignalContentType declares no constants itself, so this stays null unless an
     * instance is made through its protected constructor.
     */
    private com.siemens.lanbeto.ws.infopoint.TrafficControlSignalContentType contentType;

    public TrafficControlSignal() {
    }

    public java.lang.String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(java.lang.String addInfo) {
        this.addInfo = addInfo;
    }

    public com.siemens.lanbeto.ws.infopoint.TrafficControlSignalCode getCode() {
        return code;
    }

    public void setCode(com.siemens.lanbeto.ws.infopoint.TrafficControlSignalCode code) {
        this.code = code;
    }

    public com.siemens.lanbeto.ws.infopoint.TrafficControlSignalContentType getContentType() {
        return contentType;
    }

    public void setContentType(com.siemens.lanbeto.ws.infopoint.TrafficControlSignalContentType contentType) {
        this.contentType = contentType;
    }
}
