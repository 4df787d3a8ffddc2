/*
 * Handler bound to the object type derived from the LampFaultStates class name, computed once at
 * class load and handed to the superclass constructor with the subsystem name.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.LampFaultStates;

public class LampFaultStatesHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(LampFaultStates.class.getName());

    public LampFaultStatesHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
