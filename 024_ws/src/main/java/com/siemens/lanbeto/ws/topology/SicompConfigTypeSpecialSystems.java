/*
 * Fieldless serializable bean for a special system; it carries no data, and toString always gives
 * "{}".
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Special system of a Sicomp configuration.
 */
public class SicompConfigTypeSpecialSystems implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public SicompConfigTypeSpecialSystems() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
