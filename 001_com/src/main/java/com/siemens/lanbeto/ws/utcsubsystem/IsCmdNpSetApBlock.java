/*
 * Serializable bean for IsCmdNpSetApBlock with no fields, only a no-argument constructor.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/** Bean of the web-service schema type IsCmdNpSetApBlock (SOAP binding): its fields with getters and setters. */
public class IsCmdNpSetApBlock implements java.io.Serializable {
    private static final long serialVersionUID = 1L;


    public IsCmdNpSetApBlock() {
    }
}
