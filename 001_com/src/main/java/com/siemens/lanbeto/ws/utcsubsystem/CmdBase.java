/*
 * Bean that holds a single long jobId with a getter and setter; because the field is primitive, a
 * fresh instance has jobId 0.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type CmdBase (SOAP binding): its fields with getters and setters. */
public class CmdBase implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private long jobId;

    public CmdBase() {
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }
}
