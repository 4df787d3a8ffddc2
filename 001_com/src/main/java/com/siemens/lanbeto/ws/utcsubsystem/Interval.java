/*
 * Bounds a time span by two Calendar values, start and end, both null until set.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type Interval (SOAP binding): its fields with getters and setters. */
public class Interval implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The setters keep the passed Calendar objects, so mutating one afterwards moves this
     * interval's bound; nothing here checks that start precedes end.
     */
    private java.util.Calendar end;
    private java.util.Calendar start;

    public Interval() {
    }

    public java.util.Calendar getEnd() {
        return end;
    }

    public void setEnd(java.util.Calendar end) {
        this.end = end;
    }

    public java.util.Calendar getStart() {
        return start;
    }

    public void setStart(java.util.Calendar start) {
        this.start = start;
    }
}
