/*
 * Handler whose object type is OperatingMessageHandler's already derived type with "_Current"
 * appended directly, without passing through getObjectType a second time.
 */
package com.siemens.lanbeto.ws.helper.handler;

import com.siemens.lanbeto.ws.helper.TMCWebServicesHandler;

public class OperatingMessageCurrentHandler extends TMCWebServicesHandler {

    /**
     * Reading the other class's field initializes that class first, because the field is computed
     * by a method call and is not a compile-time constant.
     */
    public static final String ObjectType = OperatingMessageHandler.ObjectType + "_Current";

    public OperatingMessageCurrentHandler(String strSubsystemShortName) {
        super(ObjectType, strSubsystemShortName);
    }

}
