/*
 * Serializable bean pairing an RDSMode with an array of source subsystem names. The array has
 * whole-array and indexed accessors, and toString prints the mode and then each name through
 * Arrays.toString.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * RDS configuration of a subsystem
 */
public class SubsystemRdsConfig implements java.io.Serializable {
    private RDSMode rdsMode;
    private String[] sourceSubsystem;

    private static final long serialVersionUID = 4001L;

    public SubsystemRdsConfig() {
    }

    public RDSMode getRdsMode() {
        return rdsMode;
    }

    public void setRdsMode(RDSMode rdsMode) {
        this.rdsMode = rdsMode;
    }

    public String[] getSourceSubsystem() {
        return sourceSubsystem;
    }

    public void setSourceSubsystem(String[] sourceSubsystem) {
        this.sourceSubsystem = sourceSubsystem;
    }

    /**
     * Indexed access works only after setSourceSubsystem(String[]) has supplied an array; a null
     * array or an index out of range throws instead of growing anything.
     */
    public String getSourceSubsystem(int i) {
        return this.sourceSubsystem[i];
    }

    public void setSourceSubsystem(int i, String _value) {
        this.sourceSubsystem[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" rdsMode=").append(rdsMode);
        sb.append(" sourceSubsystem=").append(java.util.Arrays.toString(sourceSubsystem));
        return sb.append("}").toString();
    }
}
