/*
 * Pairs a ControlMode in the property cm with a long jobId. cm starts null and jobId starts at 0
 * until the setters run, and neither setter checks its argument.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type ControlModeStatus (SOAP binding): its fields with getters and setters. */
public class ControlModeStatus implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.ControlMode cm;
    private long jobId;

    public ControlModeStatus() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.ControlMode getCm() {
        return cm;
    }

    public void setCm(com.siemens.lanbeto.ws.utcsubsystem.ControlMode cm) {
        this.cm = cm;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }
}
