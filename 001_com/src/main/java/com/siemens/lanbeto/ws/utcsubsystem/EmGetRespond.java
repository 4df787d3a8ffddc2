/*
 * Has the same shape as EmGetEcho, with text in _value and a job id, except that the id is a boxed
 * Long.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type EmGetRespond (SOAP binding): its fields with getters and setters. */
public class EmGetRespond implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _value;
    /**
     * Boxed so the id can be absent: getJobId returns null until setJobId is called, and unboxing
     * that null into a long throws NullPointerException.
     */
    private java.lang.Long jobId;

    public EmGetRespond() {
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public java.lang.Long getJobId() {
        return jobId;
    }

    public void setJobId(java.lang.Long jobId) {
        this.jobId = jobId;
    }
}
