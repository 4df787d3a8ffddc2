/*
 * Schema bean without fields; it has only the public no-argument constructor.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type MessagesType (SOAP binding): its fields with getters and setters. */
public class MessagesType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public MessagesType() {
    }
}
