/*
 * Wraps one EmPutCmdLine under the property cmdLine, which stays null until setCmdLine stores an
 * instance; the setter does no check.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type EmPut (SOAP binding): its fields with getters and setters. */
public class EmPut implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.EmPutCmdLine cmdLine;

    public EmPut() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.EmPutCmdLine getCmdLine() {
        return cmdLine;
    }

    public void setCmdLine(com.siemens.lanbeto.ws.utcsubsystem.EmPutCmdLine cmdLine) {
        this.cmdLine = cmdLine;
    }
}
