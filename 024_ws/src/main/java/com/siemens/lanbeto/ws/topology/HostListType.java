/*
 * Serializable root bean of the host topology: an array of Host entries plus jiniGroup, region and
 * version strings. The whole-array accessors replace the array reference, the indexed accessors
 * work on the array already set, and toString prints every host through Arrays.toString.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Root of the topology
 */
public class HostListType implements java.io.Serializable {
    private Host[] host;
    private String jiniGroup;
    private String region;
    private String version;

    private static final long serialVersionUID = 4001L;

    public HostListType() {
    }

    public Host[] getHost() {
        return host;
    }

    public void setHost(Host[] host) {
        this.host = host;
    }

    /**
     * Throws NullPointerException before setHost(Host[]) is called and
     * ArrayIndexOutOfBoundsException for an index outside the array; neither indexed accessor ever
     * grows the array.
     */
    public Host getHost(int i) {
        return this.host[i];
    }

    public void setHost(int i, Host _value) {
        this.host[i] = _value;
    }

    public String getJiniGroup() {
        return jiniGroup;
    }

    public void setJiniGroup(String jiniGroup) {
        this.jiniGroup = jiniGroup;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" host=").append(java.util.Arrays.toString(host));
        sb.append(" jiniGroup=").append(jiniGroup);
        sb.append(" region=").append(region);
        sb.append(" version=").append(version);
        return sb.append("}").toString();
    }
}
