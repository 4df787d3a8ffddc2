package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class PutTypePutListPutds implements java.io.Serializable {
    private odg_und_partner.OCIT_C.IdentifierType identifier;
    private java.lang.Object data;

    public PutTypePutListPutds() {
    }

    public odg_und_partner.OCIT_C.IdentifierType getIdentifier() {
        return identifier;
    }

    public void setIdentifier(odg_und_partner.OCIT_C.IdentifierType identifier) {
        this.identifier = identifier;
    }

    public java.lang.Object getData() {
        return data;
    }

    public void setData(java.lang.Object data) {
        this.data = data;
    }
}
