package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

/**
 * Utc SubSystem. (GUID is handled by TMCWebServicesHandler).
 */
public class IntersectionCfgHandler extends TMCWebServicesHandler {
    /**
     * Static object type field
     * MQ must set to SingleDimensionObjectsFieldName in TMCWebServicesHandler.
     */
    public static final String ObjectType = TMCWebServicesHandler.getObjectType("IntersectionCfg");

    /**
     * Constuctur, which transfers ObjectType and SubsystemName to TMCWebServicesHandler.
     * (Find out for yourself what the TMCWebServicesHandler does).
     */
    public IntersectionCfgHandler(String strSubsystemShortName) {
        // The ObjectType is built from the fixed string "IntersectionCfg" rather than a class
        // name, so renaming classes leaves it unchanged.
        super(ObjectType, strSubsystemShortName);
    }
}
