/*
 * Has no fields of its own: an instance carries only its type, built by the no-argument
 * constructor.
 */
package com.siemens.lanbeto.ws.ocit;

/** Bean of the web-service schema type CommandAntwortType (SOAP binding): its fields with getters and setters. */
public class CommandAntwortType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public CommandAntwortType() {
    }
}
