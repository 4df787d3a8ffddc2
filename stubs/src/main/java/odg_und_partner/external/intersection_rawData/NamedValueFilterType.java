package odg_und_partner.external.intersection_rawData;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class NamedValueFilterType implements java.io.Serializable {
    private java.lang.String[] name;

    public NamedValueFilterType() {
    }

    public NamedValueFilterType(java.lang.String[] name) {
        this.name = name;
    }

    public java.lang.String[] getName() {
        return name;
    }

    public void setName(java.lang.String[] name) {
        this.name = name;
    }
}
