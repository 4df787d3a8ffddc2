/*
 * Describes one restriction a traffic message places on a location: height, weight and speed
 * limits as Axis unsigned shorts, the affected lanes, a capacity reduction, free-text other and
 * additional information, and service extensions. As a mutable bean it stores every reference
 * unchecked. Any member may be null, and a default-built instance has them all null.
 */
package com.siemens.lanbeto.external.trafficmessages;

/**
 * Traffic-message type of the project's external interface (its own form of the OCIT-C type,
 * which the traffic-message object type converts both ways): only the members that are used.
 */
public class RestrictionType implements java.io.Serializable {
    /**
     * The Apache Axis UnsignedShort type holds values from 0 to 65535, so limits outside that
     * range cannot be represented in these fields.
     */
    private org.apache.axis.types.UnsignedShort inHeight;
    private org.apache.axis.types.UnsignedShort inWeight;
    private org.apache.axis.types.UnsignedShort inSpeed;
    /**
     * Lanes and capacity reduction are objects of their own types; the capacity reduction pairs an
     * Integer value with a kind.
     */
    private com.siemens.lanbeto.external.trafficmessages.RestrictionTypeInLanes inLanes;
    private java.lang.String other;
    private com.siemens.lanbeto.external.trafficmessages.RestrictionTypeCapacity_reduction capacity_reduction;
    private java.lang.String addInfo;
    /**
     * This array is shared with whoever set it, as with every array member of these types.
     */
    private com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension;

    public RestrictionType() {
    }

    /**
     * Parameters follow field order, and each may be null, including the array.
     */
    public RestrictionType(org.apache.axis.types.UnsignedShort inHeight, org.apache.axis.types.UnsignedShort inWeight, org.apache.axis.types.UnsignedShort inSpeed, com.siemens.lanbeto.external.trafficmessages.RestrictionTypeInLanes inLanes, java.lang.String other, com.siemens.lanbeto.external.trafficmessages.RestrictionTypeCapacity_reduction capacity_reduction, java.lang.String addInfo, com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension) {
        this.inHeight = inHeight;
        this.inWeight = inWeight;
        this.inSpeed = inSpeed;
        this.inLanes = inLanes;
        this.other = other;
        this.capacity_reduction = capacity_reduction;
        this.addInfo = addInfo;
        this.serviceExtension = serviceExtension;
    }

    public org.apache.axis.types.UnsignedShort getInHeight() {
        return inHeight;
    }

    public void setInHeight(org.apache.axis.types.UnsignedShort inHeight) {
        // Stored as given, with no range or null check.
        this.inHeight = inHeight;
    }

    public org.apache.axis.types.UnsignedShort getInWeight() {
        return inWeight;
    }

    public void setInWeight(org.apache.axis.types.UnsignedShort inWeight) {
        this.inWeight = inWeight;
    }

    public org.apache.axis.types.UnsignedShort getInSpeed() {
        return inSpeed;
    }

    public void setInSpeed(org.apache.axis.types.UnsignedShort inSpeed) {
        this.inSpeed = inSpeed;
    }

    public com.siemens.lanbeto.external.trafficmessages.RestrictionTypeInLanes getInLanes() {
        return inLanes;
    }

    public void setInLanes(com.siemens.lanbeto.external.trafficmessages.RestrictionTypeInLanes inLanes) {
        this.inLanes = inLanes;
    }

    public java.lang.String getOther() {
        return other;
    }

    public void setOther(java.lang.String other) {
        this.other = other;
    }

    public com.siemens.lanbeto.external.trafficmessages.RestrictionTypeCapacity_reduction getCapacity_reduction() {
        return capacity_reduction;
    }

    public void setCapacity_reduction(com.siemens.lanbeto.external.trafficmessages.RestrictionTypeCapacity_reduction capacity_reduction) {
        this.capacity_reduction = capacity_reduction;
    }

    public java.lang.String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(java.lang.String addInfo) {
        this.addInfo = addInfo;
    }

    public com.siemens.lanbeto.external.global.ServiceExtension[] getServiceExtension() {
        // Returns the held array itself, so writing into it changes this restriction.
        return serviceExtension;
    }

    public void setServiceExtension(com.siemens.lanbeto.external.global.ServiceExtension[] serviceExtension) {
        this.serviceExtension = serviceExtension;
    }
}
