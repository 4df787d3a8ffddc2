/*
 * Pairs a short number no with an OK or NOT_OK value constant; both are only stored and returned.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceStateDetectorError (SOAP binding): its fields with getters and setters. */
public class DetDeviceStateDetectorError implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0, which cannot be told apart from a set 0.
     */
    private short no;
    /**
     * Null until set, which is neither OK nor NOT_OK.
     */
    private com.siemens.lanbeto.ws.teu.DetDeviceStateDetectorErrorValue value;

    public DetDeviceStateDetectorError() {
    }

    public short getNo() {
        return no;
    }

    public void setNo(short no) {
        this.no = no;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceStateDetectorErrorValue getValue() {
        return value;
    }

    public void setValue(com.siemens.lanbeto.ws.teu.DetDeviceStateDetectorErrorValue value) {
        this.value = value;
    }
}
