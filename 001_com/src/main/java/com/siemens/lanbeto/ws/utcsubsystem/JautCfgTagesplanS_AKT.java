/*
 * Describes one entry as a JautAction, three optional Integer values p1 to p3 and an int zeit. The
 * bean does no validation of any field or across fields.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type JautCfgTagesplanS_AKT (SOAP binding): its fields with getters and setters. */
public class JautCfgTagesplanS_AKT implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.JautAction aktion;
    /**
     * p1, p2 and p3 are Integer wrappers, so each can be null when absent; unboxing a null one
     * into an int throws NullPointerException.
     */
    private java.lang.Integer p1;
    private java.lang.Integer p2;
    private java.lang.Integer p3;
    /**
     * Primitive, so it reads 0 until set and is never null.
     */
    private int zeit;

    public JautCfgTagesplanS_AKT() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautAction getAktion() {
        return aktion;
    }

    public void setAktion(com.siemens.lanbeto.ws.utcsubsystem.JautAction aktion) {
        this.aktion = aktion;
    }

    public java.lang.Integer getP1() {
        return p1;
    }

    public void setP1(java.lang.Integer p1) {
        this.p1 = p1;
    }

    public java.lang.Integer getP2() {
        return p2;
    }

    public void setP2(java.lang.Integer p2) {
        this.p2 = p2;
    }

    public java.lang.Integer getP3() {
        return p3;
    }

    public void setP3(java.lang.Integer p3) {
        this.p3 = p3;
    }

    public int getZeit() {
        return zeit;
    }

    public void setZeit(int zeit) {
        this.zeit = zeit;
    }
}
