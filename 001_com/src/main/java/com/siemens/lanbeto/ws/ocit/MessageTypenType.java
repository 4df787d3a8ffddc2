/*
 * Schema bean with no fields of its own, only a public no-argument constructor.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type MessageTypenType (SOAP binding): its fields with getters and setters. */
public class MessageTypenType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public MessageTypenType() {
    }
}
