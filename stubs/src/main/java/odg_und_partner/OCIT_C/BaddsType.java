package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class BaddsType implements java.io.Serializable {
    private odg_und_partner.OCIT_C.Filter filter;
    private odg_und_partner.OCIT_C.ErrorCode errorCode;
    private java.lang.String errorText;

    public BaddsType() {
    }

    public odg_und_partner.OCIT_C.Filter getFilter() {
        return filter;
    }

    public void setFilter(odg_und_partner.OCIT_C.Filter filter) {
        this.filter = filter;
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
