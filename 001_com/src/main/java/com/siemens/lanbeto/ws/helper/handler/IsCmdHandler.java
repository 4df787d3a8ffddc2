/*
 * Handler whose object type is derived from the unsuffixed IsCmd class name; the Current and Next
 * handlers pass this same name plus a suffix.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.IsCmd;

public class IsCmdHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(IsCmd.class.getName());

    public IsCmdHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
