/*
 * Pairs a short spNr with a job id and an Interval into one command. spNr and jobId are primitives
 * that read 0 until set, while when stays null until set.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type SpCmd (SOAP binding): its fields with getters and setters. */
public class SpCmd implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private long jobId;
    /**
     * A short, so only values from -32768 to 32767 fit.
     */
    private short spNr;
    private com.siemens.lanbeto.ws.utcsubsystem.Interval when;

    public SpCmd() {
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public short getSpNr() {
        return spNr;
    }

    public void setSpNr(short spNr) {
        this.spNr = spNr;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.Interval getWhen() {
        return when;
    }

    public void setWhen(com.siemens.lanbeto.ws.utcsubsystem.Interval when) {
        this.when = when;
    }
}
