package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

/**
 * The ObjectType is the base DetDeviceCfgHandler type with "_Current" appended.
 */
public class DetDeviceCfgCurrentHandler extends TMCWebServicesHandler {
    /**
     * Static object type field MQ must set to SingleDimensionObjectsFieldName in TMCWebServicesHandler
     */
    public static final String ObjectType = DetDeviceCfgHandler.ObjectType + "_Current";

    /**
     * Constuctur, which transfers ObjectType and GUID to TMCWebServicesHandler.
     * (Find out for yourself what the TMCWebServicesHandler does).
     */
    public DetDeviceCfgCurrentHandler(String guid) {
        // Changing DetDeviceCfgHandler.ObjectType also changes the type used here.
        super(ObjectType, guid);
    }
}
