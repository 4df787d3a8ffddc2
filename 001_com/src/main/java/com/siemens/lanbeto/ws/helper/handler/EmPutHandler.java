/*
 * Registers under the object type that TMCWebServicesHandler.getObjectType derives from EmPut's
 * class name, for the subsystem given by its short name.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.EmPut;

/**
 * Expert Mode: EmPut objects of a subsystem.
 */
public class EmPutHandler extends TMCWebServicesHandler {
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(EmPut.class.getName());

    public EmPutHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }
}
