/*
 * Bean for one refused entry, pairing the Filter it came from with an ErrorCode and an error text.
 * toString prints all three, for example "{ filter=… errorCode=… errorText=null}" when no text was
 * set.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * One refused filter entry of a delete, activate or deactivate, with its error.
 */
public class BaddsType implements java.io.Serializable {
    private Filter filter;
    private ErrorCode errorCode;
    private String errorText;

    private static final long serialVersionUID = 4001L;

    public BaddsType() {
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" filter=").append(filter);
        sb.append(" errorCode=").append(errorCode);
        sb.append(" errorText=").append(errorText);
        return sb.append("}").toString();
    }
}
