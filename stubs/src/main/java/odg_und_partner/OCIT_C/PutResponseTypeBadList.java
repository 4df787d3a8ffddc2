package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class PutResponseTypeBadList implements java.io.Serializable {
    private odg_und_partner.OCIT_C.PutResponseTypeBadListBadds[] badds;

    public PutResponseTypeBadList() {
    }

    public PutResponseTypeBadList(odg_und_partner.OCIT_C.PutResponseTypeBadListBadds[] badds) {
        this.badds = badds;
    }

    public odg_und_partner.OCIT_C.PutResponseTypeBadListBadds[] getBadds() {
        return badds;
    }

    public void setBadds(odg_und_partner.OCIT_C.PutResponseTypeBadListBadds[] badds) {
        this.badds = badds;
    }
}
