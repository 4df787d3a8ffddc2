/*
 * Serializable top-level bean carrying an array of MessageType under bemameldungen and one
 * OperatingMessagesOperatingMessages block; both start null, and the setters keep the given
 * references.
 */
package com.siemens.lanbeto.ws.bema;

/** Bean of the web-service schema type OperatingMessages (SOAP binding): its fields with getters and setters. */
public class OperatingMessages implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.bema.MessageType[] bemameldungen;
    private com.siemens.lanbeto.ws.bema.OperatingMessagesOperatingMessages operatingMessages;

    public OperatingMessages() {
    }

    /**
     * Returns the stored array itself, not a copy, or null when never set.
     */
    public com.siemens.lanbeto.ws.bema.MessageType[] getBemameldungen() {
        return bemameldungen;
    }

    public void setBemameldungen(com.siemens.lanbeto.ws.bema.MessageType[] bemameldungen) {
        this.bemameldungen = bemameldungen;
    }

    public com.siemens.lanbeto.ws.bema.OperatingMessagesOperatingMessages getOperatingMessages() {
        return operatingMessages;
    }

    public void setOperatingMessages(com.siemens.lanbeto.ws.bema.OperatingMessagesOperatingMessages operatingMessages) {
        this.operatingMessages = operatingMessages;
    }
}
