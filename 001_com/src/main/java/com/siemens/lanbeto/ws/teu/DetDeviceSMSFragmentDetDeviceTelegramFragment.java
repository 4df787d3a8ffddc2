/*
 * Carries one SMS fragment of a telegram as a serializable value: its int position fragmentNo and
 * three strings, pDUHeader, sMSHeader and sMSData. Each setter stores and each getter returns its
 * field unchanged.
 */
package com.siemens.lanbeto.ws.teu;

/** Bean of the web-service schema type DetDeviceSMSFragmentDetDeviceTelegramFragment (SOAP binding): its fields with getters and setters. */
public class DetDeviceSMSFragmentDetDeviceTelegramFragment implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Defaults to 0 and is never checked here against the enclosing telegram's fragmentMaxNo.
     */
    private int fragmentNo;
    private java.lang.String pDUHeader;
    private java.lang.String sMSData;
    private java.lang.String sMSHeader;

    public DetDeviceSMSFragmentDetDeviceTelegramFragment() {
    }

    public int getFragmentNo() {
        return fragmentNo;
    }

    public void setFragmentNo(int fragmentNo) {
        this.fragmentNo = fragmentNo;
    }

    public java.lang.String getPDUHeader() {
        return pDUHeader;
    }

    public void setPDUHeader(java.lang.String pDUHeader) {
        this.pDUHeader = pDUHeader;
    }

    public java.lang.String getSMSData() {
        return sMSData;
    }

    public void setSMSData(java.lang.String sMSData) {
        this.sMSData = sMSData;
    }

    public java.lang.String getSMSHeader() {
        return sMSHeader;
    }

    public void setSMSHeader(java.lang.String sMSHeader) {
        this.sMSHeader = sMSHeader;
    }
}
