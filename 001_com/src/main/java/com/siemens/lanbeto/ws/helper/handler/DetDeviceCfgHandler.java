package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.teu.DetDeviceCfg;

/**
 * The ObjectType is derived from the full class name of DetDeviceCfg, and
 * DetDeviceCfgCurrentHandler builds on it.
 */
public class DetDeviceCfgHandler extends TMCWebServicesHandler {
    /**
     * Static object type field MQ must set to SingleDimensionObjectsFieldName in TMCWebServicesHandler
     */
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(DetDeviceCfg.class.getName());

    /**
     * Constuctur, which transfers ObjectType and GUID to TMCWebServicesHandler.
     * (Find out for yourself what the TMCWebServicesHandler does).
     */
    public DetDeviceCfgHandler(String guid) {
        // A rename here also changes the "_Current" type.
        super(ObjectType, guid);
    }
}
