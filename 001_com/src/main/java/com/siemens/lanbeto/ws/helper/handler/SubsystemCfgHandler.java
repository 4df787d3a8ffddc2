/*
 * Handler for the type derived from the fixed string "SubsystemCfg"; its guid argument fills the
 * superclass's subsystem-name parameter.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

public class SubsystemCfgHandler extends TMCWebServicesHandler {
    
    public static final String ObjectType = TMCWebServicesHandler.getObjectType("SubsystemCfg");

    public SubsystemCfgHandler(String guid) {
        super(ObjectType, guid);
    }

}
