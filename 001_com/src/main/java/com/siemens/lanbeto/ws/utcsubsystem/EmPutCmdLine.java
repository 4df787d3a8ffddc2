/*
 * Holds a command line as text in _value together with a long jobId. Because jobId is primitive,
 * an unset id reads as 0 and cannot be told apart from an explicit 0.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type EmPutCmdLine (SOAP binding): its fields with getters and setters. */
public class EmPutCmdLine implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _value;
    private long jobId;

    public EmPutCmdLine() {
    }

    public java.lang.String get_value() {
        return _value;
    }

    public void set_value(java.lang.String _value) {
        this._value = _value;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }
}
