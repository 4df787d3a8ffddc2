/*
 * Serializable bean of one stop: an id, a timeline, a state string and a StopValuesType with its
 * planned and predicted values. All fields start null and setters keep the references as given, so
 * callers check each field for null before use.
 */
package com.siemens.lanbeto.ws.external.pt_extended;

/**
 * Bean of the project's extended public-transport interface (namespace ws/external/pt_extended):
 * a stop with its values, as the OCIT-C server hands it out; only the members that are used.
 */
public class StopType implements java.io.Serializable {
    private java.lang.String id;
    private odg_und_partner.external.global.Timeline timeline;
    private java.lang.String state;
    private com.siemens.lanbeto.ws.external.pt_extended.StopValuesType values;

    public StopType() {
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public odg_und_partner.external.global.Timeline getTimeline() {
        return timeline;
    }

    public void setTimeline(odg_und_partner.external.global.Timeline timeline) {
        this.timeline = timeline;
    }

    public java.lang.String getState() {
        return state;
    }

    public void setState(java.lang.String state) {
        this.state = state;
    }

    /**
     * Null when the stop carries no values; the object returned is the one stored, not a copy.
     */
    public com.siemens.lanbeto.ws.external.pt_extended.StopValuesType getValues() {
        return values;
    }

    public void setValues(com.siemens.lanbeto.ws.external.pt_extended.StopValuesType values) {
        this.values = values;
    }
}
