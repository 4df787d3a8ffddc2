/*
 * Combines an array of SessionType with a timeout.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type CallbackType (SOAP binding): its fields with getters and setters. */
public class CallbackType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The array is kept as given; null and empty both stay possible.
     */
    private com.siemens.lanbeto.ws.ocit.SessionType[] session;
    /**
     * An Axis UnsignedInt, so it reaches values past Integer.MAX_VALUE up to 4294967295; it is
     * null until set, not zero.
     */
    private org.apache.axis.types.UnsignedInt timeout;

    public CallbackType() {
    }

    public com.siemens.lanbeto.ws.ocit.SessionType[] getSession() {
        return session;
    }

    public void setSession(com.siemens.lanbeto.ws.ocit.SessionType[] session) {
        this.session = session;
    }

    public org.apache.axis.types.UnsignedInt getTimeout() {
        return timeout;
    }

    public void setTimeout(org.apache.axis.types.UnsignedInt timeout) {
        this.timeout = timeout;
    }
}
