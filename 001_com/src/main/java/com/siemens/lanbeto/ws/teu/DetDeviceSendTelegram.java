/*
 * Bundles the telegrams to send to one device: two int identifiers and an array of
 * DetDeviceSendTelegramDetDeviceTelegram entries, each kept exactly as set.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceSendTelegram (SOAP binding): its fields with getters and setters. */
public class DetDeviceSendTelegram implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int detDeviceId;
    /**
     * Held and returned by reference. It is null until set, which differs from an empty array for
     * any code that iterates over it.
     */
    private com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegram[] detDeviceTelegram;
    private int systemId;

    /**
     * Leaves both ids at 0, so a missing id reads as device or system 0.
     */
    public DetDeviceSendTelegram() {
    }

    public int getDetDeviceId() {
        return detDeviceId;
    }

    public void setDetDeviceId(int detDeviceId) {
        this.detDeviceId = detDeviceId;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegram[] getDetDeviceTelegram() {
        return detDeviceTelegram;
    }

    public void setDetDeviceTelegram(com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegram[] detDeviceTelegram) {
        this.detDeviceTelegram = detDeviceTelegram;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }
}
