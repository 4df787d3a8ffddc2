/*
 * Bean holding a position as an Axis UnsignedInt and a sessionZeitstempel as a long.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type SessionType (SOAP binding): its fields with getters and setters. */
public class SessionType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private org.apache.axis.types.UnsignedInt position;
    /**
     * A primitive, so an unset value reads as 0, while an unset position reads as null.
     */
    private long sessionZeitstempel;

    public SessionType() {
    }

    public org.apache.axis.types.UnsignedInt getPosition() {
        return position;
    }

    public void setPosition(org.apache.axis.types.UnsignedInt position) {
        this.position = position;
    }

    public long getSessionZeitstempel() {
        return sessionZeitstempel;
    }

    public void setSessionZeitstempel(long sessionZeitstempel) {
        this.sessionZeitstempel = sessionZeitstempel;
    }
}
