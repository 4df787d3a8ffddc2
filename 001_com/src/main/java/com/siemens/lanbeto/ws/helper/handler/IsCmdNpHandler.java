/*
 * Handler bound to the object type derived from the IsCmdNp class name, which it passes with the
 * subsystem name to the superclass constructor.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.IsCmdNp;

public class IsCmdNpHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(IsCmdNp.class.getName());

    public IsCmdNpHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
