/*
 * Bundles a ModOnOff setting with a job id and an Interval into one command. The setters store
 * what they receive without checks, so a null onOff or when is accepted and left for the receiver
 * to handle.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type ModOnOffCmd (SOAP binding): its fields with getters and setters. */
public class ModOnOffCmd implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an unset job id reads as 0.
     */
    private long jobId;
    private com.siemens.lanbeto.ws.utcsubsystem.ModOnOff onOff;
    private com.siemens.lanbeto.ws.utcsubsystem.Interval when;

    public ModOnOffCmd() {
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.ModOnOff getOnOff() {
        return onOff;
    }

    public void setOnOff(com.siemens.lanbeto.ws.utcsubsystem.ModOnOff onOff) {
        this.onOff = onOff;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.Interval getWhen() {
        return when;
    }

    public void setWhen(com.siemens.lanbeto.ws.utcsubsystem.Interval when) {
        this.when = when;
    }
}
