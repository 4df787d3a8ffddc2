/*
 * Handler whose object type is the literal "Version", used as it stands and not passed through
 * getObjectType.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

public class VersionInfoHandler extends TMCWebServicesHandler {
    
    public static final String ObjectType = "Version";

    public VersionInfoHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
