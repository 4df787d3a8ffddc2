package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class TMType implements java.io.Serializable {
    /**
     * Unlike Axis-generated beans, which override equals and hashCode to compare field by field,
     * this stub keeps Object's identity equality, so two beans holding the same values are not
     * equal.
     */
    private odg_und_partner.external.trafficmessages.TMTypeAdmin admin;
    private odg_und_partner.external.trafficmessages.ValidityType[] validity;
    private odg_und_partner.external.global.LocationType[] location;
    private java.lang.String description;
    private java.lang.String diversion;
    private odg_und_partner.external.trafficmessages.Depending_messagesType[] dependingmessages;
    private odg_und_partner.external.trafficmessages.TMTypeComment comment;

    public TMType() {
    }

    public TMType(odg_und_partner.external.trafficmessages.TMTypeAdmin admin, odg_und_partner.external.trafficmessages.ValidityType[] validity, odg_und_partner.external.global.LocationType[] location, java.lang.String description, java.lang.String diversion, odg_und_partner.external.trafficmessages.Depending_messagesType[] dependingmessages, odg_und_partner.external.trafficmessages.TMTypeComment comment) {
        this.admin = admin;
        this.validity = validity;
        this.location = location;
        this.description = description;
        this.diversion = diversion;
        this.dependingmessages = dependingmessages;
        this.comment = comment;
    }

    public odg_und_partner.external.trafficmessages.TMTypeAdmin getAdmin() {
        return admin;
    }

    public void setAdmin(odg_und_partner.external.trafficmessages.TMTypeAdmin admin) {
        this.admin = admin;
    }

    public odg_und_partner.external.trafficmessages.ValidityType[] getValidity() {
        return validity;
    }

    public void setValidity(odg_und_partner.external.trafficmessages.ValidityType[] validity) {
        this.validity = validity;
    }

    public odg_und_partner.external.global.LocationType[] getLocation() {
        return location;
    }

    public void setLocation(odg_und_partner.external.global.LocationType[] location) {
        this.location = location;
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public java.lang.String getDiversion() {
        return diversion;
    }

    public void setDiversion(java.lang.String diversion) {
        this.diversion = diversion;
    }

    public odg_und_partner.external.trafficmessages.Depending_messagesType[] getDependingmessages() {
        return dependingmessages;
    }

    public void setDependingmessages(odg_und_partner.external.trafficmessages.Depending_messagesType[] dependingmessages) {
        this.dependingmessages = dependingmessages;
    }

    public odg_und_partner.external.trafficmessages.TMTypeComment getComment() {
        return comment;
    }

    public void setComment(odg_und_partner.external.trafficmessages.TMTypeComment comment) {
        this.comment = comment;
    }
}
