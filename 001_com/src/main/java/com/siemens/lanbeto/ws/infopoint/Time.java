/*
 * Pairs cycle, an Axis UnsignedLong that reaches values beyond the range of long, with tS, a
 * Calendar.
 */
package com.siemens.lanbeto.ws.infopoint;

/** Bean of the web-service schema type Time (SOAP binding): its fields with getters and setters. */
public class Time implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private org.apache.axis.types.UnsignedLong cycle;
    /**
     * Calendar is mutable and stored as given, so later changes by the caller show in this bean.
     */
    private java.util.Calendar tS;

    public Time() {
    }

    public org.apache.axis.types.UnsignedLong getCycle() {
        return cycle;
    }

    public void setCycle(org.apache.axis.types.UnsignedLong cycle) {
        this.cycle = cycle;
    }

    public java.util.Calendar getTS() {
        return tS;
    }

    public void setTS(java.util.Calendar tS) {
        this.tS = tS;
    }
}
