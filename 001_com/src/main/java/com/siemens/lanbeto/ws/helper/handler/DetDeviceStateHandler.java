package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.teu.DetDeviceState;

/**
 * The ObjectType is derived from the full class name of DetDeviceState, and
 * DetDeviceStateCurrentHandler reuses it as its prefix.
 */
public class DetDeviceStateHandler extends TMCWebServicesHandler {
    /**
     * Static object type field MQ must set to SingleDimensionObjectsFieldName
     * in TMCWebServicesHandler.
     */
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(DetDeviceState.class.getName());

    /**
     * Transfers ObjectType, GUID to TMCWebServicesHandler.
     * (Find out for yourself what the TMCWebServicesHandler does).
     */
    public DetDeviceStateHandler(String guid) {
        super(ObjectType, guid);
    }
}
