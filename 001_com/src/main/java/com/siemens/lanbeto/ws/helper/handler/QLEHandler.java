/*
 * Handler bound to the object type derived from the QLE class name; it passes that type and the
 * subsystem name to the superclass and inherits everything else.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.QLE;

public class QLEHandler extends TMCWebServicesHandler {
    
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(QLE.class.getName());

    public QLEHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
