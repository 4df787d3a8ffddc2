package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.teu.DetDeviceTeu5;

/**
 * The ObjectType is derived from the full class name of DetDeviceTeu5, so moving or renaming that
 * class can change it.
 */
public class DetDeviceTeu5Handler extends TMCWebServicesHandler {
    /**
     * Static object type field MQ must set to SingleDimensionObjectsFieldName
     * in TMCWebServicesHandler.
     */
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(DetDeviceTeu5.class.getName());

    /**
     * Constuctur, which transfers ObjectType and GUID to TMCWebServicesHandler.
     * (Find out for yourself what the TMCWebServicesHandler does).
     */
    public DetDeviceTeu5Handler(String guid) {
        super(ObjectType, guid);
    }
}
