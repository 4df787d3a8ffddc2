/*
 * Describes one validity period of a traffic message: a start and an end time as Calendars and a
 * kind from ValidityTypeKind. All three are nullable and stored as given.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class ValidityType implements java.io.Serializable {
    private java.util.Calendar from;
    private java.util.Calendar until;
    private com.siemens.lanbeto.external.trafficmessages.ValidityTypeKind kind;

    public ValidityType() {
    }

    /**
     * Keeps the Calendars by reference and does not check that from lies before until, so a period
     * that ends before it starts is stored unchanged.
     */
    public ValidityType(java.util.Calendar from, java.util.Calendar until, com.siemens.lanbeto.external.trafficmessages.ValidityTypeKind kind) {
        this.from = from;
        this.until = until;
        this.kind = kind;
    }

    /**
     * Returns the stored Calendar, so setting a field on it moves the start of this period too.
     */
    public java.util.Calendar getFrom() {
        return from;
    }

    public void setFrom(java.util.Calendar from) {
        this.from = from;
    }

    public java.util.Calendar getUntil() {
        return until;
    }

    public void setUntil(java.util.Calendar until) {
        this.until = until;
    }

    public com.siemens.lanbeto.external.trafficmessages.ValidityTypeKind getKind() {
        return kind;
    }

    public void setKind(com.siemens.lanbeto.external.trafficmessages.ValidityTypeKind kind) {
        this.kind = kind;
    }
}
