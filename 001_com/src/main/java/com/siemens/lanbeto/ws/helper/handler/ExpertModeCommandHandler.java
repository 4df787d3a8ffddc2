package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.EmPut;

/**
 * Expert Mode commands. Uses the full class name of EmPut as object type.
 */
public class ExpertModeCommandHandler extends TMCWebServicesHandler {
    public ExpertModeCommandHandler(String strSubsystemShortName) {
        // This passes the raw full EmPut class name without getObjectType, so it need not equal
        // EmPutHandler.ObjectType.
        super(EmPut.class.getName(), strSubsystemShortName);
    }
}
