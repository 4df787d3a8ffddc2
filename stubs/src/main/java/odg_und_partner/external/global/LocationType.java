/*
 * Object identity decides equality here, while an Axis-generated bean compares each field, arrays
 * included. This stub also lacks the Axis type metadata that serialization through Axis type
 * mappings needs.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class LocationType implements java.io.Serializable {
    private java.lang.String city;
    private java.lang.String district;
    private odg_und_partner.external.global.RoaddescriptionType roaddescription;
    private odg_und_partner.external.global.Co_descriptionType[] co_description;
    private odg_und_partner.external.global.RestrictionType[] restriction;
    private odg_und_partner.external.global.LocationTypeReference[] reference;
    private odg_und_partner.external.global.LocationTypeNetref[] netref;

    public LocationType() {
    }

    public LocationType(java.lang.String city, java.lang.String district, odg_und_partner.external.global.RoaddescriptionType roaddescription, odg_und_partner.external.global.Co_descriptionType[] co_description, odg_und_partner.external.global.RestrictionType[] restriction, odg_und_partner.external.global.LocationTypeReference[] reference, odg_und_partner.external.global.LocationTypeNetref[] netref) {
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

    public odg_und_partner.external.global.RoaddescriptionType getRoaddescription() {
        return roaddescription;
    }

    public void setRoaddescription(odg_und_partner.external.global.RoaddescriptionType roaddescription) {
        this.roaddescription = roaddescription;
    }

    public odg_und_partner.external.global.Co_descriptionType[] getCo_description() {
        return co_description;
    }

    public void setCo_description(odg_und_partner.external.global.Co_descriptionType[] co_description) {
        this.co_description = co_description;
    }

    public odg_und_partner.external.global.RestrictionType[] getRestriction() {
        return restriction;
    }

    public void setRestriction(odg_und_partner.external.global.RestrictionType[] restriction) {
        this.restriction = restriction;
    }

    public odg_und_partner.external.global.LocationTypeReference[] getReference() {
        return reference;
    }

    public void setReference(odg_und_partner.external.global.LocationTypeReference[] reference) {
        this.reference = reference;
    }

    public odg_und_partner.external.global.LocationTypeNetref[] getNetref() {
        return netref;
    }

    public void setNetref(odg_und_partner.external.global.LocationTypeNetref[] netref) {
        this.netref = netref;
    }
}
