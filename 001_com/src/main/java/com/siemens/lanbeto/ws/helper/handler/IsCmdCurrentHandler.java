/*
 * Handler whose object type is derived from the IsCmd class name with "Current" appended, so its
 * getObjectType input differs from the plain IsCmd handler's only by that suffix.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.IsCmd;

public class IsCmdCurrentHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(IsCmd.class.getName()+"Current");

    public IsCmdCurrentHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
