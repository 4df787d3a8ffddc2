/*
 * Handler whose object type is derived from the IsCmd class name with "Next" appended; everything
 * else is inherited from the superclass unchanged.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.IsCmd;

public class IsCmdNextHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(IsCmd.class.getName()+"Next");

    public IsCmdNextHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
