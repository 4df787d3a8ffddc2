/*
 * Handler bound to the type derived from the SignalGroupCfg class name. Its guid argument goes
 * into the same superclass parameter that other handlers fill with a subsystem name.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.SignalGroupCfg;

public class SignalGroupCfgHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(SignalGroupCfg.class.getName());

    public SignalGroupCfgHandler(String guid) {
        super(ObjectType, guid);
    }

}
