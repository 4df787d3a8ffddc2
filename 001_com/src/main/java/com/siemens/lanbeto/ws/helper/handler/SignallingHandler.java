/*
 * Handler bound to the object type derived from the Signalling class name, computed once at class
 * load and passed with the subsystem name to the superclass.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.Signalling;

public class SignallingHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(Signalling.class.getName());

    public SignallingHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
