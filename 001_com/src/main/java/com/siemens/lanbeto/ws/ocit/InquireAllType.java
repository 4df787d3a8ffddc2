/*
 * Request bean of inquireAll that adds no fields and carries only what HeaderFilterRequest
 * defines.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type InquireAllType (SOAP binding): its fields with getters and setters. */
public class InquireAllType extends com.siemens.lanbeto.ws.ocit.HeaderFilterRequest implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public InquireAllType() {
    }
}
