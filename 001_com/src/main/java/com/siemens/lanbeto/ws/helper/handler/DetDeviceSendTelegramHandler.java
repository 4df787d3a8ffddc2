package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.teu.DetDeviceSendTelegram;

/**
 * Send MessageQueue Telegram an gewünschtes Detektorgerät
 *
 */
public class DetDeviceSendTelegramHandler extends TMCWebServicesHandler {
    /**
     * Static object type name als indicator für SingleDimensionObjectsFieldName in TMCWebServicesHandler.
     */
    public static final String ObjectType = TMCWebServicesHandler.getObjectType(DetDeviceSendTelegram.class.getName());

    /**
     * Constructor: Weitergabe von <code>ObjectType</code> and GUID des Gerätes an 
     * {@see TMCWebServicesHandler}.
     * 
     * @param guid GUID des Gerätes
     */
    public DetDeviceSendTelegramHandler(String guid) {
        // The ObjectType is derived from the full class name of DetDeviceSendTelegram. The second
        // argument is the device GUID, not a subsystem name.
        super(ObjectType,  guid);
    } // End public DetDeviceSendTelegramHandler(String guid)
    
} // End public class DetDeviceSendTelegramHandler extends TMCWebServicesHandler
