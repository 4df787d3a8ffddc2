/*
 * Handler whose object type is derived from the fixed string "S4ConfigDataActivate" instead of a
 * class name; all behaviour is inherited.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

public class S4ConfigDataActivateHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType("S4ConfigDataActivate");

    public S4ConfigDataActivateHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }
}
