/*
 * Serializable bean for a host's supply server role with no fields; toString always returns "{}"
 * because nothing is appended between the braces.
 */
package com.siemens.lanbeto.ws.topology;

/**
 * Supply server role of a host.
 */
public class HostSupplyserver implements java.io.Serializable {

    private static final long serialVersionUID = 4001L;

    public HostSupplyserver() {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        return sb.append("}").toString();
    }
}
