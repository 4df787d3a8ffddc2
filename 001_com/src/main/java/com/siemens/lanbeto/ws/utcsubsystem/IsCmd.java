/*
 * Bundles the parts of a command: isOnOff, a ModOnOffCmd for localTrafficActuation, a Priority and
 * sp. Each part is a separate object that starts null and is stored by its setter without a copy
 * or a check.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type IsCmd (SOAP binding): its fields with getters and setters. */
public class IsCmd implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All four fields are independent, so a command can carry any mix of parts, and code reading
     * one must handle null for any part that was not set.
     */
    private com.siemens.lanbeto.ws.utcsubsystem.IsCmdIsOnOff isOnOff;
    private com.siemens.lanbeto.ws.utcsubsystem.ModOnOffCmd localTrafficActuation;
    /**
     * Typed from this package's Priority; setPriority stores the given instance as is, including
     * null.
     */
    private com.siemens.lanbeto.ws.utcsubsystem.Priority priority;
    private com.siemens.lanbeto.ws.utcsubsystem.IsCmdSp sp;

    public IsCmd() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.IsCmdIsOnOff getIsOnOff() {
        return isOnOff;
    }

    public void setIsOnOff(com.siemens.lanbeto.ws.utcsubsystem.IsCmdIsOnOff isOnOff) {
        this.isOnOff = isOnOff;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.ModOnOffCmd getLocalTrafficActuation() {
        return localTrafficActuation;
    }

    public void setLocalTrafficActuation(com.siemens.lanbeto.ws.utcsubsystem.ModOnOffCmd localTrafficActuation) {
        this.localTrafficActuation = localTrafficActuation;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.Priority getPriority() {
        return priority;
    }

    public void setPriority(com.siemens.lanbeto.ws.utcsubsystem.Priority priority) {
        this.priority = priority;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.IsCmdSp getSp() {
        return sp;
    }

    public void setSp(com.siemens.lanbeto.ws.utcsubsystem.IsCmdSp sp) {
        this.sp = sp;
    }
}
