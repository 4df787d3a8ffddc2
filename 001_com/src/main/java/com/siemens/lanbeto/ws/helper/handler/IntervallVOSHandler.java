/*
 * Handler bound to the object type derived from the IntervallVOS class name; the superclass
 * receives that type and the subsystem name and supplies all behaviour.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.IntervallVOS;

public class IntervallVOSHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(IntervallVOS.class.getName());

    public IntervallVOSHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
