package odg_und_partner.external.trafficmessages;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class TMTypeEx extends odg_und_partner.external.trafficmessages.TMType implements java.io.Serializable {
    private odg_und_partner.external.trafficmessages.TMTypeExAddInfo[] addInfo;

    public TMTypeEx() {
    }

    public TMTypeEx(odg_und_partner.external.trafficmessages.TMTypeAdmin admin, odg_und_partner.external.trafficmessages.ValidityType[] validity, odg_und_partner.external.global.LocationType[] location, java.lang.String description, java.lang.String diversion, odg_und_partner.external.trafficmessages.Depending_messagesType[] dependingmessages, odg_und_partner.external.trafficmessages.TMTypeComment comment, odg_und_partner.external.trafficmessages.TMTypeExAddInfo[] addInfo) {
        super(admin, validity, location, description, diversion, dependingmessages, comment);
        this.addInfo = addInfo;
    }

    public odg_und_partner.external.trafficmessages.TMTypeExAddInfo[] getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(odg_und_partner.external.trafficmessages.TMTypeExAddInfo[] addInfo) {
        this.addInfo = addInfo;
    }
}
