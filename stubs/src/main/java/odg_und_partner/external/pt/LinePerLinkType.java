package odg_und_partner.external.pt;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class LinePerLinkType implements java.io.Serializable {
    private odg_und_partner.external.global.Timeline timeline;
    private java.lang.String id;
    private java.lang.String state;
    private odg_und_partner.external.pt.ValuesType values;

    /**
     * Equality here is object identity, unlike an Axis-generated bean, which compares fields.
     */
    public LinePerLinkType() {
    }

    public odg_und_partner.external.global.Timeline getTimeline() {
        return timeline;
    }

    public void setTimeline(odg_und_partner.external.global.Timeline timeline) {
        this.timeline = timeline;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.lang.String getState() {
        return state;
    }

    public void setState(java.lang.String state) {
        this.state = state;
    }

    public odg_und_partner.external.pt.ValuesType getValues() {
        return values;
    }

    public void setValues(odg_und_partner.external.pt.ValuesType values) {
        this.values = values;
    }
}
