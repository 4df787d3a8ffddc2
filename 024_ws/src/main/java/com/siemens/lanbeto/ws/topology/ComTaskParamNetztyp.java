/*
 * Fieldless serializable bean with no state of its own; toString always returns "{}" since nothing
 * is appended between the braces.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Network type of a communication task.
 */
public class ComTaskParamNetztyp implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public ComTaskParamNetztyp() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
