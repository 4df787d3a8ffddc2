/*
 * Extends MessageType with a job id and a timestamp and declares its own completeText field; all
 * fields start null and setters keep the given references.
 */
package com.siemens.lanbeto.ws.bema;

/** Bean of the web-service schema type MessageTypeExt (SOAP binding): its fields with getters and setters. */
public class MessageTypeExt extends com.siemens.lanbeto.ws.bema.MessageType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String completeText;
    private org.apache.axis.types.NMToken sysJobId;
    private java.util.Calendar timestamp;

    public MessageTypeExt() {
    }

    /**
     * These accessors override MessageType's, so on a MessageTypeExt they read and write this
     * class's completeText rather than the inherited field.
     */
    public java.lang.String getCompleteText() {
        return completeText;
    }

    public void setCompleteText(java.lang.String completeText) {
        this.completeText = completeText;
    }

    public org.apache.axis.types.NMToken getSysJobId() {
        return sysJobId;
    }

    public void setSysJobId(org.apache.axis.types.NMToken sysJobId) {
        this.sysJobId = sysJobId;
    }

    public java.util.Calendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(java.util.Calendar timestamp) {
        this.timestamp = timestamp;
    }
}
