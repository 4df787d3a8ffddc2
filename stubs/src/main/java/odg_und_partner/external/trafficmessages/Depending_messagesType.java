package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class Depending_messagesType implements java.io.Serializable {
    private java.lang.String id;
    private java.lang.String subsystem;
    private odg_und_partner.external.trafficmessages.Depending_messagesTypeMessagetype messagetype;
    private odg_und_partner.external.trafficmessages.Depending_messagesTypeDetectiontype detectiontype;

    /**
     * Equality and hash code come from Object in this stub, so two entries with equal fields are
     * unequal; an Axis-generated bean compares field by field.
     */
    public Depending_messagesType() {
    }

    public Depending_messagesType(java.lang.String id, java.lang.String subsystem, odg_und_partner.external.trafficmessages.Depending_messagesTypeMessagetype messagetype, odg_und_partner.external.trafficmessages.Depending_messagesTypeDetectiontype detectiontype) {
        this.id = id;
        this.subsystem = subsystem;
        this.messagetype = messagetype;
        this.detectiontype = detectiontype;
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

    public odg_und_partner.external.trafficmessages.Depending_messagesTypeMessagetype getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(odg_und_partner.external.trafficmessages.Depending_messagesTypeMessagetype messagetype) {
        this.messagetype = messagetype;
    }

    public odg_und_partner.external.trafficmessages.Depending_messagesTypeDetectiontype getDetectiontype() {
        return detectiontype;
    }

    public void setDetectiontype(odg_und_partner.external.trafficmessages.Depending_messagesTypeDetectiontype detectiontype) {
        this.detectiontype = detectiontype;
    }
}
