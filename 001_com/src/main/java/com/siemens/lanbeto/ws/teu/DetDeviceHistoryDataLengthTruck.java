/*
 * Bean with two short fields, length and no, each 0 until set, and no logic beyond their getters
 * and setters.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceHistoryDataLengthTruck (SOAP binding): its fields with getters and setters. */
public class DetDeviceHistoryDataLengthTruck implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private short length;
    private short no;

    public DetDeviceHistoryDataLengthTruck() {
    }

    public short getLength() {
        return length;
    }

    public void setLength(short length) {
        this.length = length;
    }

    public short getNo() {
        return no;
    }

    public void setNo(short no) {
        this.no = no;
    }
}
