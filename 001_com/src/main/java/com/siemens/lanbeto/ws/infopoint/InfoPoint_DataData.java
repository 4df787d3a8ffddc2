/*
 * Gathers an Axis Id, a State, a Time, the strings addInfo and switchReason, and an array of
 * InfoPoint_DataDataDisplayUnit, each null until its setter runs.
 */
package com.siemens.lanbeto.ws.infopoint;

/** Bean of the web-service schema type InfoPoint_DataData (SOAP binding): its fields with getters and setters. */
public class InfoPoint_DataData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String addInfo;
    /**
     * Stored and returned as the same array, not copied: changing an element after setDisplayUnit
     * changes this bean, and null stays distinct from an empty array.
     */
    private com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnit[] displayUnit;
    /**
     * The setter accepts any Id instance or null and does no check of its own.
     */
    private org.apache.axis.types.Id id;
    /**
     * The same State type as the state of each display unit, so it holds one of the State
     * constants or null.
     */
    private com.siemens.lanbeto.ws.infopoint.State state;
    private java.lang.String switchReason;
    private com.siemens.lanbeto.ws.infopoint.Time time;

    public InfoPoint_DataData() {
    }

    public java.lang.String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(java.lang.String addInfo) {
        this.addInfo = addInfo;
    }

    public com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnit[] getDisplayUnit() {
        return displayUnit;
    }

    public void setDisplayUnit(com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnit[] displayUnit) {
        this.displayUnit = displayUnit;
    }

    public org.apache.axis.types.Id getId() {
        return id;
    }

    public void setId(org.apache.axis.types.Id id) {
        this.id = id;
    }

    public com.siemens.lanbeto.ws.infopoint.State getState() {
        return state;
    }

    public void setState(com.siemens.lanbeto.ws.infopoint.State state) {
        this.state = state;
    }

    public java.lang.String getSwitchReason() {
        return switchReason;
    }

    public void setSwitchReason(java.lang.String switchReason) {
        this.switchReason = switchReason;
    }

    public com.siemens.lanbeto.ws.infopoint.Time getTime() {
        return time;
    }

    public void setTime(com.siemens.lanbeto.ws.infopoint.Time time) {
        this.time = time;
    }
}
