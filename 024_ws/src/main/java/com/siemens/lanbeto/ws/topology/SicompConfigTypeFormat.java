/*
 * Fieldless serializable bean for data formats; it carries no data, and toString always gives
 * "{}".
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Data formats of a Sicomp configuration.
 */
public class SicompConfigTypeFormat implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public SicompConfigTypeFormat() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
