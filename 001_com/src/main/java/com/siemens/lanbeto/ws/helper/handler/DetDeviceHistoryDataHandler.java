package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.teu.DetDeviceHistoryData;

/**
 * Manage Historien-MQ-Telegramme (log) an Detektorgeräten.
 *
 */
public class DetDeviceHistoryDataHandler extends TMCWebServicesHandler {
    /**
     * Static object type name als indicator für SingleDimensionObjectsFieldName in TMCWebServicesHandler.
     */
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(DetDeviceHistoryData.class.getName());

    /**
     * Constructor: Weitergabe von <code>ObjectType</code> and GUID des Gerätes an 
     * {@see TMCWebServicesHandler}.
     * 
     * @param guid GUID des Gerätes
     */
    public DetDeviceHistoryDataHandler(String guid) {
        // The ObjectType comes from the full DetDeviceHistoryData class name, and
        // DetDeviceHistoryDataCurrentHandler appends "_Current" to it. Renaming that class changes
        // both.
        super(ObjectType,  guid);
    } // End public DetDeviceHistoryDataHandler(String guid)

} // End public class DetDeviceHistoryDataHandler extends TMCWebServicesHandler
