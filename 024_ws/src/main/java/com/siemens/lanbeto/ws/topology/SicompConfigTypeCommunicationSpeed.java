/*
 * Serializable bean with no fields for a communication speed setting; toString always returns "{}"
 * since only the braces are appended.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Communication speed of a Sicomp configuration.
 */
public class SicompConfigTypeCommunicationSpeed implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public SicompConfigTypeCommunicationSpeed() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
