package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class PutResponseTypeBadListBadds implements java.io.Serializable {
    private odg_und_partner.OCIT_C.IdentifierType identifier;
    private java.lang.Object data;
    private odg_und_partner.OCIT_C.ErrorCode errorCode;
    private java.lang.String errorText;

    public PutResponseTypeBadListBadds() {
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

    public odg_und_partner.OCIT_C.ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(odg_und_partner.OCIT_C.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public java.lang.String getErrorText() {
        return errorText;
    }

    public void setErrorText(java.lang.String errorText) {
        this.errorText = errorText;
    }
}
