/*
 * Describes one telegram to send as a serializable value: the telegram text, two enumeration-typed
 * classifiers, a response id and a timestamp, each only stored and returned. The type and subtype
 * fields hold the shared constants, so they can be compared with == against
 * RequestConfigurationData or local.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceSendTelegramDetDeviceTelegram (SOAP binding): its fields with getters and setters. */
public class DetDeviceSendTelegramDetDeviceTelegram implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This field is a long, as is timestamp. A value built from ints must be widened before the
     * arithmetic to avoid int overflow; for example, 3_000_000 * 1000 computed as int wraps to
     * -1294967296.
     */
    private long responseId;
    /**
     * Stored as given; null and an empty string are both accepted.
     */
    private java.lang.String sendTelegram;
    private com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegramTelegramSubType telegramSubType;
    private com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegramTelegramType telegramType;
    private long timestamp;

    public DetDeviceSendTelegramDetDeviceTelegram() {
    }

    public long getResponseId() {
        return responseId;
    }

    public void setResponseId(long responseId) {
        this.responseId = responseId;
    }

    public java.lang.String getSendTelegram() {
        return sendTelegram;
    }

    public void setSendTelegram(java.lang.String sendTelegram) {
        this.sendTelegram = sendTelegram;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegramTelegramSubType getTelegramSubType() {
        return telegramSubType;
    }

    public void setTelegramSubType(com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegramTelegramSubType telegramSubType) {
        this.telegramSubType = telegramSubType;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegramTelegramType getTelegramType() {
        return telegramType;
    }

    public void setTelegramType(com.siemens.lanbeto.ws.teu.DetDeviceSendTelegramDetDeviceTelegramTelegramType telegramType) {
        this.telegramType = telegramType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
