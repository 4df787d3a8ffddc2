/*
 * Response bean of inquireAll that adds nothing to HeaderDataResponse; all of its content comes
 * from that superclass.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type InquireAllResponseType (SOAP binding): its fields with getters and setters. */
public class InquireAllResponseType extends com.siemens.lanbeto.ws.ocit.HeaderDataResponse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public InquireAllResponseType() {
    }
}
