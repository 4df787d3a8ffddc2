/*
 * Holds the administrative data of a traffic message, mostly as plain strings, with arrays for
 * public-display entries and service extensions. A TMType refers to one such object through its
 * admin member. All members start null and are set by the full constructor or the setters, with no
 * checks or conversions.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class TMTypeAdmin implements java.io.Serializable {
    /**
     * The id is kept as a plain string; nothing here checks its form or whether another message
     * uses it.
     */
    private java.lang.String id;
    private java.lang.String subsystem;
    private java.lang.String name;
    private java.lang.String subtype;
    /**
     * Severity and category are free strings, not enumeration objects, so any text is kept without
     * a check against a list of values.
     */
    private java.lang.String severity;
    private java.lang.String category;
    private com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplay[] publicdisplay;
    /**
     * A single string, unlike TMTypeEx, whose additional information is an array of typed entries.
     */
    private java.lang.String addInfo;
    private com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension;

    public TMTypeAdmin() {
    }

    /**
     * Stores every argument as given, the arrays by reference; null leaves a member unset.
     */
    public TMTypeAdmin(java.lang.String id, java.lang.String subsystem, java.lang.String name, java.lang.String subtype, java.lang.String severity, java.lang.String category, com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplay[] publicdisplay, java.lang.String addInfo, com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension) {
        this.id = id;
        this.subsystem = subsystem;
        this.name = name;
        this.subtype = subtype;
        this.severity = severity;
        this.category = category;
        this.publicdisplay = publicdisplay;
        this.addInfo = addInfo;
        this.serviceExtension = serviceExtension;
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

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getSubtype() {
        return subtype;
    }

    public void setSubtype(java.lang.String subtype) {
        this.subtype = subtype;
    }

    public java.lang.String getSeverity() {
        return severity;
    }

    public void setSeverity(java.lang.String severity) {
        this.severity = severity;
    }

    public java.lang.String getCategory() {
        return category;
    }

    public void setCategory(java.lang.String category) {
        this.category = category;
    }

    /**
     * Returns the stored array itself, so changes to its elements show in this object.
     */
    public com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplay[] getPublicdisplay() {
        return publicdisplay;
    }

    public void setPublicdisplay(com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplay[] publicdisplay) {
        this.publicdisplay = publicdisplay;
    }

    public java.lang.String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(java.lang.String addInfo) {
        this.addInfo = addInfo;
    }

    public com.siemens.lanbeto.external.global.ServiceExtension[] getServiceExtension() {
        return serviceExtension;
    }

    public void setServiceExtension(com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension) {
        this.serviceExtension = serviceExtension;
    }
}
