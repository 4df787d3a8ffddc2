/*
 * Handler whose object type is derived from a fixed string rather than a class name; beyond that
 * type, it adds nothing to the superclass.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

public class MesswertHandler extends TMCWebServicesHandler {
    
    public static final String ObjectType = TMCWebServicesHandler.getObjectType("Verkehrsdaten_Messstellen_Messwerte");

    public MesswertHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }
}
