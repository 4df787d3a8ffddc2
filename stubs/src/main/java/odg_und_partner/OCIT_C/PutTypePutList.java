package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class PutTypePutList implements java.io.Serializable {
    private odg_und_partner.OCIT_C.PutTypePutListPutds[] putds;

    public PutTypePutList() {
    }

    public odg_und_partner.OCIT_C.PutTypePutListPutds[] getPutds() {
        return putds;
    }

    public void setPutds(odg_und_partner.OCIT_C.PutTypePutListPutds[] putds) {
        this.putds = putds;
    }
}
