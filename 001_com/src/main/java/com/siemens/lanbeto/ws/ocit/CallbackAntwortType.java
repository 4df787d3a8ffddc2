/*
 * Holds one SessionResponseType in the field sessions; getSessions returns the reference passed to
 * setSessions, or null before any call.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type CallbackAntwortType (SOAP binding): its fields with getters and setters. */
public class CallbackAntwortType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A single object, not an array, unlike session in CallbackType.
     */
    private com.siemens.lanbeto.ws.ocit.SessionResponseType sessions;

    public CallbackAntwortType() {
    }

    public com.siemens.lanbeto.ws.ocit.SessionResponseType getSessions() {
        return sessions;
    }

    public void setSessions(com.siemens.lanbeto.ws.ocit.SessionResponseType sessions) {
        this.sessions = sessions;
    }
}
