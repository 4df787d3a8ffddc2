/*
 * Pairs a caption string with an Axis Id; both start null, and each setter stores its argument
 * unchanged, with no check.
 */
package com.siemens.lanbeto.ws.infopoint;

/** Bean of the web-service schema type InfoPoint_DescrDescrDisplayDescription (SOAP binding): its fields with getters and setters. */
public class InfoPoint_DescrDescrDisplayDescription implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String caption;
    /**
     * Nothing here keeps two descriptions in one displayDescription array from carrying the same
     * Id.
     */
    private org.apache.axis.types.Id id;

    public InfoPoint_DescrDescrDisplayDescription() {
    }

    public java.lang.String getCaption() {
        return caption;
    }

    public void setCaption(java.lang.String caption) {
        this.caption = caption;
    }

    public org.apache.axis.types.Id getId() {
        return id;
    }

    public void setId(org.apache.axis.types.Id id) {
        this.id = id;
    }
}
