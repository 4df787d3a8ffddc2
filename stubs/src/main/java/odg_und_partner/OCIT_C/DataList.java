package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class DataList implements java.io.Serializable {
    private odg_und_partner.OCIT_C.DataListDs[] ds;

    public DataList() {
    }

    public DataList(odg_und_partner.OCIT_C.DataListDs[] ds) {
        this.ds = ds;
    }

    public odg_und_partner.OCIT_C.DataListDs[] getDs() {
        return ds;
    }

    public void setDs(odg_und_partner.OCIT_C.DataListDs[] ds) {
        this.ds = ds;
    }
}
