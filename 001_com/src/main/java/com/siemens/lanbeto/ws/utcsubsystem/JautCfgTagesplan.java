/*
 * Pairs an int nr with an array of JautCfgTagesplanS_AKT entries. The array is stored and returned
 * by reference, so no copy shields this bean from changes made through it.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type JautCfgTagesplan (SOAP binding): its fields with getters and setters. */
public class JautCfgTagesplan implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int nr;
    /**
     * Null until set; a null array and an empty one are different states.
     */
    private com.siemens.lanbeto.ws.utcsubsystem.JautCfgTagesplanS_AKT[] s_AKT;

    public JautCfgTagesplan() {
    }

    public int getNr() {
        return nr;
    }

    public void setNr(int nr) {
        this.nr = nr;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautCfgTagesplanS_AKT[] getS_AKT() {
        return s_AKT;
    }

    public void setS_AKT(com.siemens.lanbeto.ws.utcsubsystem.JautCfgTagesplanS_AKT[] s_AKT) {
        this.s_AKT = s_AKT;
    }
}
