/*
 * Groups an array of IntervallVOSVos entries, each naming a detector by detid, with the time in
 * forTime and an optional cycle.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type IntervallVOS (SOAP binding): its fields with getters and setters. */
public class IntervallVOS implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer so the cycle can be absent: it reads null until set, as forTime and the vos
     * array do too.
     */
    private java.lang.Integer cycle;
    private java.util.Calendar forTime;
    private com.siemens.lanbeto.ws.utcsubsystem.IntervallVOSVos[] vos;

    public IntervallVOS() {
    }

    public java.lang.Integer getCycle() {
        return cycle;
    }

    public void setCycle(java.lang.Integer cycle) {
        this.cycle = cycle;
    }

    public java.util.Calendar getForTime() {
        return forTime;
    }

    public void setForTime(java.util.Calendar forTime) {
        this.forTime = forTime;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.IntervallVOSVos[] getVos() {
        return vos;
    }

    public void setVos(com.siemens.lanbeto.ws.utcsubsystem.IntervallVOSVos[] vos) {
        // Stores the given array itself, so later changes to it show through getVos.
        this.vos = vos;
    }
}
