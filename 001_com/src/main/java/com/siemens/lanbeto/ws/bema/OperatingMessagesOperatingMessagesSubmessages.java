/*
 * Serializable wrapper around an array of MessageType, reached from
 * OperatingMessagesOperatingMessages; the array starts null and is stored and returned as the same
 * reference.
 */
package com.siemens.lanbeto.ws.bema;

/** Bean of the web-service schema type OperatingMessagesOperatingMessagesSubmessages (SOAP binding): its fields with getters and setters. */
public class OperatingMessagesOperatingMessagesSubmessages implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.bema.MessageType[] message1;

    public OperatingMessagesOperatingMessagesSubmessages() {
    }

    public com.siemens.lanbeto.ws.bema.MessageType[] getMessage1() {
        return message1;
    }

    public void setMessage1(com.siemens.lanbeto.ws.bema.MessageType[] message1) {
        this.message1 = message1;
    }
}
