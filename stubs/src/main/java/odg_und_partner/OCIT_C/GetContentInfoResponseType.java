package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class GetContentInfoResponseType implements java.io.Serializable {
    private odg_und_partner.OCIT_C.ErrorCode errorCode;
    private java.lang.String errorText;
    private java.util.Calendar lastStart;
    private odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoList contentInfoList;

    public GetContentInfoResponseType() {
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

    public java.util.Calendar getLastStart() {
        return lastStart;
    }

    public void setLastStart(java.util.Calendar lastStart) {
        this.lastStart = lastStart;
    }

    public odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoList getContentInfoList() {
        return contentInfoList;
    }

    public void setContentInfoList(odg_und_partner.OCIT_C.GetContentInfoResponseTypeContentInfoList contentInfoList) {
        this.contentInfoList = contentInfoList;
    }
}
