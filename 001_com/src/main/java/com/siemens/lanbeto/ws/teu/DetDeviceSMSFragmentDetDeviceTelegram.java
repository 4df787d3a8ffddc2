/*
 * Holds one telegram split into SMS fragments as a plain serializable value: a destination and a
 * telegram type, both shared enumeration instances, an array of fragment beans, two int counters
 * and a long timestamp. Nothing is computed here; each setter stores its argument and each getter
 * returns the stored field.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceSMSFragmentDetDeviceTelegram (SOAP binding): its fields with getters and setters. */
public class DetDeviceSMSFragmentDetDeviceTelegram implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramDestination destination;
    /**
     * The array is stored and returned by reference, so writing into an array a caller passed in
     * or got back changes this bean's content.
     */
    private com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramFragment[] fragment;
    /**
     * No code here ties fragmentMaxNo to fragment.length or to the fragments' fragmentNo values;
     * callers must keep them consistent.
     */
    private int fragmentMaxNo;
    private int messageNo;
    private com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramTelegramType telegramType;
    private long timestamp;

    /**
     * Leaves both references null and the numbers at 0, so an unset count cannot be told from a
     * real 0.
     */
    public DetDeviceSMSFragmentDetDeviceTelegram() {
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramDestination getDestination() {
        return destination;
    }

    public void setDestination(com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramDestination destination) {
        this.destination = destination;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramFragment[] getFragment() {
        return fragment;
    }

    public void setFragment(com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramFragment[] fragment) {
        this.fragment = fragment;
    }

    public int getFragmentMaxNo() {
        return fragmentMaxNo;
    }

    public void setFragmentMaxNo(int fragmentMaxNo) {
        this.fragmentMaxNo = fragmentMaxNo;
    }

    public int getMessageNo() {
        return messageNo;
    }

    public void setMessageNo(int messageNo) {
        this.messageNo = messageNo;
    }

    public com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramTelegramType getTelegramType() {
        return telegramType;
    }

    public void setTelegramType(com.siemens.lanbeto.ws.teu.DetDeviceSMSFragmentDetDeviceTelegramTelegramType telegramType) {
        this.telegramType = telegramType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
