package com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto;

/**
 * Stand-in for the system-event manager's client library (not served): the job a system event
 * belongs to.
 */
public class JobIdDto implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private Long jobNumber;

    public Long getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(Long jobNumber) {
        this.jobNumber = jobNumber;
    }

    @Override
    public String toString() {
        return "JobIdDto [jobNumber=" + jobNumber + "]";
    }
}
