package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.teu.DetDeviceSimpleDTOSave;

/**
 * Handler fuer das teu Objekt DetDeviceSimpleDTOSave.
 */
public class DetDeviceSimpleDTOSaveHandler extends TMCWebServicesHandler {
    /**
     * Static object type field MQ must set to SingleDimensionObjectsFieldName in TMCWebServicesHandler.
     */
    public static final String ObjectType = TMCWebServicesHandler
            .getObjectType(DetDeviceSimpleDTOSave.class.getName());

    /**
     * Constuctur, which transfers ObjectType and GUID to TMCWebServicesHandler.
     * (Find out for yourself what the TMCWebServicesHandler does).
     */
    public DetDeviceSimpleDTOSaveHandler(String guid) {
        // The ObjectType is derived from the full DetDeviceSimpleDTOSave class name, so moving or
        // renaming that class can change the type handed over.
        super(ObjectType, guid);
    }
}
