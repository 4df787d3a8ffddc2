/*
 * Fieldless serializable bean that carries no data; toString always yields "{}" because only the
 * two braces are appended.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Handshake of a communication task.
 */
public class ComTaskParamHandshake implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public ComTaskParamHandshake() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
