/*
 * Names a program by id and gives its state and type, both shared instances of ProgramState and
 * ProgramType. All three fields are null until set.
 */
package com.siemens.lanbeto.ws.vba;

/** Bean of the web-service schema type Program (SOAP binding): its fields with getters and setters. */
public class Program implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String iD;
    /**
     * Can be compared with == against ProgramState.ACTIVE, UNREQUESTED or REQUESTED, because each
     * value has a single instance.
     */
    private com.siemens.lanbeto.ws.vba.ProgramState state;
    private com.siemens.lanbeto.ws.vba.ProgramType type;

    public Program() {
    }

    public java.lang.String getID() {
        return iD;
    }

    public void setID(java.lang.String iD) {
        this.iD = iD;
    }

    public com.siemens.lanbeto.ws.vba.ProgramState getState() {
        return state;
    }

    public void setState(com.siemens.lanbeto.ws.vba.ProgramState state) {
        this.state = state;
    }

    public com.siemens.lanbeto.ws.vba.ProgramType getType() {
        return type;
    }

    public void setType(com.siemens.lanbeto.ws.vba.ProgramType type) {
        this.type = type;
    }
}
