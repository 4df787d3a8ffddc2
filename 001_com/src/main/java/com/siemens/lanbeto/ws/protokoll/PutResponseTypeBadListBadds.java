/*
 * One refused data set in a put response: the identifier and data of the set, with the error code
 * and the error text given for it. It has the same identifier and data fields as
 * PutTypePutListPutds, plus the two error fields.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * One refused data set of a put, with its error.
 */
public class PutResponseTypeBadListBadds implements java.io.Serializable {
    private IdentifierType identifier;
    /**
     * Typed Object, so any value the Axis mapping produces fits here; toString prints it through
     * its own toString, or as null when unset.
     */
    private Object data;
    private ErrorCode errorCode;
    /**
     * Free text that accompanies errorCode; it is null unless the response carries one.
     */
    private String errorText;

    private static final long serialVersionUID = 4001L;

    public PutResponseTypeBadListBadds() {
    }

    public IdentifierType getIdentifier() {
        return identifier;
    }

    public void setIdentifier(IdentifierType identifier) {
        this.identifier = identifier;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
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
        sb.append(" identifier=").append(identifier);
        sb.append(" data=").append(data);
        sb.append(" errorCode=").append(errorCode);
        sb.append(" errorText=").append(errorText);
        return sb.append("}").toString();
    }
}
