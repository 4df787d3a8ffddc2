package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

/**
 * Manage aktuelle MQ-Telegramme an Detektorgeräten.
 *
 */
public class DetDeviceHistoryDataCurrentHandler extends TMCWebServicesHandler {
    /**
     * Static object type name als indicator für SingleDimensionObjectsFieldName in TMCWebServicesHandler.
     */
    public static final String ObjectType = DetDeviceHistoryDataHandler.ObjectType + "_Current";

    /**
     * Constructor: Weitergabe von <code>ObjectType</code> and GUID des Gerätes an 
     * {@see TMCWebServicesHandler}.
     * 
     * @param guid GUID des Gerätes
     */
    public DetDeviceHistoryDataCurrentHandler(String guid) {
        // The type is DetDeviceHistoryDataHandler.ObjectType plus "_Current", so it follows any
        // change to that base type automatically.
        super(ObjectType,  guid);
    } // End public DetDeviceHistoryDataCurrentHandler(String guid)
    
} // End public class DetDeviceHistoryDataCurrentHandler extends TMCWebServicesHandler
