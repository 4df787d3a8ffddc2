/*
 * This stub keeps Object's equals and hashCode, so restrictions with equal limits compare unequal.
 * It also offers none of the getTypeDesc or serializer hooks that an Axis-generated bean has.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class RestrictionType implements java.io.Serializable {
    private org.apache.axis.types.UnsignedShort inHeight;
    private org.apache.axis.types.UnsignedShort inWeight;
    private org.apache.axis.types.UnsignedShort inSpeed;
    private odg_und_partner.external.global.InLanesType inLanes;
    private java.lang.String other;
    private odg_und_partner.external.global.RestrictionTypeCapacity_reduction capacity_reduction;

    public RestrictionType() {
    }

    public RestrictionType(org.apache.axis.types.UnsignedShort inHeight, org.apache.axis.types.UnsignedShort inWeight, org.apache.axis.types.UnsignedShort inSpeed, odg_und_partner.external.global.InLanesType inLanes, java.lang.String other, odg_und_partner.external.global.RestrictionTypeCapacity_reduction capacity_reduction) {
        this.inHeight = inHeight;
        this.inWeight = inWeight;
        this.inSpeed = inSpeed;
        this.inLanes = inLanes;
        this.other = other;
        this.capacity_reduction = capacity_reduction;
    }

    public org.apache.axis.types.UnsignedShort getInHeight() {
        return inHeight;
    }

    public void setInHeight(org.apache.axis.types.UnsignedShort inHeight) {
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

    public odg_und_partner.external.global.InLanesType getInLanes() {
        return inLanes;
    }

    public void setInLanes(odg_und_partner.external.global.InLanesType inLanes) {
        this.inLanes = inLanes;
    }

    public java.lang.String getOther() {
        return other;
    }

    public void setOther(java.lang.String other) {
        this.other = other;
    }

    public odg_und_partner.external.global.RestrictionTypeCapacity_reduction getCapacity_reduction() {
        return capacity_reduction;
    }

    public void setCapacity_reduction(odg_und_partner.external.global.RestrictionTypeCapacity_reduction capacity_reduction) {
        this.capacity_reduction = capacity_reduction;
    }
}
