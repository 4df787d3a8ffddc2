package com.siemens.lanbeto.ws.topology;

/**
 * Configuration of a GIS interface subsystem.
 */
public class GisIFConfigType implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public GisIFConfigType() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
