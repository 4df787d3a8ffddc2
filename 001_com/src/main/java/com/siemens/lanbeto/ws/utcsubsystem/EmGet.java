/*
 * Groups an EmGetEcho and an EmGetRespond under the properties echo and respond; each holds a text
 * value tagged with a job id.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type EmGet (SOAP binding): its fields with getters and setters. */
public class EmGet implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both parts start null and are set independently, so code reading either one has to allow for
     * null.
     */
    private com.siemens.lanbeto.ws.utcsubsystem.EmGetEcho echo;
    private com.siemens.lanbeto.ws.utcsubsystem.EmGetRespond respond;

    public EmGet() {
    }

    public com.siemens.lanbeto.ws.utcsubsystem.EmGetEcho getEcho() {
        return echo;
    }

    public void setEcho(com.siemens.lanbeto.ws.utcsubsystem.EmGetEcho echo) {
        this.echo = echo;
    }

    public com.siemens.lanbeto.ws.utcsubsystem.EmGetRespond getRespond() {
        return respond;
    }

    public void setRespond(com.siemens.lanbeto.ws.utcsubsystem.EmGetRespond respond) {
        this.respond = respond;
    }
}
