/*
 * Common response header bean with an error code, an error text and a last-start time;
 * PutResponseType and Wait4ChangesResponseType extend it, so their responses carry these fields as
 * well.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type HeaderResponse (SOAP binding): its fields with getters and setters. */
public class HeaderResponse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive, so a response that never set it reads as 0 rather than null.
     */
    private int errorCode;
    private java.lang.String errorText;
    /**
     * Held by reference; the setter does not copy the Calendar, so changing the caller's object
     * later changes this value too.
     */
    private java.util.Calendar lastStart;

    public HeaderResponse() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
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
}
