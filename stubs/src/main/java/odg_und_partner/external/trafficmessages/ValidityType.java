package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class ValidityType implements java.io.Serializable {
    private java.util.Calendar from;
    private java.util.Calendar until;
    private odg_und_partner.external.trafficmessages.ValidityTypeKind kind;

    public ValidityType() {
    }

    public ValidityType(java.util.Calendar from, java.util.Calendar until, odg_und_partner.external.trafficmessages.ValidityTypeKind kind) {
        this.from = from;
        this.until = until;
        this.kind = kind;
    }

    public java.util.Calendar getFrom() {
        return from;
    }

    public void setFrom(java.util.Calendar from) {
        this.from = from;
    }

    public java.util.Calendar getUntil() {
        return until;
    }

    public void setUntil(java.util.Calendar until) {
        this.until = until;
    }

    public odg_und_partner.external.trafficmessages.ValidityTypeKind getKind() {
        return kind;
    }

    public void setKind(odg_und_partner.external.trafficmessages.ValidityTypeKind kind) {
        this.kind = kind;
    }
}
