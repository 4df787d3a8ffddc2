/*
 * Bean pairing a client id string with an int timeOut. Because timeOut is a primitive it reads 0
 * when never set, and the bean attaches no unit to the value.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type Watchdog (SOAP binding): its fields with getters and setters. */
public class Watchdog implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String clientId;
    private int timeOut;

    public Watchdog() {
    }

    public java.lang.String getClientId() {
        return clientId;
    }

    public void setClientId(java.lang.String clientId) {
        this.clientId = clientId;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
