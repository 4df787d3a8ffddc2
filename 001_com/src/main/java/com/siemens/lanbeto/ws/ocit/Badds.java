/*
 * Reports an error as an int code and a text, together with an Identifier and a DataType; all four
 * can be set at once or one by one.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type Badds (SOAP binding): its fields with getters and setters. */
public class Badds implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.ocit.DataType data;
    /**
     * A primitive int, so it reads 0 after the no-argument constructor, and a 0 set on purpose
     * looks the same as none.
     */
    private int errorCode;
    private java.lang.String errorText;
    private com.siemens.lanbeto.ws.ocit.Identifier identifier;

    public Badds() {
    }

    /**
     * The parameters run code, text, identifier, data, an order unlike the field order, so
     * positional calls must follow this signature.
     */
    public Badds(int errorCode, java.lang.String errorText, com.siemens.lanbeto.ws.ocit.Identifier identifier, com.siemens.lanbeto.ws.ocit.DataType data) {
        this.errorCode = errorCode;
        this.errorText = errorText;
        this.identifier = identifier;
        this.data = data;
    }

    public com.siemens.lanbeto.ws.ocit.DataType getData() {
        return data;
    }

    public void setData(com.siemens.lanbeto.ws.ocit.DataType data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public java.lang.String getErrorText() {
        return errorText;
    }

    public void setErrorText(java.lang.String errorText) {
        this.errorText = errorText;
    }

    public com.siemens.lanbeto.ws.ocit.Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(com.siemens.lanbeto.ws.ocit.Identifier identifier) {
        this.identifier = identifier;
    }
}
