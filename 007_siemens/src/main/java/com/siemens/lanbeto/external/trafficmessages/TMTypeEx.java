/*
 * Extends the traffic-message bean TMType with an array of typed additional-information entries,
 * so it can stand wherever a TMType is expected. The inherited members are kept by TMType's own
 * constructor and accessors.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class TMTypeEx extends com.siemens.lanbeto.external.trafficmessages.TMType implements java.io.Serializable {
    /**
     * Each entry is a TMTypeExAddInfo with its own text and info type; null means no entries were
     * set.
     */
    private com.siemens.lanbeto.external.trafficmessages.TMTypeExAddInfo[] addInfo;

    public TMTypeEx() {
    }

    /**
     * Passes the first eight arguments to TMType's constructor in its order and keeps only addInfo
     * here, by reference.
     */
    public TMTypeEx(com.siemens.lanbeto.external.trafficmessages.TMTypeAdmin admin, com.siemens.lanbeto.external.trafficmessages.ValidityType[] validity, com.siemens.lanbeto.external.trafficmessages.LocationType[] location, java.lang.String description, java.lang.String diversion, com.siemens.lanbeto.external.trafficmessages.Depending_messagesType[] dependingmessages, com.siemens.lanbeto.external.trafficmessages.TMTypeComment comment, com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension, com.siemens.lanbeto.external.trafficmessages.TMTypeExAddInfo[] addInfo) {
        super(admin, validity, location, description, diversion, dependingmessages, comment, serviceExtension);
        this.addInfo = addInfo;
    }

    public com.siemens.lanbeto.external.trafficmessages.TMTypeExAddInfo[] getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(com.siemens.lanbeto.external.trafficmessages.TMTypeExAddInfo[] addInfo) {
        this.addInfo = addInfo;
    }
}
