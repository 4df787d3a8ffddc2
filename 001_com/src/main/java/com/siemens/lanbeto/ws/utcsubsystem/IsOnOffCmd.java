/*
 * Holds one command made of an IntersectionOnOff value, a job id and an Interval. The setters
 * store exactly what they receive with no checks or copies, so a null isOnOff or when is accepted
 * and left for the receiver to handle.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type IsOnOffCmd (SOAP binding): its fields with getters and setters. */
public class IsOnOffCmd implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff isOnOff;
    /**
     * A primitive long, so an unset id reads as 0 and cannot be told apart from an explicit 0.
     */
    private long jobId;
    private com.siemens.lanbeto.ws.utcsubsystem.Interval when;

    public IsOnOffCmd() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff getIsOnOff() {
        return isOnOff;
    }

    public void setIsOnOff(com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff isOnOff) {
        this.isOnOff = isOnOff;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.Interval getWhen() {
        return when;
    }

    public void setWhen(com.siemens.lanbeto.ws.utcsubsystem.Interval when) {
        this.when = when;
    }
}
