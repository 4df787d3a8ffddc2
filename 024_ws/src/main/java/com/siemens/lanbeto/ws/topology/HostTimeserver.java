/*
 * Serializable bean naming the host of a time server through a single hostname field, with a
 * getter, a setter and a toString that prints it, null as "null".
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Time server of a host.
 */
public class HostTimeserver implements java.io.Serializable {
    private String hostname;

    private static final long serialVersionUID = 4001L;

    public HostTimeserver() {
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" hostname=").append(hostname);
        return sb.append("}").toString();
    }
}
