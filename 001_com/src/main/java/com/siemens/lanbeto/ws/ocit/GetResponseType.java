/*
 * Adds no fields to HeaderDataResponse; all the data it carries is inherited from that superclass.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type GetResponseType (SOAP binding): its fields with getters and setters. */
public class GetResponseType extends com.siemens.lanbeto.ws.ocit.HeaderDataResponse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public GetResponseType() {
    }
}
