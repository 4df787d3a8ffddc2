/*
 * Carries the id, subsystem, message type and detection type of a depending message as a mutable
 * bean. The constructors and setters store references unchecked, so a default-built instance has
 * all fields null until they are set.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class Depending_messagesType implements java.io.Serializable {
    private java.lang.String id;
    private java.lang.String subsystem;
    /**
     * Both type fields hold interned value objects. Their classes do not override equals, so only
     * instances obtained through fromValue compare equal by identity. A null field means the type
     * was not given.
     */
    private com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeMessagetype messagetype;
    private com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeDetectiontype detectiontype;

    public Depending_messagesType() {
    }

    /**
     * Arguments are taken in field order and stored as given, and null is allowed for each.
     */
    public Depending_messagesType(java.lang.String id, java.lang.String subsystem, com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeMessagetype messagetype, com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeDetectiontype detectiontype) {
        this.id = id;
        this.subsystem = subsystem;
        this.messagetype = messagetype;
        this.detectiontype = detectiontype;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.lang.String getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(java.lang.String subsystem) {
        this.subsystem = subsystem;
    }

    public com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeMessagetype getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeMessagetype messagetype) {
        this.messagetype = messagetype;
    }

    public com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeDetectiontype getDetectiontype() {
        return detectiontype;
    }

    public void setDetectiontype(com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeDetectiontype detectiontype) {
        this.detectiontype = detectiontype;
    }
}
