/*
 * Configures one field device by a communication type, a type string fdType, an int number and a
 * shortName. number reads 0 until it is set, and the object fields read null.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type FielddeviceCfg (SOAP binding): its fields with getters and setters. */
public class FielddeviceCfg implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Held as a FielddeviceCfgCommunicationType wrapper, which carries only a free-text value, so
     * no fixed set of allowed types is enforced here.
     */
    private com.siemens.lanbeto.ws.utcsubsystem.FielddeviceCfgCommunicationType communicationType;
    private java.lang.String fdType;
    private int number;
    private java.lang.String shortName;

    public FielddeviceCfg() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.FielddeviceCfgCommunicationType getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(com.siemens.lanbeto.ws.utcsubsystem.FielddeviceCfgCommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    public java.lang.String getFdType() {
        return fdType;
    }

    public void setFdType(java.lang.String fdType) {
        this.fdType = fdType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public java.lang.String getShortName() {
        return shortName;
    }

    public void setShortName(java.lang.String shortName) {
        this.shortName = shortName;
    }
}
