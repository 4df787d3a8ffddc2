package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

/**
 * The type name is the DetDeviceStateHandler type plus "_Current". Changing the base type changes
 * this one too.
 */
public class DetDeviceStateCurrentHandler extends TMCWebServicesHandler {
    /**
     * Static object type field MQ must set to SingleDimensionObjectsFieldName
     * in TMCWebServicesHandler.
     */
    public static final String ObjectType = DetDeviceStateHandler.ObjectType + "_Current";

    /**
     * Transfers ObjectType and GUID to TMCWebServicesHandler.
     * (Find out for yourself what the TMCWebServicesHandler does).
     */
    public DetDeviceStateCurrentHandler(String guid) {
        super(ObjectType, guid);
    }
}
