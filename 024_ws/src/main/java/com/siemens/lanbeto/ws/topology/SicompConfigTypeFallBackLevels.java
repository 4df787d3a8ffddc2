/*
 * Fieldless serializable bean for fall-back levels; it carries no data, and toString always gives
 * "{}".
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Fall-back levels of a Sicomp configuration.
 */
public class SicompConfigTypeFallBackLevels implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public SicompConfigTypeFallBackLevels() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
