package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Bean of the web-service schema type StatusMessage as IntersectionStatus holds it. Its fields belong to
 * issue 14 (rest of 001); here it is only the type that IntersectionStatus and its users name.
 */
public class StatusMessage implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public StatusMessage() {
    }
}
