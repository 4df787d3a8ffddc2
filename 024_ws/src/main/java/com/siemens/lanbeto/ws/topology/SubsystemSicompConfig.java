/*
 * Serializable subclass of SicompConfigType that adds no fields; toString wraps the inherited text
 * in one more pair of braces, so the result is "{" + super.toString() + "}".
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Sicomp configuration of a subsystem.
 */
public class SubsystemSicompConfig extends SicompConfigType implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public SubsystemSicompConfig() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(super.toString());
        return sb.append("}").toString();
    }
}
