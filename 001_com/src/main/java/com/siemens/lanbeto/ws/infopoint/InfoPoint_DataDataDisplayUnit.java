/*
 * Describes one display unit by a content signal, an Axis displayId, a lane number and importance,
 * a State and a type, plus a contentChanged flag. Instances sit in the displayUnit array of
 * InfoPoint_DataData.
 */
package com.siemens.lanbeto.ws.infopoint;

/** Bean of the web-service schema type InfoPoint_DataDataDisplayUnit (SOAP binding): its fields with getters and setters. */
public class InfoPoint_DataDataDisplayUnit implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.infopoint.TrafficControlSignal content;
    /**
     * A Boolean wrapper, so null means unset; a caller that unboxes it to boolean gets a
     * NullPointerException on null.
     */
    private java.lang.Boolean contentChanged;
    private org.apache.axis.types.Id displayId;
    /**
     * InfoPoint_DataDataDisplayUnitLaneImportance declares only the constant major, so this is
     * major or null unless more instances are registered.
     */
    private com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnitLaneImportance laneImportance;
    /**
     * Integer, not int, so the lane number may be absent; unboxing a null throws
     * NullPointerException.
     */
    private java.lang.Integer laneNr;
    private com.siemens.lanbeto.ws.infopoint.State state;
    /**
     * InfoPoint_DataDataDisplayUnitType declares only Prism, so this holds Prism or null.
     */
    private com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnitType type;

    public InfoPoint_DataDataDisplayUnit() {
    }

    public com.siemens.lanbeto.ws.infopoint.TrafficControlSignal getContent() {
        return content;
    }

    /**
     * Keeps the caller's TrafficControlSignal reference; setting content leaves contentChanged as
     * it was.
     */
    public void setContent(com.siemens.lanbeto.ws.infopoint.TrafficControlSignal content) {
        this.content = content;
    }

    public java.lang.Boolean getContentChanged() {
        return contentChanged;
    }

    public void setContentChanged(java.lang.Boolean contentChanged) {
        this.contentChanged = contentChanged;
    }

    public org.apache.axis.types.Id getDisplayId() {
        return displayId;
    }

    public void setDisplayId(org.apache.axis.types.Id displayId) {
        this.displayId = displayId;
    }

    public com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnitLaneImportance getLaneImportance() {
        return laneImportance;
    }

    public void setLaneImportance(com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnitLaneImportance laneImportance) {
        this.laneImportance = laneImportance;
    }

    public java.lang.Integer getLaneNr() {
        return laneNr;
    }

    public void setLaneNr(java.lang.Integer laneNr) {
        this.laneNr = laneNr;
    }

    public com.siemens.lanbeto.ws.infopoint.State getState() {
        return state;
    }

    public void setState(com.siemens.lanbeto.ws.infopoint.State state) {
        this.state = state;
    }

    public com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnitType getType() {
        return type;
    }

    public void setType(com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnitType type) {
        this.type = type;
    }
}
