/*
 * Carries a data version as major and minor ints plus a buildTime string, and renders all three as
 * text through toString.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Version of the data a subsystem serves, put under the object type "Version" beside the protocol version.
 */
public class DataVersionInfo implements java.io.Serializable {
    private int major;
    private int minor;
    private String buildTime;

    /**
     * Fixed value; changing it makes streams written under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4001L;

    public DataVersionInfo() {
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    @Override
    public String toString() {
        // Builds text such as { major=2 minor=5 buildTime=null } when buildTime was never set,
        // because StringBuffer.append writes a null String as "null".
        StringBuffer sb = new StringBuffer("{");
        sb.append(" major=").append(major);
        sb.append(" minor=").append(minor);
        sb.append(" buildTime=").append(buildTime);
        return sb.append("}").toString();
    }
}
