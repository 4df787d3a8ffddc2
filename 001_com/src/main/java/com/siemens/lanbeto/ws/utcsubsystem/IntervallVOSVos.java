/*
 * Carries one detector entry: an Axis NMToken detid, the required ints o and v, and the optional
 * Integers s and state.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type IntervallVOSVos (SOAP binding): its fields with getters and setters. */
public class IntervallVOSVos implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private org.apache.axis.types.NMToken detid;
    /**
     * o and v are primitive ints that read 0 when never set, while s and state are boxed and read
     * null, so only the latter two can be told apart from a set value.
     */
    private int o;
    private java.lang.Integer s;
    private java.lang.Integer state;
    private int v;

    public IntervallVOSVos() {
    }

    public org.apache.axis.types.NMToken getDetid() {
        return detid;
    }

    public void setDetid(org.apache.axis.types.NMToken detid) {
        this.detid = detid;
    }

    public int getO() {
        return o;
    }

    public void setO(int o) {
        this.o = o;
    }

    public java.lang.Integer getS() {
        return s;
    }

    public void setS(java.lang.Integer s) {
        this.s = s;
    }

    public java.lang.Integer getState() {
        return state;
    }

    public void setState(java.lang.Integer state) {
        this.state = state;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
