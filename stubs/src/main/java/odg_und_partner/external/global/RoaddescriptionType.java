/*
 * Unlike an Axis-generated bean, this stub keeps Object's equals and hashCode, so two road
 * descriptions with the same fields compare unequal. It also has no getTypeDesc or serializer
 * factories for Axis to bind it.
 */
package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class RoaddescriptionType implements java.io.Serializable {
    private java.lang.String road;
    private java.lang.String from;
    private java.lang.String nr_from;
    private java.lang.Integer dist_from;
    private java.lang.String to;
    private java.lang.String nr_to;
    private java.lang.Integer dist_to;
    private boolean roadinfo;
    private odg_und_partner.external.global.RoaddescriptionTypeDirection direction;
    private org.apache.axis.message.MessageElement[] _any;

    public RoaddescriptionType() {
    }

    public RoaddescriptionType(java.lang.String road, java.lang.String from, java.lang.String nr_from, java.lang.Integer dist_from, java.lang.String to, java.lang.String nr_to, java.lang.Integer dist_to, boolean roadinfo, odg_und_partner.external.global.RoaddescriptionTypeDirection direction, org.apache.axis.message.MessageElement[] _any) {
        this.road = road;
        this.from = from;
        this.nr_from = nr_from;
        this.dist_from = dist_from;
        this.to = to;
        this.nr_to = nr_to;
        this.dist_to = dist_to;
        this.roadinfo = roadinfo;
        this.direction = direction;
        this._any = _any;
    }

    public java.lang.String getRoad() {
        return road;
    }

    public void setRoad(java.lang.String road) {
        this.road = road;
    }

    public java.lang.String getFrom() {
        return from;
    }

    public void setFrom(java.lang.String from) {
        this.from = from;
    }

    public java.lang.String getNr_from() {
        return nr_from;
    }

    public void setNr_from(java.lang.String nr_from) {
        this.nr_from = nr_from;
    }

    public java.lang.Integer getDist_from() {
        return dist_from;
    }

    public void setDist_from(java.lang.Integer dist_from) {
        this.dist_from = dist_from;
    }

    public java.lang.String getTo() {
        return to;
    }

    public void setTo(java.lang.String to) {
        this.to = to;
    }

    public java.lang.String getNr_to() {
        return nr_to;
    }

    public void setNr_to(java.lang.String nr_to) {
        this.nr_to = nr_to;
    }

    public java.lang.Integer getDist_to() {
        return dist_to;
    }

    public void setDist_to(java.lang.Integer dist_to) {
        this.dist_to = dist_to;
    }

    public boolean isRoadinfo() {
        return roadinfo;
    }

    public void setRoadinfo(boolean roadinfo) {
        this.roadinfo = roadinfo;
    }

    public odg_und_partner.external.global.RoaddescriptionTypeDirection getDirection() {
        return direction;
    }

    public void setDirection(odg_und_partner.external.global.RoaddescriptionTypeDirection direction) {
        this.direction = direction;
    }

    public org.apache.axis.message.MessageElement[] get_any() {
        return _any;
    }

    public void set_any(org.apache.axis.message.MessageElement[] _any) {
        this._any = _any;
    }
}
