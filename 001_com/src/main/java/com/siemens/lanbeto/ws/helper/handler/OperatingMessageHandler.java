/*
 * Handler for the type derived from a fixed string. OperatingMessageCurrentHandler builds its type
 * by suffixing this one, so changing this value changes both.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

public class OperatingMessageHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType("OperatingMessages_OperatingMessage");

    public OperatingMessageHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
