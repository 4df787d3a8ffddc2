/*
 * Carries one traffic message of the external interface as a plain serializable bean: an admin
 * part, arrays of validity periods, locations and depending messages, two free texts, a comment
 * and service extensions. Every member starts null with the no-argument constructor and is filled
 * either by the full constructor or one setter at a time. Getters hand back exactly what was
 * stored, with no conversion or checks. TMTypeEx extends it with typed additional information.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class TMType implements java.io.Serializable {
    private com.siemens.lanbeto.external.trafficmessages.TMTypeAdmin admin;
    /**
     * Several validity periods may be given; null and an empty array are both kept as given and
     * never turned into each other.
     */
    private com.siemens.lanbeto.external.trafficmessages.ValidityType[] validity;
    private com.siemens.lanbeto.external.trafficmessages.LocationType[] location;
    private java.lang.String description;
    private java.lang.String diversion;
    private com.siemens.lanbeto.external.trafficmessages.Depending_messagesType[] dependingmessages;
    /**
     * The comment is a TMTypeComment, which keeps its text together with a Boolean public flag.
     */
    private com.siemens.lanbeto.external.trafficmessages.TMTypeComment comment;
    /**
     * ServiceExtension entries of the global package, the same type the admin part holds for its
     * own extensions; the two arrays are kept apart.
     */
    private com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension;

    public TMType() {
    }

    /**
     * Takes each argument by reference: the arrays are not copied, so a caller that later changes
     * an element of validity or location changes this message too. Any argument may be null.
     */
    public TMType(com.siemens.lanbeto.external.trafficmessages.TMTypeAdmin admin, com.siemens.lanbeto.external.trafficmessages.ValidityType[] validity, com.siemens.lanbeto.external.trafficmessages.LocationType[] location, java.lang.String description, java.lang.String diversion, com.siemens.lanbeto.external.trafficmessages.Depending_messagesType[] dependingmessages, com.siemens.lanbeto.external.trafficmessages.TMTypeComment comment, com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension) {
        this.admin = admin;
        this.validity = validity;
        this.location = location;
        this.description = description;
        this.diversion = diversion;
        this.dependingmessages = dependingmessages;
        this.comment = comment;
        this.serviceExtension = serviceExtension;
    }

    public com.siemens.lanbeto.external.trafficmessages.TMTypeAdmin getAdmin() {
        return admin;
    }

    public void setAdmin(com.siemens.lanbeto.external.trafficmessages.TMTypeAdmin admin) {
        this.admin = admin;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this object.
     */
    public com.siemens.lanbeto.external.trafficmessages.ValidityType[] getValidity() {
        return validity;
    }

    public void setValidity(com.siemens.lanbeto.external.trafficmessages.ValidityType[] validity) {
        this.validity = validity;
    }

    public com.siemens.lanbeto.external.trafficmessages.LocationType[] getLocation() {
        return location;
    }

    public void setLocation(com.siemens.lanbeto.external.trafficmessages.LocationType[] location) {
        this.location = location;
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public java.lang.String getDiversion() {
        return diversion;
    }

    public void setDiversion(java.lang.String diversion) {
        this.diversion = diversion;
    }

    public com.siemens.lanbeto.external.trafficmessages.Depending_messagesType[] getDependingmessages() {
        return dependingmessages;
    }

    public void setDependingmessages(com.siemens.lanbeto.external.trafficmessages.Depending_messagesType[] dependingmessages) {
        this.dependingmessages = dependingmessages;
    }

    public com.siemens.lanbeto.external.trafficmessages.TMTypeComment getComment() {
        return comment;
    }

    public void setComment(com.siemens.lanbeto.external.trafficmessages.TMTypeComment comment) {
        this.comment = comment;
    }

    public com.siemens.lanbeto.external.global.ServiceExtension[] getServiceExtension() {
        return serviceExtension;
    }

    public void setServiceExtension(com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension) {
        this.serviceExtension = serviceExtension;
    }
}
