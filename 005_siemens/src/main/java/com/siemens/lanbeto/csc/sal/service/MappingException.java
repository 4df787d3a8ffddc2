/*
 * Checked exception thrown by InterfaceMapping when an interface method lacks its job parameter or
 * its implementation counterpart. It carries only a message.
 */
package com.siemens.lanbeto.csc.sal.service;

/**
 * A method of a client interface of a service has no matching method in the service implementation.
 */
public class MappingException extends Exception {

    private static final long serialVersionUID = 1L;

    public MappingException(String message) {
        super(message);
    }
}
