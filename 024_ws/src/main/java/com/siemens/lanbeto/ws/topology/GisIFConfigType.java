/*
 * Serializable bean with a single path setting, configFile, exposed through a getter, a setter and
 * toString.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Configuration of a GIS interface subsystem.
 */
public class GisIFConfigType implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    /** the subsystem's data config file, relative to the application root; null for cfg/<subsystem>DataConfig.xml */
    private String configFile;

    public GisIFConfigType() {
    }

    public String getConfigFile() {
        return configFile;
    }

    public void setConfigFile(String configFile) {
        this.configFile = configFile;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        // No blank precedes the field name here, unlike the sibling beans, so the output reads
        // "{configFile=...}" and a null path prints as "null".
        sb.append("configFile=").append(configFile);
        return sb.append("}").toString();
    }
}
