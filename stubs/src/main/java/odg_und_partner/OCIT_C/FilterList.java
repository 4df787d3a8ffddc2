package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class FilterList implements java.io.Serializable {
    private odg_und_partner.OCIT_C.Filter[] filter;

    public FilterList() {
    }

    public odg_und_partner.OCIT_C.Filter[] getFilter() {
        return filter;
    }

    public void setFilter(odg_und_partner.OCIT_C.Filter[] filter) {
        this.filter = filter;
    }
}
