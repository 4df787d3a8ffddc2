/*
 * Response of wait4Gets: an array of GetResponseType, so one response carries several get
 * responses. Indexed access reads or replaces one element of the stored array and needs that array
 * set first. toString lists each response through Arrays.toString.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Response of a wait4Gets
 */
public class Wait4GetsResponseType implements java.io.Serializable {
    private GetResponseType[] getResponse;

    private static final long serialVersionUID = 4001L;

    public Wait4GetsResponseType() {
    }

    public GetResponseType[] getGetResponse() {
        return getResponse;
    }

    public void setGetResponse(GetResponseType[] getResponse) {
        this.getResponse = getResponse;
    }

    public GetResponseType getGetResponse(int i) {
        return this.getResponse[i];
    }

    public void setGetResponse(int i, GetResponseType _value) {
        this.getResponse[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" getResponse=").append(java.util.Arrays.toString(getResponse));
        return sb.append("}").toString();
    }
}
