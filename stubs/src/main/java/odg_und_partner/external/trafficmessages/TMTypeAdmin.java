package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class TMTypeAdmin implements java.io.Serializable {
    private java.lang.String id;
    private java.lang.String subsystem;
    private java.lang.String name;
    private java.lang.String subtype;
    private java.lang.String severity;
    private java.lang.String category;
    private odg_und_partner.external.trafficmessages.PublicdisplayType[] publicdisplay;

    public TMTypeAdmin() {
    }

    public TMTypeAdmin(java.lang.String id, java.lang.String subsystem, java.lang.String name, java.lang.String subtype, java.lang.String severity, java.lang.String category, odg_und_partner.external.trafficmessages.PublicdisplayType[] publicdisplay) {
        this.id = id;
        this.subsystem = subsystem;
        this.name = name;
        this.subtype = subtype;
        this.severity = severity;
        this.category = category;
        this.publicdisplay = publicdisplay;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.lang.String getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(java.lang.String subsystem) {
        this.subsystem = subsystem;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getSubtype() {
        return subtype;
    }

    public void setSubtype(java.lang.String subtype) {
        this.subtype = subtype;
    }

    public java.lang.String getSeverity() {
        return severity;
    }

    public void setSeverity(java.lang.String severity) {
        this.severity = severity;
    }

    public java.lang.String getCategory() {
        return category;
    }

    public void setCategory(java.lang.String category) {
        this.category = category;
    }

    public odg_und_partner.external.trafficmessages.PublicdisplayType[] getPublicdisplay() {
        return publicdisplay;
    }

    public void setPublicdisplay(odg_und_partner.external.trafficmessages.PublicdisplayType[] publicdisplay) {
        this.publicdisplay = publicdisplay;
    }
}
