package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.teu.DetDeviceSMSFragment;

/**
 * The ObjectType is derived from the full class name of DetDeviceSMSFragment, so moving or
 * renaming that class can change it.
 */
public class DetDeviceSMSFragmentHandler extends TMCWebServicesHandler {
    /**
     * Static object type name als indicator für SingleDimensionObjectsFieldName in TMCWebServicesHandler.
     */
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(DetDeviceSMSFragment.class.getName());

    /**
     * Constuctur, which transfers ObjectType and GUID to TMCWebServicesHandler.
     * (Find out for yourself what the TMCWebServicesHandler does).
     */
    public DetDeviceSMSFragmentHandler(String guid) {
        super(ObjectType, guid);
    }
}
