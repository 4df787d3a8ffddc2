package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class PublicdisplayType implements java.io.Serializable {
    private java.lang.String id;
    private java.lang.String text;
    private java.lang.String language;
    private odg_und_partner.external.trafficmessages.PublicdisplayTypeKind kind;

    /**
     * Equality here is object identity, unlike an Axis-generated bean, whose equals and hashCode
     * compare the fields.
     */
    public PublicdisplayType() {
    }

    public PublicdisplayType(java.lang.String id, java.lang.String text, java.lang.String language, odg_und_partner.external.trafficmessages.PublicdisplayTypeKind kind) {
        this.id = id;
        this.text = text;
        this.language = language;
        this.kind = kind;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.lang.String getText() {
        return text;
    }

    public void setText(java.lang.String text) {
        this.text = text;
    }

    public java.lang.String getLanguage() {
        return language;
    }

    public void setLanguage(java.lang.String language) {
        this.language = language;
    }

    public odg_und_partner.external.trafficmessages.PublicdisplayTypeKind getKind() {
        return kind;
    }

    public void setKind(odg_und_partner.external.trafficmessages.PublicdisplayTypeKind kind) {
        this.kind = kind;
    }
}
