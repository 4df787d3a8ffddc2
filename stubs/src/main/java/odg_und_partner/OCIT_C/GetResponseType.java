package odg_und_partner.OCIT_C;

/**
 * Stand-in for a bean of the OCIT-C interface standard (generated Axis binding, not served):
 * only the members this project calls.
 */
public class GetResponseType implements java.io.Serializable {
    private odg_und_partner.OCIT_C.ErrorCode errorCode;
    private java.lang.String errorText;
    private java.util.Calendar lastStart;
    private java.util.Calendar storetime;
    private org.apache.axis.types.UnsignedInt position;
    private odg_und_partner.OCIT_C.DataList dataList;

    public GetResponseType() {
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

    public java.util.Calendar getStoretime() {
        return storetime;
    }

    public void setStoretime(java.util.Calendar storetime) {
        this.storetime = storetime;
    }

    public org.apache.axis.types.UnsignedInt getPosition() {
        return position;
    }

    public void setPosition(org.apache.axis.types.UnsignedInt position) {
        this.position = position;
    }

    public odg_und_partner.OCIT_C.DataList getDataList() {
        return dataList;
    }

    public void setDataList(odg_und_partner.OCIT_C.DataList dataList) {
        this.dataList = dataList;
    }
}
