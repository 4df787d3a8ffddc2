/*
 * Adds no fields to HeaderRequest, so everything it carries comes from that superclass, apart from
 * its own serial version.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type GetContentInfoType (SOAP binding): its fields with getters and setters. */
public class GetContentInfoType extends com.siemens.lanbeto.ws.ocit.HeaderRequest implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public GetContentInfoType() {
    }
}
