/*
 * Serializable bean holding the root path of a host's configuration server role, with a getter, a
 * setter and a toString.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Configuration server role of a host.
 */
public class HostConfigurationserver implements java.io.Serializable {
    private String rootPath;

    private static final long serialVersionUID = 4001L;

    public HostConfigurationserver() {
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        // A null root path is appended as the text "null".
        sb.append(" rootPath=").append(rootPath);
        return sb.append("}").toString();
    }
}
