/*
 * Serializable block of operating messages for one host: the host name and system type id as
 * NMTokens, one main message as MessageTypeExt, and a Submessages wrapper holding further
 * MessageType entries. All fields start null and setters keep the given references, so one bean
 * can be shared by several parents.
 */
package com.siemens.lanbeto.ws.bema;

/** Bean of the web-service schema type OperatingMessagesOperatingMessages (SOAP binding): its fields with getters and setters. */
public class OperatingMessagesOperatingMessages implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private org.apache.axis.types.NMToken hostname;
    /**
     * The main message has the extended type with job id and timestamp, while the submessages are
     * plain MessageType.
     */
    private com.siemens.lanbeto.ws.bema.MessageTypeExt message1;
    private com.siemens.lanbeto.ws.bema.OperatingMessagesOperatingMessagesSubmessages submessages;
    private org.apache.axis.types.NMToken systemTypeId;

    public OperatingMessagesOperatingMessages() {
    }

    public org.apache.axis.types.NMToken getHostname() {
        return hostname;
    }

    public void setHostname(org.apache.axis.types.NMToken hostname) {
        this.hostname = hostname;
    }

    public com.siemens.lanbeto.ws.bema.MessageTypeExt getMessage1() {
        return message1;
    }

    public void setMessage1(com.siemens.lanbeto.ws.bema.MessageTypeExt message1) {
        this.message1 = message1;
    }

    public com.siemens.lanbeto.ws.bema.OperatingMessagesOperatingMessagesSubmessages getSubmessages() {
        return submessages;
    }

    public void setSubmessages(com.siemens.lanbeto.ws.bema.OperatingMessagesOperatingMessagesSubmessages submessages) {
        this.submessages = submessages;
    }

    public org.apache.axis.types.NMToken getSystemTypeId() {
        return systemTypeId;
    }

    public void setSystemTypeId(org.apache.axis.types.NMToken systemTypeId) {
        this.systemTypeId = systemTypeId;
    }
}
