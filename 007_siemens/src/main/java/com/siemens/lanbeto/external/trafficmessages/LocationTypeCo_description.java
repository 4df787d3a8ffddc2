/*
 * Groups an array of coordinate points with two projection strings, category and type, as a
 * mutable bean. The constructor and setters store the references unchecked.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class LocationTypeCo_description implements java.io.Serializable {
    /**
     * Points keep the order they were given in. The array is shared with whoever set it, and it
     * may be null.
     */
    private com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_descriptionCo[] co;
    private java.lang.String projectionCategory;
    private java.lang.String projectionType;

    public LocationTypeCo_description() {
    }

    /**
     * All three fields are set at once, and null leaves any of them absent.
     */
    public LocationTypeCo_description(com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_descriptionCo[] co, java.lang.String projectionCategory, java.lang.String projectionType) {
        this.co = co;
        this.projectionCategory = projectionCategory;
        this.projectionType = projectionType;
    }

    public com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_descriptionCo[] getCo() {
        return co;
    }

    public void setCo(com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_descriptionCo[] co) {
        this.co = co;
    }

    public java.lang.String getProjectionCategory() {
        return projectionCategory;
    }

    public void setProjectionCategory(java.lang.String projectionCategory) {
        this.projectionCategory = projectionCategory;
    }

    public java.lang.String getProjectionType() {
        return projectionType;
    }

    public void setProjectionType(java.lang.String projectionType) {
        this.projectionType = projectionType;
    }
}
