/*
 * Carries one device datagram record as a serializable value: the datagram string with its
 * telegram id, the device and system ids, a source constant and a timestamp. Each is stored and
 * returned unchanged.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceSimpleDTOSave (SOAP binding): its fields with getters and setters. */
public class DetDeviceSimpleDTOSave implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String detDeviceDatagramm;
    private int detDeviceId;
    /**
     * Holds the shared OCMDTM constant or null.
     */
    private com.siemens.lanbeto.ws.teu.DetDeviceSimpleDTOSaveSource source;
    private int systemId;
    /**
     * Unlike the other ids this is a String, so it does not default to 0 but stays null until set.
     */
    private java.lang.String telegramId;
    /**
     * Note the spelling timeStamp: the accessors are getTimeStamp and setTimeStamp, not
     * getTimestamp as in the telegram beans.
     */
    private long timeStamp;

    public DetDeviceSimpleDTOSave() {
    }

    public java.lang.String getDetDeviceDatagramm() {
        return detDeviceDatagramm;
    }

    public void setDetDeviceDatagramm(java.lang.String detDeviceDatagramm) {
        this.detDeviceDatagramm = detDeviceDatagramm;
    }

    public int getDetDeviceId() {
        return detDeviceId;
    }

    public void setDetDeviceId(int detDeviceId) {
        this.detDeviceId = detDeviceId;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceSimpleDTOSaveSource getSource() {
        return source;
    }

    public void setSource(com.siemens.lanbeto.ws.teu.DetDeviceSimpleDTOSaveSource source) {
        this.source = source;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public java.lang.String getTelegramId() {
        return telegramId;
    }

    public void setTelegramId(java.lang.String telegramId) {
        this.telegramId = telegramId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
