/*
 * Handler bound to the object type derived from the JautPreview class name; the superclass
 * receives that type and the subsystem name and does all the work.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;
import com.siemens.lanbeto.ws.utcsubsystem.JautPreview;

public class JautPreviewHandler extends TMCWebServicesHandler {

    public static final String ObjectType = TMCWebServicesHandler.getObjectType(JautPreview.class.getName());

    public JautPreviewHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
