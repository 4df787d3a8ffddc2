/*
 * Handler bound to the object type derived from the JautCfg class name; it adds no behaviour
 * beyond passing that type to the superclass.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.JautCfg;

public class JautCfgHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(JautCfg.class.getName());

    public JautCfgHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
