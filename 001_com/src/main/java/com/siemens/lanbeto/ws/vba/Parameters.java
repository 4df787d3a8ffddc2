/*
 * Describes one parameter set by an id and a description. Four Boolean flags tell whether its
 * position, program, sign codes and time may be edited.
 */
package com.siemens.lanbeto.ws.vba;

/** Bean of the web-service schema type Parameters (SOAP binding): its fields with getters and setters. */
public class Parameters implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String description;
    /**
     * The field iD is read and written through getID and setID.
     */
    private java.lang.String iD;
    /**
     * The four flags are Boolean wrappers, so each has three states: true, false, and null when
     * never set. Unboxing a null flag into boolean throws NullPointerException.
     */
    private java.lang.Boolean isPositionEditable;
    private java.lang.Boolean isProgramEditable;
    private java.lang.Boolean isSignCodesEditable;
    private java.lang.Boolean isTimeEditable;

    public Parameters() {
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public java.lang.String getID() {
        return iD;
    }

    public void setID(java.lang.String iD) {
        this.iD = iD;
    }

    /**
     * Boolean.TRUE.equals(getIsPositionEditable()) reads null as false without throwing. The same
     * works for the other three flags.
     */
    public java.lang.Boolean getIsPositionEditable() {
        return isPositionEditable;
    }

    public void setIsPositionEditable(java.lang.Boolean isPositionEditable) {
        this.isPositionEditable = isPositionEditable;
    }

    public java.lang.Boolean getIsProgramEditable() {
        return isProgramEditable;
    }

    public void setIsProgramEditable(java.lang.Boolean isProgramEditable) {
        this.isProgramEditable = isProgramEditable;
    }

    public java.lang.Boolean getIsSignCodesEditable() {
        return isSignCodesEditable;
    }

    public void setIsSignCodesEditable(java.lang.Boolean isSignCodesEditable) {
        this.isSignCodesEditable = isSignCodesEditable;
    }

    public java.lang.Boolean getIsTimeEditable() {
        return isTimeEditable;
    }

    public void setIsTimeEditable(java.lang.Boolean isTimeEditable) {
        this.isTimeEditable = isTimeEditable;
    }
}
