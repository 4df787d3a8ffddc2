/*
 * Handler bound to the object type derived from the SubSystemCmd class name, computed once at
 * class load and passed with the subsystem name to the superclass.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.SubSystemCmd;

public class SubSystemCmdHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(SubSystemCmd.class.getName());

    public SubSystemCmdHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
