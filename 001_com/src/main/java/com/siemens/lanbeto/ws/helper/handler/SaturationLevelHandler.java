/*
 * Handler bound to the type derived from the SaturationLevel class name. Its constructor argument,
 * named guid here, fills the superclass parameter that other handlers fill with a subsystem name.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.SaturationLevel;

public class SaturationLevelHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(SaturationLevel.class.getName());

    public SaturationLevelHandler(String guid) {
        super(ObjectType, guid);
    }

}
