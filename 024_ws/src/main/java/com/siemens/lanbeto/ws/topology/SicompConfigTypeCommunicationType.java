/*
 * Serializable bean with no fields for a communication type setting; toString always returns "{}"
 * since only the braces are appended.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Communication type of a Sicomp configuration.
 */
public class SicompConfigTypeCommunicationType implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public SicompConfigTypeCommunicationType() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
