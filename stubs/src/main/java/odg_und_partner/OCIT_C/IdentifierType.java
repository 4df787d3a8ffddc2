package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class IdentifierType implements java.io.Serializable {
    private org.apache.axis.types.NMToken ident;
    private java.lang.String source;

    public IdentifierType() {
    }

    public org.apache.axis.types.NMToken getIdent() {
        return ident;
    }

    public void setIdent(org.apache.axis.types.NMToken ident) {
        this.ident = ident;
    }

    public java.lang.String getSource() {
        return source;
    }

    public void setSource(java.lang.String source) {
        this.source = source;
    }
}
