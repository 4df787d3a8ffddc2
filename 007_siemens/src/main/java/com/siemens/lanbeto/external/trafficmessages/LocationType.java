/*
 * Describes the location of a traffic message: city and district, one road description, and arrays
 * of coordinate descriptions, restrictions, references and network references. The constructor and
 * setters store every reference unchecked, and the getters return arrays as held. Caller and bean
 * therefore share the same array, and a change to its elements on either side is seen by both.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class LocationType implements java.io.Serializable {
    private java.lang.String city;
    private java.lang.String district;
    /**
     * There is a single road description, in contrast to the repeated parts below it.
     */
    private com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescription roaddescription;
    /**
     * Each array may be null or empty, and nothing here tells the two apart, so code reading these
     * arrays has to check for null before iterating.
     */
    private com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_description[] co_description;
    private com.siemens.lanbeto.external.trafficmessages.RestrictionType[] restriction;
    private com.siemens.lanbeto.external.trafficmessages.LocationTypeReference[] reference;
    private com.siemens.lanbeto.external.trafficmessages.LocationTypeNetref[] netref;

    public LocationType() {
    }

    /**
     * Parameters follow field order. Passing null for an array leaves that part of the location
     * absent.
     */
    public LocationType(java.lang.String city, java.lang.String district, com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescription roaddescription, com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_description[] co_description, com.siemens.lanbeto.external.trafficmessages.RestrictionType[] restriction, com.siemens.lanbeto.external.trafficmessages.LocationTypeReference[] reference, com.siemens.lanbeto.external.trafficmessages.LocationTypeNetref[] netref) {
        this.city = city;
        this.district = district;
        this.roaddescription = roaddescription;
        this.co_description = co_description;
        this.restriction = restriction;
        this.reference = reference;
        this.netref = netref;
    }

    public java.lang.String getCity() {
        return city;
    }

    public void setCity(java.lang.String city) {
        this.city = city;
    }

    public java.lang.String getDistrict() {
        return district;
    }

    public void setDistrict(java.lang.String district) {
        this.district = district;
    }

    public com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescription getRoaddescription() {
        return roaddescription;
    }

    public void setRoaddescription(com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescription roaddescription) {
        this.roaddescription = roaddescription;
    }

    public com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_description[] getCo_description() {
        // Returns the held array itself rather than a copy, so writing into it changes this
        // location.
        return co_description;
    }

    public void setCo_description(com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_description[] co_description) {
        this.co_description = co_description;
    }

    public com.siemens.lanbeto.external.trafficmessages.RestrictionType[] getRestriction() {
        return restriction;
    }

    public void setRestriction(com.siemens.lanbeto.external.trafficmessages.RestrictionType[] restriction) {
        // Stores the given array by reference, so a later change the caller makes to the array
        // changes this location too.
        this.restriction = restriction;
    }

    public com.siemens.lanbeto.external.trafficmessages.LocationTypeReference[] getReference() {
        return reference;
    }

    public void setReference(com.siemens.lanbeto.external.trafficmessages.LocationTypeReference[] reference) {
        this.reference = reference;
    }

    public com.siemens.lanbeto.external.trafficmessages.LocationTypeNetref[] getNetref() {
        return netref;
    }

    /**
     * The same sharing as with the other array setters applies to the network references.
     */
    public void setNetref(com.siemens.lanbeto.external.trafficmessages.LocationTypeNetref[] netref) {
        this.netref = netref;
    }
}
