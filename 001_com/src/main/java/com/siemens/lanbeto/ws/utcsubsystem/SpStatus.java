/*
 * Reports two primitive values, a job id and a short spNr, both 0 until set. A fresh instance
 * therefore cannot be told apart from one whose values were set to zeros.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type SpStatus (SOAP binding): its fields with getters and setters. */
public class SpStatus implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private long jobId;
    private short spNr;

    public SpStatus() {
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
}
