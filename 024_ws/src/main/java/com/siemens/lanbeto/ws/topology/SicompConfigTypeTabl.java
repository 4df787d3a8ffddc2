/*
 * Fieldless serializable bean for a Tabl connection; it holds no data, and toString always gives
 * "{}".
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Tabl connection of a Sicomp configuration.
 */
public class SicompConfigTypeTabl implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public SicompConfigTypeTabl() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
