package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class DataListDs implements java.io.Serializable {
    private odg_und_partner.OCIT_C.IdentifierType identifier;
    private java.util.Calendar tstore;
    private odg_und_partner.OCIT_C.ObjectState objectState;
    private java.lang.Object data;

    public DataListDs() {
    }

    public odg_und_partner.OCIT_C.IdentifierType getIdentifier() {
        return identifier;
    }

    public void setIdentifier(odg_und_partner.OCIT_C.IdentifierType identifier) {
        this.identifier = identifier;
    }

    public java.util.Calendar getTstore() {
        return tstore;
    }

    public void setTstore(java.util.Calendar tstore) {
        this.tstore = tstore;
    }

    public odg_und_partner.OCIT_C.ObjectState getObjectState() {
        return objectState;
    }

    public void setObjectState(odg_und_partner.OCIT_C.ObjectState objectState) {
        this.objectState = objectState;
    }

    public java.lang.Object getData() {
        return data;
    }

    public void setData(java.lang.Object data) {
        this.data = data;
    }
}
