/*
 * Unlike an Axis-generated bean, this stub keeps Object's equals and hashCode, so two descriptions
 * with the same id and fields are unequal and hash apart. It also carries no getTypeDesc or
 * serializer factories, so Axis cannot map it by itself.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class Description implements java.io.Serializable {
    private java.lang.String id;
    private java.lang.String name;
    private java.lang.String descriptionText;
    private odg_und_partner.external.global.DescriptionRel_Ids[] rel_Ids;
    private java.lang.String type;
    private java.lang.String subtype;
    private java.lang.String subsystem;
    private odg_und_partner.external.global.LocationType[] location;
    private java.lang.String addInfo;
    private java.lang.String category;
    private java.lang.String serviceInfo;

    public Description() {
    }

    public Description(java.lang.String id, java.lang.String name, java.lang.String descriptionText, odg_und_partner.external.global.DescriptionRel_Ids[] rel_Ids, java.lang.String type, java.lang.String subtype, java.lang.String subsystem, odg_und_partner.external.global.LocationType[] location, java.lang.String addInfo, java.lang.String category, java.lang.String serviceInfo) {
        this.id = id;
        this.name = name;
        this.descriptionText = descriptionText;
        this.rel_Ids = rel_Ids;
        this.type = type;
        this.subtype = subtype;
        this.subsystem = subsystem;
        this.location = location;
        this.addInfo = addInfo;
        this.category = category;
        this.serviceInfo = serviceInfo;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(java.lang.String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public odg_und_partner.external.global.DescriptionRel_Ids[] getRel_Ids() {
        return rel_Ids;
    }

    public void setRel_Ids(odg_und_partner.external.global.DescriptionRel_Ids[] rel_Ids) {
        this.rel_Ids = rel_Ids;
    }

    public java.lang.String getType() {
        return type;
    }

    public void setType(java.lang.String type) {
        this.type = type;
    }

    public java.lang.String getSubtype() {
        return subtype;
    }

    public void setSubtype(java.lang.String subtype) {
        this.subtype = subtype;
    }

    public java.lang.String getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(java.lang.String subsystem) {
        this.subsystem = subsystem;
    }

    public odg_und_partner.external.global.LocationType[] getLocation() {
        return location;
    }

    public void setLocation(odg_und_partner.external.global.LocationType[] location) {
        this.location = location;
    }

    public java.lang.String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(java.lang.String addInfo) {
        this.addInfo = addInfo;
    }

    public java.lang.String getCategory() {
        return category;
    }

    public void setCategory(java.lang.String category) {
        this.category = category;
    }

    public java.lang.String getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(java.lang.String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
