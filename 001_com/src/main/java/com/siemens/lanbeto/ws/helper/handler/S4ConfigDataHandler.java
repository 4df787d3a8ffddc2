/*
 * Handler whose object type is derived from the fixed string "S4ConfigData" rather than a class
 * name; all behaviour is inherited.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

public class S4ConfigDataHandler extends TMCWebServicesHandler {
    
    public static final String ObjectType = TMCWebServicesHandler.getObjectType("S4ConfigData");

    public S4ConfigDataHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
