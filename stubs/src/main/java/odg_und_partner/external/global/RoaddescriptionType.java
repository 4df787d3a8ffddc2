package odg_und_partner.external.global;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class RoaddescriptionType implements java.io.Serializable {
    private boolean roadinfo;

    public RoaddescriptionType() {
    }

    public boolean isRoadinfo() {
        return roadinfo;
    }

    public void setRoadinfo(boolean roadinfo) {
        this.roadinfo = roadinfo;
    }
}
