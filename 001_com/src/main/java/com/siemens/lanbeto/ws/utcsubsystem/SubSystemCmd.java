/*
 * Bundles a job id with up to four optional settings: a SubSystemCmdTASS value, a SubSystemCmdTOD
 * value, an Integer toFallbackLevel and a Boolean update. Each optional field stays null when
 * unset, so the receiver can tell which settings a command carries. Only jobId always has a value,
 * 0 by default.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type SubSystemCmd (SOAP binding): its fields with getters and setters. */
public class SubSystemCmd implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The field names TASS and TOD exactly match their accessors getTASS and getTOD. Each holds a
     * single-value enumeration, so when set it is off or on respectively.
     */
    private com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTASS TASS;
    private com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTOD TOD;
    private long jobId;
    private java.lang.Integer toFallbackLevel;
    private java.lang.Boolean update;

    public SubSystemCmd() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTASS getTASS() {
        return TASS;
    }

    public void setTASS(com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTASS TASS) {
        this.TASS = TASS;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTOD getTOD() {
        return TOD;
    }

    public void setTOD(com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmdTOD TOD) {
        this.TOD = TOD;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public java.lang.Integer getToFallbackLevel() {
        return toFallbackLevel;
    }

    public void setToFallbackLevel(java.lang.Integer toFallbackLevel) {
        this.toFallbackLevel = toFallbackLevel;
    }

    public java.lang.Boolean getUpdate() {
        return update;
    }

    public void setUpdate(java.lang.Boolean update) {
        this.update = update;
    }
}
