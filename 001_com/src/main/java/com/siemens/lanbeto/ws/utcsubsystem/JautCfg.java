/*
 * Groups an array of JautCfgJ_Tag entries and an array of JautCfgTagesplan entries with a reset
 * flag. The getters hand back the very arrays that were set, so writing into a returned array
 * changes this bean too.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type JautCfg (SOAP binding): its fields with getters and setters. */
public class JautCfg implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private com.siemens.lanbeto.ws.utcsubsystem.JautCfgJ_Tag[] j_Tag;
    /**
     * A Boolean wrapper, so it stays null when never set, and callers must check it before
     * unboxing.
     */
    private java.lang.Boolean reset;
    private com.siemens.lanbeto.ws.utcsubsystem.JautCfgTagesplan[] tagesplan;

    public JautCfg() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautCfgJ_Tag[] getJ_Tag() {
        return j_Tag;
    }

    public void setJ_Tag(com.siemens.lanbeto.ws.utcsubsystem.JautCfgJ_Tag[] j_Tag) {
        this.j_Tag = j_Tag;
    }

    public java.lang.Boolean getReset() {
        return reset;
    }

    public void setReset(java.lang.Boolean reset) {
        this.reset = reset;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.JautCfgTagesplan[] getTagesplan() {
        return tagesplan;
    }

    public void setTagesplan(com.siemens.lanbeto.ws.utcsubsystem.JautCfgTagesplan[] tagesplan) {
        this.tagesplan = tagesplan;
    }
}
